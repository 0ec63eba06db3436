/*
 * Runs the settings screen for an edge handle and keeps each control in step with a
 * PreferenceStore. onCreate loads each stored value into its view before it attaches that view's
 * listener, so restoring the screen writes nothing and broadcasts nothing. Each listener then
 * writes its key through Preferences and sends an action-only broadcast through broadcastAction,
 * while a side change asks RestartService to restart. The colour picker reports back through
 * onColorSelected, and the vibration dialog shares the vibrationStrength field with its seek bar
 * and OK button. The context, prefs and vibrator fields are set at the top of onCreate, and every
 * listener relies on them.
 */
package com.brisaLor.selsalor.peopledge.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.google.android.gms.dynamic.con;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.gregacucnik.EditableSeekBar;
import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.service.EdgeService;
import com.brisaLor.selsalor.peopledge.service.RestartService;

public class WaitingSettingsActivity extends con implements ColorPickerDialogListener {
    @BindView(R.id.rdGroupChooseWaitingSide)
    RadioGroup rdGroupChooseWaitingSide;
    @BindView(R.id.cb_visible_handle)
    SwitchCompat cb_visible_waiting_right;
    @BindView(R.id.seek_handle_width)
    EditableSeekBar seek_waiting_right_width;
    @BindView(R.id.seek_hande_height)
    EditableSeekBar seek_waiting_right_height;
    @BindView(R.id.seek_handle_offset)
    EditableSeekBar seek_waiting_right_position;
    @BindView(R.id.rl_sellect_color_handle)
    RelativeLayout rl_color_waiting_right_sellect;
    @BindView(R.id.color_waiting_right)
    TextView color_waiting_right;
    @BindView(R.id.sw_enable_border)
    SwitchCompat sw_enable_border;
    @BindView(R.id.sw_enable_vibrate)
    SwitchCompat sw_enable_vibrate;
    @BindView(R.id.sw_enable_show_when_touch)
    SwitchCompat sw_enable_show_when_touch;
    @BindView(R.id.tv_vibration_strength)
    TextView tv_vibration_strength;
    @BindView(R.id.rl_vibration_strength)
    RelativeLayout rl_vibration_strength;
    Context context;
    PreferenceStore prefs;
    /**
     * Shared by the vibration dialog: reloaded from prefs when the dialog opens, changed as its
     * bar moves, and written back only on OK. It ranges from 0 to 100 because of the bar's
     * maximum, and is 4 when nothing is stored.
     */
    int vibrationStrength;
    Vibrator vibrator;
    private int defaultValue = 10;


    @Override
    public final void onDialogDismissed(int dialogId) {

    }

    @Override
    public final void onColorSelected(int requestCode, int param) {
        Log.d("if_you_need_color", String.valueOf(param));
        // Only request code 2001, the dialog id set on the picker below, is acted on, and any
        // other code does nothing. The picked int is stored as is, including any alpha from the
        // slider, and the swatch background must be a GradientDrawable for the recolour cast to
        // succeed.
        switch (requestCode) {
            case 2001:
                Preferences.putInt(prefs, crj.HANDLE_COLOR, param);
                broadcastAction(crj.cb);
                ((GradientDrawable) color_waiting_right.getBackground()).setColor(param);
                break;
        }
    }

    /**
     * The intent carries only the action string, with no extras and no target component, so no new
     * value travels with it.
     */
    public final void broadcastAction(String ACTION) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        WaitingSettingsActivity.this.sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after the superclass has handled back. The Up arrow path in
        // onOptionsItemSelected finishes without making this call.
        crp.d(crj.aZ, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Every read and write below goes through this store, so it has to be assigned before any
        // listener is attached.
        prefs = crp.preferences(context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        setContentView(R.layout.activity_waiting_settings);
        // Any failure in toolbar setup, including a null support action bar, is passed to ckm.a,
        // and onCreate carries on with the rest of the screen.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.watting_settings));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ckm.a(ex);
        }
        // Fills every @BindView field, including mBannerAd, which is declared near the end of the
        // class. Each view access below depends on this running after setContentView.
        ButterKnife.bind(this);

        //Choose left or right
        if (Preferences.getBoolean(prefs, crj.HANDLE_RIGHT_SIDE, true)) {
            // The stored side is checked before the listener is attached, so restoring it neither
            // writes the preference nor starts a restart.
            rdGroupChooseWaitingSide.check(R.id.rd_right);
        } else {
            rdGroupChooseWaitingSide.check(R.id.rd_left);
        }
        rdGroupChooseWaitingSide.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, final int checkedId) {
                        // The side is stored and the restart sent only if crp.isServiceRunning for
                        // EdgeService. Otherwise the new choice is not kept.
                        if (crp.isServiceRunning(context, EdgeService.class)) {
                            switch (checkedId) {
                                case R.id.rd_left:
                                    Preferences.putBoolean(prefs, crj.HANDLE_RIGHT_SIDE, false);
                                    break;
                                case R.id.rd_right:
                                    Preferences.putBoolean(prefs, crj.HANDLE_RIGHT_SIDE, true);
                                    break;

                            }
                            // The Handler is built on this thread's looper. post queues the
                            // restart request to run after this listener returns rather than
                            // inside the radio callback.
                            android.os.Handler restartDelayHandler = new android.os.Handler();
                            restartDelayHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(WaitingSettingsActivity.this, RestartService.class);
                                    intent.setAction(crj.az);
                                    context.startService(intent);
                                }
                            });
                        }
                    }
                });

        //Visible
        boolean visibleWaitingRight = Preferences.getBoolean(prefs, crj.HANDLE_VISIBLE, true);
        cb_visible_waiting_right.setChecked(visibleWaitingRight);
        cb_visible_waiting_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.putBoolean(prefs, crj.HANDLE_VISIBLE, true);
                } else {
                    // Hiding the handle also turns the border off. The stored flag is cleared and
                    // the switch unchecked, and if the switch was on, this fires the border
                    // listener below, so crj.ci is broadcast before this listener's crj.cb.
                    Preferences.putBoolean(prefs, crj.HANDLE_VISIBLE, false);
                    Preferences.putBoolean(prefs, crj.HANDLE_BORDER, false);
                    sw_enable_border.setChecked(false);
                }
                broadcastAction(crj.cb);
            }
        });

        //Width
        seek_waiting_right_width.setMaxValue(crj.MAX_HANDLE_WIDTH);
        // Width falls back to crj.DEFAULT_HANDLE_WIDTH when nothing is stored, and its maximum is
        // crj.MAX_HANDLE_WIDTH.
        final int initValWaitingWidth = Preferences.getInt(prefs, crj.HANDLE_WIDTH, crj.DEFAULT_HANDLE_WIDTH);
        seek_waiting_right_width.setValue(initValWaitingWidth);
        // Width is saved from the b(SeekBar) callback and from a(int), while a(SeekBar) does
        // nothing.
        seek_waiting_right_width.setOnEditableSeekBarChangeListener(new EditableSeekBar.a() {
            @Override
            public void a(SeekBar seekBar) {

            }

            @Override
            public void b(SeekBar seekBar) {
                Preferences.putInt(prefs, crj.HANDLE_WIDTH, seekBar.getProgress());
                broadcastAction(crj.cb);
            }

            @Override
            public void a(int value) {
                Preferences.putInt(prefs, crj.HANDLE_WIDTH, value);
                broadcastAction(crj.cb);
            }
        });

        //Height
        seek_waiting_right_height.setMaxValue(crj.MAX_HANDLE_HEIGHT);
        // Height falls back to crj.DEFAULT_HANDLE_HEIGHT when unset and is capped at
        // crj.MAX_HANDLE_HEIGHT.
        final int initValWaitingHeight = Preferences.getInt(prefs, crj.HANDLE_HEIGHT, crj.DEFAULT_HANDLE_HEIGHT);
        seek_waiting_right_height.setValue(initValWaitingHeight);
        // Height is saved from a(SeekBar) and a(int), with b(SeekBar) left empty, which is the
        // reverse of the width listener.
        seek_waiting_right_height.setOnEditableSeekBarChangeListener(new EditableSeekBar.a() {
            @Override
            public void a(SeekBar seekBar) {
                Preferences.putInt(prefs, crj.HANDLE_HEIGHT, seekBar.getProgress());
                broadcastAction(crj.cb);
            }

            @Override
            public void b(SeekBar seekBar) {

            }

            @Override
            public void a(int value) {
                Preferences.putInt(prefs, crj.HANDLE_HEIGHT, value);
                broadcastAction(crj.cb);
            }
        });

        //Position
        seek_waiting_right_position.setMaxValue(crj.MAX_HANDLE_OFFSET);
        // Position runs symmetrically around zero, from -crj.MAX_HANDLE_OFFSET to
        // crj.MAX_HANDLE_OFFSET, and defaults to crj.DEFAULT_HANDLE_OFFSET.
        seek_waiting_right_position.setMinValue(-crj.MAX_HANDLE_OFFSET);

        final int initValWaitingPosition = Preferences.getInt(prefs, crj.HANDLE_OFFSET, crj.DEFAULT_HANDLE_OFFSET);
        seek_waiting_right_position.setValue(initValWaitingPosition);

        // Both saving callbacks ignore their arguments and read the widget's own getValue, so
        // whichever callback fires, the value stored matches what the widget shows on its signed
        // range.
        seek_waiting_right_position.setOnEditableSeekBarChangeListener(new EditableSeekBar.a() {

            @Override
            public void a(SeekBar seekBar) {

            }

            @Override
            public void b(SeekBar seekBar) {
                Preferences.putInt(prefs, crj.HANDLE_OFFSET, seek_waiting_right_position.getValue());
                broadcastAction(crj.cb);
            }

            @Override
            public void a(int value) {
                Preferences.putInt(prefs, crj.HANDLE_OFFSET, seek_waiting_right_position.getValue());
                broadcastAction(crj.cb);
            }
        });

        // Read once here. The dialog below is always seeded with this value, not with a colour
        // picked later through onColorSelected.
        final int colorValue_waiting_right = Preferences.getInt(prefs, crj.HANDLE_COLOR, crj.DEFAULT_COLOR);
        ((GradientDrawable) color_waiting_right.getBackground()).setColor(colorValue_waiting_right);
        rl_color_waiting_right_sellect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ColorPickerDialog.Builder colorEditFragmentDialog = ColorPickerDialog.newBuilder();
                // The dialog opens on the colour read when the screen was created.
                colorEditFragmentDialog.setColor(colorValue_waiting_right);
                // With the alpha slider on, the returned int can carry transparency, and
                // onColorSelected stores it unchanged.
                colorEditFragmentDialog.setShowAlphaSlider(true);
                // Must match the request code handled in onColorSelected.
                colorEditFragmentDialog.setDialogId(2001);
                colorEditFragmentDialog.show(WaitingSettingsActivity.this);
            }
        });

        //Vibration
        vibrationStrength = Preferences.getInt(prefs, crj.VIBRATION_STRENGTH, 4);
        tv_vibration_strength.setText(vibrationStrength + " ms");

        rl_vibration_strength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is inflated with no parent because the AlertDialog attaches it through
                // setView.
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.include_layout_change_vibrate, null);
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setView(dialogView);

                dialog.setTitle(WaitingSettingsActivity.this.getResources().getString(R.string.vibrate));
                final TextView strengthText = (TextView) dialogView.findViewById(R.id.vibrate_strength);
                final SeekBar strengthBar = (SeekBar) dialogView.findViewById(R.id.seekBar);

                // Reloading on each open drops any value dragged in an earlier dialog that was
                // closed without OK.
                vibrationStrength = Preferences.getInt(prefs, crj.VIBRATION_STRENGTH, 4);

                // Example: dragging to 30 sets vibrationStrength to 30 and shows "30 ms".
                // Releasing passes the vibrator and 30 to crp.a, and OK then stores 30, updates
                // the row label and broadcasts crj.aJ.
                strengthBar.setMax(100);

                strengthBar.setProgress(vibrationStrength);
                strengthText.setText(vibrationStrength + " ms");

                strengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                        vibrationStrength = progress;
                        strengthText.setText(progress + " ms");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // This runs once when a drag ends, not on each progress step.
                        crp.a(vibrator, vibrationStrength);
                    }
                });

                // Only OK persists the value. With no cancel button, dismissing the dialog leaves
                // the stored value and the row label as they were.
                dialog.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Preferences.putInt(prefs, crj.VIBRATION_STRENGTH, vibrationStrength);
                        tv_vibration_strength.setText(vibrationStrength + " ms");
                        broadcastAction(crj.aJ);
                    }
                });
                dialog.show();
            }
        });

        //Border
        final boolean enable_border = Preferences.getBoolean(prefs, crj.HANDLE_BORDER, true);
        // The border defaults to on when unset, though hiding the handle forces it off.
        sw_enable_border.setChecked(enable_border);
        sw_enable_border.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Preferences.putBoolean(prefs, crj.HANDLE_BORDER, true);
                        } else {
                            Preferences.putBoolean(prefs, crj.HANDLE_BORDER, false);
                        }
                        // Border changes send crj.ci, while size, position, colour and visibility
                        // changes send crj.cb.
                        broadcastAction(crj.ci);
                    }

                });

        //Vibration
        final boolean enable_vibrate = Preferences.getBoolean(prefs, crj.VIBRATE_ON_TOUCH, false);
        // Vibrate on touch defaults to off, while show on release below defaults to on.
        sw_enable_vibrate.setChecked(enable_vibrate);
        sw_enable_vibrate.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Preferences.putBoolean(prefs, crj.VIBRATE_ON_TOUCH, true);
                        } else {
                            Preferences.putBoolean(prefs, crj.VIBRATE_ON_TOUCH, false);
                        }
                        broadcastAction(crj.ch);
                    }

                });

        //Show when touch
        final boolean enable_show_when_touch = Preferences.getBoolean(prefs, crj.SHOW_ON_RELEASE, true);
        sw_enable_show_when_touch.setChecked(enable_show_when_touch);
        sw_enable_show_when_touch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Preferences.putBoolean(prefs, crj.SHOW_ON_RELEASE, true);
                        } else {
                            Preferences.putBoolean(prefs, crj.SHOW_ON_RELEASE, false);
                        }
                        // The vibrate and show-on-release switches both send crj.ch.
                        broadcastAction(crj.ch);
                    }
                });

        //ADS
        try {
            // The banner is made visible only after a load succeeds, and only while crp.m(prefs)
            // returns false. A failed load changes nothing, so the view keeps the visibility it
            // had.
            mBannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLoaded = true;
                    if (crp.m(prefs) == false) {
                        if (mBannerAd != null && adLoaded == true)
                            mBannerAd.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                }
            });
            adRequest = new AdRequest.Builder().build();

            mBannerAd.loadAd(adRequest);

        } catch (Exception ex) {
            // Any exception from ad setup or loading goes to ckm.a, so the settings screen still
            // opens.
            ckm.a(ex);
        }
    }

    @BindView(R.id.adView)
    AdView mBannerAd;
    /**
     * Set true on a successful load and never reset in this class.
     */
    boolean adLoaded = false;
    AdRequest adRequest;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the Up arrow enabled in onCreate, and it finishes the activity directly.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
