package selsalor.edgeview.screenrecorder.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;

/**
 * The screen-record page, left side, with the views of ScreenRecordEdgeView.
 */
public class ScreenRecordEdgeViewLeft extends FrameLayout {

  public ScreenRecordEdgeViewLeft(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.page_screenrecordedgeviewleft, this, true);
    ((TextView) findViewById(R.id.btn_edit)).setText(crp.edgeTitle(context, crj.EDGE_SCREEN_RECORDER));
    new ScreenRecorder.Page(this, findViewById(R.id.record_info_contain), findViewById(R.id.request_permision_root_view),
        findViewById(R.id.btn_rq_permision), findViewById(R.id.recordButton), findViewById(R.id.stopButton),
        (TextView) findViewById(R.id.pauseResumeButton));
  }
}
