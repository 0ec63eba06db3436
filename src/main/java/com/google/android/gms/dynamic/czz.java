package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The tools page, right side (API 21 and above): the apps chosen in ToolsEdgeActivity.
 */
public final class czz extends FrameLayout
{
    public TextView i;
    public View j;

    public czz(Context context)
    {
        super(context);
        this.i = PageContent.inflate(this, R.layout.page_czz, crj.EDGE_TOOLS);
        this.j = PageContent.frame(this);
        PageContent.tools(this);
    }
}
