/*
 * Looks up the views of a ScreenRecordEdgeView inside a source view by resource id and stores each
 * one straight into the matching field of the target. Each view is cast to the widget type its
 * field expects. All the work happens in the constructor. The binding keeps a reference to the
 * target, but unbind leaves every field set.
 */
package selsalor.edgeview.screenrecorder.view;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.brisaLor.selsalor.peopledge.R;

public class ScreenRecordEdgeView_ViewBinding implements Unbinder {
  private ScreenRecordEdgeView target;

  public ScreenRecordEdgeView_ViewBinding(ScreenRecordEdgeView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another class.
    // The quoted field name goes into that error, so the layout and the field must agree.
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    // record_info_contain is fetched as a plain View, so its class is never checked.
    target.record_info_contain = Utils.findRequiredView(source, R.id.record_info_contain, "field 'record_info_contain'");
    target.rq_root_view = Utils.findRequiredViewAsType(source, R.id.request_permision_root_view, "field 'rq_root_view'", LinearLayout.class);
    target.rq_content = Utils.findRequiredViewAsType(source, R.id.permision_content, "field 'rq_content'", TextView.class);
    target.rq_btn = Utils.findRequiredViewAsType(source, R.id.btn_rq_permision, "field 'rq_btn'", AppCompatButton.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", AppCompatImageView.class);
    target.stopButton = Utils.findRequiredViewAsType(source, R.id.stopButton, "field 'stopButton'", TextView.class);
    target.pauseResumeButton = Utils.findRequiredViewAsType(source, R.id.pauseResumeButton, "field 'pauseResumeButton'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
