package com.brisaLor.selsalor.peopledge.ads;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.google.android.gms.dynamic.ckm;

import java.lang.reflect.Field;

/**
 * A ViewPager that moves to the next page on its own (wrapping after the last), scrolls between
 * pages more slowly by a factor, and reports a tap (not a swipe) on the current page.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler();
    private final GestureDetector tapDetector;
    private OnPageClickListener pageClickListener;
    private int interval;
    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (pageClickListener != null && getAdapter() != null && getAdapter().getCount() > 0) {
                    pageClickListener.onPageClick(getCurrentItem());
                }
                return false;
            }
        });
    }

    /**
     * Multiplies the duration of every page-change scroll by factor (ViewPager keeps its scroller
     * in the private field mScroller).
     */
    public void setScrollFactor(final double factor) {
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
                }
            });
        } catch (Exception e) {
            ckm.a(e);
        }
    }

    /** Moves to the next page every delayMillis, from the last page back to the first. */
    public void startAutoScroll(int delayMillis) {
        interval = delayMillis;
        handler.removeCallbacks(scrollNext);
        handler.postDelayed(scrollNext, delayMillis);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollNext);
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
