package selsalor.edgeview.widgetedge.view;

import android.content.Context;
import android.widget.FrameLayout;

public class WidgetEdgeView extends FrameLayout {

    public WidgetEdgeView(Context context) {
        super(context);
    }

    public void applyColors(int[] colors) {
    }
}
