package selsalor.edgeview.filebrowseredge.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;

/**
 * The popup EdgeService shows for a picked file: its name, the action of the mode and a close
 * button (crj.aS).
 */
public class FileBrowserActionView extends FrameLayout {
  private TextView fileNameView;
  private TextView actionView;

  public FileBrowserActionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    fileNameView = (TextView) findViewById(R.id.browser_file_name);
    actionView = (TextView) findViewById(R.id.browser_action);
    findViewById(R.id.browser_close).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        crp.d(crj.aS, getContext());
      }
    });
  }

  /**
   * Mode 1 (crj.aP) offers the file's details, mode 2 (crj.aT) its deletion: the action asks
   * EdgeService for the detail popup in that mode (crj.aQ / crj.aR, the name as extra).
   */
  public void showActions(final String fileName, int mode) {
    fileNameView.setText(fileName);
    final String action = mode == 1 ? crj.aQ : crj.aR;
    actionView.setText(mode == 1 ? R.string.browser_details : R.string.browser_delete);
    actionView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(action);
        intent.setPackage(getContext().getPackageName());
        intent.putExtra(action, fileName);
        getContext().sendBroadcast(intent);
      }
    });
  }
}
