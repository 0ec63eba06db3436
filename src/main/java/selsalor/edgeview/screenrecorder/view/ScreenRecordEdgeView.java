package selsalor.edgeview.screenrecorder.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
    }
}
