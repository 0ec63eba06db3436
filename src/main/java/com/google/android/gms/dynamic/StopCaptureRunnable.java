package com.google.android.gms.dynamic;

/**
 * This runs on the capturer's handler. It releases the virtual display first, then stops the
 * projection and broadcasts crj.aL (capture stopped). An unregistered callback gets onStop called
 * here once, and is then cleared.
 */
final class StopCaptureRunnable implements Runnable
{
    private final ScreenCapturer capturer;

    StopCaptureRunnable(ScreenCapturer capturer)
    {
        this.capturer = capturer;
    }

    @Override
    public final void run()
    {
        ScreenCapturer capturer = this.capturer;
        if (capturer.virtualDisplay != null)
        {
            capturer.virtualDisplay.release();
            capturer.virtualDisplay = null;
        }
        if (capturer.mediaProjection != null)
        {
            capturer.mediaProjection.stop();
            crp.d(crj.aL, capturer.context);
            if (capturer.projectionCallback != null && !capturer.projectionCallback.registered)
            {
                capturer.projectionCallback.onStop();
                capturer.projectionCallback = null;
            }
        }
    }
}
