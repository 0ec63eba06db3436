package selsalor.edgeview.compassedge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CompassEdgeViewLeft extends FrameLayout {

    public CompassEdgeViewLeft(Context context) {
        super(context);
    }
}
