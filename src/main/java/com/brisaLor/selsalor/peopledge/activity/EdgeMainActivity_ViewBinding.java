package com.brisaLor.selsalor.peopledge.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.brisaLor.selsalor.peopledge.R;

/**
 * Fills the main screen's view fields from ids under the given root. Each quoted name matches the
 * field it fills, and the class given is the type that view must have.
 */
public class EdgeMainActivity_ViewBinding implements Unbinder {
    private EdgeMainActivity target;

    public EdgeMainActivity_ViewBinding(EdgeMainActivity target, View view) {
        this.target = target;

        target.rl_main_edge_service = Utils.findRequiredViewAsType(view, R.id.rl_main_edge_service, "field 'rl_main_edge_service'", RelativeLayout.class);
        target.rl_waiting_settings = Utils.findRequiredViewAsType(view, R.id.rl_waiting_settings, "field 'rl_waiting_settings'", RelativeLayout.class);
        target.rl_edge_manage = Utils.findRequiredViewAsType(view, R.id.rl_edge_manage, "field 'rl_edge_manage'", RelativeLayout.class);
        target.rl_background_edge = Utils.findRequiredViewAsType(view, R.id.rl_background_edge, "field 'rl_background_edge'", RelativeLayout.class);
        // The three switches are bound as SwitchCompat, so a plain framework Switch under these
        // ids would not match the class passed.
        target.sw_enable_service = Utils.findRequiredViewAsType(view, R.id.sw_enable_service, "field 'sw_enable_service'", SwitchCompat.class);

        target.tv_enable_service = Utils.findRequiredViewAsType(view, R.id.tv_enable_service, "field 'tv_enable_service'", TextView.class);
        target.local_value = Utils.findRequiredViewAsType(view, R.id.local_value, "field 'local_value'", TextView.class);
        // Bound as a TextView whatever its name suggests, so the view under this id must stay a
        // TextView or subclass.
        target.install_ads_pager = Utils.findRequiredViewAsType(view, R.id.install_ads_pager, "field 'install_ads_pager'", TextView.class);
        target.rl_main_uninstall = Utils.findRequiredViewAsType(view, R.id.rl_main_uninstall, "field 'rl_main_uninstall'", RelativeLayout.class);
        target.rl_main_notification = Utils.findRequiredViewAsType(view, R.id.rl_main_notification, "field 'rl_main_notification'", RelativeLayout.class);
        target.sw_enable_notification = Utils.findRequiredViewAsType(view, R.id.sw_enable_notification, "field 'sw_enable_notification'", SwitchCompat.class);
        target.rl_main_common_problem = Utils.findRequiredViewAsType(view, R.id.rl_main_common_problem, "field 'rl_main_common_problem'", RelativeLayout.class);
        target.rl_main_rate = Utils.findRequiredViewAsType(view, R.id.rl_main_rate, "field 'rl_main_rate'", RelativeLayout.class);
        target.rl_main_report = Utils.findRequiredViewAsType(view, R.id.rl_main_report, "field 'rl_main_report'", RelativeLayout.class);
        target.rl_main_upgrade = Utils.findRequiredViewAsType(view, R.id.rl_main_upgrade, "field 'rl_main_upgrade'", RelativeLayout.class);
        target.rl_rounded_corner = Utils.findRequiredViewAsType(view, R.id.rl_rounded_corner, "field 'rl_rounded_corner'", RelativeLayout.class);
        target.rl_auto_on_boot = Utils.findRequiredViewAsType(view, R.id.rl_auto_on_boot, "field 'rl_auto_on_boot'", RelativeLayout.class);
        target.rl_test = Utils.findRequiredViewAsType(view, R.id.rl_test, "field 'rl_test'", RelativeLayout.class);
        target.rl_other_settings = Utils.findRequiredViewAsType(view, R.id.rl_other_settings, "field 'rl_other_settings'", RelativeLayout.class);

        target.rl_main_coffee = Utils.findRequiredViewAsType(view, R.id.rl_main_coffee, "field 'rl_main_coffee'", RelativeLayout.class);
        target.rl_edge_translate_support = Utils.findRequiredViewAsType(view, R.id.rl_edge_translate_support, "field 'rl_edge_translate_support'", RelativeLayout.class);
        target.rl_edge_local_change = Utils.findRequiredViewAsType(view, R.id.rl_edge_local_change, "field 'rl_edge_local_change'", RelativeLayout.class);

        target.rl_main_try = Utils.findRequiredViewAsType(view, R.id.rl_main_try, "field 'rl_main_try'", RelativeLayout.class);
        target.sw_enable_try = Utils.findRequiredViewAsType(view, R.id.sw_enable_try, "field 'sw_enable_try'", SwitchCompat.class);
        // The two ad cards are CardView, not RelativeLayout. Changing their type in the layout
        // means changing the class here too.
        target.ads_card = Utils.findRequiredViewAsType(view, R.id.ads_card, "field 'ads_card'", CardView.class);
        target.ads_card_2 = Utils.findRequiredViewAsType(view, R.id.ads_card_2, "field 'ads_card_2'", CardView.class);
        // The banner must stay an AppCompatImageView.
        target.img_ads_banner = Utils.findRequiredViewAsType(view, R.id.img_ads_banner, "field 'img_ads_banner'", AppCompatImageView.class);
        // btn_ads_2 is bound as a TextView, so a plain Button, which extends TextView, would also
        // fit.
        target.btn_ads_2 = Utils.findRequiredViewAsType(view, R.id.btn_ads_2, "field 'btn_ads_2'", TextView.class);
        target.rl_backup_settings = Utils.findRequiredViewAsType(view, R.id.rl_backup_settings, "field 'rl_backup_settings'", RelativeLayout.class);
    }

    @Override
    public void unbind() {

    }
}
