package com.brisaLor.selsalor.peopledge.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.dynamic.ResetDefaultCallback;
import com.brisaLor.selsalor.peopledge.R;

// Shows the reset-to-default dialog.
public final class ResetDefaultClickListener implements View.OnClickListener {
    public final OtherSettingsActivity activity;

    ResetDefaultClickListener(OtherSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens a dialog titled reset_to_default. ResetDefaultCallback gets this listener and,
        // through it, the activity.
        new MaterialDialog.Builder(this.activity).title(this.activity.getString(R.string.reset_to_default)).theme(Theme.LIGHT).positiveText(android.R.string.ok).onPositive(new ResetDefaultCallback(this)).show();
    }
}
