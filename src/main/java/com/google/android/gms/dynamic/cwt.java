package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.U (left side): its frame in the edge's colours with its title.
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
        inflate(context, R.layout.page_cwt, this);
        k = (TextView) findViewById(R.id.page_name);
        m = (TextView) findViewById(R.id.page_text_1);
        l = (TextView) findViewById(R.id.page_text_2);
        o = findViewById(R.id.page_frame);
        // recoloured by EdgeView: keep the shared stock shape as it is
        o.getBackground().mutate();
        k.setText(crp.k(context, crj.U));
    }
}
