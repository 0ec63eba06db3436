package selsalor.edgeview.calendaredge.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.PageContent;
import com.google.android.gms.dynamic.crj;

import java.text.DateFormat;
import java.util.Date;

/**
 * The calendar page, right side: today's date (set each time the panel shows), the edge's title
 * (mAccTitle) and two labels, in the frame selected_app.
 */
public class CalendarEdgeView extends FrameLayout {
  public TextView mToday;
  public TextView changeAccCalendar;
  public TextView mAccTitle;
  public TextView today_schedule;
  public View selected_app;

  public CalendarEdgeView(Context context) {
    super(context);
    mAccTitle = PageContent.inflate(this, R.layout.page_calendaredgeview, crj.EDGE_CALENDAR);
    selected_app = PageContent.frame(this);
    mToday = (TextView) findViewById(R.id.page_today);
    changeAccCalendar = (TextView) findViewById(R.id.page_calendar_account);
    today_schedule = (TextView) findViewById(R.id.page_schedule);
    PageContent.refreshOn(this, new Runnable() {
      @Override
      public void run() {
        mToday.setText(DateFormat.getDateInstance(DateFormat.FULL).format(new Date()));
      }
    }, crj.bj);
  }
}
