package com.brisaLor.selsalor.peopledge.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.con;

public class EdgeMainActivity extends con {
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
}
