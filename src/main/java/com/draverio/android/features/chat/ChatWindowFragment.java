/*
 * Chat screen UI: binds the activity-scoped ChatViewModel to a RecyclerView, the text input and
 * the voice-note controls. Observers turn the ViewModel's LiveData into adapter notifications and
 * scrolls, while a Timer polls the server every 3 seconds until onDestroy. A long press starts the
 * RecordingJob service, and the touch listener runs a clock. On release, the listener either
 * uploads the recorded .aac file through the ViewModel or, after a horizontal swipe, discards it.
 * sendingNote blocks a new recording until the ViewModel reports the voice-note result.
 */
package com.draverio.android.features.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.data.Role;
import com.draverio.android.databinding.FragmentChatWindowBinding;
import com.draverio.android.features.chat.model.Chat;
import com.draverio.android.features.chat.model.ConversationDetails;
import com.draverio.android.features.hcp.HCPActivity;
import com.draverio.android.jobs.RecordingJob;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class ChatWindowFragment extends BaseFragment implements View.OnClickListener {

    public static ChatWindowFragment newInstance() {
        return new ChatWindowFragment();
    }

    FragmentChatWindowBinding binding;
    /**
     * Taken from the activity's ViewModel store, so it is the same instance that received
     * setConversation and it outlives this fragment's view.
     */
    ChatViewModel sharedViewModel;

    /**
     * Background polling timer, created with the fragment and cancelled in onDestroy.
     */
    Timer apiTimer = new Timer();
    /**
     * Recording clock; startRecordingTimer replaces it on each press, since a cancelled Timer
     * cannot be scheduled again.
     */
    Timer timer = new Timer();

    /**
     * Set in onAttach, which runs before onActivityCreated hands it to the adapter; it stays null
     * if the host does not implement OnInteraction.
     */
    OnInteraction mListener;

    /**
     * Keeps a second long press from starting RecordingJob again while a recording runs.
     */
    boolean isRecording = false;
    /**
     * True from uploadFile until the voiceNoteSent observer fires; while it is true, long presses
     * start no recording.
     */
    boolean sendingNote = false;
    Calendar recordingTime;
    /**
     * Base name of the current recording (the start time in milliseconds), without the .aac
     * extension.
     */
    String fileName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_window, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedViewModel = ViewModelProviders.of(getActivity()).get(ChatViewModel.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Rows still shown or cached when the view goes are recycled too, so ChatAdapter releases
        // their voice-note players.
        layoutManager.setRecycleChildrenOnDetach(true);

        binding.lytTitleHeader.setOnClickListener(this);


        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the ViewModel's list by reference, so the observers below only need to
        // notify it.
        binding.recyclerView.setAdapter(new ChatAdapter(sharedViewModel.getChatList(), mListener));
        binding.recyclerView.setItemViewCacheSize(30);

        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        binding.ivBack.setOnClickListener(this);
        // Relies on the conversation being set before this fragment is created; getConversation is
        // dereferenced directly here and below.
        binding.tvInitials.setText(sharedViewModel.getConversation().getInitials());
        binding.btnSend.setOnClickListener(this);
        binding.tvRecipient.setText(sharedViewModel.getConversation().getTitle() + " | " + Role.getRoleFor(sharedViewModel.getConversation().getRole()));
        binding.etMessage.setImeOptions(EditorInfo.IME_ACTION_SEND);
        binding.etMessage.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Text in the field swaps the record button for the send button, and an empty
                // field swaps them back.
                binding.btnSend.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                binding.ivRecord.setVisibility(charSequence.length() > 0 ? View.GONE : View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The field is cleared by the messageSent observer, not here; returning false
                    // leaves the action unconsumed.
                    sharedViewModel.sendMessage(binding.etMessage.getText().toString().trim());
                }
                return false;
            }
        });


        sharedViewModel.getLoadingFirstTime().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                binding.setLoadingFirstTime(b);
            }
        });


        sharedViewModel.getMessageSent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public void onChanged(@Nullable Boolean b) {
                // The ViewModel appended exactly one item at the end, so with 8 items this
                // notifies position 7 and scrolls there.
                if (b) {
                    binding.etMessage.setText("");
                    binding.recyclerView.getAdapter().notifyItemInserted(sharedViewModel.getChatList().size() - 1);
                    binding.recyclerView.scrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
                }
            }
        });

        sharedViewModel.updateMessages().observe(getViewLifecycleOwner(), new Observer<Integer>() {


            @Override
            public void onChanged(@Nullable Integer messagesAdded) {
                // The merge appends at the end, so 3 added to a list now holding 13 notifies
                // positions 10 to 12.
                if(messagesAdded>0) {
                    binding.recyclerView.getAdapter().notifyItemRangeInserted(sharedViewModel.getChatList().size() - (messagesAdded), messagesAdded);
                    binding.recyclerView.scrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);

                }
            }
        });

        sharedViewModel.getConversationDetails().observe(getViewLifecycleOwner(), new Observer<ConversationDetails>() {
            @Override
            public void onChanged(ConversationDetails details) {

                // A full reload redraws everything, then scrolls to the last row after 100 ms so
                // the new rows are laid out first.
                if (details != null) {
                    binding.ivProfile.setImageURI(details.getThumbnail());
                    binding.recyclerView.getAdapter().notifyDataSetChanged();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerView.smoothScrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        });

        binding.recyclerView.setNestedScrollingEnabled(false);


        // Runs on the Timer's own thread with no initial delay, so the first poll follows straight
        // after the fetch that setConversation started.
        apiTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                sharedViewModel.getConversationDetailsFromAPI();
            }
        }, 0, 3000);

        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Opening the keyboard jumps to the newest message so it stays visible above the
                // input; any error while scrolling is ignored.
                if (isOpen) {
                    try {
                        binding.recyclerView.scrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
                    } catch (Exception e) {

                    }
                }
            }
        });


        // An archived conversation hides the input row and shows the blocked notice instead.
        binding.lytSendText.setVisibility(sharedViewModel.getConversation().getIsArchived() ? View.GONE : View.VISIBLE);
        binding.lytBlocked.setVisibility(sharedViewModel.getConversation().getIsArchived() ? View.VISIBLE : View.GONE);
        binding.tvDocOffline.setText(getString(R.string.doc_offline, sharedViewModel.getConversation().getFullName()));

        AnalyticsUtils.logScreen(getActivity(), "chat_conversation_view");


        // The long press is always wired, but the touch listener only when permissions are already
        // held; otherwise the long press asks for them and permissionsGranted attaches the
        // listener later.
        binding.ivRecord.setOnLongClickListener(longClick);

        if (hasPermissions()) {
            binding.ivRecord.setOnTouchListener(touchListener);
        }
        sharedViewModel.getVoiceNoteSent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSent) {
                // Any result, success or failure, ends the sending state so the user can record
                // again.
                binding.setSendingNote(sendingNote = false);
            }
        });

        // When the activity was opened with a message to send, the field is prefilled with a
        // greeting to the recipient's first name followed by that text.
        if (getActivity().getIntent().hasExtra("CHAT_MESSAGE_TO_SEND")) {
            String addGoal = getActivity().getIntent().getStringExtra("CHAT_MESSAGE_TO_SEND");
            String greetings = getString(R.string.hi) + " " + sharedViewModel.getConversation().getFirstName() + "\n" + getString(R.string.here_are_my_goals) + "\n";
            binding.etMessage.setText(greetings + addGoal);
        }

    }

    /**
     * Starts a recording and swaps the input for the recording panel; the returned false leaves
     * the press unconsumed.
     */
    View.OnLongClickListener longClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (hasPermissions()) {
                if (!sendingNote) {
                    onRecord(true);
                    show(binding.lytRecording);
                    hide(binding.etMessage, binding.btnGallery);
                    AnimUtil.animate(binding.tvRecording, Techniques.Flash);
                }
            } else {


                getPermissions();
            }

            return false;
        }
    };

    /**
     * Each event first goes to the view's own onTouchEvent so its long-press detection still runs;
     * returning false leaves the event unconsumed.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {

        float x1, x2;

        // Swipe threshold in pixels, the unit MotionEvent.getX returns.
        int MIN_DISTANCE = 100;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.onTouchEvent(event);
            // DOWN and UP are handled. A cancelled gesture stops the clock but does not stop
            // recording.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    x1 = event.getX();
                    // Starts on every press, even a tap without a long press; that tap's release
                    // then calls onRecord(false), which finds no start time and uploads nothing.
                    startRecordingTimer();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    x2 = event.getX();
                    float deltaX = x2 - x1;
                    // a horizontal swipe cancels the recording
                    if (Math.abs(deltaX) > MIN_DISTANCE) {
                        discardRecording();
                    } else {
                        onRecord(false);
                    }


                    hide(binding.lytRecording);
                    if (timer != null) {
                        timer.cancel();
                    }
                    show(binding.etMessage, binding.btnGallery);
                    break;
                }
                // A cancelled gesture only stops the clock; the recording service and panel are
                // left as they are.
                case MotionEvent.ACTION_CANCEL: {
                    if (timer != null) {
                        timer.cancel();
                    }
                    break;
                }
            }
            return false;
        }
    };

    /**
     * Attaching or detaching both listeners turns press-to-record on or off as a unit.
     */
    public void enableRecording(boolean b) {
        if (b) {
            binding.ivRecord.setOnLongClickListener(longClick);
            binding.ivRecord.setOnTouchListener(touchListener);

        } else {
            binding.ivRecord.setOnLongClickListener(null);
            binding.ivRecord.setOnTouchListener(null);
        }
    }

    /**
     * Ticks once a second on the timer thread and posts the label to the UI thread; the first tick
     * shows 0:00, and 75 seconds shows 1:15.
     */
    public void startRecordingTimer() {
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            int durationSeconds = 0;

            @Override
            public void run() {
                getActivity().runOnUiThread(
                        () -> binding.tvRecording.setText(
                                String.format(Locale.ENGLISH, "%d:%02d", durationSeconds / 60, durationSeconds % 60)
                        )
                );

                durationSeconds++;
            }
        }, 0, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Outside chat hours an offline label is shown, though input is not disabled here.
        if (!AppState.isChatActiveTime()) {
            AppState.getAvailableTime();
            binding.tvOffline.setText(getString(R.string.chat_offline));
            show(binding.tvOffline);
        } else {
            hide(binding.tvOffline);
        }
        // The remote flag hides the text input on every resume, after the archived check in
        // onActivityCreated.
        if (RemotePrefs.getBoolean("stream_chat_enabled")) {
            hide(binding.lytSendText);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnInteraction) {
            mListener = (OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping the poll timer here ends all background fetches started by this fragment.
        apiTimer.cancel();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                sharedViewModel.sendMessage(binding.etMessage.getText().toString().trim());
                break;
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.lytTitleHeader:
                HCPActivity.start(this.getActivity(), sharedViewModel.getConversation());
                setTransition(R.anim.slide_in_right);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recording needs both storage write and microphone access; either one missing returns false.
     */
    public boolean hasPermissions() {
        int res = 0;
        int res2 = 0;

        res = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        res2 = getActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO);

        return res == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true if both are already held; otherwise it asks for both with
     * ChatActivity.PERMISSIONS_MICROPHONE as the request code and returns false, and the answer
     * arrives later.
     */
    public boolean getPermissions() {
        int res = 0;
        int res2 = 0;

        res = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        res2 = getActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO);
        if (res == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

            ActivityCompat.requestPermissions(getActivity(), permissions, ChatActivity.PERMISSIONS_MICROPHONE);
            return false;
        }
    }

    public void permissionsGranted() {
        binding.ivRecord.setOnTouchListener(touchListener);
    }

    /**
     * Starting creates the cache folder, names the file after the current time and passes that
     * name to RecordingJob. Stopping stops the service, then uploads the file from the same folder
     * with the .aac extension, but only if a start time and name exist.
     */
    private void onRecord(boolean start) {

        Intent intent = new Intent(getActivity(), RecordingJob.class);

        if (start) {
            if (!isRecording) {

                File folder = new File(getContext().getCacheDir() + "/" + getString(R.string.app_name));
                if (!folder.exists()) {
                    folder.mkdir();
                }
                fileName = System.currentTimeMillis() + "";
                intent.putExtra("FILE_NAME", fileName);
                getActivity().startService(intent);

                recordingTime = Calendar.getInstance();

                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                isRecording = true;
            }
        } else {
            isRecording = false;
            getActivity().stopService(intent);

            // fileName and recordingTime are reset after every stop, whether or not an upload
            // happens.
            if (recordingTime != null && fileName != null) {
                // A press held for 400 ms gives 400 and uploads nothing; one held for 2 s gives
                // 2000 and uploads.
                long difference = Calendar.getInstance().getTimeInMillis() - recordingTime.getTimeInMillis();

                // recordings shorter than half a second are not uploaded
                if (difference >= 500) {

                    try {

                        String path = getContext().getCacheDir().getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + fileName + ".aac";

                        uploadFile(path);
                        fileName = null;
                        recordingTime = null;
                    } catch (Exception e) {

                    }
                }
            }
            fileName = null;
            recordingTime = null;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
    }


    /**
     * Stops recording without uploading. fileName and recordingTime are cleared.
     */
    public void discardRecording() {
        // Clears the same fields as a normal stop and removes the keep-screen-on flag, but uploads
        // nothing.
        showToast(getString(R.string.voice_message_cancelled));
        Intent intent = new Intent(getActivity(), RecordingJob.class);
        isRecording = false;
        fileName = null;
        recordingTime = null;

        getActivity().stopService(intent);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void uploadFile(String filePath) {

        // Set before the upload begins so a new long press cannot start another recording until
        // the result comes back.
        binding.setSendingNote(sendingNote = true);

        Uri uriMp3 = Uri.fromFile(new File(filePath));

        sharedViewModel.sendVoiceNote(getActivity(), uriMp3);
    }


    /**
     * Implemented by the host context; the adapter receives it to report taps on links and images
     * in chat rows.
     */
    public interface OnInteraction {
        void onLinkTap(Chat chat);

        void onImageTap(Chat chat);
    }
}
