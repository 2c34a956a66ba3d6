/*
 * Handles the init file on disk and in assets. A path with the asset prefix is opened through
 * AssetManager with the prefix removed; any other path is opened as an ordinary file. isFileExists
 * and readFile both split paths this way. writeFile always writes to the fixed path from
 * getLocalFilePath, so a downloaded copy is read back through that path.
 */
package sdk.network.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the init file from a path or from the app's assets ("file:///android_asset/NAME"), and
 * keeps the copy fetched from the server in the app's files directory.
 */
public class FileUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public static String getLocalFilePath(Context context) {
        // A fixed name in the app's private files directory, so every write replaces the same
        // file.
        return new File(context.getFilesDir(), "qn_init_file").getAbsolutePath();
    }

    public static boolean isFileExists(Context context, String path) {
        if (path == null) {
            return false;
        }
        // isFile is false for a directory or a missing path, so only an existing regular file
        // counts.
        if (!path.startsWith(ASSET_PREFIX)) {
            return new File(path).isFile();
        }
        // Assets have no exists check, so opening the stream is the test, and try-with-resources
        // closes it at once.
        try (InputStream in = context.getAssets().open(path.substring(ASSET_PREFIX.length()))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns "" when the file cannot be read.
     */
    public static String readFile(Context context, String path) {
        // A null path throws NullPointerException here, while isFileExists returns false for it.
        try (InputStream in = path.startsWith(ASSET_PREFIX)
                ? context.getAssets().open(path.substring(ASSET_PREFIX.length()))
                : new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each read gets at most 1024 bytes, so a 2500-byte file takes at least three reads.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decodes as UTF-8 only after the whole file is buffered, so a multi-byte character
            // split across two reads stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreadable file and an empty file both give "", so callers cannot tell them
            // apart.
            return "";
        }
    }

    public static boolean writeFile(Context context, String data) {
        // FileOutputStream truncates an existing file, so each write replaces the previous copy.
        try (FileOutputStream out = new FileOutputStream(getLocalFilePath(context))) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
