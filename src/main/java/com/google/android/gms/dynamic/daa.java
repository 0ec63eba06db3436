package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The tools page, left side (API 21 and above): the apps chosen in ToolsEdgeActivity.
 */
public final class daa extends FrameLayout
{
    public TextView i;
    public View j;

    public daa(Context context)
    {
        super(context);
        this.i = PageContent.inflate(this, R.layout.page_daa, crj.EDGE_TOOLS);
        this.j = PageContent.frame(this);
        PageContent.tools(this);
    }
}
