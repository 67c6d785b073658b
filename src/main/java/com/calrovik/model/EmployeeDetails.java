package com.calrovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team member chosen for "work with team" at punch time (getEmployeeListForSelfie). Parcelable,
 * because the chosen list travels to ActHome in the "selectedEmployeeArrayList" extra.
 */
public class EmployeeDetails implements Parcelable {

    @SerializedName("strUserId")
    @Expose
    private String strUserId;

    @SerializedName("strUserName")
    @Expose
    private String strUserName;

    public EmployeeDetails() {

    }

    /**
     * The order is fixed: user id, then user name. It must match writeToParcel.
     */
    protected EmployeeDetails(Parcel in) {
        strUserId = in.readString();
        strUserName = in.readString();
    }

    public static final Creator<EmployeeDetails> CREATOR = new Creator<EmployeeDetails>() {
        @Override
        public EmployeeDetails createFromParcel(Parcel in) {
            return new EmployeeDetails(in);
        }

        @Override
        public EmployeeDetails[] newArray(int size) {
            return new EmployeeDetails[size];
        }
    };

    public String getStrUserId() {
        return strUserId;
    }

    public void setStrUserId(String strUserId) {
        this.strUserId = strUserId;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strUserId);
        dest.writeString(strUserName);
    }

    /**
     * Returns the user name, which is what the employee drop-down shows; null when absent.
     */
    @Override
    public String toString() {
        return strUserName;
    }
}
