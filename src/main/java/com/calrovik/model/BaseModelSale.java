/*
 * Generic response envelope carrying a status flag, a message, a typed result and a TotTarget
 * summary; the type parameter named model sets the result type for each use.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseModelSale<model> {
    /**
     * status is a boxed Boolean, so it is null when it was never set, and unboxing it then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("message")
    private String message;
    private model result;
    @Expose
    @SerializedName("totTarget")
    private TotTarget totTarget;

    public model getResult() {
        return result;
    }

    public void setResult(model result) {
        this.result = result;
    }

    public TotTarget getTotTarget() {
        return totTarget;
    }

    public void setTotTarget(TotTarget totTarget) {
        this.totTarget = totTarget;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
