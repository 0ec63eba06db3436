package selsalor.edgeview.compassedge;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;

/**
 * The panel page of edge crj.ae (left side): its frame with its title.
 */
public class CompassEdgeViewLeft extends FrameLayout {

    public CompassEdgeViewLeft(Context context) {
        super(context);
        inflate(context, R.layout.page_compassedgeviewleft, this);
        ((TextView) findViewById(R.id.page_name)).setText(crp.k(context, crj.ae));
    }
}
