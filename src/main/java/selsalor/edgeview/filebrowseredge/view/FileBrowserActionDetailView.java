package selsalor.edgeview.filebrowseredge.view;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.PickedFile;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * The detail popup of the picked file (PickedFile.file). EdgeService fills the name, title and
 * mode; the delete row (shown in mode 2) deletes the file and sends crj.bf; delete and close send
 * crj.aS.
 */
public class FileBrowserActionDetailView extends FrameLayout {
  public Context context;
  public String fileName;
  public TextView fileNameView;
  public TextView titleView;
  public View deleteLayout;
  public int actionMode;
  private TextView infoView;

  public FileBrowserActionDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    titleView = (TextView) findViewById(R.id.detail_title);
    fileNameView = (TextView) findViewById(R.id.detail_file_name);
    infoView = (TextView) findViewById(R.id.detail_info);
    deleteLayout = findViewById(R.id.detail_delete);
    deleteLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PickedFile.file != null && PickedFile.file.delete()) {
          crp.d(crj.bf, context);
        }
        crp.d(crj.aS, context);
      }
    });
    findViewById(R.id.detail_close).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        crp.d(crj.aS, context);
      }
    });
  }

  /**
   * Shows the picked file's size, date and path; nothing while no file is picked.
   */
  public void getDetail() {
    File file = PickedFile.file;
    if (file == null) {
      infoView.setText("");
      return;
    }
    infoView.setText(context.getString(R.string.browser_file_detail,
        Formatter.formatFileSize(context, file.length()),
        DateFormat.getDateTimeInstance().format(new Date(file.lastModified())),
        file.getAbsolutePath()));
  }
}
