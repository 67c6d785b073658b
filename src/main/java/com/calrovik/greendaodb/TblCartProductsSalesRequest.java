/*
 * Carries the same product fields as TblCartProductsDealerretailer, with the same boxed types and
 * in the same order, but without caseTotalQuantity. The class has no table mapping of its own. It
 * offers a no-argument constructor, a key-only constructor and a full constructor, and its getters
 * and setters only store and return values, with no checks.
 */
package com.calrovik.greendaodb;

public class TblCartProductsSalesRequest {

    /**
     * Nothing in this class assigns the key; it stays null unless a constructor or setter provides
     * it.
     */
    private Long productDetailsId;
    private Long productId;
    private String productName;
    private Integer categoryId;
    private String productImage;
    private String productDescription;
    private String packingSize;
    /**
     * mrp and totalAmount are Float and quantity is Double, matching the entity's types, so values
     * copy across without conversion.
     */
    private Float mrp;
    private Float totalAmount;
    private Integer caseQuantity;
    private Integer unitsPerCase;
    private Double quantity;
    private String lotNo;

    /**
     * Leaves every field null.
     */
    public TblCartProductsSalesRequest() {
    }

    public TblCartProductsSalesRequest(Long productDetailsId) {
        this.productDetailsId = productDetailsId;
    }

    /**
     * Argument order matches the first thirteen parameters of the TblCartProductsDealerretailer
     * full constructor, so copying one object into the other means passing getters in this order.
     * Copying the other way needs caseTotalQuantity supplied separately, since this class has no
     * such field.
     */
    public TblCartProductsSalesRequest(Long productDetailsId, Long productId, String productName, Integer categoryId, String productImage, String productDescription, String packingSize, Float mrp, Float totalAmount, Integer caseQuantity, Integer unitsPerCase, Double quantity, String lotNo) {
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
    }

    public Long getProductDetailsId() {
        return productDetailsId;
    }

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

    /**
     * Stores the Double as given, null included; no rounding or range check is applied.
     */
    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

}
