/*
 * Unwraps the notification messages held under the "list" key. getList returns null when the
 * response has no such key.
 */
package com.draverio.android.features.notifications.model;

import com.draverio.android.model.NotificationMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NotificationMessagesResponseModel {
    @SerializedName("list")
    @Expose
    private List<NotificationMessage> list;

    public List<NotificationMessage> getList() {
        return list;
    }
}
