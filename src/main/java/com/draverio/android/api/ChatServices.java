/*
 * Declares the patient chat endpoints for Retrofit: listing conversations, fetching a
 * conversation's messages, sending text or a photo, getting a stream token, paging through a
 * conversation's photo gallery and counting unread inbox messages. Every path starts with a slash,
 * so each resolves from the host root of the base URL.
 */
package com.draverio.android.api;

import com.draverio.android.features.chat.model.Chat;
import com.draverio.android.features.chat.model.Conversation;
import com.draverio.android.features.chat.model.ConversationDetails;
import com.draverio.android.features.hcp.model.ChatGallery;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.UnreadContent;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatServices {

    @GET("/v1/api/patients/chat/list-chat")
    Call<List<Conversation>> getHCPList();

    @GET("/v1/api/patients/chat/list-messages")
    Call<ConversationDetails> getChat(
            @Query("conversationId") int conversationId, @Query("messageId") int messageId);

    @POST("/v1/api/patients/chat/create-message")
    Call<ApiSuccessResponse> sendMessage(@Body Chat chat);

    @GET("/v1/api/stream-chat/stream/token")
    Call<ApiSuccessResponse> getChatToken();

    @Multipart
    @POST("/v1/api/patients/chat/create-multipart-message")
    Call<ApiSuccessResponse> uploadPhoto(@Part MultipartBody.Part multipartBody);



    /**
     * The conversation id fills the path, while the page number and page size go out as the page
     * and limit query values.
     */
    @GET("/v1/api/patients/chat/gallery/{conversationId}")
    Call<ChatGallery> getGallery(@Path("conversationId") int conversationId, @Query("page") int currentPage, @Query("limit") int pageSize);

    @GET("/v1/api/contents/inbox/message/count-unread")
    Call<UnreadContent> getUnreadContent();
}
