package selsalor.edgeview.compassedge;

import android.content.Context;
import android.widget.FrameLayout;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.PageContent;
import com.google.android.gms.dynamic.crj;

/**
 * The panel page of edge crj.EDGE_COMPASS (left side): its frame with its title.
 */
public class CompassEdgeViewLeft extends FrameLayout {

  public CompassEdgeViewLeft(Context context) {
    super(context);
    PageContent.inflate(this, R.layout.page_compassedgeviewleft, crj.EDGE_COMPASS);
  }
}
