package com.google.android.gms.dynamic;

import android.support.v4.view.ViewPager;

/**
 * The adapter count is read when the runnable runs, not when it is posted.
 */
final class ResetPositionRunnable implements Runnable
{
    final int position;
    final LoopPageChangeListener owner;

    ResetPositionRunnable(LoopPageChangeListener owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run()
    {
        int i = this.position;
        ViewPager pager = this.owner.pager;
        int lastIndex = pager.getAdapter().getCount() - 1;
        // Jump without animation from a loop copy to the real page it mirrors.
        if (i == 0)
        {
            // With 4 real pages (count 6), position 0 jumps to 4, the real last page, and position
            // 5 jumps to 1.
            this.owner.pager.setCurrentItem(lastIndex - 1, false);
        }
        else if (i == lastIndex)
        {
            this.owner.pager.setCurrentItem(1, false);
        }
    }
}
