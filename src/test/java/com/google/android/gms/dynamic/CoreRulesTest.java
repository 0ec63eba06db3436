package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest
{
    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = crp.preferences(app);

    @Test
    public void storedListsHaveDefaultsAndSaveRoundTrip()
    {
        ArrayList<cvx> edges = crp.loadEdges(app, store);
        assertEquals(22, edges.size());
        ArrayList<String> enabled = new ArrayList<>();
        for (cvx edge : edges)
        {
            if (edge.b) enabled.add(edge.d);
            int[] colours = edge.d.equals(crj.EDGE_WIDGET) ? new int[]{Color.WHITE, Color.BLACK}
                    : Arrays.asList(crj.EDGE_CALENDAR, crj.EDGE_MUSIC, crj.EDGE_FILES, crj.EDGE_EXTRA_2).contains(edge.d) ? new int[]{Color.WHITE, crj.dD}
                    : new int[]{crj.dC, Color.WHITE};
            assertArrayEquals(edge.d, colours, new int[]{edge.g, edge.h});
        }
        assertEquals(4, enabled.size());
        assertTrue(enabled.containsAll(Arrays.asList(crj.EDGE_TOOLS, crj.EDGE_SOFT_KEYS, crj.EDGE_RECENT_APPS, crj.EDGE_CALENDAR)));
        edges.get(0).b = true;
        edges.get(0).c = "Mine";
        Collections.swap(edges, 0, 1);
        crp.saveEdges(edges, app, store);
        assertEquals("Mine", crp.loadEdges(app, store).get(1).c);
        assertTrue(crp.loadEdges(app, store).get(1).b);

        ArrayList<czw> slots = crp.loadToolsApps(store);
        assertEquals(crj.MAX_TOOLS_APPS, slots.size());
        assertEquals("", slots.get(5).b);
        assertEquals(5, slots.get(5).a);
        slots.get(5).b = "some.app";
        crp.saveToolsApps(slots, app, store);
        assertEquals("some.app", crp.loadToolsApps(store).get(5).b);

        ArrayList<SoftKey> keys = crp.loadSoftKeys(app, store);
        assertEquals(8, keys.size());
        assertEquals(7, keys.get(7).action);
        Collections.reverse(keys);
        crp.saveSoftKeys(keys, app, store);
        assertEquals(7, crp.loadSoftKeys(app, store).get(0).action);

        assertTrue(crp.loadRecentApps(store).isEmpty());
    }

    @Test
    public void blurAveragesNeighboursAndRadiusZeroKeepsBitmap()
    {
        Bitmap bitmap = Bitmap.createBitmap(5, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        bitmap.setPixel(2, 0, Color.WHITE);
        assertSame(bitmap, crp.blur(bitmap, 0));
        Bitmap blurred = crp.blur(bitmap, 1);
        assertNotEquals(Color.WHITE, blurred.getPixel(2, 0));
        assertNotEquals(Color.BLACK, blurred.getPixel(0, 0));
        assertEquals(Color.red(blurred.getPixel(1, 0)), Color.red(blurred.getPixel(3, 0)));
    }
}
