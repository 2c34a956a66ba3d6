/*
 * Starts the voice-note recording service with a file name and reads its private recorder field by
 * reflection. It checks the shadow recorder's state, audio source and output file. A second start
 * with another name must leave the output unchanged, and destroying the service through the
 * controller must release the recorder.
 */
package com.draverio.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;

import com.draverio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecordingJobTest {

    @Test
    public void voiceNoteIsRecordedWhileTheServiceRuns() {
        // As the chat screen starts it when the record button is held.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecordingJob.class).putExtra("FILE_NAME", "1700000000000");
        // Only create() runs here; onStartCommand is called by hand below so that its return value
        // can be checked.
        ServiceController<RecordingJob> c = Robolectric.buildService(RecordingJob.class, start).create();
        assertEquals(Service.START_NOT_STICKY, c.get().onStartCommand(start, 0, 1));
        // The field is read by its name, so renaming it in the service breaks this test.
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(c.get(), "recorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        // The file goes in a folder named after the app under the cache directory, with .aac added
        // to the given name.
        File expected = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), RuntimeEnvironment.getApplication().getString(R.string.app_name)), "1700000000000.aac");
        assertEquals(expected.getAbsolutePath(), recorder.getOutputPath());

        // A second start while recording changes nothing; stopping the service ends the file.
        c.get().onStartCommand(new Intent(start).putExtra("FILE_NAME", "other"), 0, 2);
        assertEquals(expected.getAbsolutePath(), recorder.getOutputPath());
        c.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }
}
