/*
 * Wraps one pdfName string that has a getter and no setter.
 */
package com.calrovik.model;

public class PdfLink {

    String pdfName;

    public String getPdfName() {
        return pdfName;
    }
}
