// Stand-in for Google Mobile Ads' banner view (ads are not rebuilt): it shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain FrameLayout: loading an ad shows an "Ad" banner and reports the load to the listener. */
public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: posts the placeholder banner and the listener's onAdLoaded() to the main thread. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getChildCount() == 0) {
                    TextView banner = new TextView(getContext());
                    banner.setText("Ad");
                    banner.setGravity(Gravity.CENTER);
                    banner.setTextColor(Color.BLACK);
                    banner.setBackgroundColor(0xFFFFE082);
                    addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
