/*
 * Holds a list of ActivityData records in one content field, null unless it is set.
 */
package com.draverio.android.features.weight.model;

import java.util.List;

public class OtherResponse {
    private List<ActivityData> content;

    public List<ActivityData> getContent() {
        return content;
    }

    public void setContent(List<ActivityData> content) {
        this.content = content;
    }
}
