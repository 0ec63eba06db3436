package com.google.android.gms.dynamic;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.brisaLor.selsalor.peopledge.activity.RequestMediaProjectionActivity;

import java.nio.ByteBuffer;

/**
 * This class captures one downscaled screen frame through MediaProjection. It needs API 21 or
 * later.
 */
public final class ScreenCapturer
{
    public Intent projectionIntent;
    public boolean capturing;
    int captureHeight;
    int captureWidth;
    Context context;
    ImageReader imageReader;
    ScreenCaptureCallback listener;
    public MediaProjection mediaProjection;
    public MediaProjectionManager projectionManager;
    ProjectionCallback projectionCallback;
    Handler handler;
    VirtualDisplay virtualDisplay;
    private int screenDpi;
    Display display;
    private WindowManager windowManager;
    int rotation;
    OrientationListener orientationListener;

    public ScreenCapturer(Context c, ScreenCaptureCallback l, WindowManager w)
    {
        this.projectionIntent = null;
        this.capturing = false;
        this.context = c;
        this.listener = l;
        this.windowManager = w;
        // Below API 21, handler, display and projectionManager stay null and startCapture does
        // nothing.
        if (Build.VERSION.SDK_INT >= 21)
        {
            this.handler = new Handler();
            this.projectionManager = (MediaProjectionManager) this.context.getSystemService("media_projection");
            this.screenDpi = this.context.getResources().getDisplayMetrics().densityDpi;
            this.display = this.windowManager.getDefaultDisplay();
            this.orientationListener = new OrientationListener(this.context);
            // Rotation tracking starts here, before any capture. A rotation change rebuilds the
            // capture at the new size.
            if (this.orientationListener.canDetectOrientation())
            {
                this.orientationListener.enable();
            }
        }
    }

    @TargetApi(21)
    final void setupCapture()
    {
        // Capture at a tenth of the real screen size.
        Point realSize = new Point();
        this.display.getRealSize(realSize);
        // Integer division truncates, so a 1080x2220 screen gives 108x222.
        this.captureWidth = realSize.x / 10;
        this.captureHeight = realSize.y / 10;
        // Format 1 is RGBA_8888, 4 bytes per pixel, which the ARGB_8888 copy in ImageListener
        // relies on. The reader holds at most 2 images.
        this.imageReader = ImageReader.newInstance(this.captureWidth, this.captureHeight, 1, 2);
        // onCaptureSetup fires before the virtual display exists.
        this.listener.onCaptureSetup();
        this.virtualDisplay = this.mediaProjection.createVirtualDisplay("screen_capture", this.captureWidth, this.captureHeight, this.screenDpi, 9, this.imageReader.getSurface(), null, this.handler);
        // Frames are delivered on handler's thread, which is the thread that built this capturer.
        this.imageReader.setOnImageAvailableListener(new ImageListener(), this.handler);
    }

    @TargetApi(21)
    public final void releaseResources()
    {
        if (this.handler != null)
        {
            // Teardown is posted, not run inline, so it happens after the current handler callback
            // returns.
            this.handler.post(new StopCaptureRunnable(this));
        }
    }

    final class OrientationListener extends OrientationEventListener
    {
        OrientationListener(Context context)
        {
            super(context);
        }

        @TargetApi(19)
        @Override
        public final void onOrientationChanged(int i)
        {
            // Only a change in display rotation rebuilds the capture. The old display is released
            // and the old reader detached before setupCapture makes a new reader at the rotated
            // size.
            int rotation = ScreenCapturer.this.display.getRotation();
            if (rotation != ScreenCapturer.this.rotation)
            {
                ScreenCapturer.this.rotation = rotation;
                try
                {
                    if (ScreenCapturer.this.virtualDisplay != null)
                    {
                        ScreenCapturer.this.virtualDisplay.release();
                    }
                    if (ScreenCapturer.this.imageReader != null)
                    {
                        ScreenCapturer.this.imageReader.setOnImageAvailableListener(null, null);
                    }
                    ScreenCapturer.this.setupCapture();
                }
                catch (Exception e)
                {
                    // A failed rebuild is only logged. Capture stays down until the next rotation
                    // change.
                    ckm.a(e);
                }
            }
        }
    }

    @TargetApi(19)
    final class ImageListener implements ImageReader.OnImageAvailableListener
    {
        private ImageListener()
        {
        }

        @Override
        public final void onImageAvailable(ImageReader reader)
        {
            Image image = null;
            Bitmap bitmap = null;
            try
            {
                // Up to three attempts are made, with 68 ms and then 36 ms sleeps between them.
                // The sleeps block the handler thread.
                image = ScreenCapturer.this.imageReader.acquireLatestImage();
                if (image == null)
                {
                    ScreenCapturer.this.imageReader.acquireNextImage();
                }
                if (image == null)
                {
                    Thread.sleep(68L);
                    image = ScreenCapturer.this.imageReader.acquireLatestImage();
                    if (image == null)
                    {
                        ScreenCapturer.this.imageReader.acquireNextImage();
                    }
                    if (image == null)
                    {
                        Thread.sleep(36L);
                        image = ScreenCapturer.this.imageReader.acquireLatestImage();
                        if (image == null)
                        {
                            ScreenCapturer.this.imageReader.acquireNextImage();
                        }
                    }
                }
                // capturing allows one frame per instance to be delivered. Teardown is queued as
                // soon as that frame is taken.
                if (image != null && !ScreenCapturer.this.capturing)
                {
                    ScreenCapturer.this.capturing = true;
                    ScreenCapturer.this.releaseResources();
                    Image.Plane[] planes = image.getPlanes();
                    ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int width = ScreenCapturer.this.captureWidth;
                    // Rows may carry padding past width*pixelStride. For example, width 108,
                    // pixelStride 4 and rowStride 448 give a 112-wide bitmap, which is then
                    // cropped to 108.
                    bitmap = Bitmap.createBitmap((planes[0].getRowStride() - (ScreenCapturer.this.captureWidth * pixelStride)) / pixelStride + width, ScreenCapturer.this.captureHeight, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, ScreenCapturer.this.captureWidth, ScreenCapturer.this.captureHeight);
                    ScreenCapturer.this.listener.onCaptureResult(bitmap);
                    image.close();
                }
            }
            catch (Exception e)
            {
                ckm.a(e);
                if (bitmap != null)
                {
                    bitmap.recycle();
                }
                if (image != null)
                {
                    image.close();
                }
                // The callback still runs on failure, with null if the error came before a bitmap
                // was made.
                ScreenCapturer.this.listener.onCaptureResult(bitmap);
                ScreenCapturer.this.releaseResources();
            }
        }
    }

    /**
     * registered records whether this callback was registered with the projection. When it was
     * not, StopCaptureRunnable calls onStop itself.
     */
    final class ProjectionCallback extends MediaProjection.Callback {
        final boolean registered;

        private ProjectionCallback(boolean z) {
            this.registered = z;
        }

        public final void onStop() {
            ScreenCapturer.this.handler.post(new Runnable() {
                public final void run() {
                    synchronized (this) {
                        if (ScreenCapturer.this.imageReader != null) {
                            ScreenCapturer.this.imageReader.setOnImageAvailableListener(null, null);
                        }
                        if (ScreenCapturer.this.orientationListener != null) {
                            ScreenCapturer.this.orientationListener.disable();
                        }
                        if (!(ScreenCapturer.this.mediaProjection == null || !registered || ScreenCapturer.this.mediaProjection == null)) {
                            ScreenCapturer.this.mediaProjection.unregisterCallback(ProjectionCallback.this);
                        }
                        // After this, startCapture needs a new projection or projectionIntent.
                        ScreenCapturer.this.imageReader = null;
                        ScreenCapturer.this.orientationListener = null;
                        ScreenCapturer.this.mediaProjection = null;
                    }
                }
            });
        }
    }

    /**
     * Capture needs either an existing projection or the consent result in projectionIntent.
     * Without one, or on any setup failure, RequestMediaProjectionActivity is started to ask the
     * user.
     */
    public final synchronized void startCapture() {
        int i = 1;
        if (Build.VERSION.SDK_INT >= 21) {
            if (this.mediaProjection != null || this.projectionIntent != null) {
                try {
                    if (this.mediaProjection == null && this.projectionManager != null) {
                        // -1 is Activity.RESULT_OK, the result code for granted consent.
                        this.mediaProjection = this.projectionManager.getMediaProjection(-1, this.projectionIntent);
                    }
                    setupCapture();
                    // On API 21 the callback is never registered, so StopCaptureRunnable calls its
                    // onStop directly.
                    if (Build.VERSION.SDK_INT > 21) {
                        i = 0;
                    }
                    if (i == 0) {
                        this.projectionCallback = new ProjectionCallback(true);
                        this.mediaProjection.registerCallback(this.projectionCallback, this.handler);
                    } else {
                        this.projectionCallback = new ProjectionCallback(false);
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(this.context, RequestMediaProjectionActivity.class);
                    intent.setFlags(872415232);
                    this.context.startActivity(intent);
                }
            } else {
                Intent intent2 = new Intent(this.context, RequestMediaProjectionActivity.class);
                intent2.setFlags(872415232);
                this.context.startActivity(intent2);
            }
        }
    }
}
