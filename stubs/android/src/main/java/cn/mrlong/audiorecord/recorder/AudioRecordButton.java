package cn.mrlong.audiorecord.recorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

// Stand-in for AudioRecordButton (cn.mrlong.audiorecord): hold to record through MediaRecorder (AMR
// into the cache), release to hand the seconds and the file to the listener; sliding up before
// releasing cancels, and recordings under a second are dropped.
public class AudioRecordButton extends Button {

    private AudioFinishRecorderListener listener;
    private int normalBackground;
    private int recordingBackground;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean cancel;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener, int normalBackground,
                                               int recordingBackground) {
        this.listener = listener;
        this.normalBackground = normalBackground;
        this.recordingBackground = recordingBackground;
        if (normalBackground != 0) {
            setBackgroundResource(normalBackground);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean out = event.getY() < -50 * getResources().getDisplayMetrics().density;
                if (recorder != null && out != cancel) {
                    cancel = out;
                    setText(out ? "松开手指，取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
                stop(!cancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                stop(false);
                break;
        }
        return true;
    }

    private void start() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (getContext() instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            return;
        }
        File dir = new File(getContext().getCacheDir(), "audio_record");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            file.createNewFile(); // there from the start, whichever recorder fills it
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        cancel = false;
        setText("松开 结束");
        if (recordingBackground != 0) {
            setBackgroundResource(recordingBackground);
        }
    }

    private void stop(boolean send) {
        if (recorder == null) {
            return;
        }
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        recorder.release();
        recorder = null;
        setText("按住 说话");
        if (normalBackground != 0) {
            setBackgroundResource(normalBackground);
        }
        if (send && seconds >= 1 && listener != null) {
            listener.onFinished(seconds, file.getAbsolutePath());
        } else {
            file.delete();
            if (send && seconds < 1) {
                Toast.makeText(getContext(), "录音时间过短", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public interface AudioFinishRecorderListener {

        void onFinished(float seconds, String filePath);
    }
}
