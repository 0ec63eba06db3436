package com.google.android.gms.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.EDGE_EXTRA_3 (right side): its frame with its title.
 */
public final class cvi extends FrameLayout
{
    public cvi(Context context)
    {
        super(context);
        PageContent.inflate(this, R.layout.page_cvi, crj.EDGE_EXTRA_3);
    }
}
