/*
 * Holds the chat state for one conversation and exchanges it with the chat service.
 * setConversation stores the conversation and fetches its messages, and each later call to
 * getConversationDetailsFromAPI either fills chatList on the first load or appends only the new
 * messages. sendMessage adds the outgoing message to chatList at once and then posts it to the
 * server. The photo and voice-note methods first upload a file, then send the returned file name
 * as a message of type 2 or 4. The screen shares chatList by reference and learns what changed
 * through the LiveData fields.
 */
package com.draverio.android.features.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.chat.model.Chat;
import com.draverio.android.features.chat.model.Conversation;
import com.draverio.android.features.chat.model.ConversationDetails;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.ImageUtil;
import com.draverio.android.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringEscapeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatViewModel extends BaseViewModel {

    /**
     * Must be set before getConversationDetailsFromAPI or sendMessage runs, since both read its
     * fields without a null check.
     */
    private Conversation conversation;
    /**
     * The image chosen for a photo message; sendPhotoMessage reads it, and it is cleared once an
     * image message is accepted by the server.
     */
    private MutableLiveData<Uri> selectedImage = new MutableLiveData<>();

    /**
     * The adapter holds this exact instance through getChatList, so it is only changed in place
     * (clear/addAll, set, add) and never reassigned.
     */
    final List<Chat> chatList = new ArrayList<>();
    /**
     * Starts true and is posted false one second after every successful fetch response, whatever
     * the response held.
     */
    MutableLiveData<Boolean> loadingFirstTime;
    MutableLiveData<ConversationDetails> conversationDetails = new MutableLiveData<ConversationDetails>();
    MutableLiveData<Boolean> messageSent = new MutableLiveData<>();
    MutableLiveData<Boolean> voiceNoteSent = new MutableLiveData<>();
    /**
     * How many messages the latest fetch appended to the end of chatList; the observer uses it to
     * find where the inserted range starts.
     */
    MutableLiveData<Integer> messagesAdded = new MutableLiveData<>();

    public ChatViewModel() {
        loadingFirstTime = new MutableLiveData<>();
        loadingFirstTime.setValue(true);
    }

    public void getConversationDetailsFromAPI() {
        getConversationDetailsFromAPI(false);
    }
    /**
     * With chatSent true the response is not merged at all, so a message just sent stays in
     * chatList as its local copy until a later fetch replaces it.
     */
    public void getConversationDetailsFromAPI(final boolean chatSent) {
        Network.getChatServices()
                .getChat(conversation.getConversationId(), 0)
                .enqueue(new Callback<ConversationDetails>() {
                    @Override
                    public void onResponse(Call<ConversationDetails> call, Response<ConversationDetails> response) {
                        ConversationDetails conversationDetails = response.body();
                        if (conversationDetails != null && !chatSent) {

                            // Compares the whole lists with Chat.equals; if they match, nothing is
                            // changed or published.
                            if(!getChatList().equals(conversationDetails.getChatMessages())) {
                                // An empty local list counts as the first load: the whole list is
                                // replaced and the details are published for a full redraw.
                                if (chatList.isEmpty()) {
                                    setConversationDetails(conversationDetails);
                                } else {
                                    // For example, 10 shown and 12 fetched, with two new ids,
                                    // appends those two and publishes 2; a count of 0 publishes
                                    // nothing.
                                    int messages = getAddedChatMessages(chatList, conversationDetails.getChatMessages());
                                    if(messages>0){
                                        setRecentMessages(messages);
                                    }
                                }
                            }
                        }
                        // A plain Handler binds to the looper of the thread running the callback;
                        // the one-second delay keeps the first-load indicator up briefly after the
                        // data arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingFirstTime.postValue(false);
                            }
                        }, 1000);

                    }

                    @Override
                    public void onFailure(Call<ConversationDetails> call, Throwable t) {
                        // A failed fetch only stops loading and leaves loadingFirstTime unchanged,
                        // so a first load that fails keeps that flag true.
                        stopLoading();
                    }
                });
    }

    private void setRecentMessages(int messages) {
        messagesAdded.setValue(messages);
    }
    /**
     * Matches fetched messages to alreadyAdded by messageId. The server's copy of a message sent
     * from here (messageId -1 locally, same sender and body) takes the local one's place, and any
     * other fetched message not yet shown is appended to chatList, not to alreadyAdded. Returns how
     * many were appended; zero appends nothing.
     */
    public int getAddedChatMessages(List<Chat> alreadyAdded, List<Chat> fetchedChat){
        int diff = 0;

        for (Chat fetched : fetchedChat) {
            boolean shown = false;
            // The inner loop stops at the first match, so each fetched message is placed at most
            // once.
            for (int i = 0; i < alreadyAdded.size() && !shown; i++) {
                Chat chat = alreadyAdded.get(i);
                shown = Objects.equals(chat.getMessageId(), fetched.getMessageId());
                // i indexes alreadyAdded but the write goes to chatList; the one caller passes
                // chatList itself, so the positions match. Because that same list also grows as
                // messages are appended, a fetched message repeated in one batch matches the copy
                // just appended and is not appended again.
                if (!shown && Objects.equals(chat.getMessageId(), -1) && Objects.equals(chat.getSender(), fetched.getSender()) && chat.equals(fetched)) {
                    chatList.set(i, fetched);
                    shown = true;
                }
            }
            if (!shown) {
                chatList.add(fetched);
                diff++;
            }
        }
        return diff;
    }


    /**
     * A null message list keeps the current chatList, although the details are still published.
     */
    private void setConversationDetails(ConversationDetails conversationDetails) {
        this.conversationDetails.setValue(conversationDetails);
        if (conversationDetails.getChatMessages()!=null){
            chatList.clear();
            chatList.addAll(conversationDetails.getChatMessages());
        }
    }

    /**
     * Passing null only clears the conversation; nothing is fetched.
     */
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        if (conversation != null) {
            getConversationDetailsFromAPI();
        }
    }

    public void sendMessage(String message) {
        sendMessage(message, null, 1);
    }

    public void sendMessage(String message, int messageType) {
        sendMessage(message, null, messageType);
    }

    /**
     * The text is escaped with escapeJava before the empty check, so a line break is sent as the
     * two characters backslash and n. Blank input returns without any request. The one-argument
     * overload sends type 1; the photo path uses 2 and the voice-note path 4.
     */
    public void sendMessage(String msg, String preview, int messageType) {
        String message = StringEscapeUtils.escapeJava(msg);
        if (StringUtil.isNullOrEmpty(message))
            return;

        final Chat chatMessage = new Chat(conversation, message, preview, messageType);

        // enqueue returns at once, so the local add further down always happens before this
        // callback runs.
        Network.getChatServices()
                .sendMessage(chatMessage)
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                        stopLoading();
                        ApiSuccessResponse result = response.body();
                        if (result != null && result.getSuccess()) {
                            // The refresh passes chatSent true, so it does not merge the list.
                            getConversationDetailsFromAPI(true);
                            if (chatMessage.isImage()) {
                                selectedImage.setValue(null);
                            }
                            AnalyticsUtils.logEvent("chat_message_sent");
                            AnalyticsUtils.logEvent("active_engagement");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                        stopLoading();
                    }
                });

        // The message is shown at once, marked unread, before the server answers; messageSent
        // tells the fragment to insert the last row and clear the input.
        chatMessage.setIsRead(false);
        chatList.add(chatMessage);
        messageSent.setValue(true);
    }

    /**
     * Expects saveSelectedPhoto to have set an image. On success, loading is stopped later by the
     * sendMessage callback, not here; the caption is escaped here and sent as the preview.
     */
    public void sendPhotoMessage(Context context, String caption) {
        File file = ImageUtil.toFile(context, selectedImage.getValue());
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        startLoading();
        Network.getChatServices()
                .uploadPhoto(body)
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                        ApiSuccessResponse result = response.body();
                        if (result!= null && result.getSuccess()) {
                            // The uploaded file's server name becomes the message text, with type
                            // 2 marking it as an image.
                            sendMessage(result.getFileName(), StringEscapeUtils.escapeJava(caption), 2);
                            AnalyticsUtils.logEvent("active_engagement");
                        }else{
                            stopLoading();
                            showMessage(NetworkHelper.getError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                        stopLoading();
                        showMessage("Couldn't upload the file. Try again");
                    }
                });
    }

    /**
     * Uses the same upload endpoint as photos, with an audio media type, and starts no loading
     * indicator. Every outcome sets voiceNoteSent, which lets the fragment leave its sending
     * state.
     */
    public void sendVoiceNote(Context context, Uri path) {
        File file = ImageUtil.toFile(context, path);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("audio/*"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Network.getChatServices()
                .uploadPhoto(body)
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                        ApiSuccessResponse result = response.body();
                        if (result!= null && result.getSuccess()) {
                            sendMessage(result.getFileName(), 4);
                            // Set as soon as the text message is queued, not after the server
                            // accepts it.
                            setVoiceNoteSent(true);
                            AnalyticsUtils.logEvent("active_engagement");
                        }else{
                            showMessage(NetworkHelper.getError(response));
                            setVoiceNoteSent(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                        showMessage("Couldn't upload the voice note. Try again");
                        setVoiceNoteSent(false);

                    }
                });
    }

    public void saveSelectedPhoto(Uri uri) {
        this.selectedImage.setValue(uri);
    }


    public void setVoiceNoteSent(boolean b) {
        voiceNoteSent.setValue(b);
    }

    public List<Chat> getChatList() {

        return chatList;
    }
    public Conversation getConversation() {
        return conversation;
    }

    public MutableLiveData<ConversationDetails> getConversationDetails() {
        return conversationDetails;
    }

    public MutableLiveData<Boolean> getLoadingFirstTime() {
        return loadingFirstTime;
    }

    public MutableLiveData<Boolean> getMessageSent() {
        return messageSent;
    }

    public MutableLiveData<Uri> getSelectedImage() {
        return selectedImage;
    }

    public MutableLiveData<Boolean> getVoiceNoteSent() {
        return voiceNoteSent;
    }

    /**
     * Gives out messagesAdded, the count that the merge step publishes.
     */
    public MutableLiveData<Integer> updateMessages() {
        return messagesAdded;
    }
}
