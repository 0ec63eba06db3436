package com.google.android.gms.dynamic;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brisaLor.selsalor.peopledge.activity.DefaultEdgesRunnable;
import com.brisaLor.selsalor.peopledge.activity.ResetDefaultClickListener;

/**
 * The OK of the reset-to-default dialog: restores the default edge colours and reloads the panel.
 */
public final class ResetDefaultCallback implements MaterialDialog.SingleButtonCallback
{
    private final ResetDefaultClickListener listener;

    public ResetDefaultCallback(ResetDefaultClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
    {
        Handler handler = new Handler();
        handler.post(new DefaultEdgesRunnable(this.listener.activity));
        // then the running panel reloads, as after a colour pick (SaveColorsRunnable)
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                crp.d(crj.ap, listener.activity.context);
            }
        });
    }
}
