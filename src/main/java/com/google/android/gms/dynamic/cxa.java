package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The people page of edge crj.EDGE_PEOPLE_1, left side: the contacts that have a phone number.
 */
public final class cxa extends FrameLayout
{
    public TextView h;
    public View j;

    public cxa(Context context)
    {
        super(context);
        h = PageContent.inflate(this, R.layout.page_cxa, crj.EDGE_PEOPLE_1);
        j = PageContent.frame(this);
        PageContent.people(this, h);
    }
}
