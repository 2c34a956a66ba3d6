/*
 * Saves a license detail object as text in a fixed JSON file under the app's private files
 * directory, creating the folder on first use and replacing the file's contents on every call.
 */
package app.devicesync;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/***
 * Write license details to the file system
 */

public class LicenseDetailWriter {
    private final File directory;

    public LicenseDetailWriter(Context applicationContext) {
        // Resolves to the application context first, so the path does not depend on which context
        // the caller passed.
        directory = new File(applicationContext.getApplicationContext().getFilesDir(), "json");
    }

    public void writeLicenseDetail(Object licenseDetail) {
        if (!directory.exists()) {
            // mkdir creates only this one folder; the files directory above it must already exist.
            directory.mkdir();
        }

        File licensedetailFile = new File(directory, "license-detail.json");
        // FileWriter truncates any existing file, so each call replaces rather than appends;
        // try-with-resources closes it even on failure.
        try (FileWriter writer = new FileWriter(licensedetailFile)) {
            writer.append(licenseDetail.toString());
            writer.flush();
        } catch (IOException exception) {
            // Write failures are only logged, so callers get no signal that the file was not
            // written.
            Log.e(this.getClass().getName(), exception.getLocalizedMessage(), exception);
        }
    }
}
