package selsalor.edgeview.screenrecorder.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.activity.RequestMediaProjectionActivity;
import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;

import java.io.File;
import java.util.ArrayList;

/**
 * Records the screen into an MP4 file in the app's external files dir (or its files dir) through
 * MediaProjection and MediaRecorder. There is one per app, so that the consent, which arrives
 * while the panel is closed, and a recording outlive the screen-record pages; each page shows its
 * state while attached. A consent (the Intent that RequestMediaProjectionActivity broadcasts)
 * serves one recording.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class ScreenRecorder extends BroadcastReceiver {
  private static ScreenRecorder instance;
  private final Context context;
  private final ArrayList<Runnable> pages = new ArrayList<>();
  Intent consent;
  boolean recording;
  boolean paused;
  private MediaProjection projection;
  private MediaRecorder recorder;
  private VirtualDisplay display;

  private ScreenRecorder(Context context) {
    this.context = context;
  }

  /**
   * The app's recorder, which listens for the consent from its first use on.
   */
  static ScreenRecorder get(Context context) {
    Context app = context.getApplicationContext();
    if (instance == null) {
      instance = new ScreenRecorder(app);
      app.registerReceiver(instance, new IntentFilter("request_screen_record_ok"));
    }
    return instance;
  }

  @Override
  public void onReceive(Context c, Intent intent) {
    consent = intent.getParcelableExtra(crj.EXTRA_SCREEN_RECORD_DATA);
    changed();
  }

  void start() {
    MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    projection = manager.getMediaProjection(Activity.RESULT_OK, consent);
    consent = null;
    if (projection != null) {
      try {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels / 2 * 2;
        int height = metrics.heightPixels / 2 * 2;
        File dir = context.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : context.getFilesDir(), "screen_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(width, height);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncodingBitRate(5000000);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        // Stopping the projection from outside (the system) stops the recording.
        projection.registerCallback(new MediaProjection.Callback() {
          @Override
          public void onStop() {
            stop();
          }
        }, new Handler());
        display = projection.createVirtualDisplay("screen_record", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
        recording = true;
      } catch (Exception e) {
        ckm.a(e);
        release();
      }
    }
    changed();
  }

  void stop() {
    if (recording) {
      recording = false;
      paused = false;
      try {
        recorder.stop();
      } catch (RuntimeException e) {
        // nothing was recorded
        ckm.a(e);
      }
      release();
      changed();
    }
  }

  @TargetApi(Build.VERSION_CODES.N)
  void pauseResume() {
    if (recording) {
      if (paused) {
        recorder.resume();
      } else {
        recorder.pause();
      }
      paused = !paused;
      changed();
    }
  }

  private void release() {
    if (display != null) {
      display.release();
      display = null;
    }
    if (recorder != null) {
      recorder.release();
      recorder = null;
    }
    if (projection != null) {
      MediaProjection stopped = projection;
      projection = null;
      stopped.stop();
    }
  }

  private void changed() {
    for (Runnable page : new ArrayList<>(pages)) {
      page.run();
    }
  }

  /**
   * Shows the recorder's state on one screen-record page while it is attached, and passes its
   * taps on: no consent shows the request, a consent the record button, a recording the state
   * with stop and pause/resume (API 24 and above).
   */
  static final class Page implements Runnable, View.OnClickListener, View.OnAttachStateChangeListener {
    private final ScreenRecorder recorder;
    private final View info;
    private final View request;
    private final View requestButton;
    private final View record;
    private final View stop;
    private final TextView state;
    private final TextView pauseResume;

    Page(View page, View info, View request, View requestButton, View record, View stop, TextView pauseResume) {
      this.recorder = get(page.getContext());
      this.info = info;
      this.request = request;
      this.requestButton = requestButton;
      this.record = record;
      this.stop = stop;
      this.state = (TextView) info.findViewById(R.id.page_record_state);
      this.pauseResume = pauseResume;
      requestButton.setOnClickListener(this);
      record.setOnClickListener(this);
      stop.setOnClickListener(this);
      pauseResume.setOnClickListener(this);
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        pauseResume.setVisibility(View.GONE);
      }
      page.addOnAttachStateChangeListener(this);
      run();
    }

    @Override
    public void run() {
      request.setVisibility(recorder.consent == null && !recorder.recording ? View.VISIBLE : View.GONE);
      record.setVisibility(recorder.consent != null && !recorder.recording ? View.VISIBLE : View.GONE);
      info.setVisibility(recorder.recording ? View.VISIBLE : View.GONE);
      state.setText(recorder.paused ? R.string.page_record_paused : R.string.page_record_recording);
      pauseResume.setText(recorder.paused ? R.string.page_record_resume : R.string.page_record_pause);
    }

    @Override
    public void onClick(View v) {
      if (v == requestButton) {
        Context context = v.getContext();
        Intent intent = new Intent(context, RequestMediaProjectionActivity.class);
        intent.setAction("request_screen_record");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        crp.d(crj.cc, context);
      } else if (v == record) {
        recorder.start();
      } else if (v == stop) {
        recorder.stop();
      } else {
        recorder.pauseResume();
      }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
      recorder.pages.add(this);
      run();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      recorder.pages.remove(this);
    }
  }
}
