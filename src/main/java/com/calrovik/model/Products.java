/*
 * Product display record built through one of three constructors, each filling a different subset
 * of fields. Any field a constructor skips stays null, or 0 for the image.
 */
package com.calrovik.model;

public class Products {
    /**
     * Stored as a plain int and left at 0 by the contents-only constructor.
     */
    int image;
    String product_name,application,compatibility,mode_of_application,technical_details,contents ;
    String[] dosage;
    String[] benefites;
    String[] youtubelink;

    /**
     * Sets only contents, leaving name, image, benefits and dosage unset.
     */
    public Products(String contents) {
        this.contents = contents;
    }

    public String[] getBenefites() {
        return benefites;
    }

    public int getImage() {
        return image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getTechnical_details() {
        return technical_details;
    }

    public String getMode_of_application() {
        return mode_of_application;
    }

    public String getApplication() {
        return application;
    }

    public String getCompatibility() {
        return compatibility;
    }

    /**
     * Fills image, name and benefits; the array is stored as passed, so later changes by the
     * caller show through getBenefites.
     */
    public Products(int image, String product_name, String[] benefites) {
        this.image = image;
        this.product_name = product_name;
        this.benefites = benefites;
    }

    public Products(int image, String product_name, String technical_details, String contents, String[] dosage) {
        this.image = image;
        this.product_name = product_name;
        this.technical_details = technical_details;
        this.contents = contents;
        this.dosage = dosage;
    }

    public String[] getYoutubelink() {
        return youtubelink;
    }
}
