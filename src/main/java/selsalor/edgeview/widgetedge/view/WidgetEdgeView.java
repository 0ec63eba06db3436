package selsalor.edgeview.widgetedge.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.PageContent;
import com.google.android.gms.dynamic.crj;

/**
 * The widget page: the edge's title in its frame.
 */
public class WidgetEdgeView extends FrameLayout {
  private TextView title;
  private View frame;

  public WidgetEdgeView(Context context) {
    super(context);
    title = PageContent.inflate(this, R.layout.page_widgetedgeview, crj.EDGE_WIDGET);
    frame = PageContent.frame(this);
  }

  /**
   * colors[0] is the background and colors[1] the text colour; a null or shorter array changes
   * nothing.
   */
  public void applyColors(int[] colors) {
    if (colors != null && colors.length > 1) {
      ((GradientDrawable) frame.getBackground()).setColor(colors[0]);
      title.setTextColor(colors[1]);
    }
  }
}
