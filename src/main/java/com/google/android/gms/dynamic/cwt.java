package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.EDGE_MUSIC (left side): its frame in the edge's colours with its
 * title.
 */
public final class cwt extends FrameLayout
{
    public TextView k;
    public TextView m;
    public TextView l;
    public View o;

    public cwt(Context context)
    {
        super(context);
        k = PageContent.inflate(this, R.layout.page_cwt, crj.EDGE_MUSIC);
        m = (TextView) findViewById(R.id.page_text_1);
        l = (TextView) findViewById(R.id.page_text_2);
        o = PageContent.frame(this);
    }
}
