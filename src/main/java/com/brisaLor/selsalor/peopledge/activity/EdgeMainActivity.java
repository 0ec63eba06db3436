package com.brisaLor.selsalor.peopledge.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.service.EdgeService;
import com.brisaLor.selsalor.peopledge.service.RestartService;
import com.bumptech.glide.Glide;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.ScrollPagerFragment;
import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;

import java.util.Arrays;
import java.util.Locale;

import selsalor.edgeview.edgemanager.activity.EdgeManagerActivity;

/**
 * The launcher screen: turns the edge panel (EdgeService) on and off, toggles the service's
 * options, opens the settings screens and shows the promo cards. Billing is not part of this
 * build, so the purchase rows only say that PRO is needed.
 */
public class EdgeMainActivity extends con {
    private static final int REQUEST_OVERLAY = 1;
    /** The languages offered (tags that cop applies), "" for the system language. */
    private static final String[] LANGUAGES = {"", "en"};

    RelativeLayout rl_main_edge_service;
    RelativeLayout rl_waiting_settings;
    RelativeLayout rl_edge_manage;
    RelativeLayout rl_background_edge;
    RelativeLayout rl_main_uninstall;
    RelativeLayout rl_main_notification;
    RelativeLayout rl_main_common_problem;
    RelativeLayout rl_main_rate;
    RelativeLayout rl_main_report;
    RelativeLayout rl_main_upgrade;
    RelativeLayout rl_rounded_corner;
    RelativeLayout rl_auto_on_boot;
    RelativeLayout rl_test;
    RelativeLayout rl_other_settings;
    RelativeLayout rl_main_coffee;
    RelativeLayout rl_edge_translate_support;
    RelativeLayout rl_edge_local_change;
    RelativeLayout rl_main_try;
    RelativeLayout rl_backup_settings;
    SwitchCompat sw_enable_service, sw_enable_notification, sw_enable_try;
    TextView tv_enable_service, local_value, install_ads_pager, btn_ads_2;
    CardView ads_card, ads_card_2;
    AppCompatImageView img_ads_banner;

    private PreferenceStore store;
    private SwitchCompat sw_auto_on_boot, sw_rounded_corner;
    private boolean serviceOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_main);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        store = crp.preferences(this);
        sw_auto_on_boot = findViewById(R.id.sw_auto_on_boot);
        sw_rounded_corner = findViewById(R.id.sw_rounded_corner);

        sw_enable_notification.setChecked(Preferences.getBoolean(store, crj.SHOW_NOTIFICATION, true));
        sw_auto_on_boot.setChecked(Preferences.getBoolean(store, crj.AUTO_START_ON_BOOT, false));
        sw_rounded_corner.setChecked(Preferences.getInt(store, crj.ROUNDED_CORNER, 0) != 0);
        sw_enable_try.setChecked(crp.m(store));
        local_value.setText(languageName(Preferences.getString(store, crj.LANGUAGE, "")));
        Glide.with(this).load(ScrollPagerFragment.BANNER_IMAGE_URL).placeholder(R.raw.no_internet)
                .centerCrop().into(img_ads_banner);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(v.getId());
            }
        };
        for (View v : new View[]{rl_main_edge_service, sw_enable_service, tv_enable_service,
                rl_waiting_settings, rl_edge_manage, rl_background_edge, rl_other_settings,
                rl_backup_settings, rl_main_notification, sw_enable_notification, rl_auto_on_boot,
                sw_auto_on_boot, rl_rounded_corner, sw_rounded_corner, rl_test, rl_edge_local_change, local_value, rl_main_rate,
                rl_main_report, rl_edge_translate_support, rl_main_uninstall,
                rl_main_common_problem, rl_main_upgrade, rl_main_coffee, rl_main_try, sw_enable_try,
                btn_ads_2, install_ads_pager}) {
            v.setOnClickListener(listener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showService(crp.isServiceRunning(this, EdgeService.class));
    }

    private void onRowClick(int id) {
        switch (id) {
            case R.id.rl_main_edge_service:
            case R.id.sw_enable_service:
            case R.id.tv_enable_service:
                if (serviceOn) {
                    stopService(new Intent(this, EdgeService.class));
                    showService(false);
                } else if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
                    showService(false);
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), REQUEST_OVERLAY);
                } else {
                    startEdgeService();
                }
                break;
            case R.id.rl_waiting_settings:
                startActivity(new Intent(this, WaitingSettingsActivity.class));
                break;
            case R.id.rl_edge_manage:
                startActivity(new Intent(this, EdgeManagerActivity.class));
                break;
            case R.id.rl_background_edge:
                startActivity(new Intent(this, BackgroundSettingsActivity.class));
                break;
            case R.id.rl_other_settings:
                startActivity(new Intent(this, OtherSettingsActivity.class));
                break;
            case R.id.rl_backup_settings:
                startActivity(new Intent(this, BackupSettingsActivity.class));
                break;
            case R.id.rl_main_notification:
            case R.id.sw_enable_notification:
                boolean show = !Preferences.getBoolean(store, crj.SHOW_NOTIFICATION, true);
                Preferences.putBoolean(store, crj.SHOW_NOTIFICATION, show);
                sw_enable_notification.setChecked(show);
                // The service reads the flag when it starts, so a running one is restarted.
                if (serviceOn) {
                    startService(new Intent(this, RestartService.class).setAction(crj.az));
                }
                break;
            case R.id.rl_auto_on_boot:
            case R.id.sw_auto_on_boot:
                boolean onBoot = !Preferences.getBoolean(store, crj.AUTO_START_ON_BOOT, false);
                Preferences.putBoolean(store, crj.AUTO_START_ON_BOOT, onBoot);
                sw_auto_on_boot.setChecked(onBoot);
                break;
            case R.id.rl_rounded_corner:
            case R.id.sw_rounded_corner:
                boolean corner = Preferences.getInt(store, crj.ROUNDED_CORNER, 0) == 0;
                Preferences.putInt(store, crj.ROUNDED_CORNER, corner ? crj.ROUNDED_CORNER_RADIUS : 0);
                sw_rounded_corner.setChecked(corner);
                sendBroadcast(new Intent(crj.cU).putExtra(crj.cU, corner ? 1 : 0).setPackage(getPackageName()));
                break;
            case R.id.rl_test:
                crp.d(crj.dV, this);
                break;
            case R.id.rl_edge_local_change:
            case R.id.local_value:
                pickLanguage();
                break;
            case R.id.rl_main_rate:
                crp.openAppPage(this, getPackageName());
                break;
            case R.id.rl_main_report:
                mail(R.string.report_subject);
                break;
            case R.id.rl_edge_translate_support:
                mail(R.string.translate_subject);
                break;
            case R.id.rl_main_uninstall:
                open(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + getPackageName())));
                break;
            case R.id.rl_main_common_problem:
                new AlertDialog.Builder(this).setTitle(R.string.main_common_problem)
                        .setMessage(R.string.common_problem_text)
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            case R.id.btn_ads_2:
                // The banner's app: the pager page showing the same image, else the first one.
                int page = Arrays.asList(ScrollPagerFragment.IMAGE_URLS).indexOf(ScrollPagerFragment.BANNER_IMAGE_URL);
                crp.openAppPage(this, ScrollPagerFragment.PAGE_PACKAGES[Math.max(page, 0)]);
                break;
            case R.id.install_ads_pager:
                // The app of the page that the promo pager shows.
                int shown = ((ViewPager) findViewById(R.id.scroll_pager)).getCurrentItem();
                crp.openAppPage(this, ScrollPagerFragment.PAGE_PACKAGES[shown]);
                break;
            default:
                // rl_main_upgrade, rl_main_coffee, rl_main_try, sw_enable_try: purchases, which
                // this build cannot make.
                crp.showToast(R.string.upgrade_support, this);
                sw_enable_try.setChecked(crp.m(store));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY && Settings.canDrawOverlays(this)) {
            startEdgeService();
        }
    }

    private void startEdgeService() {
        Intent intent = new Intent(this, EdgeService.class);
        // EdgeService goes to the foreground only when it shows its notification
        // (crj.SHOW_NOTIFICATION).
        if (Build.VERSION.SDK_INT >= 26 && Preferences.getBoolean(store, crj.SHOW_NOTIFICATION, true)) {
            ContextCompat.startForegroundService(this, intent);
        } else {
            startService(intent);
        }
        showService(true);
    }

    private void showService(boolean on) {
        serviceOn = on;
        sw_enable_service.setChecked(on);
        tv_enable_service.setText(on ? R.string.service_on : R.string.service_off);
    }

    private void pickLanguage() {
        String[] names = new String[LANGUAGES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = languageName(LANGUAGES[i]);
        }
        new AlertDialog.Builder(this).setTitle(R.string.main_language)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Preferences.putString(store, crj.LANGUAGE, LANGUAGES[which]);
                        recreate();
                    }
                }).show();
    }

    private String languageName(String tag) {
        if (tag.isEmpty()) {
            return getString(R.string.language_system);
        }
        Locale locale = Locale.forLanguageTag(tag);
        return locale.getDisplayName(locale);
    }

    private void mail(int subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)));
        open(intent.putExtra(Intent.EXTRA_SUBJECT, getString(subject)));
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ckm.a(e);
        }
    }
}
