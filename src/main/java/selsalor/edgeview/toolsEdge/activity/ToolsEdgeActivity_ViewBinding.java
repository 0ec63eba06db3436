/*
 * Fills the four bound fields of a ToolsEdgeActivity from a source view; ButterKnife.bind in
 * onCreate reaches this constructor with the window's decor view. Each lookup throws if its id is
 * missing or the view's class differs, naming the field. unbind leaves the fields set.
 */
package selsalor.edgeview.toolsEdge.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.brisaLor.selsalor.peopledge.R;

public class ToolsEdgeActivity_ViewBinding implements Unbinder {
  private ToolsEdgeActivity target;

  public ToolsEdgeActivity_ViewBinding(ToolsEdgeActivity target, View source) {
    this.target = target;

    // This must be a GoogleProgressBar, since the loader shows and hides it through this field.
    target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", GoogleProgressBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sw_enable_one_line = Utils.findRequiredViewAsType(source, R.id.sw_enable_one_line, "field 'sw_enable_one_line'", SwitchCompat.class);
    target.tv_change_title = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'tv_change_title'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
