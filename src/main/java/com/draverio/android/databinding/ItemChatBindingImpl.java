/*
 * Binds one chat message row. At construction it looks up the row's views once and keeps the
 * current Chat. On each rebind it copies the chat's body and date into both the received and the
 * sent halves, and sets the visibility of each half, its image and its voice-note block. setChat
 * and invalidateAll record pending work as bits in mDirtyFlags under the object's lock and ask for
 * a rebind. executeBindings later takes and clears those bits in one locked step and writes the
 * views only if one of the two bits was set. Both halves are always written, so their visibility
 * alone decides which one shows.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draverio.android.BR;
import com.draverio.android.R;
import com.draverio.android.features.chat.model.Chat;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemChatBindingImpl extends ItemChatBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression get the fixed slots 11 to 14 in the array
    // that mapBindings fills. Slots 0 to 10 are the views the layout marks for binding, and the
    // constructor clears their tags with setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPlayReceived, 11);
    sViewsWithIds.put(R.id.seekReceived, 12);
    sViewsWithIds.put(R.id.ivPlay, 13);
    sViewsWithIds.put(R.id.seekSent, 14);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final LinearLayout mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final LinearLayout mboundView6;
  @NonNull
  private final LinearLayout mboundView9;
  @NonNull
  private final TextView mboundView10;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ItemChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array length: one slot for each index from 0 to 14 used in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, the play icon in
    // slot 13 is passed first and the sent text in slot 8 last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[13]
        , (ImageView) bindings[11]
        , (SimpleDraweeView) bindings[2]
        , (SimpleDraweeView) bindings[7]
        , (ProgressBar) bindings[12]
        , (ProgressBar) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        );
    this.ivRecieved.setTag(null);
    this.ivSent.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView9 = (LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.tvChatReceived.setTag(null);
    this.tvChatSent.setTag(null);
    // Once every mapped view's tag is cleared, setRootTag tags the root with this binding.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the flags instead of OR-ing into them. Bit 0x2 means rebind everything, and
        // it covers a pending 0x1 because executeBindings tests both through the same 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from invalidateAll or setChat, means executeBindings has not run
      // since the last change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 4 is accepted. Any other id returns false, so the caller knows this layout does not
    // hold that variable.
    if (4 == variableId) {
      setChat((com.draverio.android.features.chat.model.Chat) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChat(@Nullable Chat Chat) {
    // The field is written before the lock is taken. The 0x1 bit set inside the lock makes the
    // next executeBindings read the new value.
    this.mChat = Chat;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.chat);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step means a change that arrives while views are
    // being written sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Chat chat = mChat;
    int chatIsPatientMessageReceived = 0;
    int chatIsImage = 0;
    java.lang.String chatGetBody = null;
    int chatIsVoiceNote = 0;
    java.lang.String chatDate = null;
    int chatIsPatientMessageSent = 0;

    // Example: after setChat on an already bound row the flags are 0x1, and 0x1 & 0x3 = 1, so the
    // values are read. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, with the same
    // result.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null chat every int stays 0, which equals View.VISIBLE, and both strings stay null.
      // Both halves and all image and voice-note views are then shown.
      if (chat != null) {
        // read (!chat.isPatientMessage()) ? View.VISIBLE : View.GONE
        chatIsPatientMessageReceived = (!chat.isPatientMessage()) ? android.view.View.VISIBLE : android.view.View.GONE;
        // read chat.isImage() ? View.VISIBLE : View.GONE
        chatIsImage = chat.isImage() ? android.view.View.VISIBLE : android.view.View.GONE;
        // read chat.getBody()
        chatGetBody = chat.getBody();
        // read chat.isVoiceNote() ? View.VISIBLE : View.GONE
        chatIsVoiceNote = chat.isVoiceNote() ? android.view.View.VISIBLE : android.view.View.GONE;
        // read chat.getDate()
        chatDate = chat.getDate();
        // read (chat.isPatientMessage()) ? View.VISIBLE : View.GONE
        chatIsPatientMessageSent = (chat.isPatientMessage()) ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      this.mboundView1.setVisibility(chatIsPatientMessageReceived);
      // chatIsImage drives the image in both halves and chatIsVoiceNote drives the voice-note
      // block in both. Only the isPatientMessage pair differs between the halves, and it picks
      // which half is visible.
      this.ivRecieved.setVisibility(chatIsImage);
      TextViewBindingAdapter.setText(this.tvChatReceived, chatGetBody);
      this.mboundView4.setVisibility(chatIsVoiceNote);
      TextViewBindingAdapter.setText(this.mboundView5, chatDate);
      this.mboundView6.setVisibility(chatIsPatientMessageSent);
      this.ivSent.setVisibility(chatIsImage);
      TextViewBindingAdapter.setText(this.tvChatSent, chatGetBody);
      this.mboundView9.setVisibility(chatIsVoiceNote);
      TextViewBindingAdapter.setText(this.mboundView10, chatDate);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): chat
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
