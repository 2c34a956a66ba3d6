// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): upload progress callback.
package io.getstream.chat.android.client.utils;

import io.getstream.chat.android.client.errors.ChatError;

public interface ProgressCallback {
    void onSuccess(String url);

    void onError(ChatError error);

    void onProgress(long bytesUploaded, long totalBytes);
}
