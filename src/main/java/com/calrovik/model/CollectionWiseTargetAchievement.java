/*
 * Per-outlet target versus achievement record whose fields are mapped by Gson: admName, outlet
 * name, target, achieved amount, pending target and percentage.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollectionWiseTargetAchievement {
    public String getPendingTarget() {
        return pendingTarget;
    }

    public void setPendingTarget(String pendingTarget) {
        this.pendingTarget = pendingTarget;
    }

    public String getAdmName() {
        return admName;
    }

    public void setAdmName(String admName) {
        this.admName = admName;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getTargetAmt() {
        return targetAmt;
    }

    public void setTargetAmt(String targetAmt) {
        this.targetAmt = targetAmt;
    }

    /**
     * Returns the double field, but setAchievedAmt takes an int, so a fractional value such as
     * 1234.5 can only arrive through JSON, not through the setter.
     */
    public double getAchievedAmt() {
        return achievedAmt;
    }

    public void setAchievedAmt(int achievedAmt) {
        this.achievedAmt = achievedAmt;
    }

    /**
     * The percentage has a getter only and arrives as a string; nothing here computes it from
     * targetAmt and achievedAmt.
     */
    public String getAchievedPercentage() {
        return achievedPercentage;
    }

    @Expose
    @SerializedName("achievedPercentage")
    private String achievedPercentage;
    @Expose
    @SerializedName("admName")
    private String admName;
    @Expose
    @SerializedName("outletName")
    private String outletName;
    /**
     * targetAmt and pendingTarget are strings while achievedAmt is a double, so comparing them or
     * doing arithmetic requires parsing the strings first.
     */
    @Expose
    @SerializedName("targetAmt")
    private String targetAmt;
    @Expose
    @SerializedName("achievedAmt")
    private double achievedAmt;
    @Expose
    @SerializedName("pendingTarget")
    private String pendingTarget;

}
