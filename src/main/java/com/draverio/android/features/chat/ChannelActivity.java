/*
 * A chat screen for one Stream channel. It binds the Stream header, message list and input views
 * to view models built for the channel id, and logs analytics for each new message event on that
 * channel. Over the chat it lays a voice-note recorder. RecordingJob records while it runs as a
 * started service, ExoPlayer plays the take back, and uploadFile uploads the file and sends it as
 * an audio attachment. The recorder keeps its state in fields that the click handlers, onRecord,
 * discardRecording and the upload callbacks all share: isRecording, sendingNote, fileName,
 * recordingTime and filePath. setUpRecordingView must run before any recorder method, because it
 * assigns the views they touch.
 */
package com.draverio.android.features.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityChannelBinding;
import com.draverio.android.features.chat.model.Conversation;
import com.draverio.android.jobs.RecordingJob;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.getstream.sdk.chat.viewmodel.MessageInputViewModel;
import com.getstream.sdk.chat.viewmodel.messages.MessageListViewModel;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.client.call.Call;
import io.getstream.chat.android.client.channel.ChannelClient;
import io.getstream.chat.android.client.errors.ChatError;
import io.getstream.chat.android.client.events.ChatEvent;
import io.getstream.chat.android.client.events.NewMessageEvent;
import io.getstream.chat.android.client.models.Attachment;
import io.getstream.chat.android.client.models.Channel;
import io.getstream.chat.android.client.models.Message;
import io.getstream.chat.android.client.models.UploadedFile;
import io.getstream.chat.android.client.utils.ProgressCallback;
import io.getstream.chat.android.client.utils.Result;
import io.getstream.chat.android.ui.message.input.viewmodel.MessageInputViewModelBinding;
import io.getstream.chat.android.ui.message.list.header.MessageListHeaderView;
import io.getstream.chat.android.ui.message.list.header.viewmodel.MessageListHeaderViewModel;
import io.getstream.chat.android.ui.message.list.header.viewmodel.MessageListHeaderViewModelBinding;
import io.getstream.chat.android.ui.message.list.viewmodel.MessageListViewModelBinding;
import io.getstream.chat.android.ui.message.list.viewmodel.factory.MessageListViewModelFactory;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ChannelActivity extends AppCompatActivity
        implements View.OnClickListener {

    private static final String CID_KEY = "key:cid";

    /**
     * Only the value "bot" changes behaviour. When the extra is absent, onCreate falls back to
     * "NORMAL".
     */
    private static final String CID_TYPE = "key:type";

    /**
     * showMicOption and showArchivedView both read this with a default of false, so a launch
     * without it counts as not archived.
     */
    private static final String CONVERSATION_FROZEN = "CONVERSATION_FROZEN";

    /**
     * Puts the cid, type, archived flag, old conversation and title into the intent. These are the
     * extras that onCreate, showMicOption, showArchivedView and showOldChatButton read back.
     */
    public static void start(Activity activity, Channel channel, Conversation oldChat, boolean isArchived, String conversationTitle) {
        Intent intent = new Intent(activity, ChannelActivity.class);
        intent.putExtra(CID_KEY, channel.getCid());
        intent.putExtra(CID_TYPE, channel.getType());
        intent.putExtra(CONVERSATION_FROZEN,isArchived);
        intent.putExtra(Constants.EXTRAS.CONVERSATION,oldChat);
        intent.putExtra(Constants.EXTRAS.TITLE,conversationTitle);
        activity.startActivity(intent);
    }

    /**
     * Opens a bot channel. The type "bot" makes onCreate skip the mic button and log the chatbot
     * page event. No old conversation extra is set.
     */
    public static void start(Activity activity, String channelId, String channelTitle) {
        Intent intent = new Intent(activity, ChannelActivity.class);
        intent.putExtra(CID_KEY, channelId);
        intent.putExtra(CID_TYPE, "bot");
        intent.putExtra(CONVERSATION_FROZEN,false);
        intent.putExtra(Constants.EXTRAS.TITLE,channelTitle);
        activity.startActivity(intent);
    }

    /**
     * Static and assigned by App.initWebEngage when it builds the client. It must be set before onCreate and uploadFile run,
     * because both call client.channel(...).
     */
    public static ChatClient client;
    MessageInputViewModel messageInputViewModel;
    ActivityChannelBinding binding;
    Conversation oldConversation;

    String title;

    Timer apiTimer = new Timer();
    Timer timer = new Timer();

    /**
     * True from the moment onRecord starts RecordingJob until onRecord(false) or discardRecording
     * stops it. startRecording, stopRecording, cancelRecording and the record/stop button all
     * branch on it.
     */
    boolean isRecording = false;
    /**
     * Set while an upload from uploadFile is in flight. startRecording refuses to record until the
     * upload result clears it.
     */
    boolean sendingNote = false;
    /**
     * Counts the timer's one-second ticks since the last start. It is written on the Timer thread.
     */
    int currentSeconds = 0;
    /**
     * Path of the last kept take. It stays null until a recording lasts at least 500 ms, and is
     * cleared only after the voice-note message is sent.
     */
    String filePath;
    /**
     * Base name handed to RecordingJob at start. onRecord(false) turns it into filePath and then
     * sets it to null.
     */
    String fileName;
    /**
     * Moment the recording started. onRecord(false) compares it with the current time to enforce
     * the 500 ms minimum.
     */
    Calendar recordingTime;


    /**
     * These recorder views are assigned in setUpRecordingView, so every method that uses them
     * depends on onCreate having called it first.
     */
    TextView tvTimer,tapToAction;
    ImageView ivRecordingStartStop;
    ImageButton ivSendVoiceNote, ivPlayPauseRecording;
    SimpleExoPlayer mediaPlayer;

    SimpleDraweeView animatedWave;

    /**
     * Omits CID_TYPE, so onCreate treats the channel as "NORMAL" and shows the mic unless the
     * channel is archived.
     */
    public static void start(Activity activity, String channelId, Conversation oldChat, boolean isArchived, String conversationTitle) {
        Intent intent = new Intent(activity, ChannelActivity.class);
        intent.putExtra(CID_KEY, channelId);
        intent.putExtra(CONVERSATION_FROZEN,isArchived);
        intent.putExtra(Constants.EXTRAS.CONVERSATION,oldChat);
        intent.putExtra(Constants.EXTRAS.TITLE,conversationTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context passed up is the one LocaleManager.updateConfig returns, so the strings and
        // layouts this activity resolves come through it.
        super.attachBaseContext(LocaleManager.updateConfig(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChannelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The channel id is required; without it onCreate throws below. The type keeps its default
        // unless the launching intent carried it.
        String channelId = getIntent().getStringExtra(CID_KEY);
        String channelType = "NORMAL";

        if (getIntent().hasExtra(CID_TYPE))
            channelType = getIntent().getStringExtra(CID_TYPE);

        if (channelId == null) {
            throw new IllegalStateException("Specifying a channel id is required when starting ChannelActivity");
        }

        // All three view models come from the same provider and factory, so they share the channel
        // id and are scoped to this activity.
        MessageListViewModelFactory factory = new MessageListViewModelFactory(channelId);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, factory);
        MessageListHeaderViewModel messageListHeaderViewModel = viewModelProvider.get(MessageListHeaderViewModel.class);
        MessageListViewModel messageListViewModel = viewModelProvider.get(MessageListViewModel.class);
        messageInputViewModel = viewModelProvider.get(MessageInputViewModel.class);

        MessageListHeaderViewModelBinding.bind(messageListHeaderViewModel, binding.messageListHeaderView, this);
        MessageListViewModelBinding.bind(messageListViewModel, binding.messageListView, this, true);
        MessageInputViewModelBinding.bind(messageInputViewModel, binding.messageInputView, this);

        // Keeps the header and input in step with the list. Opening a thread passes its parent
        // message to both, and returning to normal mode resets both.
        messageListViewModel.getMode().observe(this, mode -> {
            if (mode instanceof MessageListViewModel.Mode.Thread) {
                Message parentMessage = ((MessageListViewModel.Mode.Thread) mode).getParentMessage();
                messageListHeaderViewModel.setActiveThread(parentMessage);
                messageInputViewModel.setActiveThread(parentMessage);
            } else if (mode instanceof MessageListViewModel.Mode.Normal) {
                messageListHeaderViewModel.resetThread();
                messageInputViewModel.resetThread();
            }
        });

        binding.messageListView.setMessageEditHandler(messageInputViewModel::postMessageToEdit);

        // The list view model decides what back means. When its state becomes NavigateUp, the
        // activity finishes.
        messageListViewModel.getState().observe(this, state -> {
            if (state instanceof MessageListViewModel.State.NavigateUp) {
                finish();
            }
        });

        // The header back button and the system back dispatcher both route through this one
        // handler, so back always goes through the view model.
        MessageListHeaderView.OnClickListener backHandler = () -> messageListViewModel.onEvent(MessageListViewModel.Event.BackButtonPressed.INSTANCE);

        binding.messageListHeaderView.setBackButtonClickListener(backHandler);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backHandler.onClick();
            }
        });

        // Bot channels get no mic button, but the recorder view is still set up, because
        // onBackPressed and onDestroy use its views.
        if (!channelType.equals("bot")) {
            showMicOption(binding);
        }
        else{
            AnalyticsUtils.logEvent("page_chatbot");
        }
        // Each helper appends its layout to the root in this order: mic, recorder, archived
        // banner.
        setUpRecordingView(binding);
        showArchivedView(binding);
        // One player serves every preview of the recording and is released in onDestroy.
        mediaPlayer = new SimpleExoPlayer.Builder(this).build();

        try {
             // The lookup depends on the static client already being set. Any exception here, or
             // inside the event handler, is swallowed, so analytics never stops the screen from
             // opening.
             ChannelClient channel = ChannelActivity.client.channel(getIntent().getStringExtra(CID_KEY));
             channel.subscribeFor(ChatEvent.class, (ChatEvent chatEvent) -> {
                 try {
                     if (chatEvent instanceof NewMessageEvent) {

                         // A message with no attachments is logged as a text message. Otherwise
                         // only the first attachment's type decides the event: "audio", the type
                         // uploadFile gives voice notes, logs a voice note and anything else logs
                         // an attachment. Every message.new event also sets the SENT_CHAT_MESSAGE
                         // preference.
                         if (chatEvent.getType().equals("message.new")) {
                             if (((NewMessageEvent) chatEvent).getMessage().getAttachments() == null || ((NewMessageEvent) chatEvent).getMessage().getAttachments().isEmpty()) {
                                 AnalyticsUtils.logEvent("chat_message_sent");
                                 AnalyticsUtils.logEvent("active_engagement");
                             } else if (((NewMessageEvent) chatEvent).getMessage().getAttachments() != null && !((NewMessageEvent) chatEvent).getMessage().getAttachments().isEmpty()) {
                                 if (((NewMessageEvent) chatEvent).getMessage().getAttachments().get(0).getType().equals("audio")) {
                                     AnalyticsUtils.logEvent("chat_voice_note_sent");
                                 } else {
                                     AnalyticsUtils.logEvent("chat_attachment_sent");
                                 }
                                 AnalyticsUtils.logEvent("active_engagement");
                             }
                             Preferences.update("SENT_CHAT_MESSAGE", true);
                         }


                     }
                 }
                 catch (Exception ignored) {}
             });
         }
         catch (Exception ignored) {
         }

    }

    /**
     * The player made in onCreate is released with the screen, and a recording still running is
     * cancelled, so neither its clock nor RecordingJob outlives the screen.
     */
    @Override
    protected void onDestroy() {
        cancelRecording();
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Adds the archived layout on top of the chat only when the launching intent flagged the
     * conversation as frozen.
     */
    public void showArchivedView(ActivityChannelBinding binding){
        boolean isArchived = getIntent().getBooleanExtra(CONVERSATION_FROZEN,false);

        if(isArchived){
            LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            RelativeLayout chatArchives = (RelativeLayout) inflater.inflate(R.layout.layout_chat_archived,null,false);
            binding.getRoot().addView(chatArchives);
        }
    }

    /**
     * Adds the mic button only for conversations that are not archived. Tapping it hides the
     * keyboard first, then reveals the recorder.
     */
    public void showMicOption(ActivityChannelBinding binding){
        boolean isArchived = getIntent().getBooleanExtra(CONVERSATION_FROZEN,false);

        if(!isArchived){
            LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            RelativeLayout chatArchives = (RelativeLayout) inflater.inflate(R.layout.layout_chat_mic,null,false);
            ImageButton ibMic = chatArchives.findViewById(R.id.ibMic);
            ibMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtils.hideKeyboard(ChannelActivity.this);
                     showRecordingView();
                }
            });
            binding.getRoot().addView(chatArchives);
        }
    }

    /**
     * Inflates the recorder panel once, wires all its controls and adds it to the root. Showing
     * and hiding it later only animates it.
     */
    public void setUpRecordingView(ActivityChannelBinding binding){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        RelativeLayout recordingView = (RelativeLayout) inflater.inflate(R.layout.layout_chat_record_voice_note,null,false);
        // An empty listener makes the panel clickable, so taps on it are consumed and don't reach
        // the chat views behind it.
        recordingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Closing hides the panel and then discards any take still recording. A finished take in
        // filePath is left untouched.
        recordingView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRecordingView();
                cancelRecording();
            }
        });
        tvTimer = recordingView.findViewById(R.id.tvTimer);
        ivRecordingStartStop = recordingView.findViewById(R.id.ivRecordStartStop);
        ivRecordingStartStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isRecording){
                    stopRecording();
                }
                else{
                    startRecording();
                }
            }
        });
        // Sends whatever filePath holds and hides the panel at once, without waiting for the
        // upload result.
        ivSendVoiceNote = recordingView.findViewById(R.id.ivSendVoiceNote);
        ivSendVoiceNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFile(filePath);
                hideRecordingView();
            }
        });

        // Toggles preview playback. When starting, the item is set again from filePath, which
        // makes ExoPlayer play from the start rather than resume.
        ivPlayPauseRecording = recordingView.findViewById(R.id.ivPlayVoiceNote);
        ivPlayPauseRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer.isPlaying()){
                    ivPlayPauseRecording.setImageResource(R.drawable.ic_play_new);
                    mediaPlayer.pause();
                    stopSoundAnimation();
                }
                else{
                    ivPlayPauseRecording.setImageResource(R.drawable.ic_pause_new);
                    MediaItem mediaItem = MediaItem.fromUri(filePath);
                    mediaPlayer.setMediaItem(mediaItem);
                    mediaPlayer.prepare();

                    // The listener restores the play icon and stops the wave animation when
                    // playback ends, then removes itself.
                    mediaPlayer.addListener(new Player.Listener() {
                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                            if(playbackState == Player.STATE_ENDED){
                                ivPlayPauseRecording.setImageResource(R.drawable.ic_play_new);
                                mediaPlayer.removeListener(this);
                                stopSoundAnimation();
                            }
                        }
                    });

                    // Playback and the wave animation start 500 ms after prepare, on the UI
                    // thread's handler.
                    new Handler().postDelayed(()->{
                        mediaPlayer.play();
                        startSoundAnimation();
                    },500);

                }
            }
        });

        tapToAction = recordingView.findViewById(R.id.tvTapAction);
        animatedWave = recordingView.findViewById(R.id.gif);
        // The animated mic image is loaded from a raw resource. Its animation only runs when
        // startSoundAnimation or stopSoundAnimation drive it.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.raw.animated_mic).build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest).build();
        animatedWave.setController(draweeController);

        binding.getRoot().addView(recordingView);
    }

    /**
     * Reads the old conversation and title from the intent and adds a header with back, title and
     * an "old chat" link. Any exception is printed and the header is skipped.
     */
    public void showOldChatButton(ActivityChannelBinding binding){

        try{
            oldConversation = (Conversation) getIntent().getSerializableExtra(Constants.EXTRAS.CONVERSATION);
            title = getIntent().getStringExtra(Constants.EXTRAS.TITLE);

            LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            RelativeLayout oldChat = (RelativeLayout) inflater.inflate(R.layout.layout_show_old_chat,null,false);
            TextView oldChatBtn = oldChat.findViewById(R.id.tvOldChat);
            oldChatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   ChatActivity.start(ChannelActivity.this,oldConversation);
                }
            });

            // Without an old conversation there is nothing for ChatActivity to open, so the link
            // is hidden.
            if(oldConversation == null ){
               oldChatBtn.setVisibility(View.GONE);
            }

            // Goes through this activity's onBackPressed, so an open recorder is cancelled before
            // the screen is left.
            oldChat.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            TextView heading = oldChat.findViewById(R.id.tvTitle);

            if(title != null)
            heading.setText(title);

            binding.getRoot().addView(oldChat);

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the recorder first, discarding a running take. Otherwise super.onBackPressed
        // hands the press to the dispatcher, which runs the callback registered in onCreate.
        if (findViewById(R.id.lytRecordingView).isShown()) {
            cancelRecording();
            hideRecordingView();
        }
        else{
            super.onBackPressed();
        }

    }

    /**
     * Shows the panel even without permissions. The request is made at once, and startRecording
     * checks again on each tap.
     */
    public void showRecordingView() {

        AnimUtil.showWithAnimation(this, findViewById(R.id.lytRecordingView));
        if(!hasPermissions()){
            getPermissions();
        }

    }

    public void hideRecordingView() {

        AnimUtil.hideWithAnimation(this, findViewById(R.id.lytRecordingView));

    }

    /**
     * Recording starts only with both permissions and no upload in flight. A tap during an upload
     * does nothing, and a tap without permissions asks for them again.
     */
    public void startRecording() {
            if(hasPermissions()) {
                if(!sendingNote){
                    onRecord(true);
                    AnimUtil.animate(tvTimer, Techniques.Flash);
                    ivRecordingStartStop.setImageResource(R.drawable.ic_stop_recording);
                }
            }
            else{
                getPermissions();
            }
    }

    /**
     * Does nothing if no recording is running, so a second stop cannot stop the service or reset
     * the UI twice.
     */
    public void stopRecording() {
        if(isRecording) {
            onRecord(false);
            ivRecordingStartStop.setImageResource(R.drawable.ic_record);
        }
    }

    /**
     * Guards discardRecording so the "cancelled" toast and service stop happen only for a take in
     * progress. This is also why onDestroy can always call it.
     */
    public void cancelRecording() {
        if(isRecording)
           discardRecording();
    }


    /**
     * Both the storage and audio permissions must be granted. Either one missing makes this false.
     */
    public boolean hasPermissions(){
          int res1 = checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE );
          int res2 = checkSelfPermission( Manifest.permission.RECORD_AUDIO );

          return res1 == PackageManager.PERMISSION_GRANTED
                    &&
                  res2 == PackageManager.PERMISSION_GRANTED;

    }


    /**
     * Returns the state before any request. The user's answer arrives later, so this result cannot
     * show whether the request succeeded.
     */
    public boolean getPermissions() {
        int res1 = checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE );
        int res2 = checkSelfPermission( Manifest.permission.RECORD_AUDIO );
        boolean res = res1 == PackageManager.PERMISSION_GRANTED
                && res2 == PackageManager.PERMISSION_GRANTED;

        if ( !res ) {
            ActivityCompat.requestPermissions( this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO }, 3010 );
        }

        return res;
    }

    public void startSoundAnimation(){
        // The animatable is null until Fresco has loaded the animated image, so the null check
        // prevents a crash on an early tap.
        Animatable animatable = animatedWave.getController().getAnimatable();

        if (animatable != null) {
            animatable.start();
        }
    }

    public void stopSoundAnimation(){
        Animatable animatable = animatedWave.getController().getAnimatable();

        if (animatable != null) {
            animatable.stop();
        }
    }

    /**
     * Drives both halves of a recording. Start resets the counter, starts a new ticking Timer and
     * launches RecordingJob. Stop cancels the timer, stops the service and decides whether the
     * take is kept.
     */
    private void onRecord(boolean start) {

        Intent intent = new Intent(this, RecordingJob.class);
        if (start) {


            // Start recording
            startSoundAnimation();
            tapToAction.setText(R.string.tap_to_stop_recording);
            findViewById(R.id.ivSendVoiceNote).setVisibility(View.GONE);
            findViewById(R.id.ivPlayVoiceNote).setVisibility(View.GONE);


            currentSeconds = 0;


            // A cancelled java.util.Timer cannot schedule again, so every start needs a fresh
            // Timer.
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    currentSeconds++;
                    // The first tick fires after 1 s. For example, currentSeconds = 75 shows
                    // "01:15", and 3600 shows "60:00" because minutes are not wrapped. The task runs on
                    // the Timer's thread, so the label is set on the UI thread.
                    String time = String.format("%02d:%02d", currentSeconds / 60, currentSeconds % 60);
                    runOnUiThread(() -> tvTimer.setText(time));
                }
            }, 1000, 1000);

            // The service, file name, start time and keep-screen-on flag are set only when no
            // recording is already running.
            if(!isRecording){

                // Creates cacheDir/<app_name> for RecordingJob. The stop branch builds filePath
                // from the same folder.
                File folder = new File(getCacheDir() + "/" + getString(R.string.app_name));
                if (! folder.exists())
                    folder.mkdir();

                // The current time in milliseconds becomes the base name. The stop branch appends
                // ".aac" to form the path.
                fileName = System.currentTimeMillis() + "";
                intent.putExtra("FILE_NAME",fileName);

                startService(intent);
                recordingTime = Calendar.getInstance();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                isRecording = true;

            }



        } else {

            // Stop recording
            stopSoundAnimation();
            // The timer is cancelled and the service stopped before the take is checked, so the
            // label shows the final count.
            timer.cancel();
            isRecording = false;
            stopService(intent);

            if(recordingTime != null && fileName != null) {
                // Takes shorter than 500 ms don't replace filePath. For example, started at 12.000
                // s and stopped at 12.300 s gives 300 < 500, so any earlier filePath stays.
                if (Calendar.getInstance().getTimeInMillis() - recordingTime.getTimeInMillis() >= 500) {
                    try {
                        filePath = getCacheDir().getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + fileName + ".aac";
                        fileName = null;
                        recordingTime = null;
                    } catch (Exception e) {
                        Log.d("CHANNEL_ACTIVITY", e.toString());
                    }
                }
            }
            //If Something Is Recorded
            if(!tvTimer.getText().toString().equals("00:00") && filePath != null){
                findViewById(R.id.ivSendVoiceNote).setVisibility(View.VISIBLE);
                findViewById(R.id.ivPlayVoiceNote).setVisibility(View.VISIBLE);
            }
            if(filePath == null){
                tapToAction.setText(R.string.tap_to_record);
            }
            else{
                tapToAction.setText(R.string.tap_to_record_again);
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        }


    }

    /**
     * Stops the service and resets the timer, label, animation, icon and screen flag. It leaves
     * filePath alone, so an earlier kept take can still be sent.
     */
    public void discardRecording(){
        Toast.makeText(this, getString(R.string.voice_message_cancelled), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, RecordingJob.class);
        isRecording = false;
        stopService(intent);
        tvTimer.setText("00:00");
        Animatable animatable = animatedWave.getController().getAnimatable();
        if (animatable != null) {
            animatable.stop();
        }
        timer.cancel();
        ivRecordingStartStop.setImageResource(R.drawable.ic_record);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Two steps: first upload the file, then send a message whose audio attachment points to the
     * returned URL. filePath is cleared only after the message is sent; on a failure the user is told
     * and filePath is kept.
     */
    public void uploadFile(String path){
        sendingNote = true;
        // Depends on the static client, like onCreate. The channel is looked up again from the
        // same intent extra.
        ChannelClient channelClient = ChannelActivity.client.channel(getIntent().getStringExtra(CID_KEY));
        Toast.makeText(this, getString(R.string.sending_voice_note), Toast.LENGTH_SHORT).show();
        // The progress callbacks are left empty. The outcome is handled only in the enqueue
        // callback below.
        channelClient.sendFile(new File(path),new ProgressCallback(){

            @Override
            public void onError(@NonNull ChatError e) {

            }

            @Override
            public void onProgress(long l, long l1) {

            }

            @Override
            public void onSuccess(String s) {

            }
        }).enqueue(new Call.Callback<UploadedFile>() {
            @Override
            public void onResult(@NonNull Result<UploadedFile> result) {
                sendingNote = false;
                // A failed upload keeps filePath and the recorder UI, so the note can be sent again.
                if(!result.isSuccess()){
                    Toast.makeText(ChannelActivity.this, getString(R.string.something_went_wrong_404), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The recorder UI is reset once the upload succeeded.
                tvTimer.setText("00:00");
                tapToAction.setText(R.string.tap_to_record);
                if(tvTimer.getText().toString().equals("00:00")){
                    findViewById(R.id.ivSendVoiceNote).setVisibility(View.GONE);
                    ivPlayPauseRecording.setVisibility(View.GONE);
                }

                // The attachment type "audio" is what the new-message handler in onCreate checks
                // to log a voice note. The size is the local file's length in bytes.
                if(result.isSuccess()){
                    String url = result.data().getFile();
                    Attachment attachment = new Attachment();
                    attachment.setMimeType("audio/aac");
                    attachment.setAssetUrl(url);
                    attachment.setTitle(getString(R.string.voice_note) + " " + DateTimeUtils.formatTimeWithLocaleForMessages(new Date().getTime()));
                    attachment.setType("audio");
                    attachment.setFileSize(Integer.parseInt(String.valueOf(new File(path).length())));
                    Message message = new Message();
                    message.getAttachments().add(attachment);
                    channelClient.sendMessage(message).enqueue(new Call.Callback<Message>() {
                        @Override
                        public void onResult(@NonNull Result<Message> result) {
                            if(result.isSuccess()){
                                // Clearing filePath only now means a failed send leaves the same
                                // file ready to resend.
                                filePath = null;
                            }
                            else{
                                // filePath is kept and its send and play buttons shown again, so the note can be sent again.
                                Toast.makeText(ChannelActivity.this, getString(R.string.something_went_wrong_404), Toast.LENGTH_SHORT).show();
                                findViewById(R.id.ivSendVoiceNote).setVisibility(View.VISIBLE);
                                ivPlayPauseRecording.setVisibility(View.VISIBLE);
                                tapToAction.setText(R.string.tap_to_record_again);
                            }
                        }
                    });
                }

            }

        });
    }


}
