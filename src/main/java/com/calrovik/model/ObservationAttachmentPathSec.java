/*
 * Holds seven string fields, one for a dealer image, four numbered observation images, one for a
 * farmer image and one for an employee image, each with a plain getter and setter. Nothing is
 * checked or derived, so a getter returns exactly what its setter last stored, or null if it was
 * never set.
 */
package com.calrovik.model;

public class ObservationAttachmentPathSec {
    /**
     * The fields are package-private, so code in com.calrovik.model can read and write them
     * without the accessors.
     */
    String dealerImage;
    /**
     * The four numbered slots are independent; slot 3 may hold a value while slot 2 is still null.
     */
    String observationalImage1;
    String observationalImage2;
    String observationalImage3;
    String observationalImage4;
    String farmerImage;
    String employeeImage;

    public String getDealerImage() {
        return dealerImage;
    }

    public void setDealerImage(String dealerImage) {
        this.dealerImage = dealerImage;
    }

    public String getObservationalImage1() {
        return observationalImage1;
    }

    public void setObservationalImage1(String observationalImage1) {
        this.observationalImage1 = observationalImage1;
    }

    public String getObservationalImage2() {
        return observationalImage2;
    }

    public void setObservationalImage2(String observationalImage2) {
        this.observationalImage2 = observationalImage2;
    }

    public String getObservationalImage3() {
        return observationalImage3;
    }

    public void setObservationalImage3(String observationalImage3) {
        this.observationalImage3 = observationalImage3;
    }

    public String getObservationalImage4() {
        return observationalImage4;
    }

    public void setObservationalImage4(String observationalImage4) {
        this.observationalImage4 = observationalImage4;
    }

    public String getFarmerImage() {
        return farmerImage;
    }

    public void setFarmerImage(String farmerImage) {
        this.farmerImage = farmerImage;
    }

    public String getEmployeeImage() {
        return employeeImage;
    }

    public void setEmployeeImage(String employeeImage) {
        this.employeeImage = employeeImage;
    }
}
