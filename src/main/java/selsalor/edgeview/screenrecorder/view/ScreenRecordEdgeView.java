package selsalor.edgeview.screenrecorder.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;

import butterknife.ButterKnife;

/**
 * The screen-record page, right side: btnEdit shows the edge's title; ScreenRecorder.Page runs
 * the rest.
 */
public class ScreenRecordEdgeView extends FrameLayout {
  TextView btnEdit;
  View record_info_contain;
  LinearLayout rq_root_view;
  TextView rq_content;
  AppCompatButton rq_btn;
  AppCompatImageView recordButton;
  TextView stopButton;
  TextView pauseResumeButton;

  public ScreenRecordEdgeView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.page_screenrecordedgeview, this, true);
    ButterKnife.bind(this, this);
    btnEdit.setText(crp.edgeTitle(context, crj.EDGE_SCREEN_RECORDER));
    new ScreenRecorder.Page(this, record_info_contain, rq_root_view, rq_btn, recordButton, stopButton, pauseResumeButton);
  }
}
