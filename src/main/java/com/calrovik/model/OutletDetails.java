/*
 * Holds one outlet's profile and a shop status, and lets the profile travel between Android
 * components as a Parcelable. The profile covers identity, contacts, GST number, coordinates and
 * address parts, market, radius and distance, type, code, passwords, distributor links and
 * registration type. Gson maps most fields by their @SerializedName keys. writeToParcel and the
 * Parcel constructor walk the same 25 fields in the same order, and CREATOR calls that constructor
 * to rebuild instances. The two shop-status fields are outside that sequence, so they come back
 * null after a parcel round trip.
 */
package com.calrovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletDetails implements Parcelable {

    /**
     * Neither writeToParcel nor the Parcel constructor touches this field, so a copy rebuilt from
     * a Parcel loses it.
     */
    @Expose
    @SerializedName("fld_shop_in_out_status")
    private String fld_shop_in_out_status;
    /**
     * Has no Gson annotations, so default Gson maps it to the key strShopStatus and an Expose-only
     * Gson skips it; it is also left out of the parcel.
     */
    private String strShopStatus;

    public String getFld_shop_in_out_status() {
        return fld_shop_in_out_status;
    }

    public void setFld_shop_in_out_status(String fld_shop_in_out_status) {
        this.fld_shop_in_out_status = fld_shop_in_out_status;
    }

    public String getStrShopStatus() {
        return strShopStatus;
    }

    public void setStrShopStatus(String strShopStatus) {
        this.strShopStatus = strShopStatus;
    }

    /**
     * Android calls createFromParcel to rebuild an instance; newArray only allocates an array of
     * the given size filled with nulls.
     */
    public static final Creator<OutletDetails> CREATOR = new Creator<OutletDetails>() {
        @Override
        public OutletDetails createFromParcel(Parcel in) {
            return new OutletDetails(in);
        }

        @Override
        public OutletDetails[] newArray(int size) {
            return new OutletDetails[size];
        }
    };

    public String getFldGeoAddress() {
        return fldGeoAddress;
    }

    public void setFldGeoAddress(String fldGeoAddress) {
        this.fldGeoAddress = fldGeoAddress;
    }

    /**
     * Its place in the parcel is between longitude and state; where it is declared in the class
     * has no effect, only its position in the read and write sequences.
     */
    @Expose
    @SerializedName("fld_geo_address")
    private String fldGeoAddress;

    public String getLast_date_time() {
        return last_date_time;
    }

    public void setLast_date_time(String last_date_time) {
        this.last_date_time = last_date_time;
    }

    public String getFld_registration_type() {
        return fld_registration_type;
    }

    public void setFld_registration_type(String fld_registration_type) {
        this.fld_registration_type = fld_registration_type;
    }

    /**
     * Private fields like this one have no setter, so their values arrive only through Gson or the
     * Parcel constructor.
     */
    @Expose
    @SerializedName("fld_outlet_id")
    private String fldOutletId;
    @Expose
    @SerializedName("fld_outlet_name")
    private String fldOutletName;
    @Expose
    @SerializedName("fld_outlet_address")
    private String fldOutletAddress;
    @Expose
    @SerializedName("fld_outlet_person")
    private String fldOutletPerson;
    @Expose
    @SerializedName("fld_outletper_mobile")
    private String fldOutletperMobile;
    @Expose
    @SerializedName("fld_outlet_mobile")
    private String fldOutletMobile;
    @Expose
    @SerializedName("fld_gst_no")
    private String fldGstNo;
    @Expose
    @SerializedName("fld_outletper_email")
    private String fldOutletperEmail;
    /**
     * Latitude and longitude are strings, so any distance calculation must parse them and must
     * handle null or empty text.
     */
    @Expose
    @SerializedName("fld_latitude")
    private String fldLatitude;
    @Expose
    @SerializedName("fld_longitude")
    private String fldLongitude;
    @Expose
    @SerializedName("fld_outlet_state")
    private String fldOutletState;
    @Expose
    @SerializedName("fld_outlet_district")
    private String fldOutletDistrict;
    @Expose
    @SerializedName("fld_outlet_taluka")
    private String fldOutletTaluka;
    /**
     * definedRadius and outletDistance arrive as text; nothing in this class compares them or
     * computes a distance.
     */
    @Expose
    @SerializedName("definedRadius")
    private String definedRadius;
    @Expose
    @SerializedName("outletDistance")
    private String outletDistance;
    @Expose
    @SerializedName("fld_market")
    private String fldMarket;
    @Expose
    @SerializedName("last_date_time")
    private String last_date_time;
    @Expose
    @SerializedName("fld_outlet_type")
    private String fld_outlet_type;
    @Expose
    @SerializedName("fld_code")
    private String fld_code;
    @Expose
    @SerializedName("fld_outlet_password")
    private String fld_outlet_password;
    @Expose
    @SerializedName("dealer_password")
    private String dealer_password;
    /**
     * The distributor ids and names are each a single string; this class does not split them into
     * separate entries.
     */
    @Expose
    @SerializedName("fld_distributor_ids")
    private String fld_distributor_ids;
    @Expose
    @SerializedName("fld_distributor_names")
    private String fld_distributor_names;
    @Expose
    @SerializedName("fld_registration_type")
    private String fld_registration_type;

    public String getFld_code() {
        return fld_code;
    }

    public void setFld_code(String fld_code) {
        this.fld_code = fld_code;
    }

    public String getFldMarket() {
        return fldMarket;
    }

    public void setFldMarket(String fldMarket) {
        this.fldMarket = fldMarket;
    }

    public String getFld_outlet_password() {
        return fld_outlet_password;
    }

    public void setFld_outlet_password(String fld_outlet_password) {
        this.fld_outlet_password = fld_outlet_password;
    }

    public String getDealer_password() {
        return dealer_password;
    }

    public void setDealer_password(String dealer_password) {
        this.dealer_password = dealer_password;
    }

    public String getFld_distributor_ids() {
        return fld_distributor_ids;
    }

    public void setFld_distributor_ids(String fld_distributor_ids) {
        this.fld_distributor_ids = fld_distributor_ids;
    }

    public String getFld_distributor_names() {
        return fld_distributor_names;
    }

    public void setFld_distributor_names(String fld_distributor_names) {
        this.fld_distributor_names = fld_distributor_names;
    }

    /**
     * Reads 25 strings in exactly the order writeToParcel writes them. A Parcel stores values
     * without names, so adding, removing or reordering a field on one side only shifts every later
     * value into the wrong field.
     */
    protected OutletDetails(Parcel in) {
        fldOutletId = in.readString();
        fldOutletName = in.readString();
        fldOutletAddress = in.readString();
        fldOutletPerson = in.readString();
        fldOutletperMobile = in.readString();
        fldOutletMobile = in.readString();
        fldGstNo = in.readString();
        fldOutletperEmail = in.readString();
        fldLatitude = in.readString();
        fldLongitude = in.readString();
        fldGeoAddress = in.readString();
        fldOutletState = in.readString();
        fldOutletDistrict = in.readString();
        fldOutletTaluka = in.readString();
        definedRadius = in.readString();
        outletDistance = in.readString();
        fldMarket = in.readString();
        last_date_time = in.readString();
        fld_outlet_type = in.readString();
        fld_code = in.readString();
        fld_outlet_password = in.readString();
        dealer_password = in.readString();
        fld_distributor_ids = in.readString();
        fld_distributor_names = in.readString();
        fld_registration_type = in.readString();
    }


    public String getFldOutletId() {
        return fldOutletId;
    }

    public String getFldOutletName() {
        return fldOutletName;
    }

    public String getFldOutletAddress() {
        return fldOutletAddress;
    }

    public String getFldOutletPerson() {
        return fldOutletPerson;
    }

    public String getFldOutletperMobile() {
        return fldOutletperMobile;
    }

    public String getFldOutletMobile() {
        return fldOutletMobile;
    }

    public String getFldGstNo() {
        return fldGstNo;
    }

    public String getFldOutletperEmail() {
        return fldOutletperEmail;
    }

    public String getFldLatitude() {
        return fldLatitude;
    }

    public String getFldLongitude() {
        return fldLongitude;
    }

    public String getFldOutletState() {
        return fldOutletState;
    }

    public String getFldOutletDistrict() {
        return fldOutletDistrict;
    }

    public String getFldOutletTaluka() {
        return fldOutletTaluka;
    }

    public String getDefinedRadius() {
        return definedRadius;
    }

    public String getOutletDistance() {
        return outletDistance;
    }

    public String getFld_outlet_type() {
        return fld_outlet_type;
    }

    public void setFld_outlet_type(String fld_outlet_type) {
        this.fld_outlet_type = fld_outlet_type;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldOutletId);
        dest.writeString(fldOutletName);
        dest.writeString(fldOutletAddress);
        dest.writeString(fldOutletPerson);
        dest.writeString(fldOutletperMobile);
        dest.writeString(fldOutletMobile);
        dest.writeString(fldGstNo);
        dest.writeString(fldOutletperEmail);
        dest.writeString(fldLatitude);
        dest.writeString(fldLongitude);
        dest.writeString(fldGeoAddress);
        dest.writeString(fldOutletState);
        dest.writeString(fldOutletDistrict);
        dest.writeString(fldOutletTaluka);
        dest.writeString(definedRadius);
        dest.writeString(outletDistance);
        dest.writeString(fldMarket);
        dest.writeString(last_date_time);
        dest.writeString(fld_outlet_type);
        dest.writeString(fld_code);
        dest.writeString(fld_outlet_password);
        dest.writeString(dealer_password);
        dest.writeString(fld_distributor_ids);
        dest.writeString(fld_distributor_names);
        dest.writeString(fld_registration_type);
    }
}
