/*
 * Connects each @BindView field of WaitingSettingsActivity to its view in the inflated layout. The
 * constructor looks up every id in the source view and assigns it, cast to the field's type,
 * straight into the target's package-visible fields. ButterKnife.bind in the activity creates this
 * class after setContentView, so the activity can use every field right after that call.
 */
package com.brisaLor.selsalor.peopledge.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import butterknife.internal.Utils;
import com.gregacucnik.EditableSeekBar;
import com.brisaLor.selsalor.peopledge.R;

public class WaitingSettingsActivity_ViewBinding implements Unbinder {
    private WaitingSettingsActivity target;

    public WaitingSettingsActivity_ViewBinding(WaitingSettingsActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when
        // an id is absent or its view is of another class. A layout that lacks any of these
        // thirteen views therefore fails at bind time, not later in onCreate.
        target.rdGroupChooseWaitingSide = Utils.findRequiredViewAsType(source, R.id.rdGroupChooseWaitingSide, "field 'rdGroupChooseWaitingSide'", RadioGroup.class);
        target.cb_visible_waiting_right = Utils.findRequiredViewAsType(source, R.id.cb_visible_handle, "field 'cb_visible_waiting_right'", SwitchCompat.class);
        target.seek_waiting_right_width = Utils.findRequiredViewAsType(source, R.id.seek_handle_width, "field 'seek_waiting_right_width'", EditableSeekBar.class);
        target.seek_waiting_right_height = Utils.findRequiredViewAsType(source, R.id.seek_hande_height, "field 'seek_waiting_right_height'", EditableSeekBar.class);
        target.seek_waiting_right_position = Utils.findRequiredViewAsType(source, R.id.seek_handle_offset, "field 'seek_waiting_right_position'", EditableSeekBar.class);
        target.rl_color_waiting_right_sellect = Utils.findRequiredViewAsType(source, R.id.rl_sellect_color_handle, "field 'rl_color_waiting_right_sellect'", RelativeLayout.class);
        target.color_waiting_right = Utils.findRequiredViewAsType(source, R.id.color_waiting_right, "field 'color_waiting_right'", TextView.class);
        target.sw_enable_border = Utils.findRequiredViewAsType(source, R.id.sw_enable_border, "field 'sw_enable_border'", SwitchCompat.class);
        target.sw_enable_vibrate = Utils.findRequiredViewAsType(source, R.id.sw_enable_vibrate, "field 'sw_enable_vibrate'", SwitchCompat.class);
        target.sw_enable_show_when_touch = Utils.findRequiredViewAsType(source, R.id.sw_enable_show_when_touch, "field 'sw_enable_show_when_touch'", SwitchCompat.class);
        target.tv_vibration_strength = Utils.findRequiredViewAsType(source, R.id.tv_vibration_strength, "field 'tv_vibration_strength'", TextView.class);
        target.rl_vibration_strength = Utils.findRequiredViewAsType(source, R.id.rl_vibration_strength, "field 'rl_vibration_strength'", RelativeLayout.class);
        // The ad view is bound here along with the settings views, so mBannerAd is set before
        // onCreate configures the banner.
        target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mBannerAd'", AdView.class);

    }

    @Override
    public void unbind() {

    }
}
