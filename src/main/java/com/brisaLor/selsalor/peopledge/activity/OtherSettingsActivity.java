/*
 * Builds a settings screen that lists the stored edges for recolouring, alongside switches backed
 * by boolean preferences. onCreate wires the views and loads the edge list on a background thread
 * through LoadEdgesTask. Only when that load finishes does it create the cpk adapter around the
 * list. A click or long click on an editable row records the row index in selectedPosition and 1
 * or 2 in selectedTarget, then opens a ColorPickerDialog. onColorSelected writes the picked colour
 * into field g or h of that edge, and onDialogDismissed clears the selection and posts
 * SaveColorsRunnable. Each switch writes its key on change, then either calls crp.d or starts
 * RestartService.
 */
package com.brisaLor.selsalor.peopledge.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.dynamic.ckm;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.EditTitleClickListener;
import com.google.android.gms.dynamic.SaveColorsRunnable;
import com.google.android.gms.dynamic.cpk;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cvx;
import android.support.transition.TransitionManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.service.RestartService;

import java.util.ArrayList;

/**
 * Settings screen for edge colours and switches. Colour picks arrive through onColorSelected, and
 * dismissal through onDialogDismissed. selectedPosition and selectedTarget tie each pick to one row and one
 * colour field.
 */
public class OtherSettingsActivity extends con implements ColorPickerDialogListener {
    /**
     * Set to the activity itself in onCreate; the load task, the listeners and the runnables that
     * receive this activity read it from here.
     */
    public Context context;
    /**
     * Assigned in onCreate before any view is wired, because the load task's doInBackground and
     * every switch listener read it.
     */
    public PreferenceStore preferences;

    @SuppressLint("StaticFieldLeak")
    class LoadEdgesTask extends AsyncTask {
        private Context context;

        private LoadEdgesTask(Context context) {
            this.context = context;
        }

        /**
         * The base version adds nothing to the default AsyncTask behaviour; the anonymous subclass
         * in onCreate overrides it to install the adapter.
         */
        protected void onEdgesLoaded(ArrayList<cvx> list) {
            super.onPostExecute(list);
        }

        @Override
        protected Object doInBackground(Object[] objArr) {
            // Reads the outer activity's preferences field, so that field must be set before
            // execute is called.
            return crp.loadEdges(this.context, OtherSettingsActivity.this.preferences);
        }

        @Override
        protected void onPostExecute(Object obj) {
            onEdgesLoaded((ArrayList) obj);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    // Clears the pending colour selection and refreshes the screen.
    @Override
    public final void onDialogDismissed(int dialogId) {
        // onColorSelected applies a colour only while both fields differ from -1, so any pick arriving
        // after this is dropped.
        this.selectedPosition = -1;
        this.selectedTarget = -1;
        // Posting defers SaveColorsRunnable to a later pass of this thread's looper, after the
        // dismissal callback has returned.
        new Handler().post(new SaveColorsRunnable(this));
    }

    /**
     * False only for the titles crj.EDGE_SCREEN_RECORDER, crj.EDGE_COMPASS, crj.EDGE_EXTRA_3 and
     * crj.EDGE_VOICE_RECORDER; those rows show the
     * still_up_comming message instead of the picker. A null title throws NullPointerException.
     */
    public static boolean isEditableItem(String title) {
        return (!title.equals(crj.EDGE_SCREEN_RECORDER) && !title.equals(crj.EDGE_COMPASS) && !title.equals(crj.EDGE_EXTRA_3) && !title.equals(crj.EDGE_VOICE_RECORDER));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts empty and is replaced by the loaded list; onColorSelected indexes it with the row
     * index stored by the click listeners.
     */
    public ArrayList<cvx> edges;
    RecyclerView edgeRecyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Null until the load task delivers its result; onColorSelected and DefaultEdgesRunnable call
     * a on it.
     */
    public cpk edgeAdapter;
    AdView adView;
    AdRequest adRequest;
    private RelativeLayout removeSupportView;
    private RelativeLayout hideNavigationBarView;
    private TextView resetDefaultText;
    private TextView editEdgeTitle;
    SwitchCompat hideNavigationBarSwitch;
    private SwitchCompat fullScreenSwitch;
    private SwitchCompat landscapeSwitch;
    private SwitchCompat showInLockSwitch;
    SwitchCompat removeSupportSwitch;
    private SwitchCompat removeAddButtonSwitch;
    /**
     * -1 means no row is chosen; otherwise it is the index in edges of the row being recoloured.
     */
    int selectedPosition = -1;
    /**
     * -1 when idle, 1 when the next pick goes to field g (click), 2 when it goes to field h (long
     * click).
     */
    int selectedTarget = -1;
    /**
     * Set to true only in onAdLoaded.
     */
    boolean adLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup runs inside this try, so an exception at any step skips every later step
        // and is passed to ckm.a.
        try {
            super.onCreate(savedInstanceState);
            this.context = this;
            this.preferences = crp.preferences(this.context);
            setContentView(R.layout.activity_other_settings);
            // The toolbar has its own try, so a failure here still lets the rest of the setup run.
            try {
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.setTitle(getString(R.string.other_settings));
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } catch (Exception e2) {
                ckm.a(e2);
            }
            this.adView = (AdView) findViewById(R.id.adView);
            this.removeSupportView = (RelativeLayout) findViewById(R.id.remove_support_view);
            this.removeSupportSwitch = (SwitchCompat) findViewById(R.id.sw_remove_support_view);
            this.fullScreenSwitch = (SwitchCompat) findViewById(R.id.sw_full_screen_mode);
            this.landscapeSwitch = (SwitchCompat) findViewById(R.id.sw_landscape_mode);
            this.showInLockSwitch = (SwitchCompat) findViewById(R.id.sw_show_in_lock);
            this.removeAddButtonSwitch = (SwitchCompat) findViewById(R.id.sw_remove_add_btn);
            // The crj.HIDE_INDICATOR key reads as false when absent.
            if (Preferences.getBoolean(this.preferences, crj.HIDE_INDICATOR, false)) {
                this.removeSupportSwitch.setChecked(true);
            } else {
                this.removeSupportSwitch.setChecked(false);
            }
            // The row, not the switch, changes the preference. Each click reads the stored value,
            // writes its negation, sets the switch to match and then calls crp.d with crj.cW.
            this.removeSupportView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (Preferences.getBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_INDICATOR, false)) {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_INDICATOR, false);
                        OtherSettingsActivity.this.removeSupportSwitch.setChecked(false);
                    } else {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_INDICATOR, true);
                        OtherSettingsActivity.this.removeSupportSwitch.setChecked(true);
                    }
                    crp.d(crj.cW, OtherSettingsActivity.this.context);
                }
            });
            this.hideNavigationBarView = (RelativeLayout) findViewById(R.id.hide_navigation_bar);
            this.resetDefaultText = (TextView) findViewById(R.id.reset_default);
            this.editEdgeTitle = (TextView) findViewById(R.id.edit_edge_title);
            this.hideNavigationBarSwitch = (SwitchCompat) findViewById(R.id.sw_hide_navigation_bar);
            // The row shows only if crp.hasNavigationBar(getResources()); the switch state loads
            // either way.
            if (crp.hasNavigationBar(getResources())) {
                this.hideNavigationBarView.setVisibility(View.VISIBLE);
            } else {
                this.hideNavigationBarView.setVisibility(View.GONE);
            }
            // Unlike the other keys here, crj.HIDE_NAVIGATION_BAR defaults to true.
            if (Preferences.getBoolean(this.preferences, crj.HIDE_NAVIGATION_BAR, true)) {
                this.hideNavigationBarSwitch.setChecked(true);
            } else {
                this.hideNavigationBarSwitch.setChecked(false);
            }
            // Same toggle as the indicator row but with default true, so when the key is missing
            // the first click writes false.
            this.hideNavigationBarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (Preferences.getBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_NAVIGATION_BAR, true)) {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_NAVIGATION_BAR, false);
                        OtherSettingsActivity.this.hideNavigationBarSwitch.setChecked(false);
                    } else {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_NAVIGATION_BAR, true);
                        OtherSettingsActivity.this.hideNavigationBarSwitch.setChecked(true);
                    }
                    crp.d(crj.cZ, OtherSettingsActivity.this.context);
                }
            });
            this.edgeRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_edge);
            this.layoutManager = new LinearLayoutManager(this.context);
            this.edgeRecyclerView.setLayoutManager(this.layoutManager);
            // An empty placeholder until LoadEdgesTask replaces it.
            this.edges = new ArrayList<>();
            // Created before the load task starts so that the adapter receives a non-null
            // listener. Example: clicking row 3 sets selectedPosition 3 and selectedTarget 1 and
            // opens the picker seeded with that edge's g.
            this.itemClickListener = new cpk.a() {
                @Override
                public final void a(int i, cvx edge) {
                    if (OtherSettingsActivity.isEditableItem(edge.d)) {
                        OtherSettingsActivity.this.selectedPosition = i;
                        OtherSettingsActivity.this.selectedTarget = 1;
                        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                        builder.setColor(edge.g);
                        builder.setShowAlphaSlider(true);
                        builder.show(OtherSettingsActivity.this);
                        return;
                    }
                    // Rows rejected by isEditableItem leave selectedPosition and selectedTarget as
                    // they were.
                    crp.a(OtherSettingsActivity.this.context.getString(R.string.still_up_comming), OtherSettingsActivity.this.edgeRecyclerView);
                }
            };
            // Mirrors the click listener but seeds the picker with h and sets selectedTarget to 2.
            this.itemLongClickListener = new cpk.b() {
                @Override
                public final void a(int i, cvx edge) {
                    if (OtherSettingsActivity.isEditableItem(edge.d)) {
                        OtherSettingsActivity.this.selectedPosition = i;
                        OtherSettingsActivity.this.selectedTarget = 2;
                        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                        builder.setColor(edge.h);
                        builder.setShowAlphaSlider(true);
                        builder.show(OtherSettingsActivity.this);
                        return;
                    }
                    crp.a(OtherSettingsActivity.this.context.getString(R.string.still_up_comming), OtherSettingsActivity.this.edgeRecyclerView);
                }
            };
            // executeOnExecutor with THREAD_POOL_EXECUTOR runs the load in parallel instead of on
            // AsyncTask's serial default executor. The override assigns edges, builds the adapter
            // around that same list with both listeners and attaches it. It then begins a delayed
            // transition on the list so the change animates.
            new LoadEdgesTask(this.context) {
                @Override
                protected final void onEdgesLoaded(ArrayList<cvx> arrayList) {
                    super.onEdgesLoaded(arrayList);
                    OtherSettingsActivity.this.edges = arrayList;
                    OtherSettingsActivity.this.edgeAdapter = new cpk(OtherSettingsActivity.this.edges, OtherSettingsActivity.this.context, OtherSettingsActivity.this.itemClickListener, OtherSettingsActivity.this.itemLongClickListener);
                    OtherSettingsActivity.this.edgeRecyclerView.setAdapter(OtherSettingsActivity.this.edgeAdapter);
                    TransitionManager.beginDelayedTransition(OtherSettingsActivity.this.edgeRecyclerView);
                }

                @Override
                protected final void onPostExecute(Object obj) {
                    onEdgesLoaded((ArrayList) obj);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            // The listener receives the activity so that the reset dialog's callback can reach it.
            this.resetDefaultText.setOnClickListener(new ResetDefaultClickListener(this));
            boolean b = Preferences.getBoolean(this.preferences, crj.HIDE_ON_FULL_SCREEN, false);
            // setChecked runs before the listener is attached, here and for the switches below, so
            // showing the stored value does not trigger a write back.
            this.fullScreenSwitch.setChecked(b);
            this.fullScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    // Turning crj.HIDE_ON_FULL_SCREEN on also writes false to crj.OVERLAY_LEGACY.
                    // Turning it off leaves crj.OVERLAY_LEGACY
                    // as it was.
                    if (z) {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_ON_FULL_SCREEN, true);
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.OVERLAY_LEGACY, false);
                    } else {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_ON_FULL_SCREEN, false);
                    }
                    crp.d(crj.bc, OtherSettingsActivity.this.context);
                }
            });
            // crj.HIDE_IN_LANDSCAPE reads as false when absent; each change writes only this key
            // before crp.d is called with crj.da.
            b = Preferences.getBoolean(this.preferences, crj.HIDE_IN_LANDSCAPE, false);
            this.landscapeSwitch.setChecked(b);
            this.landscapeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (z) {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_IN_LANDSCAPE, true);
                    } else {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.HIDE_IN_LANDSCAPE, false);
                    }
                    crp.d(crj.da, OtherSettingsActivity.this.context);
                }
            });
            // From API 26 the lock-screen switch is hidden, but its stored value and its listener
            // are still set up.
            if (Build.VERSION.SDK_INT >= 26) {
                this.showInLockSwitch.setVisibility(View.GONE);
            }
            b = Preferences.getBoolean(this.preferences, crj.SHOW_IN_LOCK, false);
            this.showInLockSwitch.setChecked(b);
            this.showInLockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (z) {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.SHOW_IN_LOCK, true);
                    } else {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.SHOW_IN_LOCK, false);
                    }
                    // RestartService is started with action crj.az 150 ms after the preference
                    // write, through a Handler on the current thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            Intent intent = new Intent(OtherSettingsActivity.this, RestartService.class);
                            intent.setAction(crj.az);
                            OtherSettingsActivity.this.context.startService(intent);
                        }
                    }, 150);
                }
            });
            b = Preferences.getBoolean(this.preferences, crj.REMOVE_ADD_BUTTON, false);
            this.removeAddButtonSwitch.setChecked(b);
            this.removeAddButtonSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (z) {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.REMOVE_ADD_BUTTON, true);
                    } else {
                        Preferences.putBoolean(OtherSettingsActivity.this.preferences, crj.REMOVE_ADD_BUTTON, false);
                    }
                    // Same delayed RestartService start as the lock-screen switch.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            Intent intent = new Intent(OtherSettingsActivity.this, RestartService.class);
                            intent.setAction(crj.az);
                            OtherSettingsActivity.this.context.startService(intent);
                        }
                    }, 150);
                }
            });
            // EditTitleClickListener receives the activity and handles clicks on the edit-title
            // text.
            this.editEdgeTitle.setOnClickListener(new EditTitleClickListener(this));
            this.adView.setAdListener(new AdListener() {
                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();
                    OtherSettingsActivity.this.adLoaded = true;
                    // adLoaded is set just above, so the outcome depends on crp.m(preferences)
                    // returning false and on adView being non-null.
                    if (!crp.m(OtherSettingsActivity.this.preferences) && OtherSettingsActivity.this.adView != null && OtherSettingsActivity.this.adLoaded) {
                        OtherSettingsActivity.this.adView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public final void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
            // The request is built once, kept in adRequest and used for the single loadAd call.
            this.adRequest = new AdRequest.Builder().build();
            this.adView.loadAd(this.adRequest);
        } catch (Exception e) {
            ckm.a(e);
        }
    }

    @Override
    public final void onColorSelected(int i, int color) {
        // Ignored unless a click or long click has chosen a row; the first argument is unused. A
        // target other than 1 or 2 changes nothing but still refreshes the adapter. The selection
        // is not cleared here, so later picks keep writing to the same row until onDialogDismissed runs.
        if (this.selectedPosition != -1 && this.selectedTarget != -1) {
            // Example: after a long click on row 2 and a pick of colour c, edges.get(2).h becomes
            // c.
            switch (this.selectedTarget) {
                case 1:
                    this.edges.get(this.selectedPosition).g = color;
                    break;
                case 2:
                    this.edges.get(this.selectedPosition).h = color;
                    break;
            }
            this.edgeAdapter.a(this.edges);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // This entry exists because onCreate enabled the up button; selecting it finishes the
            // activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both listeners are assigned in onCreate before LoadEdgesTask starts, and the adapter
     * captures them when it is built.
     */
    cpk.a itemClickListener;
    cpk.b itemLongClickListener;
}
