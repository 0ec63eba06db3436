package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.R (right side): its frame in the edge's colours with its title.
 */
public final class cwy extends FrameLayout
{
    public TextView h;
    public View j;

    public cwy(Context context)
    {
        super(context);
        inflate(context, R.layout.page_cwy, this);
        h = (TextView) findViewById(R.id.page_name);
        j = findViewById(R.id.page_frame);
        h.setText(crp.k(context, crj.R));
    }
}
