/*
 * Describes one farmer record received as JSON and passed between Android components as a
 * Parcelable. Gson fills the fields, using the @SerializedName key where present and the field
 * name otherwise, and the getters read them back; only last_date_time has a setter. The Parcel
 * constructor and writeToParcel copy thirty string fields in one fixed order, and CREATOR rebuilds
 * instances from a parcel through that constructor, so the read list and the write list must stay
 * in step.
 */
package com.calrovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerDetails implements Parcelable {
    /**
     * Not written to or read from the parcel, so a copy rebuilt through CREATOR has this field
     * null.
     */
    @Expose
    private String outletDistance;

    @SerializedName("fld_farmer_name")
    String fld_farmer_name;
    @SerializedName("fld_email_id")
    String fld_email_id;
    @SerializedName("fld_address")
    String fld_address;
    @SerializedName("fld_mobile_no")
    String fld_mobile_no;
    @SerializedName("fld_mobile_no2")
    String fld_mobile_no2;
    @SerializedName("fld_category_id")
    String fld_category_id;
    @SerializedName("fld_category_name")
    String fld_category_name;
    /**
     * The id and name fields below use Java names that differ from their JSON keys; renaming a
     * Java field leaves the Gson mapping intact, while editing a key string changes which JSON
     * value lands in the field.
     */
    @SerializedName("fld_state_id")
    String state_id;
    @SerializedName("fld_dist_id")
    String dist_id;
    @SerializedName("fld_taluka_id")
    String taluka_id;
    /**
     * State and taluka names come from camel-case keys, unlike the district name, which uses the
     * fld_ prefix.
     */
    @SerializedName("stateName")
    String state_name;
    @SerializedName("fld_dist_name")
    String dist_name;
    @SerializedName("talukaName")
    String taluka_name;
    /**
     * getVillage returns the value of the JSON key fld_city.
     */
    @SerializedName("fld_city")
    String village;

    @SerializedName("fld_contact_person_name")
    String fld_contact_person_name;
    @SerializedName("fld_meeting_location")
    String fld_meeting_location;
    @SerializedName("fld_crop_id")
    String crop_id;
    @SerializedName("fld_acre")
    String acre;
    public String getFld_contact_person_name() {
        return fld_contact_person_name;
    }

    public String getFld_meeting_location() {
        return fld_meeting_location;
    }

    public String getCrop_id() {
        return crop_id;
    }

    public String getAcre() {
        return acre;
    }

    public String getIrrigation_id() {
        return irrigation_id;
    }

    public String getCurrent_product_used() {
        return current_product_used;
    }

    public String getProduct_id() {
        return product_id;
    }

    /**
     * Declared after their getters; field position has no effect on Gson or on parceling, which
     * follow the keys and the explicit read and write order.
     */
    @SerializedName("fld_irrigation_id")
    String irrigation_id;
    @SerializedName("fld_current_product_used")
    String current_product_used;
    @SerializedName("fld_product_id")
    String product_id;

    public String getFld_cattle_id() {
        return fld_cattle_id;
    }

    public String getFld_cattle_count() {
        return fld_cattle_count;
    }

    String fld_cattle_id,fld_cattle_count;

    public String getFld_aadhaar_no() {
        return fld_aadhaar_no;
    }

    public String getFld_market_nearby() {
        return fld_market_nearby;
    }

    String fld_aadhaar_no,fld_market_nearby;

    /**
     * The farmer's id arrives under fld_farmer_id, and getFarmerId is its only accessor.
     */
    @SerializedName("fld_farmer_id")
    String farmerId;

    public String getFarmerId() {
        return farmerId;
    }

    public String getVillage() {
        return village;
    }
    public String getFld_email_id() {
        return fld_email_id;
    }


    public String getFld_category_id() {
        return fld_category_id;
    }

    public String getState_id() {
        return state_id;
    }

    public String getDist_id() {
        return dist_id;
    }

    public String getTaluka_id() {
        return taluka_id;
    }

    public String getState_name() {
        return state_name;
    }

    public String getDist_name() {
        return dist_name;
    }

    public String getTaluka_name() {
        return taluka_name;
    }

    public String getFld_farmer_name() {
        return fld_farmer_name;
    }

    /**
     * Returns the same field as getFld_email_id; both read fld_email_id.
     */
    public String getFld_email() {
        return fld_email_id;
    }
    public String getFld_category_name() {
        return fld_category_name;
    }

    public String getFld_address() {
        return fld_address;
    }

    public String getFld_mobile_no2() {
        return fld_mobile_no2;
    }

    public String getFld_mobile_no() {
        return fld_mobile_no;
    }

    @Override
    public String toString() {
        // Returns the farmer name, so a widget that displays the object through toString shows
        // that name; it returns null when the name was absent from the JSON.
        return this.fld_farmer_name;
    }

    @Expose
    @SerializedName("fld_farmer_commitment")
    private String fldFarmerCommitment;
    @Expose
    @SerializedName("fld_commitment_about_booking")
    private String fldCommitmentAboutBooking;
    @Expose
    @SerializedName("fld_discuss_crop_and_variety")
    private String fldDiscussCropVariety;
    @SerializedName("last_date_time")
    String last_date_time;

    public String getFldFarmerCommitment() {
        return fldFarmerCommitment;
    }

    public String getFldCommitmentAboutBooking() {
        return fldCommitmentAboutBooking;
    }

    public String getFldDiscussCropVariety() {
        return fldDiscussCropVariety;
    }

    public String getLast_date_time() {
        return last_date_time;
    }

    public void setLast_date_time(String last_date_time) {
        this.last_date_time = last_date_time;
    }

    /**
     * Reads thirty strings in exactly the order writeToParcel writes them; a read out of order
     * puts values into the wrong fields, for example swapping the two mobile number reads would
     * exchange the numbers on every rebuilt copy.
     */
    protected FarmerDetails(Parcel in) {
        fld_farmer_name = in.readString();
        fld_email_id = in.readString();
        fld_address = in.readString();
        fld_mobile_no = in.readString();
        fld_mobile_no2 = in.readString();
        fld_category_id = in.readString();
        fld_category_name = in.readString();
        state_id = in.readString();
        dist_id = in.readString();
        taluka_id = in.readString();
        state_name = in.readString();
        dist_name = in.readString();
        taluka_name = in.readString();
        village = in.readString();
        fld_contact_person_name = in.readString();
        fld_meeting_location = in.readString();
        crop_id = in.readString();
        acre = in.readString();
        irrigation_id = in.readString();
        current_product_used = in.readString();
        product_id = in.readString();
        fld_cattle_id = in.readString();
        fld_cattle_count = in.readString();
        fld_aadhaar_no = in.readString();
        fld_market_nearby = in.readString();
        farmerId = in.readString();
        fldFarmerCommitment=in.readString();
        fldCommitmentAboutBooking=in.readString();
        fldDiscussCropVariety=in.readString();
        last_date_time=in.readString();
    }

    /**
     * Required by the Parcelable contract; the platform finds it by the name CREATOR and calls
     * createFromParcel to rebuild the object.
     */
    public static final Creator<FarmerDetails> CREATOR = new Creator<FarmerDetails>() {
        @Override
        public FarmerDetails createFromParcel(Parcel in) {
            return new FarmerDetails(in);
        }

        @Override
        public FarmerDetails[] newArray(int size) {
            return new FarmerDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor one for one; outletDistance is left out on
        // both sides.
        parcel.writeString(fld_farmer_name);
        parcel.writeString(fld_email_id);
        parcel.writeString(fld_address);
        parcel.writeString(fld_mobile_no);
        parcel.writeString(fld_mobile_no2);
        parcel.writeString(fld_category_id);
        parcel.writeString(fld_category_name);
        parcel.writeString(state_id);
        parcel.writeString(dist_id);
        parcel.writeString(taluka_id);
        parcel.writeString(state_name);
        parcel.writeString(dist_name);
        parcel.writeString(taluka_name);
        parcel.writeString(village);
        parcel.writeString(fld_contact_person_name);
        parcel.writeString(fld_meeting_location);
        parcel.writeString(crop_id);
        parcel.writeString(acre);
        parcel.writeString(irrigation_id);
        parcel.writeString(current_product_used);
        parcel.writeString(product_id);
        parcel.writeString(fld_cattle_id);
        parcel.writeString(fld_cattle_count);
        parcel.writeString(fld_aadhaar_no);
        parcel.writeString(fld_market_nearby);
        parcel.writeString(farmerId);
        parcel.writeString(fldFarmerCommitment);
        parcel.writeString(fldCommitmentAboutBooking);
        parcel.writeString(fldDiscussCropVariety);
        parcel.writeString(last_date_time);
    }
}
