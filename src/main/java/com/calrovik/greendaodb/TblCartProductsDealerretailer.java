/*
 * Holds one row of TBL_CART_PRODUCTS_DELEAR as a plain object with fourteen boxed fields, so any
 * field can be null to match a NULL column. TblCartProductsDealerDao uses it three ways: it builds
 * the object with the full constructor when reading, refills an existing instance through the
 * setters, and reads the getters when binding a write. The class keeps no other state and checks
 * no values.
 */
package com.calrovik.greendaodb;

/**
 * Entity mapped to table "TBL_CART_PRODUCTS_DELEAR".
 */
public class TblCartProductsDealerretailer {

    /**
     * Primary key; null means the object has not been inserted, and the DAO writes the row id here
     * after an insert.
     */
    private Long productDetailsId;
    private Long productId;
    private String productName;
    private Integer categoryId;
    private String productImage;
    private String productDescription;
    private String packingSize;
    /**
     * Stored in a REAL column, so a round trip widens the value to double and narrows it back to
     * float.
     */
    private Float mrp;
    private Float totalAmount;
    private Integer caseQuantity;
    private Integer unitsPerCase;
    private Double quantity;
    private String lotNo;
    private Integer caseTotalQuantity;

    /**
     * Leaves every field null, including the key, so an insert will have SQLite assign the key.
     */
    public TblCartProductsDealerretailer() {
    }

    /**
     * Sets only the key; the other thirteen fields stay null.
     */
    public TblCartProductsDealerretailer(Long productDetailsId) {
        this.productDetailsId = productDetailsId;
    }

    /**
     * Parameter order is the table's column order, which readEntity relies on when passing cursor
     * values. Adding or moving a field means changing that call too.
     */
    public TblCartProductsDealerretailer(Long productDetailsId, Long productId, String productName, Integer categoryId, String productImage, String productDescription, String packingSize, Float mrp, Float totalAmount, Integer caseQuantity, Integer unitsPerCase, Double quantity, String lotNo, Integer caseTotalQuantity) {
        this.productDetailsId = productDetailsId;
        this.productId = productId;
        this.productName = productName;
        this.categoryId = categoryId;
        this.productImage = productImage;
        this.productDescription = productDescription;
        this.packingSize = packingSize;
        this.mrp = mrp;
        this.totalAmount = totalAmount;
        this.caseQuantity = caseQuantity;
        this.unitsPerCase = unitsPerCase;
        this.quantity = quantity;
        this.lotNo = lotNo;
        this.caseTotalQuantity = caseTotalQuantity;
    }

    public Long getProductDetailsId() {
        return productDetailsId;
    }

    /**
     * After an insert the DAO calls this with the row id. That replaces any key set beforehand,
     * though with the same value when an explicit key was inserted.
     */
    public void setProductDetailsId(Long productDetailsId) {
        this.productDetailsId = productDetailsId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getPackingSize() {
        return packingSize;
    }

    public void setPackingSize(String packingSize) {
        this.packingSize = packingSize;
    }

    public Float getMrp() {
        return mrp;
    }

    public void setMrp(Float mrp) {
        this.mrp = mrp;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getCaseQuantity() {
        return caseQuantity;
    }

    public void setCaseQuantity(Integer caseQuantity) {
        this.caseQuantity = caseQuantity;
    }

    public Integer getUnitsPerCase() {
        return unitsPerCase;
    }

    public void setUnitsPerCase(Integer unitsPerCase) {
        this.unitsPerCase = unitsPerCase;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public Integer getCaseTotalQuantity() {
        return caseTotalQuantity;
    }

    public void setCaseTotalQuantity(Integer caseTotalQuantity) {
        this.caseTotalQuantity = caseTotalQuantity;
    }

}
