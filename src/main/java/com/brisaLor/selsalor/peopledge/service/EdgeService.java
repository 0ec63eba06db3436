/*
 * Keeps a small touch strip docked at one screen edge and, when it is touched, opens a full-screen
 * edge panel made of separate overlay windows. The background window comes first and is filled by
 * the current edgeMode: a solid color, the wallpaper, an image file or a screen capture. An
 * optional dim layer and the edge container holding EdgeView follow, and the strip is removed
 * until the panel closes. Broadcast actions registered in onCreate reload settings and show or
 * hide these windows, the file-browser popups and a timed edge-lighting overlay. Each overlay has
 * a matching "shown" flag that guards addView and removeView, and window types and flags are
 * recomputed from the API level, a manufacturer check and user settings whenever params are built.
 */
package com.brisaLor.selsalor.peopledge.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.provider.Settings;
import android.support.v7.widget.AppCompatImageView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.ScreenCaptureCallback;
import com.google.android.gms.dynamic.ScreenCapturer;
import com.google.android.gms.dynamic.cqt;
import com.google.android.gms.dynamic.cqu;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crm;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cru;
import com.google.android.gms.dynamic.crt;
import com.google.android.gms.dynamic.PickedFile;
import com.google.android.gms.dynamic.jl;
import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.activity.EdgeMainActivity;
import com.brisaLor.selsalor.peopledge.view.EdgeView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import selsalor.edgeview.filebrowseredge.view.FileBrowserActionDetailView;
import selsalor.edgeview.filebrowseredge.view.FileBrowserActionView;

/**
 * As the ScreenCaptureCallback given to ScreenCapturer in onCreate, the service receives each
 * captured frame and puts it into edgeImage, which is the background window for edgeMode 3.
 */
public class EdgeService extends Service implements ScreenCaptureCallback {

    /**
     * The strip window's root view. Its inner waitingBackground view carries the GradientDrawable
     * that showWaitingView and updateWaitingView recolor and outline.
     */
    private LinearLayout waitingLayout;
    private RelativeLayout waitingBackground;
    /**
     * Set to the service itself in onCreate. settings is read through crp.preferences and backs
     * every Preferences lookup in this class.
     */
    public Context appContext;
    public PreferenceStore settings;
    /**
     * Its two callbacks both call closeEdge. Its receiver is registered in onCreate and
     * unregistered in onDestroy.
     */
    private crm receiverHelper;


    /**
     * Read by loadSettings. isRightSide also picks which strip layout and background drawable
     * onCreate inflates, so a later change only moves the gravity and animation of the views
     * already inflated.
     */
    private boolean isRightSide = true;
    private boolean useBackground = true;
    private int strokeWidth = 2;

    /**
     * Size of the strip window in pixels, and edgeY is its vertical offset. All of them come from
     * loadSettings.
     */
    private int edgeWidth;
    private int edgeHeight;
    private int edgeY;
    private int waitingColor;

    WindowManager windowManager;
    WindowManager.LayoutParams sideParams;
    View edgeContainer;
    EdgeView edgeView;
    /**
     * containerShown, like the other "shown" flags, records whether a view is attached to
     * windowManager. Every add and remove path checks it, so a view is never added twice or
     * removed when detached.
     */
    boolean containerShown = false;
    private boolean waitingShown = false;

    /**
     * Picks how showEdgePanel fills edgeImage: 0 uses a solid backgroundColor, 1 the wallpaper
     * (blurred when blurRadius is non-zero), 2 the file at imagePath, and 3 a screen capture or an
     * animated dim.
     */
    int edgeMode = 1;
    private boolean useSystemUi = false;
    /**
     * Static, and onCreate resets it to false. When it is true, mode 3 uses the reflective window
     * flags and animateBlur instead of a screen capture.
     */
    static boolean samsungMode;
    int blurRadius = 0;
    /**
     * The end value of the enter animation in animateBlur and the start value of the exit
     * animation. It is reloaded with blurRadius on crj.I.
     */
    private float dimAmount = 0.2F;
    int imageAlpha = 255;
    int backgroundColor = crj.DEFAULT_COLOR;
    AppCompatImageView edgeImage;
    WindowManager.LayoutParams imageParams;
    boolean imageShown = false;
    String imagePath = "";

    /**
     * Created in onCreate with this service as its callback. Its capturing field is cleared
     * whenever the panel closes.
     */
    ScreenCapturer screenCapture;


    /**
     * The file-browser action popup and its widget. Both are inflated once in onCreate and shown
     * with browserActionParams, and browserFileName holds the name last received from a broadcast.
     */
    private View browserActionView;
    private FileBrowserActionView browserActionWidget;
    private String browserFileName;
    private WindowManager.LayoutParams browserActionParams;
    private boolean browserActionShown = false;

    private View browserDetailView;
    private FileBrowserActionDetailView browserDetailWidget;
    private boolean browserDetailShown = false;

    private Intent lastIntent = null;
    /**
     * Overwritten in onCreate from a resource value. It is the delay in milliseconds between
     * adding edgeContainer and calling edgeView.show.
     */
    int hideDelay = 700;

    private boolean sideViewShown = false;
    /**
     * Overlay built and attached only when the ROUNDED_CORNER setting is non-zero. It is set back
     * to null on every hide.
     */
    crt sideView;
    private WindowManager.LayoutParams sideViewParams;

    /**
     * Touch behaviour loaded by loadTouchSettings. A vibrateDuration of 0 turns vibration off even
     * when vibrateOnTouch is true.
     */
    boolean showOnRelease;
    boolean vibrateOnTouch;
    private boolean showStroke;
    int vibrateDuration = 0;
    Vibrator vibrator;

    /**
     * Used only for the lighting timeout. removeCallbacks matches only because the same handler
     * and the same hideLightingTask instance are used on every path.
     */
    private Handler handler = new Handler();

    /**
     * When false, createSideParams and createDimParams leave systemUiVisibility unset, so the
     * system bars stay as they are while the panel is open.
     */
    private boolean useVisibilityFlags = true;
    private boolean hideOnSystemUi = false;

    /**
     * Loaded from HIDE_IN_LANDSCAPE. During a crj.ay orientation change, landscape closes the
     * panel and hides the strip, and portrait shows the strip again.
     */
    private boolean isFullScreen = false;
    /**
     * Loaded from SHOW_IN_LOCK. It gives the strip window a different type on every API level and
     * keeps the strip's default flags even when useSystemUi is set.
     */
    private boolean useAltType = false;


    /**
     * A transparent window 1 pixel wide and full height. It exists only so its view receives
     * system UI visibility changes while HIDE_ON_FULL_SCREEN is on.
     */
    private RelativeLayout systemUiLayout;
    private WindowManager.LayoutParams systemUiParams;
    private boolean systemUiShown = false;

    /**
     * Gates showDimOverlay. dimShown tracks whether dimLayout is attached.
     */
    private boolean dimEnabled = false;
    private boolean dimShown = false;

    private RelativeLayout dimLayout;
    private WindowManager.LayoutParams dimParams;

    /**
     * Static and public. In this class it is written only in onCreate, from REMOVE_ADD_BUTTON.
     */
    public static boolean edgeSettingEnabled = false;

    private boolean useOverlayLegacy = false;

    /**
     * Size of the lighting window. -1 comes through unchanged from the settings default, and
     * crj.ay swaps the two keys in landscape.
     */
    int widthSetting;
    int heightSetting;

    /**
     * Measured in tenths of a second: addEdgeLighting multiplies it by 100, so the default 30
     * keeps the lighting for 3000 ms.
     */
    private int lightingDuration;

    boolean lightingShown = false;
    WindowManager.LayoutParams lightingParams;
    cqu lightingView;

    /**
     * At most one blur animation runs at a time. animateBlur ends the previous one before starting
     * another, and onAnimationEnd sets this back to null.
     */
    private ValueAnimator blurAnimator;

    /**
     * The colors last read for call lighting, which broadcastColorRange also sends out.
     */
    private int[] colorRange;

    /**
     * Runs before a capture starts, so edgeImage does not keep showing the previous frame or
     * wallpaper while the new frame is taken.
     */
    @Override
    public final void onCaptureSetup() {
        if (edgeImage != null) {
            edgeImage.setImageBitmap(null);
        }
    }

    /**
     * edgeImage and appContext are copied into locals before posting, so the runnable draws into
     * the view that existed at callback time, even if crj.H replaces edgeImage in the meantime.
     */
    @Override
    public final void onCaptureResult(Bitmap bitmap) {
        // If posting fails, crp.fallbackBitmap(context) is shown instead of the given bitmap.
        Context context = appContext;
        AppCompatImageView imageView = edgeImage;
        try {
            new Handler().post(new crp.CaptureResultRunnable(imageView, bitmap, context));
        } catch (Exception e) {
            imageView.setImageBitmap(crp.fallbackBitmap(context));
        }
    }

    /**
     * An inner class that reads the service's blurRadius and edgeImage. It loads the wallpaper off
     * the main thread and sets the result on the main thread in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    final class BitmapLoadTask extends AsyncTask<Object, Object, Bitmap> {
        @Override
        protected Bitmap doInBackground(Object... voids) {
            Bitmap bitmap = null;
            if (appContext != null) {
                // With appContext null the task returns null, and onPostExecute then clears the
                // image.
                bitmap = crp.wallpaper(appContext);

                if (blurRadius != 0) {
                    // The wallpaper is shrunk to 200 px wide before blurring, keeping its aspect
                    // ratio with integer division. A 1080 × 2340 wallpaper becomes 200 × 433,
                    // since 2340 × 200 / 1080 = 433.3.
                    Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 200, bitmap.getHeight() * 200 / bitmap.getWidth(), false);
                    bitmap = crp.blur(bitmap1, blurRadius);
                }
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // edgeImage is read when the task finishes, not when it starts, so a view replaced by
            // crj.H in the meantime gets the bitmap on the new view.
            AppCompatImageView imageView = edgeImage;
            if (imageView != null) {
                try {
                    imageView.setImageBitmap(result);
                } catch (Exception e) {
                    imageView.setImageBitmap(null);
                }
            }
        }
    }

    /**
     * The single receiver for every action added to the filter in onCreate. Each case changes the
     * service state and usually returns.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents without an action, or a null context, are ignored entirely.
            if (context != null && intent != null && intent.getAction() != null) {
                // Actions are dispatched on their action string.
                String action = intent.getAction();
                Bundle extras = intent.getExtras();
                Log.d("intent_action", action);
                // Cases that end in break instead of return fall through to showEdgePanel after
                // the switch. Right now that is crj.ci, which first reloads touch settings,
                // and crj.aU. Every other handled action returns without opening the panel.
                switch (action) {
                    case crj.J:
                        // Only the stored alpha changes. It takes effect the next time
                        // showEdgePanel or crj.ay calls setImageAlpha.
                        EdgeService.this.imageAlpha = Preferences.getInt(EdgeService.this.settings, crj.BACKGROUND_ALPHA, 255);
                        return;
                    case crj.ci:
                        EdgeService.this.loadTouchSettings();
                        EdgeService.this.updateWaitingView();
                        break;
                    case crj.cc:
                        EdgeService.this.closeEdge();
                        return;
                    case crj.cb:
                        EdgeService.this.loadSettings();
                        EdgeService.this.updateWaitingView();
                        return;
                    case crj.aJ:
                        EdgeService.this.vibrateDuration = Preferences.getInt(EdgeService.this.settings, crj.VIBRATION_STRENGTH, 4);
                        return;
                    case crj.da:
                        EdgeService.this.isFullScreen = Preferences.getBoolean(EdgeService.this.settings, crj.HIDE_IN_LANDSCAPE, false);
                        return;
                    case crj.ax:
                        try {
                            // An intent without extras throws here, and the catch just returns, so
                            // no lighting change happens.
                            String state = intent.getExtras().getString("state");
                            if (state != null) {
                                // Only the ringing state starts call lighting, after first
                                // broadcasting the color range. Any other non-null state removes
                                // it, and a null state does nothing.
                                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                                    EdgeService.this.broadcastColorRange();
                                    EdgeService.this.addCallLighting();
                                    return;
                                }
                                EdgeService.this.removeCallLighting();
                            }
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    case crj.L:
                        EdgeService.this.backgroundColor = Preferences.getInt(EdgeService.this.settings, crj.BACKGROUND_COLOR, crj.DEFAULT_COLOR);
                        return;
                    case crj.cU:
                        // A missing extra defaults to 1, so the side view is shown.
                        if (intent.getIntExtra(crj.cU, 1) == 1) {
                            EdgeService.this.showSideView();
                            return;
                        }
                        EdgeService.this.hideSideView();
                        return;
                    case crj.dV:
                        // initLightingView rebuilds lightingParams and creates the view when it is
                        // null, as it is after onDestroy's cleanup. addEdgeLighting calls
                        // lightingView.a() and needs a view.
                        if (EdgeService.this.lightingView == null) {
                            EdgeService.this.initLightingView();
                            EdgeService.this.addEdgeLighting();
                            return;
                        }
                        EdgeService.this.addEdgeLighting();
                        return;
                    // Closes the panel like closeEdge, but removes the background and the
                    // container immediately, with no 250 ms delay and no blur animation. It then
                    // restores the strip.
                    case crj.dX: {
                        EdgeService service = EdgeService.this;
                        try {
                            service.edgeView.hide();
                            if (service.imageShown && service.edgeImage != null && service.windowManager != null) {
                                service.windowManager.removeViewImmediate(service.edgeImage);
                                service.imageShown = false;
                            }
                            if (service.containerShown && service.edgeContainer != null && service.windowManager != null) {
                                service.windowManager.removeViewImmediate(service.edgeContainer);
                                service.hideDimOverlay();
                                service.showWaitingView();
                                service.containerShown = false;
                            }
                            service.screenCapture.capturing = false;
                            return;
                        } catch (Throwable e) {
                            return;
                        }
                    }
                    case crj.dW:
                        EdgeService.this.addEdgeLighting();
                        return;
                    // Reloads blur and dim. Modes 1 and 2 reload their image at once; modes 0 and
                    // 3 pick up the values the next time the panel opens.
                    case crj.I:
                        EdgeService.this.blurRadius = Preferences.getInt(EdgeService.this.settings, crj.BACKGROUND_BLUR, 0);
                        EdgeService.this.dimAmount = Preferences.getFloat(EdgeService.this.settings, crj.BACKGROUND_DIM_AMOUNT);
                        switch (EdgeService.this.edgeMode) {
                            case 1:
                                EdgeService.this.loadBitmapAsync();
                                return;
                            case 2:
                                crp.a(EdgeService.this.appContext, EdgeService.this.edgeImage, EdgeService.this.imagePath,
                                        EdgeService.this.blurRadius);
                                return;
                            default:
                                return;
                        }
                    // The new path is loaded into edgeImage whatever the current mode is. It
                    // appears only when mode 2 shows the image.
                    case crj.K:
                        EdgeService.this.imagePath = Preferences.getString(EdgeService.this.settings, crj.BACKGROUND_IMAGE_PATH, "");
                        crp.a(EdgeService.this.appContext, EdgeService.this.edgeImage, EdgeService.this.imagePath,
                                EdgeService.this.blurRadius);
                        return;
                    // createDimParams depends on edgeMode for format, flags and animation, so the
                    // params are rebuilt here. A fresh edgeImage is also created, and
                    // showEdgePanel adds that one next time.
                    case crj.H:
                        EdgeService.this.edgeMode = Preferences.getInt(EdgeService.this.settings, crj.BACKGROUND_MODE, 1);
                        EdgeService.this.imageParams = EdgeService.this.createDimParams();
                        EdgeService.this.edgeImage = new AppCompatImageView(EdgeService.this.appContext);
                        EdgeService.this.edgeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (EdgeService.this.edgeMode == 2) {
                            crp.a(EdgeService.this.appContext, EdgeService.this.edgeImage, EdgeService.this.imagePath,
                                    EdgeService.this.blurRadius);
                        }
                        return;
                    case crj.bk:
                        EdgeService.this.dimEnabled = Preferences.getBoolean(EdgeService.this.settings, crj.BACKGROUND_DIM, false);
                        return;
                    // The same constant is both the action name and the preference key.
                    case crj.dR:
                        EdgeService.this.lightingDuration = Preferences.getInt(EdgeService.this.settings, crj.dR, 30);
                        return;
                    // crj.aP and crj.aT both open the action popup. showBrowserActionView passes
                    // mode 1 to the widget for crj.aP and mode 2 for anything else.
                    case crj.aP:
                        EdgeService.this.browserFileName = intent.getStringExtra(crj.aP);
                        EdgeService.this.showBrowserActionView(crj.aP);
                        return;
                    // Detail popup mode 1 only shows details. crj.aR opens mode 2, which also
                    // shows the delete row.
                    case crj.aQ:
                        EdgeService.this.browserFileName = intent.getStringExtra(crj.aQ);
                        EdgeService.this.showFileBrowserDetailPopupWindow(EdgeService.this.browserFileName, 1);
                        return;
                    // Both param sets read useVisibilityFlags, so they are rebuilt here. Windows
                    // already attached keep their old params until they are added again.
                    case crj.cZ:
                        EdgeService.this.useVisibilityFlags = Preferences.getBoolean(EdgeService.this.settings, crj.HIDE_NAVIGATION_BAR, true);
                        EdgeService.this.imageParams = EdgeService.this.createDimParams();
                        EdgeService.this.sideParams = EdgeService.this.createSideParams();
                        return;
                    case crj.aU:
                        break;
                    case crj.ay: {
                        // In landscape the size keys swap roles, with SCREEN_HEIGHT as the width,
                        // so the size follows rotation. The default -1 is MATCH_PARENT.
                        int orientation = EdgeService.this.getResources().getConfiguration().orientation;
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            EdgeService.this.widthSetting = Preferences.getInt(EdgeService.this.settings, crj.SCREEN_HEIGHT, -1);
                            EdgeService.this.heightSetting = Preferences.getInt(EdgeService.this.settings, crj.SCREEN_WIDTH, -1);
                        } else {
                            EdgeService.this.widthSetting = Preferences.getInt(EdgeService.this.settings, crj.SCREEN_WIDTH, -1);
                            EdgeService.this.heightSetting = Preferences.getInt(EdgeService.this.settings, crj.SCREEN_HEIGHT, -1);
                        }

                        // When not full screen, the background is refreshed for the new size. Mode
                        // 3 needs nothing here because its image comes from a capture when the
                        // panel opens.
                        if (!EdgeService.this.isFullScreen) {
                            try {
                                switch (EdgeService.this.edgeMode) {
                                    case 0:
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public final void run() {
                                                EdgeService.this.edgeImage.setBackgroundColor(EdgeService.this.backgroundColor);
                                            }
                                        });
                                        break;
                                    case 1:
                                        EdgeService.this.loadBitmapAsync();
                                        EdgeService.this.edgeImage.setImageAlpha(EdgeService.this.imageAlpha);
                                        break;
                                    case 2:
                                        crp.a(EdgeService.this, EdgeService.this.edgeImage, EdgeService.this.imagePath,
                                                EdgeService.this.blurRadius);
                                        EdgeService.this.edgeImage.setImageAlpha(EdgeService.this.imageAlpha);
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception ignored) {}
                        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            EdgeService.this.closeEdge();
                            EdgeService.this.waitingLayout.setVisibility(View.GONE);
                        } else {
                            EdgeService.this.waitingLayout.setVisibility(View.VISIBLE);
                        }

                        // lightingParams exists from onCreate's initLightingView. An attached
                        // lighting window is resized at once; a detached one uses the new size on
                        // its next add.
                        EdgeService.this.lightingParams.width = EdgeService.this.widthSetting;
                        EdgeService.this.lightingParams.height = EdgeService.this.heightSetting;
                        if (EdgeService.this.lightingShown && EdgeService.this.lightingView != null
                                && EdgeService.this.windowManager != null) {
                            EdgeService.this.windowManager.updateViewLayout(EdgeService.this.lightingView,
                                    EdgeService.this.lightingParams);
                        }
                        return;
                    }
                    case crj.aR:
                        EdgeService.this.browserFileName = intent.getStringExtra(crj.aR);
                        EdgeService.this.showFileBrowserDetailPopupWindow(EdgeService.this.browserFileName, 2);
                        return;
                    case crj.aK:
                        // Handled only when a capturer exists and the API level is 21 or higher.
                        // Otherwise the intent is ignored.
                        if (EdgeService.this.screenCapture != null) {
                            ScreenCapturer capture = EdgeService.this.screenCapture;
                            if (Build.VERSION.SDK_INT >= 21) {
                                try {
                                    // The extra holds the screen-capture permission result, and -1
                                    // is Activity.RESULT_OK. capture.startCapture() runs even when no
                                    // projection could be obtained. Below API 21 nothing happens.
                                    capture.projectionIntent = (Intent) extras.get(crj.EXTRA_PROJECTION_DATA);
                                    if (capture.projectionIntent != null) {
                                        capture.mediaProjection = capture.projectionManager.getMediaProjection(-1, capture.projectionIntent);
                                    }
                                } catch (Exception e) {
                                    capture.projectionIntent = null;
                                }
                                capture.startCapture();
                                return;
                            }
                        }
                        return;
                    case crj.bc:
                        // Turning the setting on attaches the 1-pixel system UI window. Turning it
                        // off removes the window and discards its layout.
                        EdgeService.this.hideOnSystemUi = Preferences.getBoolean(EdgeService.this.settings, crj.HIDE_ON_FULL_SCREEN, false);
                        if (EdgeService.this.hideOnSystemUi) {
                            EdgeService.this.showSystemUiOverlay();
                            return;
                        }
                        EdgeService.this.hideSystemUiOverlay();
                        return;
                    case crj.aT:
                        EdgeService.this.browserFileName = intent.getStringExtra(crj.aT);
                        EdgeService.this.showBrowserActionView(crj.aT);
                        return;
                    case crj.ap:
                        // Asks EdgeView to reload its content without reopening the panel.
                        EdgeService.this.edgeView.reload();
                        return;
                    case crj.ch:
                        // Unlike crj.ci, this reloads touch settings without restyling the strip
                        // or opening the panel.
                        EdgeService.this.loadTouchSettings();
                        return;
                    case crj.aS:
                        // Closes both file-browser popups. removeBrowserView also clears
                        // PickedFile.file.
                        EdgeService.this.removeBrowserView();
                        EdgeService.this.removeDetailView();
                        return;
                    default:
                        return;
                }
                // Reached only by the cases that end in break.
                EdgeService.this.showEdgePanel();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called in onCreate before the strip is inflated, because isRightSide chooses the layout. On
     * crj.cb it is followed by updateWaitingView, which applies the new values to an attached
     * strip.
     */
    private void loadSettings() {
        this.isRightSide = Preferences.getBoolean(this.settings, crj.HANDLE_RIGHT_SIDE, true);
        this.useBackground = Preferences.getBoolean(this.settings, crj.HANDLE_VISIBLE, true);
        this.edgeWidth = Preferences.getInt(this.settings, crj.HANDLE_WIDTH, crj.DEFAULT_HANDLE_WIDTH);
        this.edgeHeight = Preferences.getInt(this.settings, crj.HANDLE_HEIGHT, crj.DEFAULT_HANDLE_HEIGHT);
        this.edgeY = Preferences.getInt(this.settings, crj.HANDLE_OFFSET, crj.DEFAULT_HANDLE_OFFSET);
        this.waitingColor = Preferences.getInt(this.settings, crj.HANDLE_COLOR, crj.DEFAULT_COLOR);
    }

    /**
     * Compares the lower-cased Build.MANUFACTURER with a substring. Any Throwable, such as a null
     * manufacturer, gives false rather than an error.
     */
    private static boolean isOppoDevice() {
        try {
            return Build.MANUFACTURER.toLowerCase().contains("oppo");
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Adds the strip only when it is detached, and returns silently if the layout or window
     * manager is missing.
     */
    final void showWaitingView() {
        if (!waitingShown && waitingLayout != null && windowManager != null) {
            WindowManager manager = windowManager;
            LinearLayout massiveCode = waitingLayout;
            // The type starts at 2038. With useOverlayLegacy it becomes 2007 below API 26.
            // Otherwise useAltType gives 2007 on any API level, API 25 or isOppoDevice gives 2010,
            // and other levels below 26 give 2005. Example: API 24 gives 2005, API 25 gives 2010,
            // API 30 stays 2038.
            int wrt = 2038;
            if (!useOverlayLegacy) {
                if (!useAltType) {
                    if (Build.VERSION.SDK_INT != 25 && !isOppoDevice()) {
                        if (Build.VERSION.SDK_INT < 26) {
                            wrt = 2005;
                        }
                    } else {
                        wrt = 2010;
                    }
                } else {
                    wrt = 2007;
                }
            } else if (Build.VERSION.SDK_INT < 26) {
                wrt = 2007;
            }

            // The flags passed to the constructor are written again on the next line. They are
            // replaced by 40 only when a navigation bar was found and useAltType is off.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(edgeWidth, edgeHeight, wrt,
                            8519976, -3);
            params.flags = 8519976;
            if (useSystemUi && !useAltType) {
                params.flags = 40;
            }

            // The side only changes gravity and the slide animation; the vertical offset is the
            // same edgeY either way.
            if (isRightSide) {
                params.windowAnimations = R.style.custom_animation_ltr_no_interpolator;
                params.gravity = Gravity.END;
                params.y = edgeY;
            } else {
                params.windowAnimations = R.style.custom_animation_rtl_no_interpolator;
                params.gravity = Gravity.START;
                params.y = edgeY;
            }

            // waitingShown is set only after addView returns, so a failed add leaves the flag
            // false and a later call can try again.
            manager.addView(massiveCode, params);
            waitingShown = true;
            try {
                // The cast depends on the drawable set in onCreate. A stroke width of 0 hides the
                // border while keeping the fill, and a fill of 0 is fully transparent, so a hidden
                // handle can still be touched.
                if (useBackground) {
                    GradientDrawable background = (GradientDrawable) waitingBackground.getBackground();
                    if (showStroke) {
                        background.setStroke(strokeWidth, crj.BORDER_COLOR);
                    } else {
                        background.setStroke(0, crj.BORDER_COLOR);
                    }

                    background.setColor(waitingColor);
                } else {
                    GradientDrawable drawable = (GradientDrawable) waitingBackground.getBackground();
                    drawable.setColor(0);
                }
            } catch (Exception e) {
                // Styling errors are passed to ckm.a and do not undo the addView above.
                ckm.a(e);
            }

        }
    }

    /**
     * Builds the same params as showWaitingView but applies them only to a strip that is already
     * attached. When the strip is detached, the params are dropped, and showWaitingView builds its
     * own later.
     */
    public final void updateWaitingView() {
        WindowManager.LayoutParams params;
        int wrt = 2038;
        if (!useOverlayLegacy) {
            if (!useAltType) {
                if (Build.VERSION.SDK_INT != 25 && !isOppoDevice()) {
                    if (Build.VERSION.SDK_INT < 26) {
                        wrt = 2005;
                    }
                } else {
                    wrt = 2010;
                }
            } else {
                wrt = 2007;
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            wrt = 2007;
        }

        params = new WindowManager.LayoutParams(edgeWidth, edgeHeight, wrt, 8519976, -3);
        params.flags = 8519976;
        if (useSystemUi && !useAltType) {
            params.flags = 40;
        }

        if (isRightSide) {
            params.windowAnimations = R.style.custom_animation_ltr_no_interpolator;
            params.gravity = Gravity.RIGHT;
            params.y = edgeY;
        } else {
            params.windowAnimations = R.style.custom_animation_rtl_no_interpolator;
            params.gravity = Gravity.LEFT;
            params.y = edgeY;
        }

        if (waitingShown && waitingLayout != null && windowManager != null) {
            try {
                if (useBackground) {
                    GradientDrawable background = (GradientDrawable) waitingBackground.getBackground();
                    if (showStroke) {
                        background.setStroke(this.strokeWidth, crj.BORDER_COLOR);
                    } else {
                        background.setStroke(0, crj.BORDER_COLOR);
                    }

                    background.setColor(waitingColor);
                } else {
                    GradientDrawable drawable = (GradientDrawable) waitingBackground.getBackground();
                    drawable.setColor(0);
                }
            } catch (Exception e) {
                ckm.a(e);
            }

            // updateViewLayout moves and resizes the attached strip in place, so a new width,
            // height or offset shows without removing the window.
            windowManager.updateViewLayout(waitingLayout, params);
        }
    }

    /**
     * Uses the asynchronous removeView. waitingShown is cleared right away, so showWaitingView may
     * add the strip again in the same pass.
     */
    final void removeWaitingView() {
        if (waitingShown && waitingLayout != null && windowManager != null) {
            windowManager.removeView(waitingLayout);
            waitingShown = false;
        }
    }

    /**
     * Builds the full-screen params for edgeContainer. The type follows showWaitingView's rules,
     * except that there is no useAltType branch.
     */
    private WindowManager.LayoutParams createSideParams() {
        int wrt = 2038;
        WindowManager.LayoutParams sideLayoutParams;
        if (!useOverlayLegacy) {
            if (Build.VERSION.SDK_INT != 25 && !isOppoDevice()) {
                if (Build.VERSION.SDK_INT < 26) {
                    wrt = 2005;
                }
            } else {
                wrt = 2010;
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            wrt = 2007;
        }

        sideLayoutParams = new WindowManager.LayoutParams(-1, -1, wrt, 1312, -2);
        sideLayoutParams.flags = 16778528;
        // The hiding visibility flags need API 19 or higher, a navigation bar and
        // HIDE_NAVIGATION_BAR all at once; otherwise the bars stay visible.
        if (Build.VERSION.SDK_INT >= 19 && useSystemUi && useVisibilityFlags) {
            sideLayoutParams.systemUiVisibility = 5894;
        }

        if (isRightSide) {
            sideLayoutParams.windowAnimations = R.style.custom_animation_ltr;
        } else {
            sideLayoutParams.windowAnimations = R.style.custom_animation_rtl;
        }

        return sideLayoutParams;
    }

    /**
     * Builds the full-screen params for edgeImage, with the same type rules as createSideParams.
     * crj.H and crj.cZ rebuild it because the result depends on edgeMode and useVisibilityFlags.
     */
    private WindowManager.LayoutParams createDimParams() {
        int wrt = 2038;
        WindowManager.LayoutParams imageLayoutParams;
        if (!useOverlayLegacy) {
            if (Build.VERSION.SDK_INT != 25 && !isOppoDevice()) {
                if (Build.VERSION.SDK_INT < 26) {
                    wrt = 2005;
                }
            } else {
                wrt = 2010;
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            wrt = 2007;
        }

        imageLayoutParams = new WindowManager.LayoutParams(-1, -1, wrt, 1312, -3);
        imageLayoutParams.flags = 16778528;
        if (Build.VERSION.SDK_INT >= 19 && useSystemUi && useVisibilityFlags) {
            imageLayoutParams.systemUiVisibility = 3846;
        }

        switch (edgeMode) {
            // Mode 3 with samsungMode gets format -2. If the reflective flags were applied, it
            // also gets bit 2 with dimAmount 0.02, which animateBlur then drives, and it returns
            // early with its own animation. Without samsungMode, mode 3 sets bit 2 with zero dim.
            case 3:
                if (samsungMode) {
                    imageLayoutParams.format = -2;
                    if (addSamsungFlags(imageLayoutParams)) {
                        imageLayoutParams.flags |= 2;
                        imageLayoutParams.dimAmount = 0.02F;
                    }

                    imageLayoutParams.windowAnimations = R.style.custom_background_animation;
                    return imageLayoutParams;
                }

                imageLayoutParams.format = -3;
                imageLayoutParams.flags |= 2;
                imageLayoutParams.dimAmount = 0.0F;
                break;
            default:
                imageLayoutParams.format = -3;
                // Bit 2 is removed only when clearSamsungFlags reports success, so normally no
                // change happens here while samsungMode is false. Example: flags 16778530 & -3
                // gives 16778528.
                if (clearSamsungFlags(imageLayoutParams)) {
                    imageLayoutParams.flags &= -3;
                    imageLayoutParams.dimAmount = 0.0F;
                }
                break;
        }

        imageLayoutParams.windowAnimations = R.style.custom_toast_animation;
        return imageLayoutParams;
    }

    // Samsung window flags are only reachable through reflection.
    private static boolean clearSamsungFlags(WindowManager.LayoutParams params) {
        // Returns false when samsungMode is off or any reflective step throws. createDimParams
        // changes flags and dim only on true.
        boolean success = true;

        try {
            if (samsungMode) {
                // The method path clears only the extension bit 64. The field path clears 64 and
                // also 131072, using the masks -65 and -131073, and re-reads the field between the
                // two writes.
                if (crp.hasSamsungWindowFlags()) {
                    Method method = WindowManager.LayoutParams.class.getDeclaredMethod("semClearExtensionFlags", int.class);
                    method.invoke(params, 64);
                } else {
                    Field field = WindowManager.LayoutParams.class.getDeclaredField("samsungFlags");
                    int samsungFlags = field.getInt(params);
                    samsungFlags &= -65;
                    field.setInt(params, samsungFlags);
                    samsungFlags = field.getInt(params);
                    samsungFlags &= -131073;
                    field.setInt(params, samsungFlags);
                }
            } else {
                success = false;
            }
        } catch (Exception e) {
            success = false;
        }

        return success;
    }

    /**
     * Mirrors clearSamsungFlags: it sets extension bit 64 and private bit 131072 through methods
     * or the field. It catches Throwable, so any reflective failure returns false.
     */
    private static boolean addSamsungFlags(WindowManager.LayoutParams params) {
        boolean success = true;

        try {
            if (samsungMode) {
                if (crp.hasSamsungWindowFlags()) {
                    Method method = WindowManager.LayoutParams.class.getDeclaredMethod("semAddExtensionFlags", int.class);
                    method.invoke(params, 64);
                    method = WindowManager.LayoutParams.class.getDeclaredMethod("semAddPrivateFlags", int.class);
                    method.invoke(params, 131072);
                } else {
                    Field semClassField = WindowManager.LayoutParams.class.getDeclaredField("samsungFlags");
                    int samsungFlags = semClassField.getInt(params);
                    samsungFlags |= 64;
                    semClassField.setInt(params, samsungFlags);
                    samsungFlags = semClassField.getInt(params);
                    samsungFlags |= 131072;
                    semClassField.setInt(params, samsungFlags);
                }
            } else {
                success = false;
            }
        } catch (Throwable e) {
            success = false;
        }

        return success;
    }

    /**
     * Does nothing unless the container is attached, so the background alone is not removed here.
     * The dim layer and the strip come back at once, and containerShown is cleared last.
     */
    private void hideEdgeView() {
        if (containerShown && edgeContainer != null && windowManager != null) {
            windowManager.removeView(edgeContainer);
            switch (edgeMode) {
                // Mode 3 with samsungMode fades the dim out, and animateBlur's end listener
                // removes edgeImage. Every other case removes the image 250 ms after the
                // container.
                case 3:
                    if (samsungMode) {
                        this.animateBlur(false);
                        break;
                    }
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // The check runs again when the delay ends, so an image already
                            // removed by crj.dX or the blur animation is not removed a second
                            // time.
                            if (EdgeService.this.imageShown && EdgeService.this.edgeImage != null && EdgeService.this.windowManager != null) {
                                EdgeService.this.windowManager.removeView(EdgeService.this.edgeImage);
                                EdgeService.this.imageShown = false;
                            }

                        }
                    }, 250L);
                    break;
                default:
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (EdgeService.this.imageShown && EdgeService.this.edgeImage != null && EdgeService.this.windowManager != null) {
                                EdgeService.this.windowManager.removeView(EdgeService.this.edgeImage);
                                EdgeService.this.imageShown = false;
                            }

                        }
                    }, 250L);
                    break;
            }

            hideDimOverlay();
            this.showWaitingView();
            containerShown = false;
        }

    }

    /**
     * The channel id "96969" must match the builder's id. Channels exist only from API 26; below
     * that, NotificationCompat ignores the id.
     */
    private void startForegroundNotification() {
        Intent intentMain = new Intent(this, EdgeMainActivity.class);
        PendingIntent pendingIntentMain = PendingIntent.getActivity(this, 0, intentMain, 0);
        Intent intentStop = new Intent(this, EdgeService.class);
        // The stop button's intent is sent back to this service, and onStartCommand matches crj.cd
        // against it.
        intentStop.setAction(crj.cd);
        PendingIntent pendingIntentStop = PendingIntent.getService(this, 0, intentStop, 0);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("96969", "EDGE_S10_CHANNEL", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(this, "96969");
        notiBuilder.setSmallIcon(R.drawable.ic_main_edge_notificarion);
        notiBuilder.setContentTitle(getString(R.string.app_name));
        notiBuilder.setContentText(getString(R.string.foreground_content));
        notiBuilder.setContentIntent(pendingIntentMain);
        notiBuilder.setColor(getResources().getColor(R.color.classic_colorPrimary));
        notiBuilder.setPriority(Notification.PRIORITY_MIN);
        notiBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_main_edge_notificarion, getString(R.string.stop_notification),
                pendingIntentStop));
        Notification notification = notiBuilder.build();
        // Calling startForeground again with the same id 69696 updates the one notification rather
        // than adding another.
        startForeground(69696, notification);
    }

    /**
     * PickedFile.file is cleared even when the popup was not shown.
     */
    private void removeBrowserView() {
        if (browserActionShown && browserActionView != null && windowManager != null) {
            windowManager.removeView(browserActionView);
            this.browserActionShown = false;
        }
        PickedFile.file = null;

    }

    private void removeDetailView() {
        if (browserDetailShown && browserDetailView != null && windowManager != null) {
            windowManager.removeView(browserDetailView);
            this.browserDetailShown = false;
        }

    }

    /**
     * The order matters. Settings are read before the strip is inflated, because isRightSide picks
     * its layout. Views and params exist before the receiver is registered, so broadcast handlers
     * find them. initLightingView runs last, so crj.ay finds lightingParams.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;
        settings = crp.preferences(appContext);
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);

        useSystemUi = crp.hasNavigationBar(getResources());
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        strokeWidth = appContext.getResources().getDimensionPixelSize(R.dimen.borderSize);

        vibrateDuration = Preferences.getInt(settings, crj.VIBRATION_STRENGTH, 4);

        edgeMode = Preferences.getInt(settings, crj.BACKGROUND_MODE, 1);
        blurRadius = Preferences.getInt(settings, crj.BACKGROUND_BLUR, 0);
        imageAlpha = Preferences.getInt(settings, crj.BACKGROUND_ALPHA, 255);
        dimAmount = Preferences.getFloat(settings, crj.BACKGROUND_DIM_AMOUNT);
        imagePath = Preferences.getString(settings, crj.BACKGROUND_IMAGE_PATH, "");

        backgroundColor = Preferences.getInt(settings, crj.BACKGROUND_COLOR, crj.DEFAULT_COLOR);

        useVisibilityFlags = Preferences.getBoolean(settings, crj.HIDE_NAVIGATION_BAR, true);

        // Reset on every create, so the reflective mode-3 path stays off unless another class sets
        // this static flag.
        samsungMode = false;
        // Replaces the field's default of 700 with the resource value.
        hideDelay = appContext.getResources().getInteger(R.integer.time_hide_support_view);

        hideOnSystemUi = Preferences.getBoolean(settings, crj.HIDE_ON_FULL_SCREEN, false);

        isFullScreen = Preferences.getBoolean(settings, crj.HIDE_IN_LANDSCAPE, false);
        useAltType = Preferences.getBoolean(settings, crj.SHOW_IN_LOCK, false);
        useOverlayLegacy = Preferences.getBoolean(settings, crj.OVERLAY_LEGACY, false);

        dimEnabled = Preferences.getBoolean(settings, crj.BACKGROUND_DIM, false);
        edgeSettingEnabled = Preferences.getBoolean(settings, crj.REMOVE_ADD_BUTTON, false);

        widthSetting = Preferences.getInt(settings, crj.SCREEN_WIDTH, -1);
        heightSetting = Preferences.getInt(settings, crj.SCREEN_HEIGHT, -1);

        lightingDuration = Preferences.getInt(settings, crj.dR, 30);

        // The capturer gets this service as its callback and the shared window manager.
        screenCapture = new ScreenCapturer(appContext, this, windowManager);

        loadSettings();
        loadTouchSettings();

        if (isRightSide) {
            waitingLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.waiting_right_view, null);
            waitingBackground = (RelativeLayout) waitingLayout.findViewById(R.id.virtual_waiting);
            waitingBackground.setBackgroundResource(R.drawable.waiting_right_bg);
        } else {
            waitingLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.waiting_left_view, null);
            waitingBackground = (RelativeLayout) waitingLayout.findViewById(R.id.virtual_waiting);
            waitingBackground.setBackgroundResource(R.drawable.waiting_left_bg);
        }

        // Only one of the two overridden callbacks opens the panel, and showOnRelease chooses
        // which. Both vibrate first when vibrateOnTouch is on and vibrateDuration is non-zero.
        waitingLayout.setOnTouchListener(new cru(appContext) {
            @Override
            public final void a() {
                super.a();

                if (!EdgeService.this.showOnRelease) {
                    if (EdgeService.this.vibrateOnTouch && EdgeService.this.vibrateDuration != 0) {
                        crp.a(EdgeService.this.vibrator, EdgeService.this.vibrateDuration);
                    }
                    EdgeService.this.showEdgePanel();
                }
            }

            @Override
            public final void b() {
                super.b();

                if (EdgeService.this.showOnRelease) {
                    if (EdgeService.this.vibrateOnTouch && EdgeService.this.vibrateDuration != 0) {
                        crp.a(EdgeService.this.vibrator, EdgeService.this.vibrateDuration);
                    }
                    EdgeService.this.showEdgePanel();
                }
            }
        });

        // The strip is attached before the panel views are inflated, so it appears even if the
        // inflation below fails.
        showWaitingView();

        // A failure here is only logged. It leaves edgeView or edgeImage null, and the null checks
        // in showEdgePanel and the catch in closeEdge then skip the panel.
        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            edgeContainer = inflater.inflate(R.layout.content_edge_view, null);
            edgeView = (EdgeView) edgeContainer.findViewById(R.id.edge_view);
            edgeImage = new AppCompatImageView(appContext);
            edgeImage.setScaleType(ImageView.ScaleType.FIT_XY);
            sideParams = createSideParams();
            imageParams = createDimParams();
        } catch (Exception e) {
            ckm.a(e);
        }

        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            browserActionView = inflater.inflate(R.layout.content_browser_action_view, null);
            browserDetailView = inflater.inflate(R.layout.file_content_browser_action_detail_view, null);

            browserActionWidget = (FileBrowserActionView) browserActionView.findViewById(R.id.browser_action_view);
            browserDetailWidget = (FileBrowserActionDetailView) browserDetailView.findViewById(R.id.browser_action_detail_view);

            // Browser popup type, with no settings involved. Example: API 25 or isOppoDevice gives
            // 2010, API 30 gives 2038, API 23 gives 2005.
            int wrt;
            if (Build.VERSION.SDK_INT == 25 || isOppoDevice()) {
                wrt = 2010;
            } else if (Build.VERSION.SDK_INT >= 26) {
                wrt = 2038;
            } else {
                wrt = 2005;
            }

            WindowManager.LayoutParams baiProParams = new WindowManager.LayoutParams(-1, -1, wrt,
                    1312, -2);
            baiProParams.flags = 16778528;

            if (Build.VERSION.SDK_INT >= 19 && useSystemUi) {
                baiProParams.systemUiVisibility = 5894;
            }

            baiProParams.windowAnimations = R.style.custom_animation_btt;

            browserActionParams = baiProParams;
        } catch (Exception e) {
            ckm.a(e);
        }

        // Every action in the receiver's switch has an entry here. A new case also needs an
        // addAction, or its broadcasts never arrive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(crj.cb);
        filter.addAction(crj.ch);
        filter.addAction(crj.ci);
        filter.addAction(crj.cc);

        filter.addAction(crj.aJ);
        filter.addAction(crj.ax);
        filter.addAction(crj.ay);

        filter.addAction(crj.H);
        filter.addAction(crj.I);
        filter.addAction(crj.J);
        filter.addAction(crj.K);
        filter.addAction(crj.L);
        filter.addAction(crj.aK);
        filter.addAction(crj.aU);
        filter.addAction(crj.ap);

        filter.addAction(crj.aP);
        filter.addAction(crj.aT);
        filter.addAction(crj.aS);
        filter.addAction(crj.aQ);
        filter.addAction(crj.aR);

        filter.addAction(crj.cU);
        filter.addAction(crj.cZ);
        filter.addAction(crj.bc);
        filter.addAction(crj.da);
        filter.addAction(crj.bk);
        filter.addAction(crj.dR);

        filter.addAction(crj.dV);
        filter.addAction(crj.dW);
        filter.addAction(crj.dX);

        if (Build.VERSION.SDK_INT >= 33) {
            // 4 = Context.RECEIVER_NOT_EXPORTED
            registerReceiver(actionReceiver, filter, 4);
        } else {
            registerReceiver(actionReceiver, filter);
        }

        receiverHelper = new crm(this);
        // Both callbacks close the panel the same way.
        receiverHelper.c = new crm.b() {
            @Override
            public final void a() {
                EdgeService.this.closeEdge();
            }

            @Override
            public final void b() {
                EdgeService.this.closeEdge();
            }
        };

        // An inner instance of crm, registered on crm's own fields a and b, so onDestroy must
        // unregister it through the same fields.
        receiverHelper.d = receiverHelper.new a();
        if (receiverHelper.d != null) {
            receiverHelper.a.registerReceiver(receiverHelper.d, receiverHelper.b);
        }

        // The side view is neither focusable nor touchable and sits at the top-left with y 100. On
        // API 26 and higher its type is replaced by 2038.
        sideViewParams = new WindowManager.LayoutParams(-1, -1,
                WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        if (Build.VERSION.SDK_INT >= 26) {
            sideViewParams.type = 2038;
        }

        sideViewParams.gravity = Gravity.TOP | Gravity.LEFT;
        sideViewParams.x = 0;
        sideViewParams.y = 100;
        sideViewParams.windowAnimations = android.R.style.Animation_Toast;
        // Attaches only if ROUNDED_CORNER is non-zero when the service starts.
        showSideView();

        int wrt;
        if (Build.VERSION.SDK_INT == 25 || isOppoDevice()) {
            wrt = 2010;
        } else if (Build.VERSION.SDK_INT >= 26) {
            wrt = 2038;
        } else {
            wrt = 2005;
        }

        // One pixel wide and full height. useSystemUi alone switches the flags to 40, because
        // useAltType is not checked here.
        WindowManager.LayoutParams paramIME = new WindowManager.LayoutParams(1, -1, wrt, 8519976, -3);
        paramIME.flags = 8519976;

        if (useSystemUi) {
            paramIME.flags = 40;
        }

        paramIME.windowAnimations = android.R.style.Animation_Toast;

        systemUiParams = paramIME;
        // Returns at once unless HIDE_ON_FULL_SCREEN was loaded as true.
        showSystemUiOverlay();

        // Dim window type. Without the legacy setting it follows the browser rules; with it, API
        // 26 and higher get 2038 and lower levels 2007.
        if (!useOverlayLegacy) {
            if (Build.VERSION.SDK_INT == 25 || isOppoDevice()) {
                wrt = 2010;
            } else if (Build.VERSION.SDK_INT >= 26) {
                wrt = 2038;
            } else {
                wrt = 2005;
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            wrt = 2038;
        } else {
            wrt = 2007;
        }

        WindowManager.LayoutParams dimmer = new WindowManager.LayoutParams(-1, -1, wrt,
                1312, -3);
        dimmer.flags = 16778528;
        if (Build.VERSION.SDK_INT >= 19 && useSystemUi && useVisibilityFlags) {
            dimmer.systemUiVisibility = 3846;
        }
        dimParams = dimmer;

        initLightingView();
    }

    /**
     * Called from onCreate and from crj.dV. lightingParams is rebuilt with the current size on
     * every call, while lightingView is created only when it is null.
     */
    private void initLightingView() {
        cqt.a(this);
        cqt.b(this);

        lightingParams = new WindowManager.LayoutParams();
        int type;
        // API 26 and higher use the application overlay type, API 19 to 24 use the toast type, and
        // API 25 or anything below 19 uses the phone type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        lightingParams.type = type;
        lightingParams.format = PixelFormat.RGBA_8888;
        lightingParams.width = widthSetting;
        lightingParams.height = heightSetting;
        lightingParams.gravity = Gravity.TOP | Gravity.LEFT;
        lightingParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        lightingParams.windowAnimations = android.R.style.Animation_Toast;

        if (lightingView == null) {
            lightingView = new cqu(appContext);
        }
    }

    /**
     * Returns START_STICKY on both the normal path and the exception path. Without overlay
     * permission on API 23 and higher it returns super's result and starts no notification.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    return super.onStartCommand(intent, flags, startId);
                }
            }

            // A sticky restart passes a null intent, so getAction throws and the catch still
            // starts the notification. The stop action calls stopSelf, yet the notification is
            // still started when SHOW_NOTIFICATION is true.
            if (crj.cd.equals(intent.getAction())) {
                stopSelf();
            }


            // SHOW_NOTIFICATION defaults to true, so the service goes to the foreground unless the
            // user turned it off.
            if (Preferences.getBoolean(settings, crj.SHOW_NOTIFICATION, true)) {
                startForegroundNotification();
            }
        } catch (Exception e) {
            if (Preferences.getBoolean(settings, crj.SHOW_NOTIFICATION, true)) {
                startForegroundNotification();
            }
        }

        return START_STICKY;

    }

    /**
     * The whole teardown runs in one try, so an exception in any step silently skips the steps
     * after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            crp.d(crj.aH, appContext);
            // hideEdgeView puts the strip back, so the strip is removed after it.
            hideEdgeView();
            removeWaitingView();

            removeBrowserView();
            removeDetailView();
            // Unregisters only the receiver registered in onCreate.
            if (receiverHelper.d != null) {
                receiverHelper.a.unregisterReceiver(receiverHelper.d);
            }
            try {
                if (actionReceiver != null) {
                    unregisterReceiver(actionReceiver);
                }
            } catch (Exception e) {
                ckm.a(e);
            }
            hideSideView();
            hideSystemUiOverlay();
            hideDimOverlay();

            // lightingView is set to null only when it was attached. The pending timeout is
            // cancelled in either case.
            try {
                if (lightingShown && lightingView != null && windowManager != null) {
                    lightingView.b();
                    windowManager.removeView(lightingView);
                    lightingView = null;
                    lightingShown = false;
                }
                handler.removeCallbacks(hideLightingTask);
            } catch (Exception e) {
                ckm.a(e);
            }

            if (screenCapture != null) {
                screenCapture.releaseResources();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Each call starts a new task on the shared pool. Overlapping loads may finish in any order,
     * and the last one to finish sets the bitmap.
     */
    public final void loadBitmapAsync() {
        BitmapLoadTask task = new BitmapLoadTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The stroke setting takes effect on the next showWaitingView or updateWaitingView; the other
     * two are read on each touch.
     */
    public final void loadTouchSettings() {
        this.showStroke = Preferences.getBoolean(settings, crj.HANDLE_BORDER, true);
        this.showOnRelease = Preferences.getBoolean(settings, crj.SHOW_ON_RELEASE, true);
        this.vibrateOnTouch = Preferences.getBoolean(settings, crj.VIBRATE_ON_TOUCH, false);
    }

    /**
     * action must not be null because equals is called on it. The receiver sets browserFileName
     * before this call so the widget shows the right file.
     */
    private void showBrowserActionView(String action) {
        if (!browserActionShown && browserActionView != null && windowManager != null) {
            windowManager.addView(browserActionView, browserActionParams);
            if (action.equals(crj.aP)) {
                browserActionWidget.showActions(browserFileName, 1);
            } else {
                browserActionWidget.showActions(browserFileName, 2);
            }
            browserActionShown = true;
        }
    }

    /**
     * Shares browserActionParams with the action popup, so both use the same full-screen
     * bottom-to-top animation.
     */
    private void showFileBrowserDetailPopupWindow(String fileName, int detailActionMode) {
        if (!browserDetailShown && browserDetailView != null && windowManager != null) {
            windowManager.addView(browserDetailView, browserActionParams);
            FileBrowserActionDetailView detailView = browserDetailWidget;
            detailView.fileNameView.setText(fileName);
            detailView.fileName = fileName;
            detailView.actionMode = detailActionMode;
            // Mode 1 shows details with the delete row hidden, and mode 2 shows it. Any other mode
            // keeps whatever title and row state the view had.
            switch (detailActionMode) {
                case 1:
                    detailView.titleView.setText(detailView.context.getString(R.string.detail_of_file));
                    detailView.deleteLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    detailView.titleView.setText(detailView.context.getString(R.string.delete_this_file));
                    detailView.deleteLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            detailView.getDetail();
            browserDetailShown = true;
        }
    }

    /**
     * The listener is attached only when the layout is first created. It reads the setting again
     * on each change, so turning the setting off stops it from acting before the window is
     * removed.
     */
    public final void showSystemUiOverlay() {
        if (!hideOnSystemUi) {
            return;
        }

        if (systemUiLayout == null) {
            systemUiLayout = new RelativeLayout(appContext);

            systemUiLayout.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                @Override
                public final void onSystemUiVisibilityChange(int status) {
                    try {
                        hideOnSystemUi = Preferences.getBoolean(settings, crj.HIDE_ON_FULL_SCREEN, false);
                        // A status of 7 closes the panel and hides an attached strip. A status of
                        // 0 shows the strip again. Other values change nothing.
                        if (hideOnSystemUi && status == 7) {
                            closeEdge();
                        }

                        if (status == 7 && hideOnSystemUi && waitingShown) {
                            waitingLayout.setVisibility(View.GONE);
                        } else if (status == 0 && hideOnSystemUi) {
                            waitingLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        ckm.a(e);
                    }
                }
            });
        }

        if (!systemUiShown && windowManager != null) {
            // The flag is set before addView. hideSystemUiOverlay clears it before removal.
            systemUiShown = true;

            systemUiLayout.setBackgroundColor(Color.TRANSPARENT);
            windowManager.addView(systemUiLayout, systemUiParams);
        }

    }

    /**
     * Any Throwable is swallowed. If edgeView is null, the exception from hide also skips
     * hideEdgeView and leaves capturing unchanged.
     */
    public final void closeEdge() {
        try {
            edgeView.hide();
            hideEdgeView();

            screenCapture.capturing = false;
        } catch (Throwable e) {
        }

    }

    /**
     * The layout is discarded, so the next showSystemUiOverlay builds a new one and attaches a
     * fresh listener.
     */
    public final void hideSystemUiOverlay() {
        try {
            if (systemUiShown && systemUiLayout != null && windowManager != null) {
                systemUiShown = false;
                windowManager.removeViewImmediate(systemUiLayout);
                systemUiLayout = null;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Called just before call lighting starts. The same colors are kept in colorRange and sent
     * under "COLOR_RANGE" with action crj.dU.
     */
    public final void broadcastColorRange() {
        this.colorRange = crp.lightingColors(this.settings);
        try {
            Intent resultIntent = new Intent();
            resultIntent.setAction(crj.dU);
            resultIntent.putExtra("COLOR_RANGE", colorRange);
            appContext.sendBroadcast(resultIntent);
        } catch (Exception e) {
            ckm.a(e);
        }
    }

    private void showSideView() {
        // A non-zero ROUNDED_CORNER shows the side view. hideSideView nulls sideView, so the next
        // show builds a new one.
        boolean showSideView = Preferences.getInt(this.settings, crj.ROUNDED_CORNER, 0) != 0;
        if (showSideView) {
            try {
                if (!this.sideViewShown && this.sideView == null && this.windowManager != null) {
                    this.sideView = new crt(this.appContext, this.windowManager);
                    this.sideViewShown = true;
                    this.windowManager.addView(this.sideView, this.sideViewParams);
                }
            } catch (Exception e) {
                ckm.a(e);
            }
        }
    }

    /**
     * Uses removeViewImmediate, so the side view is gone before this returns. A later showSideView
     * then builds a new crt.
     */
    private void hideSideView() {
        try {
            if (this.sideViewShown && this.sideView != null && this.windowManager != null) {
                this.windowManager.removeViewImmediate(this.sideView);
                this.sideView = null;
                this.sideViewShown = false;
            }
        } catch (Exception e) {
            ckm.a(e);
        }
    }

    /**
     * dimLayout is created once and reused across openings. Nothing happens while dimEnabled is
     * false.
     */
    final void showDimOverlay() {
        if (dimEnabled) {
            if (dimLayout == null) {
                dimLayout = new RelativeLayout(appContext);
                dimLayout.setBackgroundColor(getResources().getColor(R.color.colorDimBackground));
            }

            if (!dimShown && windowManager != null && dimLayout != null) {
                dimShown = true;
                windowManager.addView(dimLayout, dimParams);
            }
        }

    }

    /**
     * Keeps dimLayout for reuse and clears dimShown before removal. Errors are swallowed, so a
     * failed removal still leaves the flag false.
     */
    private void hideDimOverlay() {
        try {
            if (dimShown && dimLayout != null && windowManager != null) {
                dimShown = false;
                windowManager.removeView(dimLayout);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Does not cancel the pending timeout, because the timeout calls this method itself. Callers
     * that restart the lighting cancel it first.
     */
    public final void hideEdgeLighting() {
        try {
            if (lightingShown && lightingView != null && windowManager != null) {
                lightingView.b();
                windowManager.removeView(lightingView);
                lightingShown = false;
            }
        } catch (Exception e) {
            ckm.a(e);
        }

    }

    /**
     * One stored instance, so the removeCallbacks calls in the add, remove and destroy paths
     * cancel the same posted task.
     */
    private Runnable hideLightingTask = this::hideEdgeLighting;

    /**
     * An active lighting view is removed and added again, and the timer restarts, so each new
     * event starts a full duration. Example: lightingDuration 30 hides it after 30 × 100 = 3000
     * ms.
     */
    final void addEdgeLighting() {
        Log.d("EdgeServiceTest", "addEdgeLightingRunable");
        // When crp.notificationsEnabled is false nothing is shown; only a debug log records it.
        if (!crp.notificationsEnabled(appContext)) {
            Log.d("EdgeServiceTest", "Grant notification failed");
        } else {
            try {
                handler.removeCallbacks(hideLightingTask);
                hideEdgeLighting();
                if (!lightingShown && windowManager != null) {
                    lightingShown = true;
                    lightingView.a();
                    windowManager.addView(lightingView, lightingParams);
                    handler.postDelayed(hideLightingTask, lightingDuration * 100);
                }
            } catch (Exception e) {
                Log.d("EdgeServiceTest", "exception!!");
                ckm.a(e);
            }
        }
    }

    /**
     * Same restart logic as addEdgeLighting, but with a 6666666 ms timeout (about 111 minutes).
     * removeCallLighting normally ends it when the phone state leaves ringing.
     */
    final void addCallLighting() {
        if (crp.notificationsEnabled(appContext)) {
            try {
                handler.removeCallbacks(hideLightingTask);
                hideEdgeLighting();
                if (!lightingShown && windowManager != null) {
                    lightingShown = true;
                    lightingView.a();
                    windowManager.addView(lightingView, lightingParams);
                    handler.postDelayed(hideLightingTask, 6666666L);
                }
            } catch (Exception e) {
                Log.d("EdgeServiceTest", "exception!!");
                ckm.a(e);
            }
        }
    }

    /**
     * Cancels the timeout before removing, so the timer cannot fire later against a lighting view
     * added afterwards.
     */
    final void removeCallLighting() {
        try {
            handler.removeCallbacks(hideLightingTask);
            if (lightingShown && lightingView != null && windowManager != null) {
                lightingView.b();
                windowManager.removeView(lightingView);
                lightingShown = false;
            }
        } catch (Exception e) {
            ckm.a(e);
        }
    }

    /**
     * The whole method is skipped while imageShown is true. Every mode adds the background window,
     * removes the strip, shows the dim layer and then adds the container, and edgeView.show runs
     * hideDelay ms later.
     */
    final void showEdgePanel() {
        if (!imageShown && edgeImage != null && windowManager != null) {
            switch (edgeMode) {
                case 0:
                    // The color is posted, so it is applied on a later pass of the message loop,
                    // after addView.
                    new Handler().post(new Runnable() {
                        @Override
                        public final void run() {
                            EdgeService.this.edgeImage.setBackgroundColor(EdgeService.this.backgroundColor);
                        }
                    });
                    edgeImage.setImageAlpha(imageAlpha);
                    windowManager.addView(edgeImage, imageParams);
                    imageShown = true;
                    removeWaitingView();
                    showDimOverlay();
                    if (!containerShown && edgeContainer != null && windowManager != null) {
                        windowManager.addView(edgeContainer, sideParams);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                EdgeService.this.edgeView.show();
                            }
                        }, hideDelay);
                        containerShown = true;
                        crp.d(crj.bj, appContext);
                    }
                    break;
                case 1:
                    // The window shows at once with whatever bitmap it held before, and the new
                    // wallpaper replaces it when the task finishes.
                    loadBitmapAsync();
                    edgeImage.setImageAlpha(imageAlpha);
                    windowManager.addView(edgeImage, imageParams);
                    imageShown = true;
                    removeWaitingView();
                    showDimOverlay();
                    if (!containerShown && edgeContainer != null && windowManager != null) {
                        windowManager.addView(edgeContainer, sideParams);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                EdgeService.this.edgeView.show();
                            }
                        }, hideDelay);
                        containerShown = true;
                        crp.d(crj.bj, appContext);
                    }
                    break;
                case 2:
                    // The same crp.a call that crj.K and crj.I use, with the current imagePath and
                    // blurRadius.
                    crp.a(this, edgeImage, imagePath, blurRadius);
                    edgeImage.setImageAlpha(imageAlpha);
                    windowManager.addView(edgeImage, imageParams);
                    imageShown = true;
                    removeWaitingView();
                    showDimOverlay();
                    if (!containerShown && edgeContainer != null && windowManager != null) {
                        windowManager.addView(edgeContainer, sideParams);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                EdgeService.this.edgeView.show();
                            }
                        }, hideDelay);
                        containerShown = true;
                        crp.d(crj.bj, appContext);
                    }
                    break;
                case 3:
                    // With samsungMode, no capture is taken; the dim behind the window is animated
                    // from 0 up to dimAmount instead.
                    if (samsungMode) {
                        windowManager.addView(edgeImage, imageParams);
                        animateBlur(true);
                        imageShown = true;
                        removeWaitingView();
                        showDimOverlay();
                        if (!containerShown && edgeContainer != null && windowManager != null) {
                            windowManager.addView(edgeContainer, sideParams);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    EdgeService.this.edgeView.show();
                                }
                            }, hideDelay);
                            containerShown = true;
                            crp.d(crj.bj, appContext);
                        }
                        break;
                    }
                    // Without samsungMode, mode 3 needs API 21. Below that nothing is added and
                    // the strip stays. startCapture runs after the windows exist, so
                    // onCaptureSetup can clear the old image.
                    if (Build.VERSION.SDK_INT >= 21) {
                        windowManager.addView(edgeImage, imageParams);
                        imageShown = true;
                        removeWaitingView();
                        showDimOverlay();
                        if (!containerShown && edgeContainer != null && windowManager != null) {
                            windowManager.addView(edgeContainer, sideParams);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    EdgeService.this.edgeView.show();
                                }
                            }, hideDelay);
                            containerShown = true;
                            crp.d(crj.bj, appContext);
                        }
                        screenCapture.startCapture();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * end() jumps a running animation to its final value and fires onAnimationEnd, so ending an
     * exit animation removes the image before the new animation starts. Example: enter goes 0 to
     * dimAmount (0.2 by default), and exit goes from dimAmount back to 0.
     */
    private void animateBlur(boolean enter) {
        if (blurAnimator != null) {
            blurAnimator.end();
            blurAnimator = null;
        }

        if (enter) {
            blurAnimator = ValueAnimator.ofFloat(0.0F, dimAmount);
            blurAnimator.setDuration(appContext.getResources().getInteger(R.integer.enter_blur_time));
            blurAnimator.setInterpolator(jl.a(0.1F));
        } else {
            blurAnimator = ValueAnimator.ofFloat(dimAmount, 0.0F);
            blurAnimator.setDuration(appContext.getResources().getInteger(R.integer.exit_blur_time));
            blurAnimator.setInterpolator(jl.a(0.67F));
        }
        blurAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the value into imageParams and updates the attached window.
                // When the image is detached, frames are dropped.
                float dimAmount = (Float) animation.getAnimatedValue();
                if (imageShown && edgeImage != null && windowManager != null) {
                    imageParams.dimAmount = dimAmount;
                    windowManager.updateViewLayout(edgeImage, imageParams);
                }

            }
        });
        blurAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The field is cleared first, so a later animateBlur does not end this animator
                // again. Only the exit animation removes the image, which finishes the hide begun
                // in hideEdgeView.
                blurAnimator = null;
                if (!enter && imageShown && edgeImage != null && windowManager != null) {
                    windowManager.removeViewImmediate(edgeImage);
                    imageShown = false;
                }

            }

            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        blurAnimator.start();
    }
}
