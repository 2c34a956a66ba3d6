/*
 * Runs one microphone recording for the lifetime of an Android service. onStartCommand builds,
 * prepares and starts a MediaRecorder, and onDestroy stops and releases it. The recorder field is
 * the only shared state. It is non-null exactly while a recording is active, so repeated start
 * commands do nothing and onDestroy knows whether there is anything to finish.
 */
package com.draverio.android.jobs;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.util.Log;

import com.draverio.android.R;

import java.io.File;

/**
 * Records a voice note from the microphone while it runs. It is started with the file name in the
 * "FILE_NAME" extra and writes <cacheDir>/<app_name>/<FILE_NAME>.aac; stopping it ends the file.
 */
public class RecordingJob extends Service {
    private MediaRecorder recorder;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command that arrives while recording, a null intent or an intent without a name
        // is ignored, so at most one recorder exists at a time.
        if (recorder == null && intent != null && intent.hasExtra("FILE_NAME")) {
            File folder = new File(getCacheDir(), getString(R.string.app_name));
            // The result of mkdirs is not checked; it returns false when the folder already
            // exists, and the recording still goes ahead.
            folder.mkdirs();
            File file = new File(folder, intent.getStringExtra("FILE_NAME") + ".aac");
            try {
                recorder = new MediaRecorder();
                // MediaRecorder needs this order: audio source, then output format, then encoder
                // and output file, then prepare and start. Changing the order makes it throw
                // IllegalStateException.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(file.getAbsolutePath());
                recorder.prepare();
                recorder.start();
            } catch (Exception e) {
                Log.d("RecordingJob", e.toString());
                // Releasing frees the partly set-up recorder, and resetting the field to null lets
                // a later start command try again.
                recorder.release();
                recorder = null;
            }
        }
        // START_NOT_STICKY means the system does not restart the service if its process is killed,
        // so an interrupted recording is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                // stopping right after starting leaves no valid file
                Log.d("RecordingJob", e.toString());
            }
            // Release runs whether or not stop succeeded, so the microphone is freed in both
            // cases.
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start and stop.
        return null;
    }
}
