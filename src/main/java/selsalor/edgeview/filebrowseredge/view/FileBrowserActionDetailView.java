package selsalor.edgeview.filebrowseredge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FileBrowserActionDetailView extends FrameLayout {
    public Context context;
    public String fileName;
    public TextView fileNameView;
    public TextView titleView;
    public View deleteLayout;
    public int actionMode;

    public FileBrowserActionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void getDetail() {
    }
}
