package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.brisaLor.selsalor.peopledge.R;

/**
 * The recent-apps page, left side: the apps AccessibilityActionService saved.
 */
public final class cxe extends FrameLayout
{
    public View h;

    public cxe(Context context)
    {
        super(context);
        PageContent.inflate(this, R.layout.page_cxe, crj.EDGE_RECENT_APPS);
        this.h = PageContent.frame(this);
        PageContent.recent(this);
    }
}
