package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * The calendar page, left side: today's date (h, set each time the panel shows), the edge's
 * title (i), and the labels j and l, in the frame k.
 */
public final class cvp extends FrameLayout
{
    public TextView h;
    public TextView i;
    public TextView j;
    public TextView l;
    public View k;

    public cvp(Context context)
    {
        super(context);
        this.i = PageContent.inflate(this, R.layout.page_cvp, crj.EDGE_CALENDAR);
        this.k = PageContent.frame(this);
        this.h = (TextView) findViewById(R.id.page_today);
        this.j = (TextView) findViewById(R.id.page_calendar_account);
        this.l = (TextView) findViewById(R.id.page_schedule);
        PageContent.refreshOn(this, new Runnable()
        {
            @Override
            public void run()
            {
                h.setText(DateFormat.getDateInstance(DateFormat.FULL).format(new Date()));
            }
        }, crj.bj);
    }
}
