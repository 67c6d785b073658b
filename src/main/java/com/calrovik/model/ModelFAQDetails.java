/*
 * Models an FAQ entry with id, subject, sequence number, content, and created and solved dates
 * from JSON. It also carries view state: two highlighted copies of text and an expanded flag. The
 * two-argument constructor sets the id and subject and starts the entry collapsed. The other
 * fields come from setters or deserialization.
 */
package com.calrovik.model;

import android.text.SpannableString;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelFAQDetails implements Serializable {
    @SerializedName("fld_faq_id")
    @Expose
    private String fldFaqId;
    @SerializedName("fld_subject_name")
    @Expose
    private String fldSubjectName;
    /**
     * The sequence number is kept as text, so sorting on it compares strings unless the caller
     * parses it: "10" sorts before "9".
     */
    @SerializedName("fld_sequence_no")
    @Expose
    private String fldSequenceNo;
    @SerializedName("fld_created_date")
    @Expose
    private String fld_created_date;
    @SerializedName("fld_solved_date")
    @Expose
    private String fld_solved_date;
    /**
     * SpannableString is not Serializable, so these fields are transient and Java serialization
     * skips them instead of failing. Gson also skips transient fields by default, and both fields
     * come back null after a round trip.
     */
    private transient SpannableString highlightedText;
    private transient SpannableString highlightedText1;
    @SerializedName("fld_faq_content")
    @Expose
    private String fldFaqContent;
    private boolean expandable;

    public String getFld_created_date() {
        return fld_created_date;
    }

    public void setFld_created_date(String fld_created_date) {
        this.fld_created_date = fld_created_date;
    }

    public String getFld_solved_date() {
        return fld_solved_date;
    }

    public void setFld_solved_date(String fld_solved_date) {
        this.fld_solved_date = fld_solved_date;
    }

    public ModelFAQDetails(String fldFaqId, String fldSubjectName) {
        this.fldFaqId = fldFaqId;
        this.fldSubjectName = fldSubjectName;
        this.fldSequenceNo = fldSequenceNo;
        this.fldFaqContent = fldFaqContent;
        this.highlightedText = highlightedText;
        this.highlightedText1 = highlightedText1;
        // New entries start collapsed until setExpandable(true) is called.
        this.expandable = false;
    }

    public String getFldFaqId() {
        return fldFaqId;
    }

    public void setFldFaqId(String fldFaqId) {
        this.fldFaqId = fldFaqId;
    }

    public String getFldSubjectName() {
        return fldSubjectName;
    }

    public void setFldSubjectName(String fldSubjectName) {
        this.fldSubjectName = fldSubjectName;
    }

    public String getFldSequenceNo() {
        return fldSequenceNo;
    }

    public void setFldSequenceNo(String fldSequenceNo) {
        this.fldSequenceNo = fldSequenceNo;
    }

    public String getFldFaqContent() {
        return fldFaqContent;
    }

    public void setFldFaqContent(String fldFaqContent) {
        this.fldFaqContent = fldFaqContent;
    }

    public boolean isExpandable()
    {
        return expandable;
    }

    public void setExpandable(boolean expandable)
    {
        this.expandable = expandable;
    }

    public SpannableString getHighlightedText() {
        return highlightedText;
    }

    public void setHighlightedText(SpannableString highlightedText) {
        this.highlightedText = highlightedText;
    }

    public SpannableString getHighlightedText1() {
        return highlightedText1;
    }

    public void setHighlightedText1(SpannableString highlightedText1) {
        this.highlightedText1 = highlightedText1;
    }
}
