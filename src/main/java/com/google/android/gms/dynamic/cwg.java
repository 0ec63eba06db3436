package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.EDGE_EXTRA_2 (right side): its frame in the edge's colours with its
 * title.
 */
public final class cwg extends FrameLayout
{
    public TextView j;
    public View k;

    public cwg(Context context)
    {
        super(context);
        j = PageContent.inflate(this, R.layout.page_cwg, crj.EDGE_EXTRA_2);
        k = PageContent.frame(this);
    }
}
