/*
 * Holds overall target and achievement totals: the percentage and quantities come from annotated
 * JSON keys, while the two amount totals are plain String fields.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotTarget {
    @SerializedName("tatPercentage")
    @Expose
    private Double tatPercentage;
    @SerializedName("totTargetQty")
    @Expose
    private Integer totTargetQty;
    @SerializedName("totAchiveQty")
    @Expose
    private Integer totAchiveQty;
    /**
     * Unannotated, so a default Gson fills them by field name but one limited to exposed fields
     * leaves them null; being text, they need parsing before arithmetic.
     */
    String totTargetAmt,totAchiveAmt;

    public Double getTatPercentage() {
        return tatPercentage;
    }

    public void setTatPercentage(Double tatPercentage) {
        this.tatPercentage = tatPercentage;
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

    public String getTotTargetAmt() {
        return totTargetAmt;
    }

    public void setTotTargetAmt(String totTargetAmt) {
        this.totTargetAmt = totTargetAmt;
    }

    public String getTotAchiveAmt() {
        return totAchiveAmt;
    }

    public void setTotAchiveAmt(String totAchiveAmt) {
        this.totAchiveAmt = totAchiveAmt;
    }
}
