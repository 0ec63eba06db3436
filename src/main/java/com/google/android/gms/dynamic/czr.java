package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The soft-key page, right side.
 */
public final class czr extends FrameLayout
{
    public TextView h;
    public View i;

    public czr(Context context)
    {
        super(context);
        this.h = PageContent.inflate(this, R.layout.page_czr, crj.EDGE_SOFT_KEYS);
        this.i = PageContent.frame(this);
        PageContent.softKeys(this);
    }
}
