package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the PageIndicatorView library, which no registry serves. */
public class PageIndicatorView extends View {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
    }

    public void setSelection(int position) {
    }
}
