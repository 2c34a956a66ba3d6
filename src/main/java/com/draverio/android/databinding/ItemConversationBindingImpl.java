/*
 * Binds one Conversation to a chat-list row, writing its name, initials, date, last-message text,
 * unread count and last-message flags into the row's views. setConversation stores the object and
 * sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. Either call schedules
 * executeBindings, which takes and clears the flags and then recomputes every text, visibility and
 * tint from the current conversation. mDirtyFlags is the only state that the setter and the
 * binding pass share, and every read or write of it happens inside synchronized(this).
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemConversationBindingImpl extends ItemConversationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an ID but no binding expression get fixed slots here: iv is slot 9 and
        // lytDescription is slot 10. mapBindings fills slots 0–8 from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 9);
        sViewsWithIds.put(R.id.lytDescription, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the size of the bindings array, covering slots 0 through 10, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to. The superclass receives slots 9, 10, 7, 6, 1 and 2 in the order of
        // its constructor parameters.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once its reference is held, removing the marker that
        // mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDate.setTag(null);
        this.tvDescription.setTag(null);
        this.tvInitials.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be retrieved
        // from the view.
        setRootTag(root);
        // This schedules a first pass before any conversation is set, so the row starts from the
        // null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the "null" invalidate bit. Because executeBindings tests the mask 0x3L,
                // this bit alone forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits 0x4 through 0x800 are only ever set on executeBindings' local copy. A nonzero
            // value here therefore means a set or an invalidate is still waiting for its pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the conversation variable's ID, the same number passed to notifyPropertyChanged.
        // Any other ID returns false, meaning the variable does not belong to this layout.
        if (5 == variableId) {
            setConversation((com.draverio.android.features.chat.model.Conversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversation(@Nullable com.draverio.android.features.chat.model.Conversation Conversation) {
        // The reference is stored before the dirty bit is set, and executeBindings reads
        // mConversation only after taking the flags, so a pass started by this bit sees the new
        // object.
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of this binding that property 5 changed.
        // requestRebind schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A set call that arrives during the pass
        // marks fresh bits and triggers another pass, rather than being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. With a null conversation or a null last message,
        // the texts are null, all four conditional views are GONE, the tint is grey and the count
        // text is "0".
        java.lang.String conversationLastMessageBody = null;
        java.lang.String conversationInitials = null;
        java.lang.String conversationDate = null;
        com.draverio.android.features.chat.model.Chat conversationLastMessage = null;
        com.draverio.android.features.chat.model.Chat readStateLastMessage = null;
        boolean conversationLastMessageIsVoiceNote = false;
        java.lang.Integer conversationUnReadMessageCount = null;
        java.lang.String conversationFullName = null;
        boolean conversationLastMessageIsPatientMessage = false;
        boolean conversationLastMessageIsRead = false;
        boolean conversationLastMessageIsImage = false;
        com.draverio.android.features.chat.model.Conversation conversation = mConversation;
        int mboundView3IsReadColor = 0;
        int mboundView3ViewVISIBLEViewGONE = 0;
        int mboundView4ViewVISIBLEViewGONE = 0;
        int mboundView5ViewVISIBLEViewGONE = 0;
        int conversationUnReadMessageCountInt = 0;
        java.lang.String conversationUnReadMessageCountToString = null;
        int mboundView8ViewVISIBLEViewGONE = 0;

        // Both the variable bit 0x1 and the invalidate bit 0x2 recompute every value; there is no
        // partial update of single views.
        if ((dirtyFlags & 0x3L) != 0) {



                // The last message is read into two locals. One feeds the voice-note flag, the
                // body and the image flag; the other feeds the read state and the patient flag.
                if (conversation != null) {
                    // read conversation.lastMessage
                    conversationLastMessage = conversation.getLastMessage();
                    // read conversation.initials
                    conversationInitials = conversation.getInitials();
                    // read conversation.date
                    conversationDate = conversation.getDate();
                    // read conversation.lastMessage
                    readStateLastMessage = conversation.getLastMessage();
                    // read conversation.unReadMessageCount
                    conversationUnReadMessageCount = conversation.getUnReadMessageCount();
                    // read conversation.fullName
                    conversationFullName = conversation.getFullName();
                }


                // When the conversation has no last message, the body stays null and the
                // voice-note and image flags stay false.
                if (conversationLastMessage != null) {
                    // read conversation.lastMessage.isVoiceNote
                    conversationLastMessageIsVoiceNote = conversationLastMessage.isVoiceNote();
                    // read conversation.lastMessage.lastMessageBody
                    conversationLastMessageBody = conversationLastMessage.getLastMessageBody();
                    // read conversation.lastMessage.isImage
                    conversationLastMessageIsImage = conversationLastMessage.isImage();
                }
            // Bits 0x4 through 0x800 record which side of each condition was taken, following the
            // flag mapping at the end of the class.
            if((dirtyFlags & 0x3L) != 0) {
                if(conversationLastMessageIsVoiceNote) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(conversationLastMessageIsImage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }



                // Read state and patient flag keep their false defaults when there is no last
                // message.
                if (readStateLastMessage != null) {
                    // read conversation.lastMessage.isRead
                    conversationLastMessageIsRead = readStateLastMessage.getIsRead();
                    // read conversation.lastMessage.isPatientMessage
                    conversationLastMessageIsPatientMessage = readStateLastMessage.isPatientMessage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(conversationLastMessageIsRead) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(conversationLastMessageIsPatientMessage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(conversation.unReadMessageCount)
                conversationUnReadMessageCountInt =  ViewDataBinding.safeUnbox(conversationUnReadMessageCount);

            // read conversation.lastMessage.isVoiceNote? View.VISIBLE : View.GONE
            mboundView5ViewVISIBLEViewGONE = conversationLastMessageIsVoiceNote ? View.VISIBLE : View.GONE;
            // read conversation.lastMessage.isImage? View.VISIBLE : View.GONE
            mboundView4ViewVISIBLEViewGONE = conversationLastMessageIsImage ? View.VISIBLE : View.GONE;
            // read conversation.lastMessage.isRead? @color/blue : @color/grey
            mboundView3IsReadColor = getColorFromResource(mboundView3, conversationLastMessageIsRead ? R.color.blue : R.color.grey);
            // read conversation.lastMessage.isPatientMessage? View.VISIBLE : View.GONE
            mboundView3ViewVISIBLEViewGONE = conversationLastMessageIsPatientMessage ? View.VISIBLE : View.GONE;
            // read String.valueOf(safeUnbox(conversation.unReadMessageCount))
            conversationUnReadMessageCountToString = String.valueOf(conversationUnReadMessageCountInt);
            if((dirtyFlags & 0x3L) != 0) {
                // Only a strictly positive count shows the badge. A count of 0 hides it, although
                // its text is still set to "0".
                if((conversationUnReadMessageCountInt) > 0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read (safeUnbox(conversation.unReadMessageCount) > 0) ? View.VISIBLE : View.GONE
            mboundView8ViewVISIBLEViewGONE = ((conversationUnReadMessageCountInt) > 0) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageTintList exists only from API 21, so on older devices the tint is skipped
            // while visibility is still applied.
            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView3IsReadColor));
            }
            this.mboundView3.setVisibility(mboundView3ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(mboundView4ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(mboundView5ViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText writes only when the new text differs from what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, conversationUnReadMessageCountToString);
            this.mboundView8.setVisibility(mboundView8ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, conversationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, conversationLastMessageBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInitials, conversationInitials);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, conversationFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): null
        flag 2 (0x4L): conversation.lastMessage.isVoiceNote? View.VISIBLE : View.GONE
        flag 3 (0x8L): conversation.lastMessage.isVoiceNote? View.VISIBLE : View.GONE
        flag 4 (0x10L): conversation.lastMessage.isPatientMessage? View.VISIBLE : View.GONE
        flag 5 (0x20L): conversation.lastMessage.isPatientMessage? View.VISIBLE : View.GONE
        flag 6 (0x40L): conversation.lastMessage.isImage? View.VISIBLE : View.GONE
        flag 7 (0x80L): conversation.lastMessage.isImage? View.VISIBLE : View.GONE
        flag 8 (0x100L): (safeUnbox(conversation.unReadMessageCount) > 0) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (safeUnbox(conversation.unReadMessageCount) > 0) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): conversation.lastMessage.isRead? @color/blue : @color/grey
        flag 11 (0x800L): conversation.lastMessage.isRead? @color/blue : @color/grey
    flag mapping end*/
}
