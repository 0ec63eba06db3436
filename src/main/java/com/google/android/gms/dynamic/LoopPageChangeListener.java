package com.google.android.gms.dynamic;

import android.support.v4.view.ViewPager;

/**
 * This wraps a pager whose adapter adds a copy page at each end. It turns looped positions into
 * real page indices before forwarding them. A null listener is allowed.
 */
public final class LoopPageChangeListener implements ViewPager.OnPageChangeListener
{
    private ViewPager.OnPageChangeListener listener;
    ViewPager pager;

    public LoopPageChangeListener(ViewPager pager, ViewPager.OnPageChangeListener listener)
    {
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        if (this.listener != null)
        {
            this.listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        if (this.listener != null)
        {
            // Subtracting one drops the leading copy, so position 0 is reported as -1.
            this.listener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position)
    {
        // The jump off a copy page runs 320 ms later. The runnable does nothing for positions that
        // are not copies.
        this.pager.postDelayed(new ResetPositionRunnable(this, position), 320);
        if (this.listener != null)
        {
            // The first and last pages are loop copies; report the index of the real page they mirror.
            int lastIndex = this.pager.getAdapter().getCount() - 1;
            if (position == 0)
            {
                // With 4 real pages the adapter count is 6 and lastIndex is 5, so the leading copy
                // reports 3, the last real page.
                this.listener.onPageSelected(lastIndex - 2);
            }
            else if (position == lastIndex)
            {
                this.listener.onPageSelected(0);
            }
            else
            {
                this.listener.onPageSelected(position - 1);
            }
        }
    }
}
