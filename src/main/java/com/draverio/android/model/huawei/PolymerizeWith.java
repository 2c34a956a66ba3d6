package com.draverio.android.model.huawei;

import com.google.gson.annotations.SerializedName;

/**
 * POJO class to represent polymerizeWith object of RequestSteps Class
 *
 */
class PolymerizeWith {
    /**
     * Names the data type to aggregate. Only the constructor sets it.
     */
    @SerializedName("dataTypeName")
    private String dataTypeName;

    public PolymerizeWith(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }
}
