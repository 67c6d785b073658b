/*
 * Holds one cart line as a plain data object that TblCartProductsDao writes to and reads from the
 * database, with a getter and setter for each of its seventeen fields. Every field uses a boxed
 * type, so a column with no value is carried as null rather than as zero or an empty string.
 */
package com.calrovik.greendaodb;

public class TblCartProducts {// Cart

    /**
     * Primary key. It stays null until the DAO inserts the row and writes the assigned row id
     * back, and the DAO's hasKey treats null as not yet stored.
     */
    private Long productDetailsId;
    private Long productId;
    private String productName;
    private Integer categoryId;
    private String productImage;
    private String productDescription;
    private String packingSize;
    /**
     * mrp and totalAmount are Float. The DAO widens them to double when binding and reads them
     * back with getFloat, so no precision beyond float survives a round trip.
     */
    private Float mrp;
    private Float totalAmount;
    private Integer caseQuantity;
    private Integer unitsPerCase;
    /**
     * quantity is a Double, unlike the Integer case counts, so a fractional amount such as 2.5 is
     * bound and read back with getDouble unchanged.
     */
    private Double quantity;
    private String lotNo;
    private Integer caseTotalQuantity;
    /**
     * These three capitalized fields are bound by the DAO at statement positions 15 to 17 and read
     * from cursor offsets 14 to 16, after the fourteen columns listed in its Properties.
     */
    private String DistributorId;
    private String SelectedType;

    private String LoginType;

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public String getSelectedType() {
        return SelectedType;
    }

    public void setSelectedType(String selectedType) {
        SelectedType = selectedType;
    }

    public String getDistributorId() {
        return DistributorId;
    }

    public void setDistributorId(String distributorId) {
        DistributorId = distributorId;
    }

    /**
     * No-argument constructor for callers that fill the object through its setters.
     */
    public TblCartProducts() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public TblCartProducts(Long productDetailsId) {
        this.productDetailsId = productDetailsId;
    }

    /**
     * Parameter order is the DAO's column order, key first and LoginType last. readEntity passes
     * cursor values by position, so reordering two parameters of the same type would silently swap
     * those fields.
     */
    public TblCartProducts(Long productDetailsId, Long productId, String productName, Integer categoryId, String productImage, String productDescription, String packingSize, Float mrp,
                           Float totalAmount, Integer caseQuantity, Integer unitsPerCase, Double quantity, String lotNo, Integer caseTotalQuantity,
                           String DistributorId, String SelectedType, String LoginType) {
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
        this.DistributorId = DistributorId;
        this.SelectedType = SelectedType;
        this.LoginType = LoginType;
    }


    public Long getProductDetailsId() {
        return productDetailsId;
    }

    /**
     * The DAO's updateKeyAfterInsert calls this with the new row id after an insert.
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
