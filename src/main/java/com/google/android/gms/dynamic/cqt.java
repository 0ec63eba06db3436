package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

/**
 * Measures the screen for the edge lighting. EdgeService reads the stored sizes as the lighting
 * window's size: crj.SCREEN_WIDTH wide and crj.SCREEN_HEIGHT high in portrait, swapped in
 * landscape.
 */
public final class cqt
{
    private cqt()
    {
    }

    /**
     * Stores the screen's portrait width, its shorter side, under crj.SCREEN_WIDTH.
     */
    public static void a(Context context)
    {
        Point size = realSize(context);
        Preferences.putInt(crp.preferences(context), crj.SCREEN_WIDTH, Math.min(size.x, size.y));
    }

    /**
     * Stores the screen's portrait height, its longer side, under crj.SCREEN_HEIGHT.
     */
    public static void b(Context context)
    {
        Point size = realSize(context);
        Preferences.putInt(crp.preferences(context), crj.SCREEN_HEIGHT, Math.max(size.x, size.y));
    }

    /**
     * The whole display, system bars included, as the lighting window covers them.
     */
    private static Point realSize(Context context)
    {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= 17)
        {
            windowManager.getDefaultDisplay().getRealSize(size);
        }
        else
        {
            windowManager.getDefaultDisplay().getSize(size);
        }
        return size;
    }
}
