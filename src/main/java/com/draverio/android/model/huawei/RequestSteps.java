package com.draverio.android.model.huawei;

import com.draverio.android.utils.DateTimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * RequestSteps POJO class which forms the body of the request for steps,
 * grouped per day and aggregated over "com.huawei.continuous.steps.delta"
 */
public class RequestSteps {

    @SerializedName("groupByTime")
    @Expose
    private GroupByTime groupByTime;
    @SerializedName("polymerizeWith")
    @Expose
    private List<PolymerizeWith> polymerizeWith;
    @SerializedName("startTime")
    @Expose
    private long startTime;

    @SerializedName("endTime")
    @Expose
    private long endTime;

    /**
     * startTime and endTime pass through unchecked, so nothing here requires startTime to come
     * before endTime. Grouping is always one day per period, in the zone from
     * DateTimeUtils.getTimeZone().
     */
    public RequestSteps(long startTime, long endTime) {
        //Intialize Group period
        GroupPeriod group_period = new GroupPeriod("day", 1, DateTimeUtils.getTimeZone());
        this.groupByTime = new GroupByTime(group_period);

        //Initialize Polymerize with
        this.polymerizeWith = new ArrayList<>();
        // The list always holds exactly this one entry and is written as a JSON array.
        this.polymerizeWith.add(new PolymerizeWith("com.huawei.continuous.steps.delta"));

        this.startTime      = startTime;
        this.endTime        = endTime;
    }

}
