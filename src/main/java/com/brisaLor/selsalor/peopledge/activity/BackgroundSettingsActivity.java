package com.brisaLor.selsalor.peopledge.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.dynamic.ckm;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.gregacucnik.EditableSeekBar;
import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.imagedowload.DownloadImage;
import com.brisaLor.selsalor.peopledge.imagedowload.SellectImageSDActivity;

// Change bg
public class BackgroundSettingsActivity extends con implements ColorPickerDialogListener {
    /**
     * Settings screen for the background mode and its options. The four modes 0 to 3 are color,
     * blur, online image and media blur, and the mode is kept under crj.BACKGROUND_MODE.
     */
    @BindView(R.id.color_background)
    TextView color_background;
    /**
     * Its child radios are looked up by index as well as by id, so rd_1 to rd_4 must sit at child
     * positions 0 to 3 for getChildAt(choice) and getChildAt(backgroundChoice) to pick the right
     * button.
     */
    @BindView(R.id.rdGroupChooseBackground)
    RadioGroup rdGroupChooseBackground;
    /**
     * The radio for mode 3; onCreate recolors its label for the crp.m check and hides it below
     * Lollipop.
     */
    @BindView(R.id.rd_4)
    AppCompatRadioButton blurCheckBox;
    /**
     * One annotation covers both seek bars; the binding class decides which view each field
     * actually receives.
     */
    @BindView(R.id.seek_blur)
    EditableSeekBar seek_blur, seek_opacity;
    /**
     * From the click handlers: selection_1 starts DownloadImage, selection_4 opens the color
     * picker and selection_5 starts SellectImageSDActivity.
     */
    @BindView(R.id.selection_1)
    RelativeLayout selection_1, selection_4, selection_5;
    @BindView(R.id.sw_dim_background)
    SwitchCompat sw_dim_background;
    AdView adView;
    /**
     * Resolved once in onCreate and used only for the rd_4 label color.
     */
    private int darkThemeColor, redColor;
    /**
     * Static, so it is shared by every instance and reassigned by each onCreate.
     */
    static PreferenceStore settings;
    Context context;
    /**
     * Set to true in onAdLoaded and never reset.
     */
    boolean adLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // This must run before any Preferences call below, since all of them read or write this
        // store.
        settings = crp.preferences(context);
        setContentView(R.layout.activity_background_setting);

        // If the toolbar setup throws, the exception goes to ckm.a and the screen carries on
        // without the up button.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.layout_setting));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            ckm.a(e);
        }

        //bind view
        ButterKnife.bind(this);

        // With nothing saved the default is 1, so a fresh install starts in blur mode with the
        // blur and opacity bars shown.
        final int choice = Preferences.getInt(settings, crj.BACKGROUND_MODE, 1);
        // Keeps the last accepted mode, so a refused switch to rd_4 can put the group back on it.
        backgroundChoice = choice;
        // The posted runnable runs after onCreate returns, once the views are bound and laid out.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // A saved value outside 0 to 3 matches no case, so this block leaves the rows with
                // their layout visibility and checks no radio.
                switch (choice) {
                    case 0://color
                        rdGroupChooseBackground.check(R.id.rd_1);
                        selection_1.setVisibility(View.GONE);
                        selection_5.setVisibility(View.GONE);
                        seek_blur.setVisibility(View.GONE);
                        seek_opacity.setVisibility(View.VISIBLE);
                        selection_4.setVisibility(View.VISIBLE);
                        break;
                    case 1://blur
                        rdGroupChooseBackground.check(R.id.rd_2);
                        selection_1.setVisibility(View.GONE);
                        selection_5.setVisibility(View.GONE);
                        seek_blur.setVisibility(View.VISIBLE);
                        seek_opacity.setVisibility(View.VISIBLE);
                        selection_4.setVisibility(View.GONE);
                        break;
                    case 2://online
                        rdGroupChooseBackground.check(R.id.rd_3);
                        selection_1.setVisibility(View.VISIBLE);
                        selection_5.setVisibility(View.VISIBLE);
                        seek_blur.setVisibility(View.VISIBLE);
                        seek_opacity.setVisibility(View.VISIBLE);
                        selection_4.setVisibility(View.GONE);
                        break;
                    case 3://media blur
                        rdGroupChooseBackground.check(R.id.rd_4);
                        selection_1.setVisibility(View.GONE);
                        selection_5.setVisibility(View.GONE);
                        seek_blur.setVisibility(View.VISIBLE);
                        seek_opacity.setVisibility(View.GONE);
                        selection_4.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Resources.getColor(int) resolves the color resource to a packed ARGB int.
        darkThemeColor = context.getResources().getColor(R.color.darkTheme_colorBackground);
        redColor = context.getResources().getColor(R.color.color_red);

        //background change

        ((AppCompatRadioButton) rdGroupChooseBackground.getChildAt(choice)).setChecked(true);
        // When crp.m(settings) is false, the rd_4 label turns red and gains a " (PRO)" suffix. Any
        // exception here is ignored and the label keeps its layout text.
        try {
            if (!crp.m(settings)) {
                blurCheckBox.setTextColor(redColor);
                blurCheckBox.setText(context.getString(R.string.background_4) + " (PRO)");
            } else {
                blurCheckBox.setTextColor(darkThemeColor);
                blurCheckBox.setText(context.getString(R.string.background_4));
            }
        } catch (Exception e) {
        }
        // Set after the initial check, so restoring the saved choice does not store it again. Each
        // case shows the same rows as the posted block above and stores the new index under
        // crj.BACKGROUND_MODE.
        rdGroupChooseBackground.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_1:// color
                        selection_1.setVisibility(View.GONE);
                        selection_5.setVisibility(View.GONE);
                        seek_blur.setVisibility(View.GONE);
                        seek_opacity.setVisibility(View.VISIBLE);
                        selection_4.setVisibility(View.VISIBLE);
                        backgroundChoice = 0;
                        Preferences.putInt(settings, crj.BACKGROUND_MODE, backgroundChoice);
                        crp.d(crj.H, context);

                        break;
                    case R.id.rd_2:// blur
                        selection_1.setVisibility(View.GONE);
                        selection_5.setVisibility(View.GONE);
                        seek_blur.setVisibility(View.VISIBLE);
                        seek_opacity.setVisibility(View.VISIBLE);
                        selection_4.setVisibility(View.GONE);
                        backgroundChoice = 1;
                        Preferences.putInt(settings, crj.BACKGROUND_MODE, backgroundChoice);
                        crp.d(crj.H, context);
                        break;
                    case R.id.rd_3:// online image
                        selection_1.setVisibility(View.VISIBLE);
                        selection_5.setVisibility(View.VISIBLE);
                        seek_blur.setVisibility(View.VISIBLE);
                        seek_opacity.setVisibility(View.VISIBLE);
                        selection_4.setVisibility(View.GONE);
                        backgroundChoice = 2;
                        Preferences.putInt(settings, crj.BACKGROUND_MODE, backgroundChoice);
                        crp.d(crj.H, context);

                        break;
                    case R.id.rd_4://media blur
                        // When crp.m(settings) is false, the previously accepted radio is
                        // re-checked by index. That fires this listener again for its id, which
                        // restores its rows and stores the same mode. For example,
                        // backgroundChoice 1 re-checks child 1, which runs the rd_2 case and
                        // writes 1. crp.a then receives the upgrade string and the group.
                        if (crp.m(settings)) {
                            selection_1.setVisibility(View.GONE);
                            selection_5.setVisibility(View.GONE);
                            seek_blur.setVisibility(View.VISIBLE);
                            seek_opacity.setVisibility(View.GONE);
                            selection_4.setVisibility(View.GONE);
                            backgroundChoice = 3;
                            Preferences.putInt(settings, crj.BACKGROUND_MODE, backgroundChoice);
                            crp.d(crj.H, context);
                        } else {
                            ((AppCompatRadioButton) group.getChildAt(backgroundChoice)).setChecked(true);
                            crp.a(context.getString(R.string.upgrade_support), group);
                        }
                        break;
                }
            }
        });
        // Below Lollipop the mode 3 radio is hidden, so it cannot be chosen there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) blurCheckBox.setVisibility(View.GONE);
        //blur change
        seek_blur.setMaxValue(50);
        // The blur bar runs from 0 to 50, and 0 is used when nothing has been saved yet.
        int valueBlur = Preferences.getInt(settings, crj.BACKGROUND_BLUR, 0);
        seek_blur.setValue(valueBlur);
        // Both a(int) and b(SeekBar) store the blur and the derived dim amount and then call crp.d
        // with crj.I; a(SeekBar) does nothing.
        seek_blur.setOnEditableSeekBarChangeListener(new EditableSeekBar.a() {
            @Override
            public void a(int iProgress) {
                // crj.BACKGROUND_DIM_AMOUNT is kept at crj.BACKGROUND_BLUR times 0.02. For example,
                // 25 gives 0.5 and the maximum of
                // 50 gives 1.0.
                Preferences.putInt(settings, crj.BACKGROUND_BLUR, iProgress);
                Preferences.putFloat(settings, crj.BACKGROUND_DIM_AMOUNT, iProgress * 0.02F);
                crp.d(crj.I, context);
            }

            @Override
            public void a(SeekBar bar) {
            }

            @Override
            public void b(SeekBar bar) {
                Preferences.putInt(settings, crj.BACKGROUND_BLUR, bar.getProgress());
                Preferences.putFloat(settings, crj.BACKGROUND_DIM_AMOUNT, bar.getProgress() * 0.02F);
                crp.d(crj.I, context);
            }
        });
        //alpha change

        seek_opacity.setMaxValue(255);
        // The opacity bar runs from 0 to 255 and defaults to 255, so an unset value places the bar
        // at its maximum.
        int value = Preferences.getInt(settings, crj.BACKGROUND_ALPHA, 255);
        seek_opacity.setValue(value);
        // Same pattern as the blur bar: a(int) and b(SeekBar) store the value under
        // crj.BACKGROUND_ALPHA and call crp.d with crj.J.
        seek_opacity.setOnEditableSeekBarChangeListener(new EditableSeekBar.a() {
            @Override
            public void a(int iProgress) {
                int value = iProgress;
                Preferences.putInt(settings, crj.BACKGROUND_ALPHA, value);
                crp.d(crj.J, context);
            }

            @Override
            public void a(SeekBar bar) {
            }

            @Override
            public void b(SeekBar bar) {
                int value = bar.getProgress();
                Preferences.putInt(settings, crj.BACKGROUND_ALPHA, value);
                crp.d(crj.J, context);
            }
        });

        //online background
        selection_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from starting the activity is swallowed, so a failed launch does
                // nothing visible.
                try {
                    Intent intent = new Intent(context, DownloadImage.class);
                    // NEW_TASK together with CLEAR_TOP clears any activities above an existing
                    // DownloadImage in its task rather than stacking another copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        //change background color
        int tColor = Preferences.getInt(settings, crj.BACKGROUND_COLOR, crj.DEFAULT_COLOR);
        ((GradientDrawable) color_background.getBackground()).setColor(tColor);
        // The swatch was just painted from the saved color, or from crj.DEFAULT_COLOR when none is
        // saved.
        selection_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than reusing the value from onCreate, because
                // onColorSelected updates crj.BACKGROUND_COLOR after each pick.
                int tColor = Preferences.getInt(settings, crj.BACKGROUND_COLOR, crj.DEFAULT_COLOR);
                ColorPickerDialog.Builder cogg = ColorPickerDialog.newBuilder();
                cogg.setColor(tColor);
                // With the alpha slider on, the picked color can carry transparency in its top
                // byte.
                cogg.setShowAlphaSlider(true);
                // This activity is the ColorPickerDialogListener, so the pick arrives in
                // onColorSelected.
                cogg.show(BackgroundSettingsActivity.this);
            }
        });
        //image from storage
        selection_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, SellectImageSDActivity.class);
                    // SINGLE_TOP with CLEAR_TOP reuses an existing SellectImageSDActivity at the
                    // top of the task instead of creating a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } catch (Exception e) {
                }
            }
        });
        //dim background
        boolean value_dim = Preferences.getBoolean(settings, crj.BACKGROUND_DIM, false);
        sw_dim_background.setChecked(value_dim);
        sw_dim_background.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store the switch state, so the saved flag always equals isChecked
                // before crp.d is called with crj.bk.
                if (isChecked) {
                    Preferences.putBoolean(settings, crj.BACKGROUND_DIM, true);
                } else {
                    Preferences.putBoolean(settings, crj.BACKGROUND_DIM, false);
                }
                crp.d(crj.bk, context);
            }
        });

    }

    /**
     * This only forwards to the superclass; this screen requests no permissions itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume looks up the ad view again, attaches a new listener and starts a fresh load.
        // Any exception goes to ckm.a.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    adView = (AdView) findViewById(R.id.adView);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            adLoaded = true;
                            if (!crp.m(settings)) {
                                // The ad is made visible only when crp.m(settings) is false;
                                // otherwise it keeps its layout visibility. adLoaded is always
                                // true at this point.
                                if (adView != null && adLoaded)
                                    adView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed load changes nothing, so the ad view stays as the layout
                            // defines it.
                            super.onAdFailedToLoad(errorCode);
                        }
                    });
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();

                    adView.loadAd(adRequest);
                } catch (Exception e) {
                    ckm.a(e);
                }
            }
        });
    }

    /**
     * Dismissing the picker without a choice leaves the stored color and the swatch unchanged.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen and returns to the one below it.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This starts at 1 to match the mode default, and onCreate overwrites it with the saved mode.
     */
    int backgroundChoice = 1;

    /**
     * The picked color goes under crj.BACKGROUND_COLOR, where the next selection_4 click reads
     * it as the start color, and it is painted into color_background. That view's background must
     * be a GradientDrawable, here and in onCreate, or the cast throws.
     */
    @Override
    public final void onColorSelected(int dialogId, int selectedColor) {
        Preferences.putInt(settings, crj.BACKGROUND_COLOR, selectedColor);
        crp.d(crj.L, context);
        ((GradientDrawable) color_background.getBackground()).setColor(selectedColor);
    }
}
