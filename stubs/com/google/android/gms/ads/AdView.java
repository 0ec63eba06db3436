package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.yq;
import com.google.android.gms.dynamic.ys;

/** Stand-in for Google Mobile Ads' banner view (ads are not rebuilt). */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(yq listener) {
    }

    public void a(ys request) {
    }
}
