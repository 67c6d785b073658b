/*
 * Carries one farmer record as seven strings and makes it Parcelable: id, name, mobile number,
 * address, dealer id, retailer id and taluka name. writeToParcel and the Parcel constructor walk
 * the fields in the same order. CREATOR lets the framework rebuild an instance or allocate an
 * array.
 */
package com.calrovik.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MultipleAddFarmer implements Parcelable {

    String fld_farmer_id;

    /**
     * Package-private, so same-package code can touch these without the setters.
     */
    String fld_name, fld_mobileno, fld_Address, fld_dealer_id, fld_retailer_id, fld_taluka_name;

    public String getFld_farmer_id() {
        return fld_farmer_id;
    }

    public void setFld_farmer_id(String fld_farmer_id) {
        this.fld_farmer_id = fld_farmer_id;
    }

    public String getFld_name() {
        return fld_name;
    }

    public void setFld_name(String fld_name) {
        this.fld_name = fld_name;
    }

    public String getFld_mobileno() {
        return fld_mobileno;
    }

    public void setFld_mobileno(String fld_mobileno) {
        this.fld_mobileno = fld_mobileno;
    }

    public String getFld_Address() {
        return fld_Address;
    }

    public void setFld_Address(String fld_Address) {
        this.fld_Address = fld_Address;
    }

    public String getFld_dealer_id() {
        return fld_dealer_id;
    }

    public void setFld_dealer_id(String fld_dealer_id) {
        this.fld_dealer_id = fld_dealer_id;
    }

    public String getFld_retailer_id() {
        return fld_retailer_id;
    }

    public void setFld_retailer_id(String fld_retailer_id) {
        this.fld_retailer_id = fld_retailer_id;
    }

    public String getFld_taluka_name() {
        return fld_taluka_name;
    }

    public void setFld_taluka_name(String fld_taluka_name) {
        this.fld_taluka_name = fld_taluka_name;
    }


    /**
     * Leaves every field null; setters fill them afterwards.
     */
    public MultipleAddFarmer() {

    }

    /**
     * Order must match writeToParcel field for field; swapping, say, the dealer and retailer reads
     * here would silently exchange the two ids.
     */
    protected MultipleAddFarmer(Parcel in) {
        fld_farmer_id = in.readString();
        fld_name = in.readString();
        fld_mobileno = in.readString();
        fld_Address = in.readString();
        fld_dealer_id = in.readString();
        fld_retailer_id = in.readString();
        fld_taluka_name = in.readString();
    }

    public static final Creator<MultipleAddFarmer> CREATOR = new Creator<MultipleAddFarmer>() {
        @Override
        public MultipleAddFarmer createFromParcel(Parcel in) {
            return new MultipleAddFarmer(in);
        }

        @Override
        public MultipleAddFarmer[] newArray(int size) {
            // Array slots are all null.
            return new MultipleAddFarmer[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero since only strings are written, no file descriptors.
        return 0;
    }

    /**
     * flags are ignored; null fields are written as null strings and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fld_farmer_id);
        dest.writeString(fld_name);
        dest.writeString(fld_mobileno);
        dest.writeString(fld_Address);
        dest.writeString(fld_dealer_id);
        dest.writeString(fld_retailer_id);
        dest.writeString(fld_taluka_name);
    }
}
