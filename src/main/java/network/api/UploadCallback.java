/*
 * The one method takes no arguments, so success carries no details about the upload.
 */
package network.api;

/**
 * Called after the analytics server accepted an upload.
 */
public interface UploadCallback {
    void onUploaded();
}
