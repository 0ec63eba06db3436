package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.M (left side): its frame in the edge's colours with its title.
 */
public final class cvc extends FrameLayout
{
    public TextView h;
    public View i;

    public cvc(Context context)
    {
        super(context);
        inflate(context, R.layout.page_cvc, this);
        h = (TextView) findViewById(R.id.page_name);
        i = findViewById(R.id.page_frame);
        // recoloured by EdgeView: keep the shared stock shape as it is
        i.getBackground().mutate();
        h.setText(crp.k(context, crj.M));
    }
}
