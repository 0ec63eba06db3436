package selsalor.edgeview.recorder.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;

/**
 * The panel page of edge crj.X (right side): its frame with its title.
 */
public class RecordEdgeView extends FrameLayout {

    public RecordEdgeView(Context context) {
        super(context);
        inflate(context, R.layout.page_recordedgeview, this);
        ((TextView) findViewById(R.id.page_name)).setText(crp.k(context, crj.X));
    }
}
