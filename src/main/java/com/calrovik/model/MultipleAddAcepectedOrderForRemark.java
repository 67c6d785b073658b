/*
 * Carries one order line as eleven strings, with the same fields and parcel layout as
 * MultipleAddAcepectedOrder but as its own Parcelable type. Season, crop, class, variety and
 * packing each have an id and a name, and there is a quantity. writeToParcel and the Parcel
 * constructor must agree on field order, and CREATOR is what the framework calls to rebuild
 * instances. Nothing converts or validates the quantity string.
 */
package com.calrovik.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MultipleAddAcepectedOrderForRemark implements Parcelable {

    /**
     * Package-private fields, reachable without the setters from any class in this package.
     */
    String fld_season_Id, fld_season, fld_crop_Id, fld_crop;
    String fld_class_Id, fld_class, fld_variety_Id, fld_variety;
    String fld_packing_Id, fld_packing, fld_qty;

    /**
     * All fields start null and setters fill them; unset fields are written and read back as null,
     * since Parcel string writes accept null.
     */
    public MultipleAddAcepectedOrderForRemark(){

    }

    /**
     * Reads strings in the same order writeToParcel writes them. A mismatch does not fail but
     * shifts values: writing fld_qty before fld_packing would load the quantity into fld_packing
     * and the packing name into fld_qty.
     */
    protected MultipleAddAcepectedOrderForRemark(Parcel in) {
        fld_season_Id = in.readString();
        fld_season = in.readString();
        fld_crop_Id = in.readString();
        fld_crop = in.readString();
        fld_class_Id = in.readString();
        fld_class = in.readString();
        fld_variety_Id = in.readString();
        fld_variety = in.readString();
        fld_packing_Id = in.readString();
        fld_packing = in.readString();
        fld_qty = in.readString();
    }

    public String getFld_season_Id() {
        return fld_season_Id;
    }

    public void setFld_season_Id(String fld_season_Id) {
        this.fld_season_Id = fld_season_Id;
    }

    public String getFld_crop_Id() {
        return fld_crop_Id;
    }

    public void setFld_crop_Id(String fld_crop_Id) {
        this.fld_crop_Id = fld_crop_Id;
    }

    public String getFld_class_Id() {
        return fld_class_Id;
    }

    public void setFld_class_Id(String fld_class_Id) {
        this.fld_class_Id = fld_class_Id;
    }

    public String getFld_variety_Id() {
        return fld_variety_Id;
    }

    public void setFld_variety_Id(String fld_variety_Id) {
        this.fld_variety_Id = fld_variety_Id;
    }

    public String getFld_packing_Id() {
        return fld_packing_Id;
    }

    public void setFld_packing_Id(String fld_packing_Id) {
        this.fld_packing_Id = fld_packing_Id;
    }

    public String getFld_season() {
        return fld_season;
    }

    public void setFld_season(String fld_season) {
        this.fld_season = fld_season;
    }

    public String getFld_crop() {
        return fld_crop;
    }

    public void setFld_crop(String fld_crop) {
        this.fld_crop = fld_crop;
    }

    public String getFld_class() {
        return fld_class;
    }

    public void setFld_class(String fld_class) {
        this.fld_class = fld_class;
    }

    public String getFld_variety() {
        return fld_variety;
    }

    public void setFld_variety(String fld_variety) {
        this.fld_variety = fld_variety;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public void setFld_packing(String fld_packing) {
        this.fld_packing = fld_packing;
    }

    public String getFld_qty() {
        return fld_qty;
    }

    public void setFld_qty(String fld_qty) {
        this.fld_qty = fld_qty;
    }

    /*------------------------------- for parcel ------------------------------------------*/

    public static final Creator<MultipleAddAcepectedOrderForRemark> CREATOR = new Creator<MultipleAddAcepectedOrderForRemark>()
    {
        // Rebuilds the object from a Parcel through the parcel constructor.
        @Override
        public MultipleAddAcepectedOrderForRemark createFromParcel(Parcel in) {
            return new MultipleAddAcepectedOrderForRemark(in);
        }

        @Override
        public MultipleAddAcepectedOrderForRemark[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new MultipleAddAcepectedOrderForRemark[size];
        }
    };

    /**
     * Ignores flags and writes the eleven fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fld_season_Id);
        dest.writeString(fld_season);
        dest.writeString(fld_crop_Id);
        dest.writeString(fld_crop);
        dest.writeString(fld_class_Id);
        dest.writeString(fld_class);
        dest.writeString(fld_variety_Id);
        dest.writeString(fld_variety);
        dest.writeString(fld_packing_Id);
        dest.writeString(fld_packing);
        dest.writeString(fld_qty);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
