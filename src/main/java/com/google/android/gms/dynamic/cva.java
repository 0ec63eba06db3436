package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.EDGE_APPS_1 (right side): its frame in the edge's colours with its
 * title.
 */
public final class cva extends FrameLayout
{
    public TextView h;
    public View i;

    public cva(Context context)
    {
        super(context);
        h = PageContent.inflate(this, R.layout.page_cva, crj.EDGE_APPS_1);
        i = PageContent.frame(this);
    }
}
