/*
 * Holds one row of a target-versus-achievement report, keyed by target and outlet, with employee,
 * product, and quantity, weight and amount figures for target, dispatch, sales return and
 * achievement. Seven fields are bound to JSON keys through Gson annotations, and the rest are
 * plain fields read and written through accessors. Nothing is computed: every getter returns
 * exactly what its setter or the deserializer stored, and a field never set stays null.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable works here because every field is a String or an Integer, and both of
 * those are serializable themselves.
 */
public class TargetAchevementSalesWise implements Serializable {
    @SerializedName("targetId")
    @Expose
    private String targetId;
    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("outletAddress")
    @Expose
    private String outletAddress;
    /**
     * Kept as a String, although TotTarget reads the same JSON key as a Double; Gson's string
     * handling accepts a JSON number and stores its text, so 87.5 arrives here as "87.5".
     */
    @SerializedName("tatPercentage")
    @Expose
    private String tatPercentage;
    @SerializedName("empName")
    @Expose
    private String empName;
    /**
     * Boxed rather than int, so a missing or null JSON value leaves null instead of zero, and
     * callers must check for null before unboxing; a JSON value with a fractional part, such as
     * 12.5, fails integer parsing.
     */
    @SerializedName("totTargetQty")
    @Expose
    private Integer totTargetQty;
    @SerializedName("totAchiveQty")
    @Expose
    private Integer totAchiveQty;


    /**
     * None of these fields carries Gson annotations: a default Gson instance matches them to JSON
     * keys by their Java names, while one built with excludeFieldsWithoutExposeAnnotation skips
     * them entirely. All values are text, so any arithmetic needs parsing first.
     */
    String targetQty,targetQtyKg,targetAmount;
    String dispatchQty,dispatchQtyKg,dispatchAmount;
    String salesReturnQty,salesReturnQtyKg,salesReturnAmount;
    /**
     * achievedPercentage is stored as given and never derived here: with targetQty "200" and
     * achievedQty "150", it does not become "75" unless a caller sets it.
     */
    String achievedQty,achievedQtyKg,achievedQtyAmount,achievedPercentage;
    /**
     * targetAmt and achievedAmt are distinct from targetAmount and achievedQtyAmount; each setter
     * writes only its own field, so setting one leaves the other null.
     */
    String outletName,productName,targetAmt,achievedAmt;

    public String getTargetAmt() {
        return targetAmt;
    }

    public void setTargetAmt(String targetAmt) {
        this.targetAmt = targetAmt;
    }

    public String getAchievedAmt() {
        return achievedAmt;
    }

    public void setAchievedAmt(String achievedAmt) {
        this.achievedAmt = achievedAmt;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTargetQty() {
        return targetQty;
    }

    public void setTargetQty(String targetQty) {
        this.targetQty = targetQty;
    }

    public String getTargetQtyKg() {
        return targetQtyKg;
    }

    public void setTargetQtyKg(String targetQtyKg) {
        this.targetQtyKg = targetQtyKg;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(String targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getDispatchQty() {
        return dispatchQty;
    }

    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
    }

    public String getDispatchQtyKg() {
        return dispatchQtyKg;
    }

    public void setDispatchQtyKg(String dispatchQtyKg) {
        this.dispatchQtyKg = dispatchQtyKg;
    }

    public String getDispatchAmount() {
        return dispatchAmount;
    }

    public void setDispatchAmount(String dispatchAmount) {
        this.dispatchAmount = dispatchAmount;
    }

    public String getSalesReturnQty() {
        return salesReturnQty;
    }

    public void setSalesReturnQty(String salesReturnQty) {
        this.salesReturnQty = salesReturnQty;
    }

    public String getSalesReturnQtyKg() {
        return salesReturnQtyKg;
    }

    public void setSalesReturnQtyKg(String salesReturnQtyKg) {
        this.salesReturnQtyKg = salesReturnQtyKg;
    }

    public String getSalesReturnAmount() {
        return salesReturnAmount;
    }

    public void setSalesReturnAmount(String salesReturnAmount) {
        this.salesReturnAmount = salesReturnAmount;
    }

    public String getAchievedQty() {
        return achievedQty;
    }

    public void setAchievedQty(String achievedQty) {
        this.achievedQty = achievedQty;
    }

    public String getAchievedQtyKg() {
        return achievedQtyKg;
    }

    public void setAchievedQtyKg(String achievedQtyKg) {
        this.achievedQtyKg = achievedQtyKg;
    }

    public String getAchievedQtyAmount() {
        return achievedQtyAmount;
    }

    public void setAchievedQtyAmount(String achievedQtyAmount) {
        this.achievedQtyAmount = achievedQtyAmount;
    }

    public String getAchievedPercentage() {
        return achievedPercentage;
    }

    public void setAchievedPercentage(String achievedPercentage) {
        this.achievedPercentage = achievedPercentage;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public String getOutletAddress() {
        return outletAddress;
    }

    public void setOutletAddress(String outletAddress) {
        this.outletAddress = outletAddress;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }


    public String getTatPercentage() {
        return tatPercentage;
    }

    public void setTatPercentage(String tatPercentage) {
        this.tatPercentage = tatPercentage;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public Integer getTotTargetQty() {
        return totTargetQty;
    }

    public void setTotTargetQty(Integer totTargetQty) {
        this.totTargetQty = totTargetQty;
    }

    public Integer getTotAchiveQty() {
        return totAchiveQty;
    }

    public void setTotAchiveQty(Integer totAchiveQty) {
        this.totAchiveQty = totAchiveQty;
    }
}
