package com.brisaLor.selsalor.peopledge.activity;

import android.view.View;

import com.google.android.gms.dynamic.cph;
import com.google.android.gms.dynamic.pf;
import com.google.android.gms.dynamic.pi;
import com.brisaLor.selsalor.peopledge.R;

// Shows the reset-to-default dialog.
public final class ResetDefaultClickListener implements View.OnClickListener {
    public final OtherSettingsActivity activity;

    ResetDefaultClickListener(OtherSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens a dialog titled reset_to_default. cph gets this listener and, through it, the
        // activity.
        new pf.a(this.activity).b(this.activity.getString(R.string.reset_to_default)).a(pi.a).b().a(new cph(this)).c();
    }
}
