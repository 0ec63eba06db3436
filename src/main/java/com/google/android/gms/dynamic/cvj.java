package com.google.android.gms.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.EDGE_EXTRA_3 (left side): its frame with its title.
 */
public final class cvj extends FrameLayout
{
    public cvj(Context context)
    {
        super(context);
        PageContent.inflate(this, R.layout.page_cvj, crj.EDGE_EXTRA_3);
    }
}
