package selsalor.edgeview.calendaredge.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CalendarEdgeView extends FrameLayout {
    public TextView mToday;
    public TextView changeAccCalendar;
    public TextView mAccTitle;
    public TextView today_schedule;
    public View selected_app;

    public CalendarEdgeView(Context context) {
        super(context);
    }
}
