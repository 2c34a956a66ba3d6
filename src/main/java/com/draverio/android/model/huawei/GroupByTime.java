package com.draverio.android.model.huawei;

import com.google.gson.annotations.SerializedName;

/**
 * POJO class to represent groupByTime object of RequestSteps Class
 *
 */
class GroupByTime {
    /**
     * Written under the key groupPeriod. Only the constructor sets it, with no setter.
     */
    @SerializedName("groupPeriod")
    private GroupPeriod groupPeriod;

    public GroupByTime(GroupPeriod groupPeriod) {
        this.groupPeriod = groupPeriod;
    }
}
