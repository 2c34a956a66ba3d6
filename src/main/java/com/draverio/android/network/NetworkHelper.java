package com.draverio.android.network;

import com.draverio.android.model.ApiErrorResponse;
import com.draverio.android.utils.JsonUtil;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;

import java.io.IOException;

import retrofit2.Response;

/**
 * Turns a failed Retrofit response into a message for the user. It parses the error body as
 * ApiErrorResponse and prefers the localized text for the current text direction. When that text
 * is empty it falls back to the response's errorMessage.
 */
public class NetworkHelper {
    public static String getError(Response<?> response) {
        // This default survives only when reading the body throws IOException; when parsing yields
        // null the method returns null instead.
        String errorMessage = "Something went wrong";
        try {
            String json = "";
            if (response.errorBody() != null)
                json = response.errorBody().string();

            ApiErrorResponse errorResponse = JsonUtil.fromJson(json, ApiErrorResponse.class);
            if (errorResponse != null && errorResponse.getMessages() != null) {
                // RTL locales take getArQA and all others getEnUS; an empty localized text falls
                // through to getErrorMessage below.
                if (LocaleManager.isRTL()) {
                    errorMessage = errorResponse.getMessages().getArQA();
                } else errorMessage = errorResponse.getMessages().getEnUS();
            } else errorMessage = null;

            if (StringUtil.isNullOrEmpty(errorMessage) && errorResponse != null)
                errorMessage = errorResponse.getErrorMessage();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorMessage;
    }
}
