/*
 * Holds one subscription feature line for display: an int icon, a LocalizedText built from a text
 * key and content, and a strike-through flag. Each value can be read and replaced through plain
 * accessors.
 */
package com.draverio.android.features.subscription.model;

import com.draverio.android.model.LocalizedText;

public class Description {
    int icon;
    LocalizedText content;
    boolean striked;

    /**
     * Leaves striked false. LocalizedText takes the key first and the content second, the reverse
     * of this constructor's parameter order.
     */
    public Description(int icon, String content, String text_key) {
        this.icon = icon;
        this.content = new LocalizedText(text_key, content);
    }

    public Description(int icon, String content, String text_key,boolean striked) {
        this.icon = icon;
        this.content = new LocalizedText(text_key, content);
        this.striked = striked;
    }

    public LocalizedText getContent() {
        return content;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isStriked() {
        return striked;
    }

    public void setContent(LocalizedText content) {
        this.content = content;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setStriked(boolean striked) {
        this.striked = striked;
    }
}
