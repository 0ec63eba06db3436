package com.google.android.gms.dynamic;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brisaLor.selsalor.peopledge.activity.DefaultEdgesRunnable;
import com.brisaLor.selsalor.peopledge.activity.ResetDefaultClickListener;

/**
 * The OK of the reset-to-default dialog: restores the default edge colours.
 */
public final class cph implements MaterialDialog.SingleButtonCallback
{
    private final ResetDefaultClickListener listener;

    public cph(ResetDefaultClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
    {
        new Handler().post(new DefaultEdgesRunnable(this.listener.activity));
    }
}
