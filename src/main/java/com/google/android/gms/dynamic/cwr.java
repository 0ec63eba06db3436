package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.EDGE_MUSIC (right side): its frame in the edge's colours with its
 * title.
 */
public final class cwr extends FrameLayout
{
    public TextView n;
    public TextView l;
    public TextView m;
    public View q;

    public cwr(Context context)
    {
        super(context);
        n = PageContent.inflate(this, R.layout.page_cwr, crj.EDGE_MUSIC);
        l = (TextView) findViewById(R.id.page_text_1);
        m = (TextView) findViewById(R.id.page_text_2);
        q = PageContent.frame(this);
    }
}
