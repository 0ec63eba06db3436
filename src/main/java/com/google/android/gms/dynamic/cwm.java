package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.EDGE_LINKS_2 (right side): its frame in the edge's colours with its
 * title.
 */
public final class cwm extends FrameLayout
{
    public TextView h;
    public View i;

    public cwm(Context context)
    {
        super(context);
        h = PageContent.inflate(this, R.layout.page_cwm, crj.EDGE_LINKS_2);
        i = PageContent.frame(this);
    }
}
