package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The tools page, left side (below API 21): the apps chosen in ToolsEdgeActivity.
 */
public final class dac extends FrameLayout
{
    public TextView h;
    public View i;

    public dac(Context context)
    {
        super(context);
        this.h = PageContent.inflate(this, R.layout.page_dac, crj.EDGE_TOOLS);
        this.i = PageContent.frame(this);
        PageContent.tools(this);
    }
}
