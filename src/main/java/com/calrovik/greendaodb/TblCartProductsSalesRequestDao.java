/*
 * Maps TblCartProductsSalesRequest entities to and from their 13-column table for greenDAO's
 * AbstractDao, which calls these methods and owns the statements and cursors. On insert or update
 * it calls bindValues to fill SQL parameters 1 to 13. On queries it calls readEntity or readKey
 * with the cursor position of this entity's first column. Each Properties ordinal must equal its
 * readEntity offset and be one less than its bind index, so a column change must touch Properties,
 * createTable, both bindValues and both readEntity methods together. The primary key is the SQLite
 * rowid, written back to the entity after each insert.
 */
package com.calrovik.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TBL_CART_PRODUCTS_SALES_REQUEST".
 * The sales-return cart. Columns follow TblCartProductsDealerDao without CASE_TOTAL_QUANTITY, in the
 * entity's 13-argument constructor order.
*/
public class TblCartProductsSalesRequestDao extends AbstractDao<TblCartProductsSalesRequest, Long> {

    /**
     * greenDAO's DaoConfig reads this static field by reflection, so it must name the same table
     * that createTable builds.
     */
    public static final String TABLENAME = "TBL_CART_PRODUCTS_SALES_REQUEST";

    /**
     * Properties of entity TblCartProductsSalesRequest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks the primary key; the ordinal, 0 here, is also the cursor offset
         * readEntity uses for this column.
         */
        public final static Property ProductDetailsId = new Property(0, Long.class, "productDetailsId", true, "PRODUCT_DETAILS_ID");
        public final static Property ProductId = new Property(1, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(2, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property CategoryId = new Property(3, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ProductImage = new Property(4, String.class, "productImage", false, "PRODUCT_IMAGE");
        public final static Property ProductDescription = new Property(5, String.class, "productDescription", false, "PRODUCT_DESCRIPTION");
        public final static Property PackingSize = new Property(6, String.class, "packingSize", false, "PACKING_SIZE");
        /**
         * Mrp and TotalAmount are Float but stored as REAL and bound with bindDouble, then read
         * back with getFloat, so values keep float precision; for example 12.1f is bound as
         * 12.100000381... and reads back as 12.1f.
         */
        public final static Property Mrp = new Property(7, Float.class, "mrp", false, "MRP");
        public final static Property TotalAmount = new Property(8, Float.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static Property CaseQuantity = new Property(9, Integer.class, "caseQuantity", false, "CASE_QUANTITY");
        public final static Property UnitsPerCase = new Property(10, Integer.class, "unitsPerCase", false, "UNITS_PER_CASE");
        /**
         * Quantity is a Double, not an Integer like CaseQuantity, so a fractional quantity such as
         * 2.5 is stored as it is.
         */
        public final static Property Quantity = new Property(11, Double.class, "quantity", false, "QUANTITY");
        public final static Property LotNo = new Property(12, String.class, "lotNo", false, "LOT_NO");
    }


    public TblCartProductsSalesRequestDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession uses; the config carries the database and the identity scope
     * chosen in DaoMaster.newSession.
     */
    public TblCartProductsSalesRequestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is no error;
        // DaoMaster.OpenHelper.onCreate passes false because it only runs on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes PRODUCT_DETAILS_ID the SQLite rowid, so a row inserted with a
        // null id gets the next free rowid; the other columns have no NOT NULL constraints and no
        // defaults.
        db.execSQL("CREATE TABLE " + constraint + "\"TBL_CART_PRODUCTS_SALES_REQUEST\" (" + //
                "\"PRODUCT_DETAILS_ID\" INTEGER PRIMARY KEY ," + // 0: productDetailsId
                "\"PRODUCT_ID\" INTEGER," + // 1: productId
                "\"PRODUCT_NAME\" TEXT," + // 2: productName
                "\"CATEGORY_ID\" INTEGER," + // 3: categoryId
                "\"PRODUCT_IMAGE\" TEXT," + // 4: productImage
                "\"PRODUCT_DESCRIPTION\" TEXT," + // 5: productDescription
                "\"PACKING_SIZE\" TEXT," + // 6: packingSize
                "\"MRP\" REAL," + // 7: mrp
                "\"TOTAL_AMOUNT\" REAL," + // 8: totalAmount
                "\"CASE_QUANTITY\" INTEGER," + // 9: caseQuantity
                "\"UNITS_PER_CASE\" INTEGER," + // 10: unitsPerCase
                "\"QUANTITY\" REAL," + // 11: quantity
                "\"LOT_NO\" TEXT);"); // 12: lotNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper.onUpgrade passes true, so a table that does not exist is skipped instead
        // of making the drop fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBL_CART_PRODUCTS_SALES_REQUEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TblCartProductsSalesRequest entity) {
        // Statements are reused across entities and null fields are skipped below, so without
        // clearing, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long productDetailsId = entity.getProductDetailsId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the rowid on insert.
        if (productDetailsId != null) {
            stmt.bindLong(1, productDetailsId);
        }
 
        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(3, productName);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            // Integer columns are bound through bindLong; widening an int to a long loses nothing.
            stmt.bindLong(4, categoryId);
        }
 
        String productImage = entity.getProductImage();
        if (productImage != null) {
            stmt.bindString(5, productImage);
        }
 
        String productDescription = entity.getProductDescription();
        if (productDescription != null) {
            stmt.bindString(6, productDescription);
        }
 
        String packingSize = entity.getPackingSize();
        if (packingSize != null) {
            stmt.bindString(7, packingSize);
        }
 
        Float mrp = entity.getMrp();
        if (mrp != null) {
            // The float is widened to double for the REAL column.
            stmt.bindDouble(8, mrp);
        }
 
        Float totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.bindDouble(9, totalAmount);
        }
 
        Integer caseQuantity = entity.getCaseQuantity();
        if (caseQuantity != null) {
            stmt.bindLong(10, caseQuantity);
        }
 
        Integer unitsPerCase = entity.getUnitsPerCase();
        if (unitsPerCase != null) {
            stmt.bindLong(11, unitsPerCase);
        }
 
        Double quantity = entity.getQuantity();
        if (quantity != null) {
            // Quantity is bound at full double precision, unlike the two Float columns.
            stmt.bindDouble(12, quantity);
        }
 
        String lotNo = entity.getLotNo();
        if (lotNo != null) {
            // Parameter 13 is the last column, LOT_NO; a null lot number leaves it NULL.
            stmt.bindString(13, lotNo);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; both overloads must change together, or
     * inserts would differ by statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TblCartProductsSalesRequest entity) {
        stmt.clearBindings();
 
        Long productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            stmt.bindLong(1, productDetailsId);
        }
 
        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(3, productName);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(4, categoryId);
        }
 
        String productImage = entity.getProductImage();
        if (productImage != null) {
            stmt.bindString(5, productImage);
        }
 
        String productDescription = entity.getProductDescription();
        if (productDescription != null) {
            stmt.bindString(6, productDescription);
        }
 
        String packingSize = entity.getPackingSize();
        if (packingSize != null) {
            stmt.bindString(7, packingSize);
        }
 
        Float mrp = entity.getMrp();
        if (mrp != null) {
            stmt.bindDouble(8, mrp);
        }
 
        Float totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.bindDouble(9, totalAmount);
        }
 
        Integer caseQuantity = entity.getCaseQuantity();
        if (caseQuantity != null) {
            stmt.bindLong(10, caseQuantity);
        }
 
        Integer unitsPerCase = entity.getUnitsPerCase();
        if (unitsPerCase != null) {
            stmt.bindLong(11, unitsPerCase);
        }
 
        Double quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(12, quantity);
        }
 
        String lotNo = entity.getLotNo();
        if (lotNo != null) {
            stmt.bindString(13, lotNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is always the
        // first of them; a NULL key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TblCartProductsSalesRequest readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity's constructor order, which matches the column order. Each
        // isNull check keeps SQL NULL as Java null, since getInt, getLong and getFloat would
        // return 0 for it.
        TblCartProductsSalesRequest entity = new TblCartProductsSalesRequest( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // productDetailsId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // categoryId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productImage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productDescription
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // packingSize
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // mrp
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // totalAmount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // caseQuantity
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // unitsPerCase
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // quantity
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // lotNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TblCartProductsSalesRequest entity, int offset) {
        // Overwrites every field of an existing instance from the row, with the same offsets as
        // the constructing readEntity; a NULL column sets the field to null.
        entity.setProductDetailsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProductName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategoryId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setProductImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPackingSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMrp(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setTotalAmount(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setCaseQuantity(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUnitsPerCase(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setQuantity(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setLotNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TblCartProductsSalesRequest entity, long rowId) {
        // Writes the rowid SQLite gave the new row back into the entity, so later updates and
        // deletes find that row; for example, a first insert with a null id into an empty table
        // gives rowId 1 and productDetailsId 1.
        entity.setProductDetailsId(rowId);
        // The returned key is what greenDAO's identity scope stores the entity under.
        return rowId;
    }
    
    @Override
    public Long getKey(TblCartProductsSalesRequest entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getProductDetailsId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TblCartProductsSalesRequest entity) {
        // Unlike getKey, this expects a non-null entity; greenDAO's save uses it to choose between
        // an update (key set) and an insert (no key).
        return entity.getProductDetailsId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao update existing rows of this entity through update and save.
        return true;
    }
    
}
