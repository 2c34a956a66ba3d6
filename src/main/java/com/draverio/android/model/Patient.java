/*
 * Plain Gson holder of patient fields. It implements Serializable so it can be written with Java
 * serialization along with a containing object. It declares no serialVersionUID, so Java derives
 * one from the class shape, and adding or removing fields changes that id.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A patient as the auth routes return it (reset, code validation); kept inside UserInfo too.
 */
public class Patient implements Serializable {
    /**
     * This is boxed, so the id is null when the reply leaves it out.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * firstName, fullName and name are three separate keys. Each is filled only if the reply has
     * it, so a name may sit in any one of them.
     */
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * This is an int, so a reply without hospitalId gives 0.
     */
    @SerializedName("hospitalId")
    @Expose
    private int hospitalId;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("state")
    @Expose
    private String state;

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }
}
