/*
 * Describes one product with its localized names and contents in Hindi, Marathi and Kannada, its
 * packing and pricing values, and counters for quantity, case quantity and total amount. Two
 * constructors fill only descriptive strings. Most pricing fields (quantity, unit id, GST, rates,
 * MRP, units per case and the details id) have getters only, so none of the shown methods assigns
 * them. Quantities, totals, case counts, packing, unit and the check flag change through setters.
 * Serializable lets the whole object travel through Java serialization, and toString yields the
 * product name.
 */
package com.calrovik.model;

import java.io.Serializable;

public class ProductDetails implements Serializable {


   /**
    * Descriptive strings: the id, names and contents in several languages, plus path, dosage,
    * details and category name. fld_product_technical_details is not in either constructor and is
    * filled only through its setter.
    */
   String fld_product_id, fld_product_name, fld_product_path, fld_product_technical_details,
           fld_product_contents, fld_product_dosage, fld_product_short_details,
           fld_product_content_hindi,fld_product_content_marathi,fld_product_name_marathi,fld_product_name_hindi,fld_product_name_kannad,fld_product_content_kannad,fld_category_name;
   /**
    * Pricing and packing values are kept as text, so any arithmetic on them must parse them first.
    * Of these, only fld_unit and fld_packing have setters; the rest have getters only.
    */
   String fld_unit_id,fld_gst_per,fld_basic_rate,fld_qty,fld_packing, fld_mrp,fld_unit;
   /**
    * Has a getter but no setter and no constructor argument, so it reads 0 unless assigned by
    * reflection.
    */
   long fld_product_details_id;
   /**
    * fld_rate_with_gst is a float, unlike the String rate fields next to it, and like them it has
    * no setter. totalAmount is read and written through its own accessors.
    */
   float fld_rate_with_gst,totalAmount;
   /**
    * Set through two overloads, one taking double and one taking int at the end of the class.
    */
   double totalQuantity;
   /**
    * All three start at 0. fld_units_per_case has only a getter, while quantity and
    * caseTotalQuantity have setters.
    */
   int fld_units_per_case,quantity,caseTotalQuantity;
   /**
    * Public, so it can be read or changed directly as well as through getaBooleancheck and
    * setaBooleancheck. It defaults to false.
    */
   public boolean aBooleancheck;
   /**
    * Boxed, so it is null until set. Unboxing a null result of getCaseQuantity into an int throws
    * NullPointerException.
    */
   private Integer caseQuantity;

    public boolean getaBooleancheck() {
        return aBooleancheck;
    }

    public void setaBooleancheck(boolean aBooleancheck) {
        this.aBooleancheck = aBooleancheck;
    }

    public int getCaseTotalQuantity() {
        return caseTotalQuantity;
    }

    public void setCaseTotalQuantity(int caseTotalQuantity) {
        this.caseTotalQuantity = caseTotalQuantity;
    }

    public Integer getCaseQuantity() {
        return caseQuantity;
    }

    public void setCaseQuantity(Integer caseQuantity) {
        this.caseQuantity = caseQuantity;
    }


    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setFld_unit(String fld_unit) {
        this.fld_unit = fld_unit;
    }

    public void setFld_packing(String fld_packing) {
        this.fld_packing = fld_packing;
    }

    public String getFld_product_name_kannad() {
        return fld_product_name_kannad;
    }

    public void setFld_product_name_kannad(String fld_product_name_kannad) {
        this.fld_product_name_kannad = fld_product_name_kannad;
    }

    public String getFld_product_content_kannad() {
        return fld_product_content_kannad;
    }

    public void setFld_product_content_kannad(String fld_product_content_kannad) {
        this.fld_product_content_kannad = fld_product_content_kannad;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getFld_unit() {
        return fld_unit;
    }

    public long getFld_product_details_id() {
        return fld_product_details_id;
    }

    public String getFld_qty() {
        return fld_qty;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public String getFld_unit_id() {
        return fld_unit_id;
    }

    public String getFld_gst_per() {
        return fld_gst_per;
    }

    public String getFld_basic_rate() {
        return fld_basic_rate;
    }

    public float getFld_rate_with_gst() {
        return fld_rate_with_gst;
    }

    public String getFld_mrp() {
        return fld_mrp;
    }

    public int getFld_units_per_case() {
        return fld_units_per_case;
    }


    public String getFld_product_content_hindi() {
        return fld_product_content_hindi;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    public void setFld_category_name(String fld_category_name) {
        this.fld_category_name = fld_category_name;
    }

    public void setFld_product_content_hindi(String fld_product_content_hindi) {
        this.fld_product_content_hindi = fld_product_content_hindi;
    }

    public String getFld_product_content_marathi() {
        return fld_product_content_marathi;
    }

    public void setFld_product_content_marathi(String fld_product_content_marathi) {
        this.fld_product_content_marathi = fld_product_content_marathi;
    }



    /**
     * Fills only the id and name. Every other String stays null and the numbers stay 0, and
     * toString still yields the name.
     */
    public ProductDetails(String fld_product_id, String fld_product_name) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
    }

    /**
     * Arguments follow this exact order, which differs from the field order: contents before
     * dosage, Hindi then Marathi content, Marathi then Hindi name, then Kannada name before
     * Kannada content. Technical details and all pricing and quantity fields keep their defaults.
     */
    public ProductDetails(String fld_product_id, String fld_product_name, String fld_product_path, String fld_product_contents,
                          String fld_product_dosage, String fld_product_short_details, String fld_product_content_hindi, String fld_product_content_marathi, String fld_product_name_marathi, String fld_product_name_hindi, String fld_product_name_kannad, String fld_product_content_kannad, String fld_category_name) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
        this.fld_product_path = fld_product_path;
        this.fld_product_contents = fld_product_contents;
        this.fld_product_dosage = fld_product_dosage;
        this.fld_product_short_details = fld_product_short_details;
        this.fld_product_content_hindi = fld_product_content_hindi;
        this.fld_product_content_marathi = fld_product_content_marathi;
        this.fld_product_name_marathi = fld_product_name_marathi;
        this.fld_product_name_hindi = fld_product_name_hindi;
        this.fld_product_name_kannad = fld_product_name_kannad;
        this.fld_product_content_kannad = fld_product_content_kannad;
        this.fld_category_name = fld_category_name;
    }
    @Override
    public String toString() {
        // Yields null when the name was never set.
        return fld_product_name;
    }
    public String getFld_product_id() {
        return fld_product_id;
    }

    /**
     * @return The fld_product_name
     */
    public String getFld_product_name() {
        return fld_product_name;
    }

    /**
     * @param fld_product_id The fld_product_id
     */
    public void setFld_product_id(String fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    /**
     * @param fld_product_name The fld_product_name
     */
    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
    }

    /**
     * @return The fld_product_path
     */
    public String getFld_product_path() {
        return fld_product_path;
    }

    /**
     * @param fld_product_path The fld_product_path
     */
    public void setFld_product_path(String fld_product_path) {
        this.fld_product_path = fld_product_path;
    }

    /**
     * @return The fld_product_technical_details
     */
    public String getFld_product_technical_details() {
        return fld_product_technical_details;
    }

    /**
     * @param fld_product_technical_details The fld_product_technical_details
     */
    public void setFld_product_technical_details(String fld_product_technical_details) {
        this.fld_product_technical_details = fld_product_technical_details;
    }

    /**
     * @return The fld_product_contents
     */
    public String getFld_product_contents() {
        return fld_product_contents;
    }

    /**
     * @param fld_product_contents The fld_product_contents
     */
    public void setFld_product_contents(String fld_product_contents) {
        this.fld_product_contents = fld_product_contents;
    }

    /**
     * @return The fld_product_dosage
     */
    public String getFld_product_dosage() {
        return fld_product_dosage;
    }

    /**
     * @param fld_product_dosage The fld_product_dosage
     */
    public void setFld_product_dosage(String fld_product_dosage) {
        this.fld_product_dosage = fld_product_dosage;
    }

    /**
     * @return The fld_product_short_details
     */
    public String getFld_product_short_details() {
        // Short details, like the Marathi and Hindi names below, has no setter, so only the long
        // constructor fills it.
        return fld_product_short_details;
    }

    /**
     * @return The fld_product_name_marathi
     */
    public String getFld_product_name_marathi() {
        return fld_product_name_marathi;
    }




    /**
     * @return The fld_product_name_hindi
     */
    public String getFld_product_name_hindi() {
        return fld_product_name_hindi;
    }


    /**
     * An int overload of setTotalQuantity whose value widens to the double field, so passing 3
     * stores 3.0. A call with an int argument binds here, and a double argument binds to the other
     * overload.
     */
    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
