/*
 * RecyclerView adapter that shows Chat items from filteredList, which starts as the same list
 * object the caller passed in. Each holder wires its tap listeners once, and every tap looks up
 * the holder's current position at that moment. Image and link taps go to the OnInteraction
 * listener. Voice notes play on a per-holder ExoPlayer, and a Timer posts progress onto the seek
 * bar every 500 ms through the activity's UI thread. onBindViewHolder colors and underlines
 * message text that contains a link, and onViewRecycled releases the holder's player and timer.
 */
package com.draverio.android.features.chat;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.databinding.ItemChatBinding;
import com.draverio.android.features.chat.model.Chat;
import com.draverio.android.utils.NumberUtil;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    private List<Chat> list;
    private List<Chat> filteredList;
    private String constraint = "";
    ChatWindowFragment.OnInteraction mListener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemChatBinding binding;


        /**
         * One player per view holder, built on the first play tap and released when the holder is
         * recycled. The listener must be a ChatActivity, or playback fails with ClassCastException.
         */
        SimpleExoPlayer mMediaPlayer;

        /**
         * The holder's current progress poller; cancelTimer runs before each new Timer, so each
         * holder keeps at most one live poller.
         */
        private Timer mTimer;

        /**
         * Lazily builds the player on first play, using the listener as the Context.
         */
        private void ensurePlayer() {
            if (mMediaPlayer == null)
                mMediaPlayer = new SimpleExoPlayer.Builder((ChatActivity) mListener).build();
        }

        /**
         * Nulling after cancel makes repeat calls no-ops.
         */
        private void cancelTimer() {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }

        /**
         * Polling is stopped before the player is released so no later tick reads a released
         * player. Nulling the field makes ensurePlayer build a fresh player on the next tap.
         */
        private void releasePlayer() {
            cancelTimer();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

        /**
         * Listeners are set once per holder and resolve the item through getAdapterPosition at tap
         * time, so a reused holder always acts on the item it currently shows.
         */
        public ViewHolder(ItemChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The received and sent image views send the same onImageTap callback for the bound
            // item.
            binding.ivRecieved.setOnClickListener(v -> {
                int position = getAdapterPosition();
                mListener.onImageTap(filteredList.get(position));
            });

            binding.ivSent.setOnClickListener(v -> {
                int position = getAdapterPosition();
                mListener.onImageTap(filteredList.get(position));
            });


            // Text taps are forwarded only when AppState.hasLink finds a link in the body; plain
            // messages ignore taps.
            binding.tvChatSent.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (AppState.hasLink(filteredList.get(position).getBody()))
                    mListener.onLinkTap(filteredList.get(position));
            });

            binding.tvChatReceived.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (AppState.hasLink(filteredList.get(position).getBody()))
                    mListener.onLinkTap(filteredList.get(position));
            });


            // Toggles playback. While playing, a tap pauses the player, stops polling and
            // unselects the button. Otherwise the tap loads the voice note again with
            // setMediaItem, which resets the position, so playback after a pause starts from the
            // beginning.
            binding.ivPlay.setOnClickListener(v -> {
                int position = getAdapterPosition();
                try {
                    ensurePlayer();
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        cancelTimer();
                        binding.ivPlay.setSelected(false);
                        return;
                    }

                    MediaItem mMediaItem = MediaItem.fromUri(filteredList.get(position).getVoiceNote());
                    mMediaPlayer.setMediaItem(mMediaItem);
                    mMediaPlayer.prepare();

                    // The seek bar works in percent, from 0 to 100.
                    binding.seekSent.setMax(100);

                    // Polls playback progress every 500 ms and updates the seek bar
                    cancelTimer();
                    final Timer timer = new Timer();
                    mTimer = timer;
                    timer.schedule(new TimerTask() {
                        // These fields are written by the Runnable on the UI thread and read by
                        // the timer thread in the check after posting. Because runOnUiThread only
                        // posts, that check sees the value from an earlier tick.
                        long duration = 0, position = 0;
                        int durationPercent = 100, positionPercent = 0;

                        @Override
                        public void run() {
                            try {
                                ((ChatActivity) mListener).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        duration = mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
                                        position = mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
                                        durationPercent = 100;
                                        // Progress is position divided by duration, times 100. For
                                        // example, 6000 ms into a 12000 ms note gives 50. A result
                                        // of 0 is not written, so the bar keeps its earlier value
                                        // until playback moves.
                                        positionPercent = NumberUtil.getInt((Double) (((double) (position) / duration) * (double) 100));
                                        if (positionPercent != 0) {
                                            binding.seekSent.setProgress(positionPercent);
                                        }

                                        // At 100 percent the player is stopped with reset and the
                                        // button is unselected; the timer itself is cancelled on a
                                        // later tick, about 500 ms on.
                                        if (positionPercent >= durationPercent) {
                                            mMediaPlayer.stop(true);
                                            binding.ivPlay.setSelected(false);
                                        }
                                    }
                                });
                                if (positionPercent >= durationPercent) {
                                    timer.cancel();
                                }
                            } catch (Exception e) {
                                timer.cancel();
                            }
                        }
                    }, 0, 500);


                    // Playback starts after the timer is scheduled, and the first tick has no
                    // delay.
                    mMediaPlayer.play();
                    binding.ivPlay.setSelected(true);
                } catch (Exception e) {
                    // Errors are logged under the tag VOICENOTE and swallowed, and the button
                    // keeps its previous state.
                    Log.d("VOICENOTE", e.toString());
                }
            });


            // Same flow as the sent note, using seekReceived and ivPlayReceived. Both buttons
            // share the holder's single player and timer.
            binding.ivPlayReceived.setOnClickListener(v -> {
                int position = getAdapterPosition();
                try {
                    ensurePlayer();
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        cancelTimer();
                        binding.ivPlayReceived.setSelected(false);
                        return;
                    }

                    MediaItem mMediaItem = MediaItem.fromUri(filteredList.get(position).getVoiceNote());
                    mMediaPlayer.setMediaItem(mMediaItem);
                    mMediaPlayer.prepare();


                    binding.seekReceived.setMax(100);

                    // Polls playback progress every 500 ms and updates the seek bar
                    cancelTimer();
                    final Timer timer = new Timer();
                    mTimer = timer;
                    timer.schedule(new TimerTask() {
                        long duration = 0, position = 0;
                        int durationPercent = 100, positionPercent = 0;

                        @Override
                        public void run() {
                            try {
                                ((ChatActivity) mListener).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        duration = mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
                                        position = mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
                                        durationPercent = 100;
                                        positionPercent = NumberUtil.getInt((Double) (((double) (position) / duration) * (double) 100));
                                        if (positionPercent != 0) {
                                            binding.seekReceived.setProgress(positionPercent);
                                        }

                                        if (positionPercent >= durationPercent) {
                                            mMediaPlayer.stop(true);
                                            binding.ivPlayReceived.setSelected(false);
                                        }
                                    }
                                });
                                if (positionPercent >= durationPercent) {
                                    timer.cancel();
                                }
                            } catch (Exception e) {
                                timer.cancel();
                            }
                        }
                    }, 0, 500);

                    mMediaPlayer.play();

                    binding.ivPlayReceived.setSelected(true);
                } catch (Exception e) {
                    Log.d("VOICENOTE", e.toString());
                }
            });


        }
    }

    /**
     * Filled with an Accept-Encoding entry in the constructor.
     */
    Map<String, String> voiceHeader = new HashMap<>();


    /**
     * filteredList aliases list, so changes to the caller's list show here once the adapter is
     * notified.
     */
    public ChatAdapter(List<Chat> list, ChatWindowFragment.OnInteraction mListener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        voiceHeader.put("Accept-Encoding", "gzip, deflate, br");
    }

    @NonNull
    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the view itself.
        ItemChatBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat, parent, false);
        return new ChatAdapter.ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final ChatAdapter.ViewHolder holder, final int position) {
        Chat mChat = filteredList.get(position);
        holder.binding.setChat(mChat);

        // Both image views get the same image, and non-image items leave the image views
        // untouched.
        if (mChat.isImage()) {
            holder.binding.ivRecieved.setImageURI(mChat.getImage());
            holder.binding.ivSent.setImageURI(mChat.getImage());
        }

        if (AppState.hasLink(filteredList.get(position).getBody())) {
            holder.binding.tvChatSent.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.colorPrimary));
            holder.binding.tvChatReceived.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.colorPrimary));
            try {
                SpannableString struckedText = new SpannableString(filteredList.get(position).getBody());
                String link = AppState.getLink(filteredList.get(position).getBody());
                if (link != null)
                    struckedText.setSpan(new UnderlineSpan(), filteredList.get(position).getBody().indexOf(link), filteredList.get(position).getBody().indexOf(link) + link.length(), 0);
                holder.binding.tvChatSent.setText(struckedText);
                holder.binding.tvChatReceived.setText(struckedText);
            } catch (Exception e) {
                holder.binding.tvChatSent.setPaintFlags(holder.binding.tvChatSent.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holder.binding.tvChatReceived.setPaintFlags(holder.binding.tvChatReceived.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        } else {
            // Holders are reused, so a plain message must reset the color and clear the underline
            // flag that an earlier link item may have left.
            holder.binding.tvChatSent.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.text_color2));
            holder.binding.tvChatReceived.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.text_color2));

            holder.binding.tvChatSent.setPaintFlags(holder.binding.tvChatSent.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            holder.binding.tvChatReceived.setPaintFlags(holder.binding.tvChatReceived.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }

    }


    @Override
    public void onViewRecycled(@NonNull ChatAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops playback and polling when a holder scrolls away and is recycled.
        holder.releasePlayer();
    }


    @Override
    public int getItemCount() {
        // A null filteredList counts as zero items.
        return filteredList != null ? filteredList.size() : 0;
    }


}
