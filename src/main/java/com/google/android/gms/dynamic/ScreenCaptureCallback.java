package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

/**
 * What ScreenCapturer calls: onCaptureSetup before the virtual display is made, and
 * onCaptureResult with the captured frame, or null when the capture failed.
 */
public interface ScreenCaptureCallback
{
    void onCaptureSetup();

    void onCaptureResult(Bitmap bitmap);
}
