/*
 * Shows a paged edge panel. It reads the saved edge list, turns the enabled entries into pages of
 * a ViewPager, and builds each page's view from its string key, in a right-hand or left-hand form
 * picked by a stored side preference. Construction loads preferences, registers a broadcast
 * receiver, inflates the layout for that side, and wires up the pager, dot indicator, title and
 * buttons. reload() later repeats the data steps and refreshes the pager. The pager adapter builds
 * pages on demand from pageKeys, the static shortcutColors map and rightSide, and pads the count
 * by two so the end pages repeat for looping.
 */
package com.brisaLor.selsalor.peopledge.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.LoopPageChangeListener;
import com.google.android.gms.dynamic.TransitionPageTransformer;
import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cva;
import com.google.android.gms.dynamic.cvb;
import com.google.android.gms.dynamic.cvc;
import com.google.android.gms.dynamic.cvd;
import com.google.android.gms.dynamic.cvi;
import com.google.android.gms.dynamic.cvj;
import com.google.android.gms.dynamic.cvp;
import com.google.android.gms.dynamic.cvx;
import com.google.android.gms.dynamic.cwg;
import com.google.android.gms.dynamic.cwh;
import com.google.android.gms.dynamic.cwl;
import com.google.android.gms.dynamic.cwm;
import com.google.android.gms.dynamic.cwn;
import com.google.android.gms.dynamic.cwo;
import com.google.android.gms.dynamic.cwr;
import com.google.android.gms.dynamic.cwt;
import com.google.android.gms.dynamic.cwy;
import com.google.android.gms.dynamic.cwz;
import com.google.android.gms.dynamic.cxa;
import com.google.android.gms.dynamic.cxb;
import com.google.android.gms.dynamic.cxd;
import com.google.android.gms.dynamic.cxe;
import com.google.android.gms.dynamic.czj;
import com.google.android.gms.dynamic.czk;
import com.google.android.gms.dynamic.czl;
import com.google.android.gms.dynamic.czm;
import com.google.android.gms.dynamic.czr;
import com.google.android.gms.dynamic.czs;
import com.google.android.gms.dynamic.czz;
import com.google.android.gms.dynamic.daa;
import com.google.android.gms.dynamic.dab;
import com.google.android.gms.dynamic.dac;
import com.google.android.gms.dynamic.dar;
import com.google.android.gms.dynamic.das;
import com.google.android.gms.dynamic.dav;
import com.google.android.gms.dynamic.daw;
import com.google.android.gms.dynamic.dax;
import com.google.android.gms.dynamic.day;
import android.support.v4.content.ContextCompat;
import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.activity.EdgeMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import selsalor.edgeview.calendaredge.view.CalendarEdgeView;
import selsalor.edgeview.compassedge.CompassEdgeView;
import selsalor.edgeview.compassedge.CompassEdgeViewLeft;
import selsalor.edgeview.edgemanager.activity.EdgeManagerActivity;
import selsalor.edgeview.recorder.view.RecordEdgeView;
import selsalor.edgeview.recorder.view.RecordEdgeViewLeft;
import selsalor.edgeview.screenrecorder.view.ScreenRecordEdgeView;
import selsalor.edgeview.screenrecorder.view.ScreenRecordEdgeViewLeft;
import selsalor.edgeview.widgetedge.view.WidgetEdgeView;

/**
 * Every page builder reads the same shared state: pageKeys for the key at an index, shortcutColors
 * for the color pair, and pageTitles for the text in the title view. init and reload must fill all
 * three before the adapter asks for pages.
 */
public class EdgeView extends FrameLayout {
    /**
     * The map is static, so every EdgeView instance reads and writes the same one. Each
     * construction replaces it with a new map, and reload() clears it in place. Each value is a
     * two-element array made from a shortcut's g and h fields. The page builders use index 0 for
     * backgrounds and index 1 for text colors.
     */
    public static HashMap<String, int[]> shortcutColors;
    private ConstraintLayout indicatorContainer;
    private AlphaAnimation fadeAnimation;
    /**
     * Holds the full list from crp.loadEdges, including entries whose b flag is false. Only the
     * entries with b set to true get a page slot in pageKeys.
     */
    private ArrayList<cvx> shortcuts;
    private LayoutInflater inflater;
    private ShortcutPagerAdapter pagerAdapter;
    /**
     * Dense map from page index 0..n-1 to edge key, in the list order of the enabled shortcuts.
     * Its size sets the adapter count, the offscreen page limit and the number of indicator dots.
     */
    private SparseArray<String> pageKeys;
    /**
     * Read once in init from crj.HANDLE_RIGHT_SIDE, defaulting to true. It picks the inflated
     * layout, the page transformer, and which of the two page builders the adapter calls. reload()
     * does not read it again.
     */
    private Boolean rightSide = true;
    Context context;
    /**
     * Opened once in init and reused by the receiver when it reads the hide flag again.
     */
    private PreferenceStore prefs;
    private TextView pageTitle;
    /**
     * Set once from R.color.color_white. It is applied to both dot drawables every time they are
     * fetched, in buildIndicator and in setIndicatorItem.
     */
    private int dotColor;
    private LinearLayout bulletIndicator;
    private ViewPager pager;
    /**
     * Titles are keyed by the edge key's hashCode() rather than the key itself. Two keys with
     * equal hash codes would therefore share one slot, and the title written last wins.
     */
    public SparseArray<String> pageTitles;
    /**
     * While this is true, show() leaves the indicator container invisible. Both init and the
     * crj.cW broadcast read it from crj.HIDE_INDICATOR.
     */
    private boolean hidden = false;
    /**
     * init registers this receiver on the construction context for crj.ap, crj.aH and crj.cW. Only
     * the last two actions are handled below, and a null intent or null action is ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public final void onReceive(Context receiverContext, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    // On crj.aH the receiver unregisters itself. unregisterReceiver throws
                    // IllegalArgumentException for a receiver that is no longer registered, so a
                    // second delivery also ends here without an error.
                    if (action.equals(crj.aH)) {
                        try {
                            context.unregisterReceiver(EdgeView.this.receiver);
                            return;
                        } catch (IllegalArgumentException e) {
                            // already unregistered
                            return;
                        }
                    } else if (action.equals(crj.cW)) {
                        // Reads the hide flag again on each crj.cW broadcast. A true value hides
                        // the container at once. A false value does not show it, but it lets the
                        // next show() call display it again.
                        hidden = Preferences.getBoolean(prefs, crj.HIDE_INDICATOR, false);
                        if (hidden) {
                            hide();
                        }
                    }
                }
            }
        }
    };

    /**
     * All three constructors call init right after super, so every inflation path gets the same
     * setup.
     */
    public EdgeView(Context context) {
        super(context);
        init(context);
    }

    public EdgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EdgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order of steps matters. Preferences and the receiver come first, and the three maps are
     * filled before the layout is inflated and the adapter is attached. Attaching the adapter lets
     * the pager request page views, and those read pageKeys, shortcutColors and rightSide.
     */
    private void init(Context ctx) {
        context = ctx;
        prefs = crp.preferences(ctx);
        hidden = Preferences
                .getBoolean(prefs, crj.HIDE_INDICATOR, false);
        dotColor = ctx.getResources().getColor(R.color.color_white);
        rightSide = Preferences
                .getBoolean(prefs, crj.HANDLE_RIGHT_SIDE, true);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(crj.ap);
        intentFilter.addAction(crj.aH);
        intentFilter.addAction(crj.cW);
        context.registerReceiver(this.receiver, intentFilter);
        pageKeys = new SparseArray<>();
        // Assigning a new map here replaces the shared static field, so any other EdgeView
        // instance now sees the colors loaded by this construction.
        shortcutColors = new HashMap<>();
        pageTitles = new SparseArray<>();
        this.shortcuts = crp
                .loadEdges(ctx, prefs);
        // j counts the enabled shortcuts and is always the next free page index. lastKey ends as
        // the key of the last enabled shortcut, or as an empty string if none is enabled.
        int j = 0;
        int i = 0;
        String lastKey = "";
        while (i < this.shortcuts.size()) {
            cvx shortcut = this.shortcuts.get(i);
            // Colors and titles are recorded for every shortcut, enabled or not. A repeated key
            // overwrites the earlier color entry here but still takes its own page slot below.
            shortcutColors.put(shortcut.d, new int[]{shortcut.g, shortcut.h});
            pageTitles.put(shortcut.d.hashCode(), shortcut.c);
            String nextKey = lastKey;
            int k = j;
            // Example: for shortcuts A (b true), B (b false) and C (b true), pageKeys becomes {0:
            // A, 1: C}, j ends at 2 and lastKey is C. B still gets a color entry and a title.
            if (shortcut.b) {
                pageKeys.put(j, shortcut.d);
                k = j + 1;
                nextKey = shortcut.d;
            }
            i += 1;
            j = k;
            lastKey = nextKey;
        }
        // The two layouts are chosen by side, and both must supply every id looked up below. The
        // buttons and the pager are used without null checks, while pageTitle is checked before
        // some uses.
        if (rightSide) {
            LayoutInflater.from(ctx).inflate(R.layout.edge_view_right, this, true);
        } else {
            LayoutInflater.from(ctx).inflate(R.layout.edge_view_left, this, true);
        }
        this.indicatorContainer = ((ConstraintLayout) findViewById(R.id.indicatior_contain_view));
        AppCompatImageView settingsButton = (AppCompatImageView) findViewById(R.id.button_settings_edge);
        AppCompatImageView quickSelectButton = (AppCompatImageView) findViewById(R.id.quick_sellect);
        this.pageTitle = ((TextView) findViewById(R.id.page_title));
        this.pager = ((ViewPager) findViewById(R.id.grp_shortcuts));
        // Creating the adapter also sets the outer inflater field, which instantiateItem needs for
        // placeholder pages. That is why it is built before setAdapter.
        this.pagerAdapter = new ShortcutPagerAdapter(getContext());
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int value) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // The position is used unchanged both as the dot index and as the pageKeys index.
                // A position with no entry makes pageKeys.get return null, and setTextViewTitle
                // ignores a null key.
                setIndicatorItem(position);
                setTextViewTitle(pageKeys.get(position));
                crp.d(crj.aC, ctx);
            }
        };
        // The pager is given LoopPageChangeListener, which wraps onPageChangeListener. The listener itself is not
        // registered on the pager.
        LoopPageChangeListener loopPageChangeListener = new LoopPageChangeListener(this.pager, onPageChangeListener);
        // The limit is one more than the page count, which covers every adapter position from any
        // current item. Example: with 3 pages the adapter has 5 positions, the limit is 4, and
        // from position 1 the pager keeps positions 0 through 4 alive.
        this.pager.setOffscreenPageLimit(this.pageKeys.size() + 1);
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.addOnPageChangeListener(loopPageChangeListener);
        // The right-hand panel animates page changes with the DEPTH transform and the left-hand
        // panel with FADE. The first argument asks the pager to draw pages in reverse order.
        if (rightSide) {
            this.pager.setPageTransformer(true, new TransitionPageTransformer(TransitionPageTransformer.TransformType.DEPTH));
        } else {
            this.pager.setPageTransformer(true, new TransitionPageTransformer(TransitionPageTransformer.TransformType.FADE));
        }
        this.bulletIndicator = ((LinearLayout) findViewById(R.id.pagerBulletIndicator));
        // With two or more pages, adapter position 0 holds the wrapped copy of the last page, so
        // the pager starts at position 1, the first real page. With one page there is no padding,
        // and position 0 is already that page.
        if (this.pageKeys.size() > 1) {
            this.pager.setCurrentItem(1, false);
        }
        // buildIndicator marks dot 0 as active, which matches starting on the first real page.
        buildIndicator(this.bulletIndicator);
        // Both buttons start an activity from ctx with the same flag value and then call
        // crp.d(crj.cc, ctx), whether or not the start succeeded. An ActivityNotFoundException is
        // passed to ckm.a instead of escaping the click handler.
        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    Intent intent = new Intent(ctx, EdgeManagerActivity.class);
                    intent.setFlags(872415232);
                    ctx.startActivity(intent);
                    crp.d(crj.cc, ctx);
                    return;
                } catch (ActivityNotFoundException e) {
                    ckm.a(e);
                    crp.d(crj.cc, ctx);
                }
            }
        });
        quickSelectButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    Intent intent = new Intent(ctx, EdgeMainActivity.class);
                    intent.setFlags(872415232);
                    ctx.startActivity(intent);
                    crp.d(crj.cc, ctx);
                    return;
                } catch (ActivityNotFoundException e) {
                    ckm.a(e);
                    crp.d(crj.cc, ctx);
                }
            }
        });
        // Taps that reach the panel itself, outside child views that consume them, call the same
        // crp.d(crj.cc, ctx) as the buttons.
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                crp.d(crj.cc, ctx);
            }
        });

        // A 200 ms fade-in from fully transparent to opaque, which show() replays. The container
        // starts invisible, so nothing appears until show() is called.
        this.fadeAnimation = new AlphaAnimation(0.0F, 1.0F);
        this.fadeAnimation.setDuration(200L);
        this.indicatorContainer.setVisibility(View.INVISIBLE);
        // With exactly one page the title is set here from lastKey, the only enabled key. With no
        // pages a fixed "none" string is shown. With two or more pages nothing is set here, and
        // the title comes from onPageSelected.
        if (j == 1) {
            setTextViewTitle(lastKey);
        } else if ((j == 0) && (this.pageTitle != null)) {
            this.pageTitle.setText(ctx.getString(R.string.none_edge));
        }
    }

    /**
     * Rebuilds the dot row from scratch with one ImageView per page, so calling it again after
     * pageKeys changes leaves no stale dots. With zero pages the row is only emptied. Example:
     * three pages give three dots, with dot 0 active.
     */
    private void buildIndicator(LinearLayout layout) {
        int i = 0;
        layout.removeAllViews();
        if (pageKeys.size() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            // The margin is rounded from a dimension resource and applied on the left and right
            // only. The same params object is reused for every dot.
            int margin = Math.round(getResources().getDimension(R.dimen.pager_bullet_indicator_dot_margin));
            params.setMargins(margin, 0, margin, 0);
            GradientDrawable inactiveDot = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.inactive_dot);
            GradientDrawable activeDot = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.active_dot);
            // Both drawables get the same dotColor, so active and inactive dots differ only in
            // what their drawable resources define. Every inactive dot receives the same drawable
            // object.
            activeDot.setColor(dotColor);
            inactiveDot.setColor(dotColor);
            while (i < pageKeys.size()) {
                ImageView dotView = new ImageView(getContext());
                dotView.setScaleType(ImageView.ScaleType.CENTER);
                if (i == 0) {
                    dotView.setImageDrawable(activeDot);
                } else {
                    dotView.setImageDrawable(inactiveDot);
                }
                layout.addView(dotView, params);
                i += 1;
            }
        }
    }

    /**
     * Fetches both dot drawables again and reassigns every dot, so exactly the dot at index
     * becomes active. An index outside 0..childCount-1 leaves all dots inactive; for example,
     * index 3 with three dots. With no pages it returns without touching the row.
     */
    private void setIndicatorItem(int index) {
        if (pageKeys.size() > 0) {
            GradientDrawable activeDot = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.active_dot);
            GradientDrawable inactiveDot = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.inactive_dot);
            activeDot.setColor(dotColor);
            inactiveDot.setColor(dotColor);
            for (int i = 0, length = bulletIndicator.getChildCount(); i < length; i++) {
                ImageView dotView = (ImageView) bulletIndicator.getChildAt(i);
                if (i != index) {
                    dotView.setImageDrawable(inactiveDot);
                } else {
                    dotView.setImageDrawable(activeDot);
                }
            }
        }
    }

    /**
     * Builds the right-side view for one page key. Returns null when there are no pages, when the
     * key is null, or when the key matches no case. Each case picks a view class by the key's
     * value and applies colors. When colors[0] equals crj.dC, the stock background drawable is
     * set; otherwise the existing background is recolored. Text color is skipped only in cases
     * that check crj.dD.
     */
    public final View createPageView(String pageKey) {
        View pageView = null;
        // Besides the empty case, this check keeps null out of the string switch below, which
        // would throw NullPointerException on a null key.
        if ((this.pageKeys.size() == 0) || (pageKey == null)) {
            return pageView;
        }
        View existingView = this.pager.findViewWithTag(pageKey);
        if (existingView == null) {
            pageView = existingView;
        }
        int[] colors;
        // Each case is one of the edge keys crj.EDGE_APPS_1 to crj.EDGE_RECENT_APPS, stored in
        // shortcut.d.
        switch (pageKey) {
            // The widget page receives the whole color entry, which may be null, and applies it
            // itself. This is the only case that passes the array on instead of styling fields
            // here.
            case crj.EDGE_WIDGET:
                pageView = new WidgetEdgeView(this.context);
                ((WidgetEdgeView) pageView).applyColors(shortcutColors.get(pageKey));
                break;
            case crj.EDGE_CALENDAR:
                pageView = new CalendarEdgeView(this.context);
                colors = shortcutColors.get(pageKey);
                // A missing or one-element color entry skips styling and leaves the view's own
                // defaults. Every styled case uses the same guard.
                if ((colors != null) && (colors.length > 1)) {
                    try {
                        if (colors[1] != crj.dD) {
                            ((CalendarEdgeView) pageView).mToday.setTextColor(colors[1]);
                            ((CalendarEdgeView) pageView).changeAccCalendar.setTextColor(colors[1]);
                            ((CalendarEdgeView) pageView).mAccTitle.setTextColor(colors[1]);
                            ((CalendarEdgeView) pageView).today_schedule.setTextColor(colors[1]);
                        }
                        if (colors[0] != crj.dC) {
                            ((GradientDrawable) ((CalendarEdgeView) pageView).selected_app.getBackground()).setColor(colors[0]);
                        } else {
                            ((CalendarEdgeView) pageView).selected_app.setBackground(((CalendarEdgeView) pageView).getResources().getDrawable(R.drawable.a_bg_calendar_right_white));
                        }
                    } catch (Exception e) {
                        // An exception while styling breaks out of the switch with pageView
                        // already assigned. The calendar view is still tagged and returned,
                        // keeping whatever colors were applied before the failure.
                        break;
                    }
                }
                break;
            // The voice recorder, screen recorder, compass and crj.EDGE_EXTRA_3 pages are built
            // without reading shortcutColors.
            case crj.EDGE_VOICE_RECORDER:
                pageView = new RecordEdgeView(this.context);
                break;
            case crj.EDGE_SCREEN_RECORDER:
                pageView = new ScreenRecordEdgeView(this.context);
                break;
            case crj.EDGE_COMPASS:
                pageView = new CompassEdgeView(this.context);
                break;
            case crj.EDGE_FILES:
                pageView = new dar(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    // Both text fields of the files page are recolored together. When colors[1]
                    // equals crj.dD, both keep their defaults.
                    if (colors[1] != crj.dD) {
                        ((dar) pageView).h.setTextColor(colors[1]);
                        ((dar) pageView).i.setTextColor(colors[1]);
                    }
                    if (colors[0] != crj.dC) {
                        ((GradientDrawable) ((dar) pageView).j.getBackground()).setColor(colors[0]);
                    } else {
                        ((dar) pageView).j.setBackground(((dar) pageView).getResources().getDrawable(R.drawable.shadow));
                    }
                }
                break;
            case crj.EDGE_LINKS_2:
                pageView = new cwm(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    // In this case, as in most cases below, colors[1] is applied as the text color
                    // unconditionally, with no crj.dD check.
                    if (colors[0] == crj.dC) {
                        ((cwm) pageView).i.setBackground(((cwm) pageView).getResources().getDrawable(R.drawable.a_bg_link2_right));
                    } else {
                        ((GradientDrawable) ((cwm) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((cwm) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_LINKS_1:
                pageView = new cwl(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((cwl) pageView).i.setBackground(((cwl) pageView).getResources().getDrawable(R.drawable.a_bg_link1_right));
                    } else {
                        ((GradientDrawable) ((cwl) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((cwl) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_PEOPLE_1:
                pageView = new cwy(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    // The people pages give j a plain background color instead of recoloring a
                    // GradientDrawable, so this path does not cast j's background.
                    if (colors[0] != crj.dC) {
                        ((cwy) pageView).j.setBackgroundColor(colors[0]);
                    } else {
                        ((cwy) pageView).j.setBackground(((cwy) pageView).getResources().getDrawable(R.drawable.a_bg_people1_right));
                    }
                    ((cwy) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_PEOPLE_2:
                pageView = new cwz(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] != crj.dC) {
                        ((cwz) pageView).j.setBackgroundColor(colors[0]);
                    } else {
                        ((cwz) pageView).j.setBackground(((cwz) pageView).getResources().getDrawable(R.drawable.a_bg_people2_right));
                    }
                    ((cwz) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_SHORTCUTS_1:
                pageView = new czj(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((czj) pageView).i.setBackground(((czj) pageView).getResources().getDrawable(R.drawable.a_bg_shortcut1_right));
                    } else {
                        ((GradientDrawable) ((czj) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((czj) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_SHORTCUTS_2:
                pageView = new czk(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((czk) pageView).i.setBackground(((czk) pageView).getResources().getDrawable(R.drawable.a_bg_shortcut2_right));
                    } else {
                        ((GradientDrawable) ((czk) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((czk) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_MUSIC:
                pageView = new cwr(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    try {
                        if (colors[1] != crj.dD) {
                            ((cwr) pageView).n.setTextColor(colors[1]);
                            ((cwr) pageView).l.setTextColor(colors[1]);
                            ((cwr) pageView).m.setTextColor(colors[1]);
                        }
                        if (colors[0] != crj.dC) {
                            ((GradientDrawable) ((cwr) pageView).q.getBackground()).setColor(colors[0]);
                        } else {
                            ((cwr) pageView).q.setBackground(((cwr) pageView).getResources().getDrawable(R.drawable.a_bg_music_right_white));
                        }
                    } catch (Exception e) {
                        // Same as the calendar case: a styling exception ends the switch, but the
                        // music view built above is still tagged and returned.
                        break;
                    }
                }
                break;
            case crj.EDGE_EXTRA_2:
                pageView = new cwg(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    // The text color is optional here, as in the files case.
                    if (colors[1] != crj.dD) {
                        ((cwg) pageView).j.setTextColor(colors[1]);
                    }
                    // When colors[0] equals crj.dC, this case does not swap in a stock drawable.
                    // It paints the existing GradientDrawable with the fixed value -1 instead.
                    if (colors[0] != crj.dC) {
                        ((GradientDrawable) ((cwg) pageView).k.getBackground()).setColor(colors[0]);
                    } else {
                        ((GradientDrawable) ((cwg) pageView).k.getBackground()).setColor(-1);
                    }
                }
                break;
            case crj.EDGE_APPS_1:
                pageView = new cva(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((cva) pageView).i.setBackground(((cva) pageView).getResources().getDrawable(R.drawable.a_bg_app1_right));
                    } else {
                        ((GradientDrawable) ((cva) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((cva) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_APPS_2:
                pageView = new cvb(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((cvb) pageView).i.setBackground(((cvb) pageView).getResources().getDrawable(R.drawable.a_bg_app2_right));
                    } else {
                        ((GradientDrawable) ((cvb) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((cvb) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_EXTRA_3:
                pageView = new cvi(this.context);
                break;

            // SDK 21 and above gets czz, styled through its fields j and i. Older versions get
            // dab, styled through i and h. The break inside the if stops the older path from
            // running after the newer one.
            case crj.EDGE_TOOLS:
                if (Build.VERSION.SDK_INT >= 21) {
                    pageView = new czz(this.context);
                    colors = shortcutColors.get(pageKey);
                    if ((colors != null) && (colors.length > 1)) {
                        if (colors[0] == crj.dC) {
                            ((czz) pageView).j.setBackground(((czz) pageView).getResources().getDrawable(R.drawable.a_bg_tools_right));
                        } else {
                            ((GradientDrawable) ((czz) pageView).j.getBackground()).setColor(colors[0]);
                        }
                        ((czz) pageView).i.setTextColor(colors[1]);
                    }
                    break;
                }
                pageView = new dab(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((dab) pageView).i.setBackground(((dab) pageView).getResources().getDrawable(R.drawable.a_bg_tools_right));
                    } else {
                        ((GradientDrawable) ((dab) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((dab) pageView).h.setTextColor(colors[1]);
                }
                break;
            // Only the background is styled for recent apps, and colors[1] is never read.
            case crj.EDGE_RECENT_APPS:
                pageView = new cxd(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((cxd) pageView).h.setBackground(((cxd) pageView).getResources().getDrawable(R.drawable.a_bg_recent_right));
                    } else {
                        ((GradientDrawable) ((cxd) pageView).h.getBackground()).setColor(colors[0]);
                    }
                }
                break;
            // The soft keys page follows the common pattern: either a stock background or a
            // recolor for index 0, then text color from index 1.
            case crj.EDGE_SOFT_KEYS:
                pageView = new czr(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((czr) pageView).i.setBackground(((czr) pageView).getResources().getDrawable(R.drawable.a_bg_softkey_right));
                    } else {
                        ((GradientDrawable) ((czr) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((czr) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_CHAT_2:
                pageView = new daw(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((daw) pageView).i.setBackground(((daw) pageView).getResources().getDrawable(R.drawable.a_bg_wa2_right));
                    } else {
                        ((GradientDrawable) ((daw) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((daw) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_CHAT_1:
                pageView = new dav(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((dav) pageView).i.setBackground(((dav) pageView).getResources().getDrawable(R.drawable.a_bg_wa1_right));
                    } else {
                        ((GradientDrawable) ((dav) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((dav) pageView).h.setTextColor(colors[1]);
                }
                break;
            default:
                break;
        }
        // The tag is the edge key, which is the value pager.findViewWithTag searches for. Only
        // built views are tagged, because a null result goes back to the adapter unchanged.
        if (pageView != null) {
            pageView.setTag(pageKey);
        }

        return pageView;
    }

    /**
     * This rereads the shortcuts and rebuilds pageKeys, shortcutColors and pageTitles in place,
     * then refreshes the pager. The maps must be rebuilt before pagerAdapter.notifyDataSetChanged() and the pager
     * reset, since page creation reads them. rightSide and hidden are not reread.
     */
    public final void reload() {
        this.shortcuts = crp
                .loadEdges(this.context, this.prefs);
        // Clearing in place keeps the same map objects that the adapter, the page listener and
        // setTextViewTitle already read.
        this.pageKeys.clear();
        shortcutColors.clear();
        pageTitles.clear();
        String lastKey = "";
        int j = 0;
        int i = 0;
        // This is the same walk as in init, so after reload the three maps hold what a fresh
        // construction would build. Example: if C is turned off in A, B, C (all enabled before),
        // pageKeys shrinks from three entries to two.
        while (i < this.shortcuts.size()) {
            cvx shortcut = this.shortcuts.get(i);
            shortcutColors.put(shortcut.d, new int[]{shortcut.g, shortcut.h});
            pageTitles.put(shortcut.d.hashCode(), shortcut.c);
            String nextKey = lastKey;
            int k = j;
            if (shortcut.b) {
                this.pageKeys.put(j, shortcut.d);
                k = j + 1;
                nextKey = shortcut.d;
            }
            i += 1;
            lastKey = nextKey;
            j = k;
        }
        // Title handling mirrors init. With two or more pages the old title text stays until the
        // next page selection.
        if (j == 1) {
            setTextViewTitle(lastKey);
        } else if ((j == 0) && (this.pageTitle != null)) {
            this.pageTitle.setText(this.context.getString(R.string.none_edge));
        }
        // getItemPosition returns -2, PagerAdapter's POSITION_NONE, for every object. This call
        // therefore makes the pager drop every current page and build new ones from the refreshed
        // maps.
        this.pagerAdapter.notifyDataSetChanged();
        // This resets to the first real page for the same wrap reason as in init. With one or zero
        // pages the current item is not moved here.
        if (this.pageKeys.size() > 1) {
            this.pager.setCurrentItem(1, false);
        }
        // The limit is recomputed because the page count may have changed. Example: going from 2
        // pages to 4 raises it from 3 to 5.
        this.pager.setOffscreenPageLimit(this.pageKeys.size() + 1);
        buildIndicator(this.bulletIndicator);
    }

    /**
     * Left-hand counterpart of createPageView. It has the same guards, color sentinels, fallback
     * behavior and tagging, but each case builds a left-side view class with left-side stock
     * backgrounds. The default label comes first here, which in a Java switch does not change
     * which case a key matches.
     */
    public final View createPageViewLeft(String pageKey) {
        View pageView = null;
        if ((this.pageKeys.size() == 0) || (pageKey == null)) {
            return pageView;
        }
        View existingView = this.pager.findViewWithTag(pageKey);
        if (existingView == null) {
            pageView = existingView;
        }
        int[] colors;
        switch (pageKey) {
            default:
                break;
            // The files page uses das on this side, with the same optional text color and the same
            // R.drawable.shadow stock background as the right side.
            case crj.EDGE_FILES:
                pageView = new das(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[1] != crj.dD) {
                        ((das) pageView).h.setTextColor(colors[1]);
                        ((das) pageView).i.setTextColor(colors[1]);
                    }
                    if (colors[0] != crj.dC) {
                        ((GradientDrawable) ((das) pageView).j.getBackground()).setColor(colors[0]);
                    } else {
                        ((das) pageView).j.setBackground(((das) pageView).getResources().getDrawable(R.drawable.shadow));
                    }
                }
                break;
            // The recorder, screen recorder and crj.EDGE_EXTRA_3 pages use their left-side classes
            // and take no colors.
            case crj.EDGE_VOICE_RECORDER:
                pageView = new RecordEdgeViewLeft(this.context);
                break;
            case crj.EDGE_SCREEN_RECORDER:
                pageView = new ScreenRecordEdgeViewLeft(this.context);
                break;
            case crj.EDGE_EXTRA_3:
                pageView = new cvj(this.context);
                break;

            // The links, shortcuts, apps, chat and soft keys cases follow one pattern: a stock
            // left background when colors[0] equals crj.dC, otherwise a recolored
            // GradientDrawable, and then colors[1] as text color without a crj.dD check.
            case crj.EDGE_LINKS_2:
                pageView = new cwo(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((cwo) pageView).i.setBackground(((cwo) pageView).getResources().getDrawable(R.drawable.a_bg_link2_left));
                    } else {
                        ((GradientDrawable) ((cwo) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((cwo) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_LINKS_1:
                pageView = new cwn(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((cwn) pageView).i.setBackground(((cwn) pageView).getResources().getDrawable(R.drawable.a_bg_link1_left));
                    } else {
                        ((GradientDrawable) ((cwn) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((cwn) pageView).h.setTextColor(colors[1]);
                }
                break;
            // As on the right side, the people pages set a plain background color on j rather than
            // recoloring a GradientDrawable.
            case crj.EDGE_PEOPLE_2:
                pageView = new cxb(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] != crj.dC) {
                        ((cxb) pageView).j.setBackgroundColor(colors[0]);
                    } else {
                        ((cxb) pageView).j.setBackground(((cxb) pageView).getResources().getDrawable(R.drawable.a_bg_people2_left));
                    }
                    ((cxb) pageView).h.setTextColor(colors[1]);
                }
                break;
            // The widget page uses the same class on both sides and receives the raw color entry.
            case crj.EDGE_WIDGET:
                pageView = new WidgetEdgeView(this.context);
                ((WidgetEdgeView) pageView).applyColors(shortcutColors.get(pageKey));
                break;

            case crj.EDGE_SHORTCUTS_1:
                pageView = new czl(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((czl) pageView).i.setBackground(((czl) pageView).getResources().getDrawable(R.drawable.a_bg_shortcut1_left));
                    } else {
                        ((GradientDrawable) ((czl) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((czl) pageView).h.setTextColor(colors[1]);
                }
                break;
            // The calendar page uses cvp on this side. Its four text fields share colors[1], and a
            // styling exception still returns the built view.
            case crj.EDGE_CALENDAR:
                pageView = new cvp(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    try {
                        if (colors[1] != crj.dD) {
                            ((cvp) pageView).h.setTextColor(colors[1]);
                            ((cvp) pageView).j.setTextColor(colors[1]);
                            ((cvp) pageView).i.setTextColor(colors[1]);
                            ((cvp) pageView).l.setTextColor(colors[1]);
                        }
                        if (colors[0] != crj.dC) {
                            ((GradientDrawable) ((cvp) pageView).k.getBackground()).setColor(colors[0]);
                        } else {
                            ((cvp) pageView).k.setBackground(((cvp) pageView).getResources().getDrawable(R.drawable.a_bg_calendar_left_white));
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
                break;
            // The SDK split matches the right side: daa with fields j and i from SDK 21, and dac
            // with i and h below that.
            case crj.EDGE_TOOLS:
                if (Build.VERSION.SDK_INT >= 21) {
                    pageView = new daa(this.context);
                    colors = shortcutColors.get(pageKey);
                    if ((colors != null) && (colors.length > 1)) {
                        if (colors[0] == crj.dC) {
                            ((daa) pageView).j.setBackground(((daa) pageView).getResources().getDrawable(R.drawable.a_bg_tools_left));
                        } else {
                            ((GradientDrawable) ((daa) pageView).j.getBackground()).setColor(colors[0]);
                        }
                        ((daa) pageView).i.setTextColor(colors[1]);
                    }
                    break;
                }
                pageView = new dac(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((dac) pageView).i.setBackground(((dac) pageView).getResources().getDrawable(R.drawable.a_bg_tools_left));
                    } else {
                        ((GradientDrawable) ((dac) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((dac) pageView).h.setTextColor(colors[1]);
                }
                break;
            // The recent apps page again reads only colors[0].
            case crj.EDGE_RECENT_APPS:
                pageView = new cxe(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((cxe) pageView).h.setBackground(((cxe) pageView).getResources().getDrawable(R.drawable.a_bg_recent_left));
                    } else {
                        ((GradientDrawable) ((cxe) pageView).h.getBackground()).setColor(colors[0]);
                    }
                }
                break;
            case crj.EDGE_SHORTCUTS_2:
                pageView = new czm(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((czm) pageView).i.setBackground(((czm) pageView).getResources().getDrawable(R.drawable.a_bg_shortcut2_left));
                    } else {
                        ((GradientDrawable) ((czm) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((czm) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_CHAT_2:
                pageView = new day(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((day) pageView).i.setBackground(((day) pageView).getResources().getDrawable(R.drawable.a_bg_wa2_left));
                    } else {
                        ((GradientDrawable) ((day) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((day) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_APPS_1:
                pageView = new cvc(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((cvc) pageView).i.setBackground(((cvc) pageView).getResources().getDrawable(R.drawable.a_bg_app1_left));
                    } else {
                        ((GradientDrawable) ((cvc) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((cvc) pageView).h.setTextColor(colors[1]);
                }
                break;
            case crj.EDGE_CHAT_1:
                pageView = new dax(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((dax) pageView).i.setBackground(((dax) pageView).getResources().getDrawable(R.drawable.a_bg_wa1_left));
                    } else {
                        ((GradientDrawable) ((dax) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((dax) pageView).h.setTextColor(colors[1]);
                }
                break;

            case crj.EDGE_APPS_2:
                pageView = new cvd(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((cvd) pageView).i.setBackground(((cvd) pageView).getResources().getDrawable(R.drawable.a_bg_app2_left));
                    } else {
                        ((GradientDrawable) ((cvd) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((cvd) pageView).h.setTextColor(colors[1]);
                }
                break;
            // Here too, crj.dC for the background means a fixed color of -1 on the existing
            // drawable, not a stock drawable.
            case crj.EDGE_EXTRA_2:
                pageView = new cwh(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[1] != crj.dD) {
                        ((cwh) pageView).j.setTextColor(colors[1]);
                    }
                    if (colors[0] != crj.dC) {
                        ((GradientDrawable) ((cwh) pageView).k.getBackground()).setColor(colors[0]);
                    } else {
                        ((GradientDrawable) ((cwh) pageView).k.getBackground()).setColor(-1);
                    }
                }
                break;
            case crj.EDGE_PEOPLE_1:
                pageView = new cxa(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] != crj.dC) {
                        ((cxa) pageView).j.setBackgroundColor(colors[0]);
                    } else {
                        ((cxa) pageView).j.setBackground(((cxa) pageView).getResources().getDrawable(R.drawable.a_bg_people1_left));
                    }
                    ((cxa) pageView).h.setTextColor(colors[1]);
                }
                break;
            // The music page uses cwt on this side. A styling exception leaves the view built and
            // returned.
            case crj.EDGE_MUSIC:
                pageView = new cwt(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    try {
                        if (colors[1] != crj.dD) {
                            ((cwt) pageView).k.setTextColor(colors[1]);
                            ((cwt) pageView).m.setTextColor(colors[1]);
                            ((cwt) pageView).l.setTextColor(colors[1]);
                        }
                        if (colors[0] != crj.dC) {
                            ((GradientDrawable) ((cwt) pageView).o.getBackground()).setColor(colors[0]);
                        } else {
                            ((cwt) pageView).o.setBackground(((cwt) pageView).getResources().getDrawable(R.drawable.a_bg_music_left_white));
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
                break;
            case crj.EDGE_SOFT_KEYS:
                pageView = new czs(this.context);
                colors = shortcutColors.get(pageKey);
                if ((colors != null) && (colors.length > 1)) {
                    if (colors[0] == crj.dC) {
                        ((czs) pageView).i.setBackground(((czs) pageView).getResources().getDrawable(R.drawable.a_bg_softkey_left));
                    } else {
                        ((GradientDrawable) ((czs) pageView).i.getBackground()).setColor(colors[0]);
                    }
                    ((czs) pageView).h.setTextColor(colors[1]);
                }
                break;
            // The compass page uses its left-side class and takes no colors.
            case crj.EDGE_COMPASS:
                pageView = new CompassEdgeViewLeft(this.context);
                break;

        }
        // The key is tagged here for the same reason as in createPageView.
        if (pageView != null) {
            pageView.setTag(pageKey);
        }
        return pageView;
    }

    /**
     * Does nothing while hidden is true. Otherwise it makes the container visible and replays the
     * fade from transparent on every call, even if the container was already showing.
     */
    public final void show() {
        if (!this.hidden) {
            this.indicatorContainer.setVisibility(View.VISIBLE);
            this.indicatorContainer.startAnimation(this.fadeAnimation);
        }
    }

    /**
     * Stops a running fade before hiding. The null check covers calls made before init assigns
     * fadeAnimation. hidden is left unchanged, so a later show() depends only on the stored
     * preference.
     */
    public final void hide() {
        if (this.fadeAnimation != null) {
            this.fadeAnimation.cancel();
        }
        this.indicatorContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        super.dispatchKeyEvent(keyEvent);
        switch (keyEvent.getKeyCode()) {
            case 4:
                crp.d(crj.cc, this.context);
                return true;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Looks the title up by pageKey.hashCode(), the same key that init and reload write. An
     * unknown key gives null from the SparseArray, and setText shows that as empty text. A null
     * title view throws NullPointerException, which is caught and ignored, and a null key does
     * nothing.
     */
    public void setTextViewTitle(String pageKey) {
        if (pageKey != null) {
            try {
                this.pageTitle.setText(this.pageTitles.get(pageKey.hashCode()));
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Maps adapter positions to page indices and hands view creation to the outer builders. It
     * keeps no page list of its own and reads pageKeys and rightSide from EdgeView on every call,
     * so it always reflects the latest reload().
     */
    final class ShortcutPagerAdapter extends PagerAdapter {
        private Context context;

        /**
         * Sets the outer inflater, which instantiateItem() uses when no page view is built. The adapter must
         * therefore exist before any page is instantiated.
         */
        private ShortcutPagerAdapter(Context context) {
            this.context = context;
            EdgeView.this.inflater = LayoutInflater.from(this.context);
        }

        /**
         * Delegates to the private constructor and never reads the byte argument.
         */
        ShortcutPagerAdapter(Context context, byte marker) {
            this(context);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // with more than one page, the first and last positions wrap around for endless paging
            if (pageKeys.size() > 1) {
                // Example with 3 pages: positions 0 to 4 map to pages 2, 0, 1, 2, 0, so position 0
                // repeats the last page and position 4 repeats the first. With one page no mapping
                // is applied, and position 0 is page 0.
                if (position == 0) {
                    position = pageKeys.size() - 1;
                } else if (position == pageKeys.size() + 1) {
                    position = 0;
                } else {
                    position -= 1;
                }
            }

            View pageView;
            // rightSide picks the builder. A null result, from no pages, a null key or an unknown
            // key, falls back to inflating the placeholder layout with the outer inflater.
            if (rightSide) {
                pageView = createPageView(pageKeys.get(position));
            } else {
                pageView = createPageViewLeft(pageKeys.get(position));
            }
            if (pageView != null) {
                // A built view is added to the container and returned as the key object itself,
                // which is what isViewFromObject compares against.
                container.addView(pageView);
            } else {
                pageView = inflater.inflate(R.layout.pager_root_view, container, false);
            }
            return pageView;
        }

        /**
         * The object is always the View that instantiateItem() returned for this position.
         */
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * A plain identity check works because instantiateItem() returns the page view itself as the key object.
         */
        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final int getCount() {
            // Only a real loop gets the two padding positions. Example: 0 pages give 0, 1 page
            // gives 1, and 3 pages give 5.
            int size = pageKeys.size();
            if (size > 1) {
                size += 2;
            }
            return size;
        }

        @Override
        public final int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object tells the pager that no existing page keeps
            // its place, so notifyDataSetChanged() in reload() rebuilds all of them.
            return -2;
        }

    }
}
