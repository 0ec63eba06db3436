package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The file-browser page, right side: the current folder's path (i) and its content.
 */
public final class dar extends FrameLayout
{
    public TextView h;
    public TextView i;
    public View j;

    public dar(Context context)
    {
        super(context);
        h = PageContent.inflate(this, R.layout.page_dar, crj.EDGE_FILES);
        i = (TextView) findViewById(R.id.page_text_1);
        j = PageContent.frame(this);
        PageContent.files(this, i);
    }
}
