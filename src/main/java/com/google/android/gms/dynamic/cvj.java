package com.google.android.gms.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.af (left side): its frame with its title.
 */
public final class cvj extends FrameLayout
{
    public cvj(Context context)
    {
        super(context);
        PageContent.inflate(this, R.layout.page_cvj, crj.af);
    }
}
