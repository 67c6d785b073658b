/*
 * Maps one product listing to JSON keys through Gson annotations and lets the same object pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * seventeen String fields in one fixed order. That order must match on both sides, because a
 * Parcel is read back purely by position. The Kannada content field, typed Object, and MystaticId,
 * which has no JSON annotation, are outside that order, so a copy rebuilt from a Parcel has both
 * null.
 */
package com.calrovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductList implements Parcelable {


    @SerializedName("fld_product_id")
    @Expose
    private String fldProductId;
    @SerializedName("fld_product_name")
    @Expose
    private String fldProductName;
    @SerializedName("fld_product_contents")
    @Expose
    private String fldProductContents;
    @SerializedName("fld_product_dosage")
    @Expose
    private String fldProductDosage;
    @SerializedName("fld_product_short_details")
    @Expose
    private String fldProductShortDetails;
    @SerializedName("fld_product_content_hindi")
    @Expose
    private String fldProductContentHindi;
    @SerializedName("fld_product_content_marathi")
    @Expose
    private String fldProductContentMarathi;
    @SerializedName("fld_product_name_marathi")
    @Expose
    private String fldProductNameMarathi;
    @SerializedName("fld_product_name_hindi")
    @Expose
    private String fldProductNameHindi;
    @SerializedName("fld_disease_path")
    @Expose
    private String fldDiseasePath;
    @SerializedName("fld_product_name_kannad")
    @Expose
    private String fldProductNameKannad;
    @SerializedName("fld_product_color")
    @Expose
    private String fldProductColor;
    @SerializedName("fld_product_path_list")
    @Expose
    private String fldProductPathList;
    @SerializedName("fld_product_light_color")
    @Expose
    private String fldProductLightColor;
    @SerializedName("fld_product_dark_color")
    @Expose
    private String fldProductDarkColor;
    @SerializedName("fld_product_path")
    @Expose
    private String fldProductPath;

    public String getMystaticId() {
        return MystaticId;
    }

    /**
     * Assigns without this., which works because the parameter name differs from the field only in
     * case.
     */
    public void setMystaticId(String mystaticId) {
        MystaticId = mystaticId;
    }

    private String MystaticId;
    /**
     * Keeps a snake_case field name, unlike its neighbours, but is bound, parceled and constructed
     * like them.
     */
    @SerializedName("fld_category_id")
    @Expose
    private String fld_category_id;

    /**
     * Typed Object, so Gson stores whatever JSON value arrives here. A JSON string becomes a
     * String, a number a Double, an object a map, and null stays null. It is never written to or
     * read from the Parcel.
     */
    @SerializedName("fld_product_content_kannad")
    @Expose
    private Object fldProductContentKannad;


    /**
     * Takes all nineteen values in this order, which differs from the field declarations. The
     * Kannada content comes right after the Kannada name and before the colours, and MystaticId
     * comes just before the category id at the end.
     */
    public ProductList(String fldProductId, String fldProductName, String fldProductContents, String fldProductDosage, String fldProductShortDetails, String fldProductContentHindi, String fldProductContentMarathi, String fldProductNameMarathi, String fldProductNameHindi, String fldDiseasePath, String fldProductNameKannad, Object fldProductContentKannad, String fldProductColor, String fldProductPathList, String fldProductLightColor, String fldProductDarkColor, String fldProductPath, String MystaticId, String fld_category_id) {
        this.fldProductId = fldProductId;
        this.fldProductName = fldProductName;
        this.fldProductContents = fldProductContents;
        this.fldProductDosage = fldProductDosage;
        this.fldProductShortDetails = fldProductShortDetails;
        this.fldProductContentHindi = fldProductContentHindi;
        this.fldProductContentMarathi = fldProductContentMarathi;
        this.fldProductNameMarathi = fldProductNameMarathi;
        this.fldProductNameHindi = fldProductNameHindi;
        this.fldDiseasePath = fldDiseasePath;
        this.fldProductNameKannad = fldProductNameKannad;
        this.fldProductContentKannad = fldProductContentKannad;
        this.fldProductColor = fldProductColor;
        this.fldProductPathList = fldProductPathList;
        this.fldProductLightColor = fldProductLightColor;
        this.fldProductDarkColor = fldProductDarkColor;
        this.fldProductPath = fldProductPath;
        this.MystaticId = MystaticId;
        this.fld_category_id = fld_category_id;
    }

    public ProductList(String fld_product_id, String fld_product_name, String fld_product_path, String fld_product_contents, String fld_product_dosage, String fld_product_short_details, String fld_product_content_hindi, String fld_product_content_marathi, String fld_product_name_marathi, String fld_product_name_hindi) {
    }

    /**
     * Rebuilds an instance for CREATOR by reading the strings back in the exact order
     * writeToParcel wrote them. Adding, removing or reordering a read here without the matching
     * write shifts every later field. MystaticId and the Kannada content stay null.
     */
    protected ProductList(Parcel in) {
        fldProductId = in.readString();
        fldProductName = in.readString();
        fldProductContents = in.readString();
        fldProductDosage = in.readString();
        fldProductShortDetails = in.readString();
        fldProductContentHindi = in.readString();
        fldProductContentMarathi = in.readString();
        fldProductNameMarathi = in.readString();
        fldProductNameHindi = in.readString();
        fldDiseasePath = in.readString();
        fldProductNameKannad = in.readString();
        fldProductColor = in.readString();
        fldProductPathList = in.readString();
        fldProductLightColor = in.readString();
        fldProductDarkColor = in.readString();
        fldProductPath = in.readString();
        fld_category_id = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unmarshal the type, and reading a
     * ProductList from a Parcel fails without it.
     */
    public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {
        @Override
        public ProductList createFromParcel(Parcel in) {
            return new ProductList(in);
        }

        // Returns an array of the given size with every slot null, for the framework to fill.
        @Override
        public ProductList[] newArray(int size) {
            return new ProductList[size];
        }
    };

    public String getFldProductId() {
        return fldProductId;
    }

    public void setFldProductId(String fldProductId) {
        this.fldProductId = fldProductId;
    }

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

    public String getFldProductContents() {
        return fldProductContents;
    }

    public void setFldProductContents(String fldProductContents) {
        this.fldProductContents = fldProductContents;
    }

    public String getFldProductDosage() {
        return fldProductDosage;
    }

    public void setFldProductDosage(String fldProductDosage) {
        this.fldProductDosage = fldProductDosage;
    }

    public String getFldProductShortDetails() {
        return fldProductShortDetails;
    }

    public void setFldProductShortDetails(String fldProductShortDetails) {
        this.fldProductShortDetails = fldProductShortDetails;
    }

    public String getFldProductContentHindi() {
        return fldProductContentHindi;
    }

    public void setFldProductContentHindi(String fldProductContentHindi) {
        this.fldProductContentHindi = fldProductContentHindi;
    }

    public String getFldProductContentMarathi() {
        return fldProductContentMarathi;
    }

    public void setFldProductContentMarathi(String fldProductContentMarathi) {
        this.fldProductContentMarathi = fldProductContentMarathi;
    }

    public String getFldProductNameMarathi() {
        return fldProductNameMarathi;
    }

    public void setFldProductNameMarathi(String fldProductNameMarathi) {
        this.fldProductNameMarathi = fldProductNameMarathi;
    }

    public String getFldProductNameHindi() {
        return fldProductNameHindi;
    }

    public void setFldProductNameHindi(String fldProductNameHindi) {
        this.fldProductNameHindi = fldProductNameHindi;
    }

    public String getFldDiseasePath() {
        return fldDiseasePath;
    }

    public void setFldDiseasePath(String fldDiseasePath) {
        this.fldDiseasePath = fldDiseasePath;
    }

    public String getFldProductNameKannad() {
        return fldProductNameKannad;
    }

    public void setFldProductNameKannad(String fldProductNameKannad) {
        this.fldProductNameKannad = fldProductNameKannad;
    }

    /**
     * Returns the raw Object, so callers must check its runtime type before casting it, for
     * example to String.
     */
    public Object getFldProductContentKannad() {
        return fldProductContentKannad;
    }

    public void setFldProductContentKannad(Object fldProductContentKannad) {
        this.fldProductContentKannad = fldProductContentKannad;
    }

    public String getFldProductColor() {
        return fldProductColor;
    }

    public void setFldProductColor(String fldProductColor) {
        this.fldProductColor = fldProductColor;
    }

    public String getFldProductPathList() {
        return fldProductPathList;
    }

    public void setFldProductPathList(String fldProductPathList) {
        this.fldProductPathList = fldProductPathList;
    }

    public String getFldProductLightColor() {
        return fldProductLightColor;
    }

    public void setFldProductLightColor(String fldProductLightColor) {
        this.fldProductLightColor = fldProductLightColor;
    }

    public String getFldProductDarkColor() {
        return fldProductDarkColor;
    }

    public void setFldProductDarkColor(String fldProductDarkColor) {
        this.fldProductDarkColor = fldProductDarkColor;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public void setFld_category_id(String fld_category_id) {
        this.fld_category_id = fld_category_id;
    }

    public String getFldProductPath() {
        return fldProductPath;
    }

    public void setFldProductPath(String fldProductPath) {
        this.fldProductPath = fldProductPath;
    }

    /**
     * 0 declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen strings in a fixed order that the Parcel constructor mirrors, and ignores
     * flags. writeString accepts null, and readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldProductId);
        dest.writeString(fldProductName);
        dest.writeString(fldProductContents);
        dest.writeString(fldProductDosage);
        dest.writeString(fldProductShortDetails);
        dest.writeString(fldProductContentHindi);
        dest.writeString(fldProductContentMarathi);
        dest.writeString(fldProductNameMarathi);
        dest.writeString(fldProductNameHindi);
        dest.writeString(fldDiseasePath);
        dest.writeString(fldProductNameKannad);
        dest.writeString(fldProductColor);
        dest.writeString(fldProductPathList);
        dest.writeString(fldProductLightColor);
        dest.writeString(fldProductDarkColor);
        dest.writeString(fldProductPath);
        dest.writeString(fld_category_id);
    }
}
