// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): a message attachment.
package io.getstream.chat.android.client.models;

public class Attachment {
    private String type;
    private String assetUrl;
    private String mimeType;
    private String title;
    private int fileSize;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
