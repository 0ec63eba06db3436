package com.brisaLor.selsalor.peopledge.activity;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.google.android.gms.dynamic.*;
import com.gregacucnik.EditableSeekBar;

import org.robolectric.*;

import java.util.*;

import static org.robolectric.Shadows.shadowOf;

public final class Ui {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static PreferenceStore store() {
        return crp.preferences(app());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen and runs what it posted. */
    public static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** The actions broadcast since the last call. */
    public static List<String> sent() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) actions.add(intent.getAction());
        shadowOf(app()).clearBroadcastIntents();
        return actions;
    }

    static String started() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    static void type(EditableSeekBar bar, int value) {
        EditText field = (EditText) bar.getChildAt(bar.getChildCount() - 1);
        field.setText("" + value);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** True when the screen shows the text (e.g. in a Snackbar). */
    static boolean shows(Activity a, int text) {
        return shows(a.getWindow().getDecorView(), a.getString(text));
    }

    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }
}
