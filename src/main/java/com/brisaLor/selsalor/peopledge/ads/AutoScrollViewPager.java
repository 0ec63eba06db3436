package com.brisaLor.selsalor.peopledge.ads;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollFactor(double factor) {
    }

    public void startAutoScroll(int delayMillis) {
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
