package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The tools page, right side (below API 21): the apps chosen in ToolsEdgeActivity.
 */
public final class dab extends FrameLayout
{
    public TextView h;
    public View i;

    public dab(Context context)
    {
        super(context);
        this.h = PageContent.inflate(this, R.layout.page_dab, crj.EDGE_TOOLS);
        this.i = PageContent.frame(this);
        PageContent.tools(this);
    }
}
