package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The panel page of edge crj.M (right side): its frame in the edge's colours with its title.
 */
public final class cva extends FrameLayout
{
    public TextView h;
    public View i;

    public cva(Context context)
    {
        super(context);
        h = PageContent.inflate(this, R.layout.page_cva, crj.M);
        i = PageContent.frame(this);
    }
}
