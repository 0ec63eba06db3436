package com.google.android.gms.dynamic;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Vibrator;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationManagerCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.brisaLor.selsalor.peopledge.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * The app's shared helpers: the settings store, broadcasts inside the app, the stored lists
 * (edges, tools apps, soft keys, recent apps), bitmaps and blur, and small device checks.
 */
public final class crp
{
    /** The edge keys in their default order; an edge's kind number is its index here. */
    static final String[] EDGE_KEYS = {
            crj.EDGE_APPS_1, crj.EDGE_APPS_2, crj.EDGE_PEOPLE_1, crj.EDGE_PEOPLE_2,
            crj.EDGE_LINKS_1, crj.EDGE_LINKS_2, crj.EDGE_SHORTCUTS_1, crj.EDGE_SHORTCUTS_2,
            crj.EDGE_TOOLS, crj.EDGE_SOFT_KEYS, crj.EDGE_RECENT_APPS, crj.EDGE_CALENDAR,
            crj.EDGE_MUSIC, crj.EDGE_WIDGET, crj.EDGE_CHAT_1, crj.EDGE_CHAT_2, crj.EDGE_FILES,
            crj.EDGE_EXTRA_2, crj.EDGE_VOICE_RECORDER, crj.EDGE_SCREEN_RECORDER, crj.EDGE_COMPASS,
            crj.EDGE_EXTRA_3};
    /** The edges shown before the user picks any. */
    private static final String[] DEFAULT_ENABLED = {crj.EDGE_TOOLS, crj.EDGE_SOFT_KEYS, crj.EDGE_RECENT_APPS, crj.EDGE_CALENDAR};
    /** Soft keys in the order of AccessibilityActionService's EXTRA_ACTION codes 0 to 7. */
    private static final int SOFT_KEY_COUNT = 8;

    static boolean a;
    static boolean b;

    private crp()
    {
    }

    public static PreferenceStore preferences(Context context)
    {
        return new SharedPreferenceStore(context.getApplicationContext(), "edge_settings");
    }

    /**
     * Sends the action to this app's own receivers only.
     */
    public static void d(String action, Context context)
    {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * The stored edge list, or the default one while none is stored.
     */
    public static ArrayList<cvx> loadEdges(Context context, PreferenceStore store)
    {
        String json = Preferences.getString(store, crj.EDGES, "");
        if (!json.isEmpty())
        {
            try
            {
                ArrayList<cvx> edges = new Gson().fromJson(json, new TypeToken<ArrayList<cvx>>() {}.getType());
                if (edges != null)
                {
                    return edges;
                }
            }
            catch (RuntimeException e)
            {
                ckm.a(e);
            }
        }
        String[] titles = context.getResources().getStringArray(R.array.edge_titles);
        ArrayList<cvx> edges = new ArrayList<>();
        for (int i = 0; i < EDGE_KEYS.length; i++)
        {
            cvx edge = new cvx();
            edge.a = i;
            edge.d = EDGE_KEYS[i];
            edge.c = titles[i];
            edge.b = Arrays.asList(DEFAULT_ENABLED).contains(edge.d);
            if (edge.d.equals(crj.EDGE_WIDGET))
            {
                edge.g = Color.WHITE;
                edge.h = Color.BLACK;
            }
            else if (edge.d.equals(crj.EDGE_CALENDAR) || edge.d.equals(crj.EDGE_MUSIC) || edge.d.equals(crj.EDGE_FILES) || edge.d.equals(crj.EDGE_EXTRA_2))
            {
                edge.g = Color.WHITE;
                edge.h = crj.dD;
            }
            else
            {
                edge.g = crj.dC;
                edge.h = Color.WHITE;
            }
            edges.add(edge);
        }
        return edges;
    }

    /**
     * The title of the edge with the given key, as the edge list holds it, or "" for no such key.
     */
    public static String edgeTitle(Context context, String key)
    {
        for (cvx edge : loadEdges(context, preferences(context)))
        {
            if (edge.d.equals(key))
            {
                return edge.c;
            }
        }
        return "";
    }

    public static void saveEdges(ArrayList<cvx> edges, Context context, PreferenceStore store)
    {
        Preferences.putString(store, crj.EDGES, new Gson().toJson(edges));
    }

    /**
     * The recent apps that AccessibilityActionService saved, empty while none are saved.
     */
    public static ArrayList<cuy> loadRecentApps(PreferenceStore store)
    {
        ArrayList<cuy> list = null;
        try
        {
            list = new Gson().fromJson(Preferences.getString(store, crj.RECENT_APPS, ""), new TypeToken<ArrayList<cuy>>() {}.getType());
        }
        catch (RuntimeException e)
        {
            ckm.a(e);
        }
        return list != null ? list : new ArrayList<cuy>();
    }

    /**
     * The crj.MAX_TOOLS_APPS slots of the tools edge, each indexed; "" marks an empty slot.
     */
    public static ArrayList<czw> loadToolsApps(PreferenceStore store)
    {
        String[] packages = null;
        try
        {
            packages = new Gson().fromJson(Preferences.getString(store, crj.TOOLS_APPS, ""), String[].class);
        }
        catch (RuntimeException e)
        {
            ckm.a(e);
        }
        ArrayList<czw> slots = new ArrayList<>();
        for (int i = 0; i < crj.MAX_TOOLS_APPS; i++)
        {
            czw slot = new czw(packages != null && i < packages.length && packages[i] != null ? packages[i] : "");
            slot.a = i;
            slots.add(slot);
        }
        return slots;
    }

    public static void saveToolsApps(ArrayList<czw> slots, Context context, PreferenceStore store)
    {
        String[] packages = new String[slots.size()];
        for (int i = 0; i < packages.length; i++)
        {
            packages[i] = slots.get(i).b;
        }
        Preferences.putString(store, crj.TOOLS_APPS, new Gson().toJson(packages));
    }

    /**
     * Every app with a launcher activity, once each, sorted by label.
     */
    public static ArrayList<czw> launchableApps(Context context)
    {
        final PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<ResolveInfo> infos = new ArrayList<>(pm.queryIntentActivities(launcher, 0));
        Collections.sort(infos, new Comparator<ResolveInfo>()
        {
            @Override
            public int compare(ResolveInfo x, ResolveInfo y)
            {
                return String.valueOf(x.loadLabel(pm)).compareToIgnoreCase(String.valueOf(y.loadLabel(pm)));
            }
        });
        ArrayList<czw> apps = new ArrayList<>();
        ArrayList<String> seen = new ArrayList<>();
        for (ResolveInfo info : infos)
        {
            String pkg = info.activityInfo.packageName;
            if (!seen.contains(pkg))
            {
                seen.add(pkg);
                czw app = new czw(pkg);
                app.a = apps.size();
                apps.add(app);
            }
        }
        return apps;
    }

    /**
     * The soft keys in their stored order, or AccessibilityActionService's eight actions in code
     * order while none is stored.
     */
    public static ArrayList<SoftKey> loadSoftKeys(Context context, PreferenceStore store)
    {
        String[] labels = context.getResources().getStringArray(R.array.soft_key_labels);
        int[] actions = null;
        try
        {
            actions = new Gson().fromJson(Preferences.getString(store, crj.SOFT_KEYS, ""), int[].class);
        }
        catch (RuntimeException e)
        {
            ckm.a(e);
        }
        ArrayList<SoftKey> keys = new ArrayList<>();
        for (int i = 0; i < SOFT_KEY_COUNT; i++)
        {
            int action = actions != null && actions.length == SOFT_KEY_COUNT ? actions[i] : i;
            keys.add(new SoftKey(action, labels[action]));
        }
        return keys;
    }

    public static void saveSoftKeys(ArrayList<SoftKey> keys, Context context, PreferenceStore store)
    {
        int[] actions = new int[keys.size()];
        for (int i = 0; i < actions.length; i++)
        {
            actions[i] = keys.get(i).action;
        }
        Preferences.putString(store, crj.SOFT_KEYS, new Gson().toJson(actions));
    }

    /**
     * The wallpaper as a bitmap, or the fallback bitmap when there is none or it cannot be read.
     */
    public static Bitmap wallpaper(Context context)
    {
        try
        {
            Drawable wallpaper = WallpaperManager.getInstance(context).getDrawable();
            if (wallpaper != null && wallpaper.getIntrinsicWidth() > 0 && wallpaper.getIntrinsicHeight() > 0)
            {
                Bitmap bitmap = Bitmap.createBitmap(wallpaper.getIntrinsicWidth(), wallpaper.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                wallpaper.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                wallpaper.draw(canvas);
                return bitmap;
            }
        }
        catch (Exception | LinkageError e)
        {
            // LinkageError: a host whose WallpaperManager cannot load (Robolectric's SDK 35 jar
            // lacks a class it needs) has no wallpaper either.
            ckm.a(e);
        }
        return fallbackBitmap(context);
    }

    /**
     * A small bitmap in the default background colour, with the screen's proportions.
     */
    public static Bitmap fallbackBitmap(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int height = metrics.widthPixels > 0 ? Math.max(1, 100 * metrics.heightPixels / metrics.widthPixels) : 200;
        Bitmap bitmap = Bitmap.createBitmap(100, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(crj.DEFAULT_COLOR);
        return bitmap;
    }

    /**
     * A blurred copy of the bitmap: two box-blur passes of the given radius, each one horizontal
     * and vertical. A radius below 1 returns the bitmap itself.
     */
    public static Bitmap blur(Bitmap source, int radius)
    {
        if (radius < 1)
        {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 2; pass++)
        {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal)
    {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        for (int line = 0; line < lines; line++)
        {
            int start = horizontal ? line * w : line;
            int[] sum = new int[4];
            for (int k = -radius; k <= radius; k++)
            {
                add(sum, in[start + clamp(k, length) * step], 1);
            }
            for (int i = 0; i < length; i++)
            {
                int n = 2 * radius + 1;
                out[start + i * step] = Color.argb(sum[0] / n, sum[1] / n, sum[2] / n, sum[3] / n);
                add(sum, in[start + clamp(i - radius, length) * step], -1);
                add(sum, in[start + clamp(i + radius + 1, length) * step], 1);
            }
        }
    }

    private static int clamp(int i, int length)
    {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static void add(int[] sum, int color, int sign)
    {
        sum[0] += sign * Color.alpha(color);
        sum[1] += sign * Color.red(color);
        sum[2] += sign * Color.green(color);
        sum[3] += sign * Color.blue(color);
    }

    /**
     * Shows the image file on the view, scaled to 200 px wide and blurred when the radius is
     * above 0. A file that does not decode clears the view.
     */
    public static void a(Context context, ImageView imageView, String path, int radius)
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && radius > 0)
            {
                bitmap = blur(Bitmap.createScaledBitmap(bitmap, 200, Math.max(1, bitmap.getHeight() * 200 / bitmap.getWidth()), false), radius);
            }
        }
        catch (Exception e)
        {
            ckm.a(e);
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * True when the Samsung "sem" window-flag methods exist.
     */
    public static boolean hasSamsungWindowFlags()
    {
        try
        {
            WindowManager.LayoutParams.class.getDeclaredMethod("semAddExtensionFlags", int.class);
            return true;
        }
        catch (Throwable e)
        {
            return false;
        }
    }

    /**
     * True when the device shows a navigation bar.
     */
    public static boolean hasNavigationBar(Resources resources)
    {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static void a(Vibrator vibrator, int milliseconds)
    {
        if (vibrator != null && milliseconds > 0)
        {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void a(String text, View view)
    {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }

    public static void showToast(int textId, Context context)
    {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the package holds a home (launcher) activity.
     */
    public static boolean isHomeApp(Context context, String packageName)
    {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, 0))
        {
            if (info.activityInfo != null && info.activityInfo.packageName.equals(packageName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The colours of the edge lighting, from the first to the last.
     */
    public static int[] lightingColors(PreferenceStore store)
    {
        return new int[]{Preferences.getInt(store, crj.HANDLE_COLOR, crj.DEFAULT_COLOR) | 0xFF000000, Color.CYAN, Color.MAGENTA};
    }

    /**
     * True while a service of the given class runs in this app.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass)
    {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null)
        {
            for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE))
            {
                if (serviceClass.getName().equals(info.service.getClassName()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the user lets this app show notifications (edge lighting needs it).
     */
    public static boolean notificationsEnabled(Context context)
    {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True when PRO was bought. Billing is not part of this build, so nothing in the app writes
     * this key and it stays false.
     */
    public static boolean m(PreferenceStore store)
    {
        return Preferences.getBoolean(store, crj.e, false);
    }

    public static void a(boolean value)
    {
        a = value;
    }

    public static void b(boolean value)
    {
        b = value;
    }

    /**
     * Opens the app's store page, in the store app or else in the browser.
     */
    public static void openAppPage(Context context, String packageName)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /**
     * Shows a captured frame on the image view, blurred with the stored radius, or the fallback
     * bitmap when the capture gave none.
     */
    public static final class CaptureResultRunnable implements Runnable
    {
        private final ImageView imageView;
        private final Bitmap bitmap;
        private final Context context;

        public CaptureResultRunnable(ImageView imageView, Bitmap bitmap, Context context)
        {
            this.imageView = imageView;
            this.bitmap = bitmap;
            this.context = context;
        }

        @Override
        public final void run()
        {
            if (this.bitmap == null)
            {
                this.imageView.setImageBitmap(fallbackBitmap(this.context));
                return;
            }
            this.imageView.setImageBitmap(blur(this.bitmap, Preferences.getInt(preferences(this.context), crj.BACKGROUND_BLUR, 0)));
        }
    }
}
