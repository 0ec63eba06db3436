package selsalor.edgeview.compassedge;

import android.content.Context;
import android.widget.FrameLayout;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.PageContent;
import com.google.android.gms.dynamic.crj;

/**
 * The panel page of edge crj.EDGE_COMPASS (right side): its frame with its title.
 */
public class CompassEdgeView extends FrameLayout {

  public CompassEdgeView(Context context) {
    super(context);
    PageContent.inflate(this, R.layout.page_compassedgeview, crj.EDGE_COMPASS);
  }
}
