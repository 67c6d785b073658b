/*
 * Stores one string per image slot, such as visitor, plot, crop, shop board, dealer, farmer, km
 * reading, charges and attachment photos. Each slot has a plain getter and setter, with no link
 * between slots. Nothing here opens, checks or compresses a file. A slot holds whatever string was
 * last set and reads null until then, so callers must test each slot for null.
 */
package com.calrovik.model;

public class ObservationAttachmentPath {
    /**
     * Every field is a package-private String, so same-package code can also set it directly,
     * bypassing the setters.
     */
    String visitorImage,fieldImage,maleImage,femaleImage,plantImage,plotImage,couponImage,fuelBillImage, totalChargesImage;
    String shopBoardImage,dealerImage,kmReadingImage, kmReadingImage2,farmerImage,employeeImage,compressedImageFile, photoWithFarmer;
    String snacksChargesImage,tentChargesImage,hotelChargesImage,miscChargesImage,vehicleHiredChargesImage;
    String ploatwithself,roughing,floweringCropImage;
    String dealerDistributorProofImage;
    /**
     * The attachments A to D and farmerRemarkImage are independent slots with no ordering between
     * them.
     */
    String attachedAImg, attachedBImg, attachedCImg, attachedDImg, farmerRemarkImage;

    /**
     * kmReadingImage2 is a separate slot from kmReadingImage; setting one never changes the other.
     */
    public String getKmReadingImage2() {
        return kmReadingImage2;
    }

    public void setKmReadingImage2(String kmReadingImage2) {
        this.kmReadingImage2 = kmReadingImage2;
    }

    /**
     * Nothing shifts or compacts the attached slots, so attachedBImg can be null while
     * attachedAImg and attachedCImg are set.
     */
    public String getAttachedAImg() {
        return attachedAImg;
    }

    public void setAttachedAImg(String attachedAImg) {
        this.attachedAImg = attachedAImg;
    }

    public String getAttachedBImg() {
        return attachedBImg;
    }

    public void setAttachedBImg(String attachedBImg) {
        this.attachedBImg = attachedBImg;
    }

    public String getAttachedCImg() {
        return attachedCImg;
    }

    public void setAttachedCImg(String attachedCImg) {
        this.attachedCImg = attachedCImg;
    }

    public String getAttachedDImg() {
        return attachedDImg;
    }

    public void setAttachedDImg(String attachedDImg) {
        this.attachedDImg = attachedDImg;
    }

    public String getFarmerRemarkImage() {
        return farmerRemarkImage;
    }

    public void setFarmerRemarkImage(String farmerRemarkImage) {
        this.farmerRemarkImage = farmerRemarkImage;
    }

    /**
     * Each charges image is stored on its own; nothing here relates it to totalChargesImage.
     */
    public String getSnacksChargesImage() {
        return snacksChargesImage;
    }

    public void setSnacksChargesImage(String snacksChargesImage) {
        this.snacksChargesImage = snacksChargesImage;
    }

    public String getTentChargesImage() {
        return tentChargesImage;
    }

    public void setTentChargesImage(String tentChargesImage) {
        this.tentChargesImage = tentChargesImage;
    }

    public String getHotelChargesImage() {
        return hotelChargesImage;
    }

    public void setHotelChargesImage(String hotelChargesImage) {
        this.hotelChargesImage = hotelChargesImage;
    }

    public String getMiscChargesImage() {
        return miscChargesImage;
    }

    public void setMiscChargesImage(String miscChargesImage) {
        this.miscChargesImage = miscChargesImage;
    }

    /**
     * The total image is just another slot; no sum or check across the snacks, tent, hotel, misc
     * or vehicle-hired slots happens here.
     */
    public String getTotalChargesImage() {
        return totalChargesImage;
    }

    public void setTotalChargesImage(String totalChargesImage) {
        this.totalChargesImage = totalChargesImage;
    }

    public String getVehicleHiredChargesImage() {
        return vehicleHiredChargesImage;
    }

    public void setVehicleHiredChargesImage(String vehicleHiredChargesImage) {
        this.vehicleHiredChargesImage = vehicleHiredChargesImage;
    }

    public String getPhotoWithFarmer() {
        return photoWithFarmer;
    }

    /**
     * Returns the stored string as set; no compression or file work happens in this class.
     */
    public String getCompressedImageFile() {
        return compressedImageFile;
    }

    public void setCompressedImageFile(String compressedImageFile) {
        this.compressedImageFile = compressedImageFile;
    }

    public String getRoughing() {
        return roughing;
    }

    public void setRoughing(String roughing) {
        this.roughing = roughing;
    }

    public String getPloatwithself() {
        return ploatwithself;
    }

    public void setPloatwithself(String ploatwithself) {
        this.ploatwithself = ploatwithself;
    }

    public String getFloweringCropImage() {
        return floweringCropImage;
    }

    public void setFloweringCropImage(String floweringCropImage) {
        this.floweringCropImage = floweringCropImage;
    }

    /**
     * setPhotoWithFarmer is declared apart from its getter but writes the same field,
     * photoWithFarmer.
     */
    public void setPhotoWithFarmer(String photoWithFarmer) {
        this.photoWithFarmer = photoWithFarmer;
    }

    public String getPlantImage() {
        return plantImage;
    }

    public void setPlantImage(String plantImage) {
        this.plantImage = plantImage;
    }

    /**
     * Male and female images are two separate slots; setting one leaves the other untouched.
     */
    public String getMaleImage() {
        return maleImage;
    }

    public void setMaleImage(String maleImage) {
        this.maleImage = maleImage;
    }

    public String getFemaleImage() {
        return femaleImage;
    }

    public void setFemaleImage(String femaleImage) {
        this.femaleImage = femaleImage;
    }

    public String getPlotImage() {
        return plotImage;
    }

    public void setPlotImage(String plotImage) {
        this.plotImage = plotImage;
    }

    public String getVisitorImage() {
        return visitorImage;
    }

    public void setVisitorImage(String visitorImage) {
        this.visitorImage = visitorImage;
    }

    public String getFieldImage() {
        return fieldImage;
    }

    public void setFieldImage(String fieldImage) {
        this.fieldImage = fieldImage;
    }

    /**
     * couponImage and fuelBillImage hold only paths; no amount or other receipt data is stored
     * alongside them.
     */
    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }

    public String getFuelBillImage() {
        return fuelBillImage;
    }

    public void setFuelBillImage(String fuelBillImage) {
        this.fuelBillImage = fuelBillImage;
    }

    public String getShopBoardImage() {
        return shopBoardImage;
    }

    /**
     * dealerDistributorProofImage sits between the shopBoardImage getter and setter; source order
     * has no effect on behaviour.
     */
    public String getDealerDistributorProofImage() {
        return dealerDistributorProofImage;
    }

    public void setDealerDistributorProofImage(String dealerDistributorProofImage) {
        this.dealerDistributorProofImage = dealerDistributorProofImage;
    }

    public void setShopBoardImage(String shopBoardImage) {
        this.shopBoardImage = shopBoardImage;
    }

    public String getDealerImage() {
        return dealerImage;
    }

    /**
     * Reads only kmReadingImage; a second reading lives in kmReadingImage2.
     */
    public String getKmReadingImage() {
        return kmReadingImage;
    }

    public void setKmReadingImage(String kmReadingImage) {
        this.kmReadingImage = kmReadingImage;
    }

    public void setDealerImage(String dealerImage) {
        this.dealerImage = dealerImage;
    }

    /**
     * farmerImage is separate from photoWithFarmer; both may be set, and neither is derived from
     * the other.
     */
    public String getFarmerImage() {
        return farmerImage;
    }

    public void setFarmerImage(String farmerImage) {
        this.farmerImage = farmerImage;
    }

    /**
     * Like every slot, returns null unless setEmployeeImage or direct field access assigned it.
     */
    public String getEmployeeImage() {
        return employeeImage;
    }

    public void setEmployeeImage(String employeeImage) {
        this.employeeImage = employeeImage;
    }
}
