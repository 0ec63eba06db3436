package com.brisaLor.selsalor.peopledge.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.dynamic.crs;
import com.brisaLor.selsalor.peopledge.R;

/**
 * Image view that scales up while pressed and back to normal size on release.
 */
public class ImageViewClickAnimation extends AppCompatImageView {

    private static String TAG = ImageViewClickAnimation.class.getSimpleName();

    /**
     * Shared by all instances, so detaching any one view removes every pending callback on it.
     */
    public static final Handler uiHandler = new Handler();
    private float zoomScale = 1.1f;
    private OnStartActivityListener onStartActivityListener;
    private crs interpolator;

    /**
     * This constructor skips initAttributes, so interpolator stays null and zoomScale stays 1.1.
     */
    public ImageViewClickAnimation(Context context) {
        super(context);
    }

    public ImageViewClickAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ImageViewClickAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        interpolator = new crs();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClickZoomAnimation);
        // Index 0 is the first attribute of ClickZoomAnimation; 1.1 is used when it is unset.
        zoomScale = ta.getFloat(0, 1.1f);
        ta.recycle();
    }


    public OnStartActivityListener getOnStartActivityListener() {
        return onStartActivityListener;
    }

    public void setOnStartActivityListener(OnStartActivityListener onStartActivityListener) {
        this.onStartActivityListener = onStartActivityListener;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean performClick() {

        boolean b = super.performClick();

        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            Log.d(TAG, "onTouchEvent: " + event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    animate().scaleX(zoomScale).scaleY(zoomScale).setDuration(350).setInterpolator(interpolator).start();

                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:

                    // animate() returns the same animator. It starts by itself on the next frame
                    // and keeps the 350 ms duration and interpolator set on press.
                    animate().scaleX(1f).scaleY(1f);

                    break;
            }

        }
        // The event still reaches normal touch handling, so clicks keep working.
        return super.onTouchEvent(event);
    }


    @Override
    public void setImageResource(int resId) {
        try {
            super.setImageResource(resId);
        } catch (Throwable t) {
            // If the compat load throws, the drawable is read from resources directly.
            setImageDrawable(getResources().getDrawable(resId));
        }

    }

    /**
     * Has no methods; the listener is only stored and returned.
     */
    public interface OnStartActivityListener {

    }


}
