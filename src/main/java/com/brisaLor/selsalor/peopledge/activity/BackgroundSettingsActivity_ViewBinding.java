/*
 * Hand-written ButterKnife binder for BackgroundSettingsActivity. ButterKnife.bind finds it by the
 * target class name plus "_ViewBinding" and runs its constructor, so the ids used here, not the
 * @BindView annotations, decide which view fills each field.
 */
package com.brisaLor.selsalor.peopledge.activity;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gregacucnik.EditableSeekBar;
import com.brisaLor.selsalor.peopledge.R;

public class BackgroundSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Kept here but not used or cleared by unbind.
     */
    private BackgroundSettingsActivity target;

    public BackgroundSettingsActivity_ViewBinding(BackgroundSettingsActivity Target, View source) {
        target = Target;

        // findRequiredViewAsType throws when a view with that id is missing or has another type,
        // so onCreate fails at bind time instead of later.
        Target.rdGroupChooseBackground = Utils.findRequiredViewAsType(source, R.id.rdGroupChooseBackground, "field 'rdGroupChooseBackground'", RadioGroup.class);
        Target.selection_1 = Utils.findRequiredViewAsType(source, R.id.selection_1, "field 'selection_1'", RelativeLayout.class);
        Target. selection_4 = Utils.findRequiredViewAsType(source, R.id.selection_4, "field 'selection_4'", RelativeLayout.class);
        Target.selection_5 = Utils.findRequiredViewAsType(source, R.id.selection_5, "field 'selection_5'", RelativeLayout.class);
        Target.color_background = Utils.findRequiredViewAsType(source, R.id.color_background, "field 'color_background'", TextView.class);
        // Here seek_opacity gets its own id, and selection_4 and selection_5 get theirs, although
        // the activity's shared annotations name only the first id of each group.
        Target.seek_blur = Utils.findRequiredViewAsType(source, R.id.seek_blur, "field 'seek_blur'", EditableSeekBar.class);
        Target.seek_opacity = Utils.findRequiredViewAsType(source, R.id.seek_opacity, "field 'seek_opacity'", EditableSeekBar.class);
        // The field named blurCheckBox is the rd_4 radio button inside the mode group.
        Target.blurCheckBox = Utils.findRequiredViewAsType(source, R.id.rd_4, "field 'blurCheckBox'", AppCompatRadioButton.class);
        Target.sw_dim_background=Utils.findRequiredViewAsType(source, R.id.sw_dim_background, "field 'sw_dim_background'", SwitchCompat.class);
    }

    /**
     * Nothing is released here, so the bound fields keep their views after unbind.
     */
    @Override
    public void unbind() {

    }
}
