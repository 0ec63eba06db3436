package selsalor.edgeview.screenrecorder.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ScreenRecordEdgeViewLeft extends FrameLayout {

    public ScreenRecordEdgeViewLeft(Context context) {
        super(context);
    }
}
