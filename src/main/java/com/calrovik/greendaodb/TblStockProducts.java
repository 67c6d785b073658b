package com.calrovik.greendaodb;

/**
 * Entity for table TBL_STOCK_PRODUCTS, mapped by TblStockProductsDao: one product packing of the
 * dealer stock being entered, with the quantity in stock. Every field is a boxed type, so a NULL
 * column comes back as null rather than zero.
 */
public class TblStockProducts {

    /**
     * Primary key: the product details (packing) id, as in the cart tables.
     */
    private Long productDetailsId;
    private Long productId;
    private String productName;
    private Integer categoryId;
    private String productImage;
    private String packingSize;
    /**
     * The stock quantity entered for this packing.
     */
    private Double quantity;

    public TblStockProducts() {
    }

    public TblStockProducts(Long productDetailsId) {
        this.productDetailsId = productDetailsId;
    }

    public TblStockProducts(Long productDetailsId, Long productId, String productName, Integer categoryId, String productImage, String packingSize, Double quantity) {
        this.productDetailsId = productDetailsId;
        this.productId = productId;
        this.productName = productName;
        this.categoryId = categoryId;
        this.productImage = productImage;
        this.packingSize = packingSize;
        this.quantity = quantity;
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

    public String getPackingSize() {
        return packingSize;
    }

    public void setPackingSize(String packingSize) {
        this.packingSize = packingSize;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

}
