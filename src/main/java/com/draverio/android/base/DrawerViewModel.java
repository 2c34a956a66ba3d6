package com.draverio.android.base;

import com.draverio.android.app.AppState;
import com.draverio.android.fcm.FCMToken;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.UnreadContent;
import com.draverio.android.network.Network;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View model of the drawer screens: push registration and the unread counts behind the badges.
 */
public class DrawerViewModel extends BaseViewModel {

    /**
     * Sends this device's push token once Firebase has one; without a token nothing is sent.
     */
    public void registerForPushNotifications() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                sendFCMToken(task.getResult());
            }
        });
    }

    /**
     * A null token clears the one the server holds, as on sign-out.
     */
    public void sendFCMToken(String token) {
        Network.getAuthServices().sendFCMToken(new FCMToken(token)).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
            }
        });
    }

    public void getUnreadContentFromAPI() {
        Network.getChatServices().getUnreadContent().enqueue(new Callback<UnreadContent>() {
            @Override
            public void onResponse(Call<UnreadContent> call, Response<UnreadContent> response) {
                if (response.body() != null) {
                    AppState.setUnreadContent(response.body().getUnreadCount());
                }
            }

            @Override
            public void onFailure(Call<UnreadContent> call, Throwable t) {
            }
        });
    }
}
