package selsalor.edgeview.recorder.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RecordEdgeViewLeft extends FrameLayout {

    public RecordEdgeViewLeft(Context context) {
        super(context);
    }
}
