// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): a request's result.
package io.getstream.chat.android.client.utils;

import io.getstream.chat.android.client.errors.ChatError;

public class Result<T> {
    private final T data;
    private final ChatError error;

    private Result(T data, ChatError error) {
        this.data = data;
        this.error = error;
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(data, null);
    }

    public static <T> Result<T> error(ChatError error) {
        return new Result<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T data() {
        if (error != null) {
            throw new IllegalStateException("Result is an error: " + error.getMessage());
        }
        return data;
    }

    public ChatError error() {
        return error;
    }
}
