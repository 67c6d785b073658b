/*
 * Banner image record that links a banner to a product. It has six string fields, each mapped by
 * @SerializedName to its snake_case JSON key and reached through plain getters and setters with no
 * checks.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerImages {
    @SerializedName("fld_product_name")
    @Expose
    private String fldProductName;
    @SerializedName("fld_banner_img_id")
    @Expose
    private String fldBannerImgId;
    /**
     * The banner type is a free string, and no allowed values are checked here.
     */
    @SerializedName("fld_banner_type")
    @Expose
    private String fldBannerType;
    @SerializedName("fld_product_id")
    @Expose
    private String fldProductId;
    /**
     * The sequence number is kept as a string, so sorting on it directly compares text: "10" sorts
     * before "9" unless each value is parsed to a number first.
     */
    @SerializedName("fld_sequence_no")
    @Expose
    private String fldSequenceNo;
    /**
     * Holds the image reference as it was received; no path or URL is built from it here.
     */
    @SerializedName("fld_banner_image")
    @Expose
    private String fldBannerImage;

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

    public String getFldBannerImgId() {
        return fldBannerImgId;
    }

    public void setFldBannerImgId(String fldBannerImgId) {
        this.fldBannerImgId = fldBannerImgId;
    }

    public String getFldBannerType() {
        return fldBannerType;
    }

    public void setFldBannerType(String fldBannerType) {
        this.fldBannerType = fldBannerType;
    }

    public String getFldProductId() {
        return fldProductId;
    }

    public void setFldProductId(String fldProductId) {
        this.fldProductId = fldProductId;
    }

    public String getFldSequenceNo() {
        return fldSequenceNo;
    }

    public void setFldSequenceNo(String fldSequenceNo) {
        this.fldSequenceNo = fldSequenceNo;
    }

    public String getFldBannerImage() {
        return fldBannerImage;
    }

    public void setFldBannerImage(String fldBannerImage) {
        this.fldBannerImage = fldBannerImage;
    }
}
