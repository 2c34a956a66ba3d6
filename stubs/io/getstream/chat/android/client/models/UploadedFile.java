// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): an uploaded file.
package io.getstream.chat.android.client.models;

public class UploadedFile {
    private final String file;

    public UploadedFile(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
