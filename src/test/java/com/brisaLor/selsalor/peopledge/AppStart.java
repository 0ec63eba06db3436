package com.brisaLor.selsalor.peopledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.activity.EdgeMainActivity;
import com.brisaLor.selsalor.peopledge.service.EdgeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as a user's device would: opens the launcher screen,
 * grants the overlay permission and starts EdgeService the way the system does, then prints what
 * each shows and, where Robolectric's native graphics runs on this machine, writes PNGs of the main
 * screen and of the overlay windows to target/. Not part of the test run:
 * `mvn -B test -Dtest=AppStart` (see README).
 */
@RunWith(AppStart.Runner.class)
public class AppStart
{
    /** Turns on Robolectric's native graphics where its native runtime has a build for this machine. */
    public static class Runner extends RobolectricTestRunner
    {
        static
        {
            String os = System.getProperty("os.name").toLowerCase();
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
            String lib = os.contains("mac") ? "mac/" + arch + "/librobolectric-nativeruntime.dylib"
                    : os.contains("win") ? "windows/" + arch + "/robolectric-nativeruntime.dll"
                    : "linux/" + arch + "/librobolectric-nativeruntime.so";
            if (Runner.class.getClassLoader().getResource("native/" + lib) != null)
            {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError
        {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception
    {
        Activity main = Robolectric.buildActivity(EdgeMainActivity.class).setup().get();
        System.out.println("== Main screen (" + main.getClass().getSimpleName() + ")");
        View root = main.getWindow().getDecorView();
        printTexts(root);
        writePng(root, "start-main.png");

        ShadowSettings.setCanDrawOverlays(true);
        Context app = RuntimeEnvironment.getApplication();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windowShadow = Shadow.extract(windowManager);
        int before = windowShadow.getViews().size();
        Robolectric.buildService(EdgeService.class, new Intent(app, EdgeService.class)).create().startCommand(0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<View> windows = windowShadow.getViews();
        windows = windows.subList(before, windows.size());
        System.out.println("== EdgeService overlay windows: " + windows.size());
        int i = 0;
        for (View window : windows)
        {
            ViewGroup.LayoutParams params = window.getLayoutParams();
            System.out.println("window " + i + ": " + window.getClass().getSimpleName() + " " + params.width + "x" + params.height);
            printTexts(window);
            writePng(window, "start-overlay-" + i++ + ".png");
        }
    }

    private static void printTexts(View view)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void writePng(View view, String name) throws Exception
    {
        if (!System.getProperty("robolectric.graphicsMode", "").equals("NATIVE"))
        {
            return;
        }
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        if (view.getWidth() == 0)
        {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file);
    }
}
