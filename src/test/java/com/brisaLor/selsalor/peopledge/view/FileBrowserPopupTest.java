package com.brisaLor.selsalor.peopledge.view;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.service.EdgeService;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.PickedFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** EdgeService's file popups, opened and closed by the broadcasts its receiver handles (aP aT aQ aR aS). */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private void start() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EdgeService.class, new Intent(app, EdgeService.class)).create().startCommand(0, 1);
    }

    /** Sends the action as the app does, with the file name under the action's own extra. */
    private void send(String action, String name) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(action, name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View window(int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    private static String text(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    private Intent sent(int back) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - back);
    }

    @Test
    public void actionPopupOffersDetailsInMode1AndDeleteInMode2() {
        start();
        send(crj.aP, "a.txt");
        View popup = window(R.id.browser_action_view);
        assertEquals("a.txt", text(popup, R.id.browser_file_name));
        assertEquals(app.getString(R.string.browser_details), text(popup, R.id.browser_action));
        popup.findViewById(R.id.browser_action).performClick();
        assertEquals(crj.aQ, sent(1).getAction());
        assertEquals("a.txt", sent(1).getStringExtra(crj.aQ));
        popup.findViewById(R.id.browser_close).performClick();
        assertEquals(crj.aS, sent(1).getAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(window(R.id.browser_action_view));

        send(crj.aT, "b.txt");
        popup = window(R.id.browser_action_view);
        assertEquals(app.getString(R.string.browser_delete), text(popup, R.id.browser_action));
        popup.findViewById(R.id.browser_action).performClick();
        assertEquals(crj.aR, sent(1).getAction());
        assertEquals("b.txt", sent(1).getStringExtra(crj.aR));
    }

    @Test
    public void detailPopupShowsTheFileAndDeletesItInMode2() throws Exception {
        start();
        File file = new File(app.getFilesDir(), "note.txt");
        Files.write(file.toPath(), new byte[5]);
        PickedFile.file = file;
        send(crj.aQ, "note.txt");
        View popup = window(R.id.browser_action_detail_view);
        assertEquals(app.getString(R.string.detail_of_file), text(popup, R.id.detail_title));
        assertTrue(text(popup, R.id.detail_info).contains(file.getAbsolutePath()));
        assertTrue(text(popup, R.id.detail_info).startsWith("Size: 5 B"));
        assertEquals(View.GONE, popup.findViewById(R.id.detail_delete).getVisibility());
        send(crj.aS, null);
        assertNull(window(R.id.browser_action_detail_view));

        PickedFile.file = file;
        send(crj.aR, "note.txt");
        popup = window(R.id.browser_action_detail_view);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.detail_delete).getVisibility());
        popup.findViewById(R.id.detail_delete).performClick();
        assertFalse(file.exists());
        assertEquals(crj.bf, sent(2).getAction());
        assertEquals(crj.aS, sent(1).getAction());
    }
}
