/*
 * Request body naming one doctor by id, fixed at construction and serialized by Gson under the
 * doctorId key.
 */
package com.draverio.android.features.referral.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDoctorModel {
    @SerializedName("doctorId")
    @Expose
    private int doctorId;

    public RequestDoctorModel(int doctorId) {
        this.doctorId = doctorId;
    }
}
