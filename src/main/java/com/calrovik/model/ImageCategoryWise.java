/*
 * Describes one crop image category as received through Gson and carried between Android
 * components as a Parcelable, with a nested list of ImageDetails entries. Gson fills the fields by
 * their @SerializedName keys, and the accessors expose them. The Parcel constructor and
 * writeToParcel copy seven strings and then the list in one fixed order, while CREATOR, also
 * returned by getCREATOR, rebuilds instances through that constructor.
 */
package com.calrovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageCategoryWise implements Parcelable {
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

    @Expose
    @SerializedName("fld_gallery_type")
    private String fldGalleryType;
    @Expose
    @SerializedName("fld_gallery_path")
    private String fldgallerypath;

    public String getFldGalleryType() {
        return fldGalleryType;
    }
    public String getFldgallerypath() {
        return fldgallerypath;
    }
    public void setFldgallerypath(String fldgallerypath) {
        this.fldgallerypath = fldgallerypath;
    }

    public void setFldGalleryType(String fldGalleryType) {
        this.fldGalleryType = fldGalleryType;
    }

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



    /**
     * The JSON must use the key spelling gallary_details exactly, or the list stays null. A null
     * list also survives parceling: writeList records it as null and readArrayList gives null
     * back.
     */
    @Expose
    @SerializedName("gallary_details")
    private List<ImageDetails> gallary_details = null;

    public List<ImageDetails> getGallary_details() {
        return gallary_details;
    }
    public void setGallary_details(List<ImageDetails> gallary_details) {
        this.gallary_details = gallary_details;
    }



    /**
     * Returns the same static CREATOR the platform uses, for callers that need it through a
     * method.
     */
    public static Creator<ImageCategoryWise> getCREATOR() {
        return CREATOR;
    }

    @Expose(deserialize = false,serialize = false)
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads seven strings and the gallery details list in the same order writeToParcel writes
     * them. Change both together, or the values shift into the wrong fields.
     */
    protected ImageCategoryWise(Parcel in) {

        fldCropScheduleId = in.readString();
        fldCropId = in.readString();
        fldAttachment = in.readString();
        fldDescription = in.readString();
        fldCropName = in.readString();
        fldGalleryType = in.readString();
        fldgallerypath = in.readString();
        // readArrayList returns an untyped ArrayList and uses the ImageDetails class loader to
        // rebuild each element, so each element must have been written in a form Parcel can read
        // back.
        gallary_details = in.readArrayList(ImageDetails.class.getClassLoader());


    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fldCropScheduleId);
        dest.writeString(this.fldCropId);
        dest.writeString(this.fldAttachment);
        dest.writeString(this.fldDescription);
        dest.writeString(this.fldCropName);
        dest.writeString(this.fldGalleryType);
        dest.writeString(this.fldgallerypath);
        // Each element goes through Parcel.writeValue, so ImageDetails must be a type Parcel can
        // write, such as a Parcelable; the type field is not written.
        dest.writeList(this.gallary_details);


    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this field up by the name CREATOR when unparceling, so renaming it stops
     * instances from being read back from a parcel.
     */
    public static final Creator<ImageCategoryWise> CREATOR = new Creator<ImageCategoryWise>() {
        @Override
        public ImageCategoryWise createFromParcel(Parcel in) {
            return new ImageCategoryWise(in);
        }

        @Override
        public ImageCategoryWise[] newArray(int size) {
            return new ImageCategoryWise[size];
        }
    };
}
