package com.brisaLor.selsalor.peopledge.view;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController.AnimationParameters;

import com.brisaLor.selsalor.peopledge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gridCellsGetRowAndColumn() {
        GridRecyclerView grid = new GridRecyclerView(app);
        grid.setLayoutManager(new GridLayoutManager(app, 4));
        grid.setAdapter(new RecyclerView.Adapter() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup g, int t) { return null; }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            public int getItemCount() { return 8; }
        });
        RecyclerView.LayoutParams p = new RecyclerView.LayoutParams(1, 1);
        grid.attachLayoutAnimationParameters(null, p, 6, 8);
        AnimationParameters a = (AnimationParameters) p.layoutAnimationParameters;
        assertEquals("2 1 4 2", a.column + " " + a.row + " " + a.columnsCount + " " + a.rowsCount);
        grid.attachLayoutAnimationParameters(null, p, 1, 8);
        assertEquals("1 0", a.column + " " + a.row);
    }

    private void touch(ImageViewClickAnimation v, int action, float scale) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(scale, v.getScaleX(), 0.001f);
        assertEquals(scale, v.getScaleY(), 0.001f);
    }

    @Test
    public void imageZoomsWhilePressed() {
        ImageViewClickAnimation v = new ImageViewClickAnimation(app,
                Robolectric.buildAttributeSet().addAttribute(R.attr.zoomScale, "1.5").build());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(v);
        touch(v, MotionEvent.ACTION_DOWN, 1.5f);
        touch(v, MotionEvent.ACTION_UP, 1f);
    }
}
