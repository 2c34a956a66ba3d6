/*
 * File helpers around archives: unpack a zip into a directory with zt-zip, create one directory
 * level under the app cache or a given path, delete a file tree and turn a file into a URL. The
 * folder helpers return the File whether mkdir succeeded or not, so the result alone does not
 * prove the directory exists.
 */
package com.draverio.android.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.net.URL;

import org.zeroturnaround.zip.ZipUtil;

public class ZipManager {
    private static final String TAG = ZipManager.class.getCanonicalName();

    public static String extract(File file, File targetLocation) {
        ZipUtil.unpack(file, targetLocation);
        return null;
    }

    public static File createFolder(Context context, String folder) {
        // mkdir creates a single level, so a folder with several segments needs its parents to
        // exist already.
        File file = new File(context.getCacheDir() + "/" + folder);
        try {
            if (file.mkdir()) {
                Log.d(TAG, "Directory created: "+ file.getAbsolutePath());
            } else {
                Log.d(TAG, "Already Exist/Failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    public static File createFolderInPath(Context context, String path, String folder) {
        File file = new File(path + "/" + folder);
        try {
            if (file.mkdir()) {
                Log.d(TAG, "Directory created: "+ file.getAbsolutePath());
            } else {
                Log.d(TAG, "Already Exist/Failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    public static void delete(File file) {
        if (file.isDirectory()) {
            // Children go first because File.delete fails on a directory that is not empty.
            for (File subFile : file.listFiles()) {
                delete(subFile);
            }
        }
        file.delete();
    }

    public static URL getUrl(File file) {
        URL url = null;
        try {
            // Any conversion failure is swallowed, and null is returned.
            url = file.toURI().toURL();
        } catch (Exception e) {
        }
        return url;
    }

}
