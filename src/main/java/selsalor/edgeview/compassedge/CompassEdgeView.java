package selsalor.edgeview.compassedge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CompassEdgeView extends FrameLayout {

    public CompassEdgeView(Context context) {
        super(context);
    }
}
