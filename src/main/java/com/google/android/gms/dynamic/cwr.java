package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.U (right side): its frame in the edge's colours with its title.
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
        inflate(context, R.layout.page_cwr, this);
        n = (TextView) findViewById(R.id.page_name);
        l = (TextView) findViewById(R.id.page_text_1);
        m = (TextView) findViewById(R.id.page_text_2);
        q = findViewById(R.id.page_frame);
        // recoloured by EdgeView: keep the shared stock shape as it is
        q.getBackground().mutate();
        n.setText(crp.k(context, crj.U));
    }
}
