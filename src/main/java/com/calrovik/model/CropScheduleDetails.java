/*
 * Holds one entry of a crop schedule as read from JSON by Gson, linking an image name and a
 * sequence number to a parent schedule id. Each field is bound to its snake_case key by
 * @SerializedName and is reached through plain getters and setters.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CropScheduleDetails {
    @SerializedName("fld_crop_schedule_detail_id")
    @Expose
    private String fldCropScheduleDetailId;
    @SerializedName("fld_crop_schedule_id")
    @Expose
    private String fldCropScheduleId;
    @SerializedName("fld_crop_schedule_detail_image_name")
    @Expose
    private String fldCropScheduleDetailImageName;
    /**
     * Kept as a String, so ordering by it compares text: "10" sorts before "2" unless the caller
     * parses it to a number first.
     */
    @SerializedName("fld_sequence_no")
    @Expose
    private String fldSequenceNo;

    public String getFldCropScheduleDetailId() {
        return fldCropScheduleDetailId;
    }

    public void setFldCropScheduleDetailId(String fldCropScheduleDetailId) {
        this.fldCropScheduleDetailId = fldCropScheduleDetailId;
    }

    public String getFldCropScheduleId() {
        return fldCropScheduleId;
    }

    public void setFldCropScheduleId(String fldCropScheduleId) {
        this.fldCropScheduleId = fldCropScheduleId;
    }

    public String getFldCropScheduleDetailImageName() {
        return fldCropScheduleDetailImageName;
    }

    public void setFldCropScheduleDetailImageName(String fldCropScheduleDetailImageName) {
        this.fldCropScheduleDetailImageName = fldCropScheduleDetailImageName;
    }

    public String getFldSequenceNo() {
        return fldSequenceNo;
    }

    public void setFldSequenceNo(String fldSequenceNo) {
        this.fldSequenceNo = fldSequenceNo;
    }
}
