package com.google.android.gms.dynamic;

import android.content.Intent;
import android.view.View;

import com.brisaLor.selsalor.peopledge.activity.OtherSettingsActivity;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

/**
 * The "edit title" row of OtherSettingsActivity: opens ActivityChangeTitle for every edge.
 */
public final class EditTitleClickListener implements View.OnClickListener
{
    private final OtherSettingsActivity activity;

    public EditTitleClickListener(OtherSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.startActivity(new Intent(this.activity, ActivityChangeTitle.class));
    }
}
