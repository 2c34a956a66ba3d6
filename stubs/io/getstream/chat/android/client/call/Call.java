// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): a pending request.
package io.getstream.chat.android.client.call;

import io.getstream.chat.android.client.utils.Result;

/**
 * The library's Call also has execute and cancel.
 */
public interface Call<T> {
    void enqueue(Callback<T> callback);

    interface Callback<T> {
        void onResult(Result<T> result);
    }
}
