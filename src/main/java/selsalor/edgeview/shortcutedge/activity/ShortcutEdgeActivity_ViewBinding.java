/*
 * Fills the progress bar, the one-line switch and the change-title label of a ShortcutEdgeActivity
 * from a source view when the binding is constructed; unbind changes nothing.
 */
package selsalor.edgeview.shortcutedge.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.brisaLor.selsalor.peopledge.R;

public class ShortcutEdgeActivity_ViewBinding implements Unbinder {
  private ShortcutEdgeActivity target;

  public ShortcutEdgeActivity_ViewBinding(ShortcutEdgeActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, and the message names the
    // field.
    target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", GoogleProgressBar.class);
    target.sw_enable_one_line = Utils.findRequiredViewAsType(source, R.id.sw_enable_one_line, "field 'sw_enable_one_line'", SwitchCompat.class);
    target.tv_change_title = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'tv_change_title'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
