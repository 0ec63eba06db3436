package selsalor.edgeview.recorder.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RecordEdgeView extends FrameLayout {

    public RecordEdgeView(Context context) {
        super(context);
    }
}
