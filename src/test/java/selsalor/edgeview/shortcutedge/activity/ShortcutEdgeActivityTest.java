package selsalor.edgeview.shortcutedge.activity;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortcutEdgeActivityTest {
  @Test
  public void switchesOneLineAndOpensTitle() {
    Application app = RuntimeEnvironment.getApplication();
    ShortcutEdgeActivity a = Robolectric.buildActivity(ShortcutEdgeActivity.class).setup().get();
    a.sw_enable_one_line.performClick();
    assertTrue(Preferences.getBoolean(crp.preferences(app), crj.SHORTCUT_ONE_LINE, false));
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    assertEquals(crj.dF, sent.get(sent.size() - 1).getAction());

    a.tv_change_title.performClick();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(ActivityChangeTitle.class.getName(), next.getComponent().getClassName());
    // The kind number is the edge's index in the edge list.
    assertEquals(crj.EDGE_SHORTCUTS_1, crp.loadEdges(app, crp.preferences(app)).get(next.getIntExtra(crj.EXTRA_EDGE_KIND, -1)).d);
  }
}
