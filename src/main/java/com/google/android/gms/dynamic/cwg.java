package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.W (right side): its frame in the edge's colours with its title.
 */
public final class cwg extends FrameLayout
{
    public TextView j;
    public View k;

    public cwg(Context context)
    {
        super(context);
        inflate(context, R.layout.page_cwg, this);
        j = (TextView) findViewById(R.id.page_name);
        k = findViewById(R.id.page_frame);
        // recoloured by EdgeView: keep the shared stock shape as it is
        k.getBackground().mutate();
        j.setText(crp.k(context, crj.W));
    }
}
