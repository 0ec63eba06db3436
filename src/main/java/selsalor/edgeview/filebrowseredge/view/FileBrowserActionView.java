package selsalor.edgeview.filebrowseredge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FileBrowserActionView extends FrameLayout {

    public FileBrowserActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showActions(String fileName, int mode) {
    }
}
