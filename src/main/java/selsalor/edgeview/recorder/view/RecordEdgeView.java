package selsalor.edgeview.recorder.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.PageContent;
import com.google.android.gms.dynamic.crj;

/**
 * The voice-recorder page, right side.
 */
public class RecordEdgeView extends FrameLayout {

  public RecordEdgeView(Context context) {
    super(context);
    PageContent.inflate(this, R.layout.page_recordedgeview, crj.EDGE_VOICE_RECORDER);
    PageContent.voiceRecorder(this);
  }
}
