/*
 * Crop schedule record read from JSON through Gson keys and passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel handle five string fields in the same fixed
 * order. The details list is carried only by JSON and setters, never by the parcel.
 */
package com.calrovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CropSchedule implements Parcelable {


    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later value into the wrong field.
     */
    protected CropSchedule(Parcel in) {
        fldCropScheduleId = in.readString();
        fldCropId = in.readString();
        fldAttachment = in.readString();
        fldDescription = in.readString();
        // details is not read here, so a copy rebuilt from a parcel has null details even when the
        // original held a list.
        fldCropName = in.readString();
    }

    /**
     * Required by Parcelable, since Android uses this CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<CropSchedule> CREATOR = new Creator<CropSchedule>() {
        @Override
        public CropSchedule createFromParcel(Parcel in) {
            return new CropSchedule(in);
        }

        @Override
        public CropSchedule[] newArray(int size) {
            return new CropSchedule[size];
        }
    };

    public String getFldCropScheduleId() {
        return fldCropScheduleId;
    }

    public void setFldCropScheduleId(String fldCropScheduleId) {
        this.fldCropScheduleId = fldCropScheduleId;
    }

    public String getFldCropId() {
        return fldCropId;
    }

    public void setFldCropId(String fldCropId) {
        this.fldCropId = fldCropId;
    }

    public String getFldAttachment() {
        return fldAttachment;
    }

    public void setFldAttachment(String fldAttachment) {
        this.fldAttachment = fldAttachment;
    }

    public String getFldDescription() {
        return fldDescription;
    }

    public void setFldDescription(String fldDescription) {
        this.fldDescription = fldDescription;
    }

    public String getFldCropName() {
        return fldCropName;
    }

    public void setFldCropName(String fldCropName) {
        this.fldCropName = fldCropName;
    }

    public List<CropScheduleDetails> getDetails() {
        return details;
    }

    public void setDetails(List<CropScheduleDetails> details) {
        this.details = details;
    }

    @Expose
    @SerializedName("fld_crop_schedule_id")
    private String fldCropScheduleId;
    @Expose
    @SerializedName("fld_crop_id")
    private String fldCropId;
    @Expose
    @SerializedName("fld_attachment")
    private String fldAttachment;
    @Expose
    @SerializedName("fld_description")
    private String fldDescription;
    @Expose
    @SerializedName("fld_crop_name")
    private String fldCropName;
    /**
     * Starts as null, and it stays null when the JSON has no details key.
     */
    @Expose
    @SerializedName("details")
    private List<CropScheduleDetails> details = null;

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings and leaves out details; any of them may be null, and writeString and
     * readString carry a null through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldCropScheduleId);
        dest.writeString(fldCropId);
        dest.writeString(fldAttachment);
        dest.writeString(fldDescription);
        dest.writeString(fldCropName);
    }
}
