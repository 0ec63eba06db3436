package com.google.android.gms.dynamic;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.af (left side): its frame with its title.
 */
public final class cvj extends FrameLayout
{
    public cvj(Context context)
    {
        super(context);
        inflate(context, R.layout.page_cvj, this);
        ((TextView) findViewById(R.id.page_name)).setText(crp.k(context, crj.af));
    }
}
