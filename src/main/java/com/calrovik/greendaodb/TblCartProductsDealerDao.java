/*
 * Maps TblCartProductsDealerretailer objects to rows of the TBL_CART_PRODUCTS_DELEAR SQLite table
 * through greenDAO's AbstractDao, keyed by the Long productDetailsId. createTable and dropTable
 * manage the table's schema. On writes, the base class calls bindValues to copy the fourteen
 * fields into a prepared statement. On reads, it calls readEntity or readKey to rebuild them from
 * a Cursor. All of these share one column order: the Properties ordinals, the CREATE TABLE column
 * list, the bind indexes (ordinal plus one) and the cursor offsets must stay in step, so adding or
 * moving a column means changing each of them.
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
 * DAO for table "TBL_CART_PRODUCTS_DELEAR".
*/
public class TblCartProductsDealerDao extends AbstractDao<TblCartProductsDealerretailer, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which repeat the name literally
     * rather than reading this constant.
     */
    public static final String TABLENAME = "TBL_CART_PRODUCTS_DELEAR";

    /**
     * Properties of entity TblCartProductsDealerretailer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. That ordinal is the zero-based
         * cursor index that readEntity adds to offset, and one less than the bind index in
         * bindValues. The fourth argument marks ProductDetailsId alone as the primary key.
         */
        public final static Property ProductDetailsId = new Property(0, Long.class, "productDetailsId", true, "PRODUCT_DETAILS_ID");
        public final static Property ProductId = new Property(1, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(2, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property CategoryId = new Property(3, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ProductImage = new Property(4, String.class, "productImage", false, "PRODUCT_IMAGE");
        public final static Property ProductDescription = new Property(5, String.class, "productDescription", false, "PRODUCT_DESCRIPTION");
        public final static Property PackingSize = new Property(6, String.class, "packingSize", false, "PACKING_SIZE");
        /**
         * Mrp and TotalAmount are Float in Java but REAL columns. They are widened to double when
         * bound and narrowed back with getFloat when read, so 0.1f is stored as about
         * 0.10000000149 and comes back as 0.1f.
         */
        public final static Property Mrp = new Property(7, Float.class, "mrp", false, "MRP");
        public final static Property TotalAmount = new Property(8, Float.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static Property CaseQuantity = new Property(9, Integer.class, "caseQuantity", false, "CASE_QUANTITY");
        public final static Property UnitsPerCase = new Property(10, Integer.class, "unitsPerCase", false, "UNITS_PER_CASE");
        /**
         * Quantity is the only Double field, so it round-trips at full double precision, unlike
         * Mrp and TotalAmount.
         */
        public final static Property Quantity = new Property(11, Double.class, "quantity", false, "QUANTITY");
        public final static Property LotNo = new Property(12, String.class, "lotNo", false, "LOT_NO");
        public final static Property CaseTotalQuantity = new Property(13, Integer.class, "caseTotalQuantity", false, "CASE_TOTAL_QUANTITY");
    }


    /**
     * Takes no session; the two-argument form below also hands a DaoSession to the base class.
     */
    public TblCartProductsDealerDao(DaoConfig config) {
        super(config);
    }
    
    public TblCartProductsDealerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, SQLite raises an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRODUCT_DETAILS_ID is INTEGER PRIMARY KEY, which in SQLite makes it an alias of the
        // rowid, so inserting a null key lets SQLite assign one. No column is NOT NULL, so every
        // other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TBL_CART_PRODUCTS_DELEAR\" (" + //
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
                "\"LOT_NO\" TEXT," + // 12: lotNo
                "\"CASE_TOTAL_QUANTITY\" INTEGER);"); // 13: caseTotalQuantity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present raises an error; with true it
        // is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBL_CART_PRODUCTS_DELEAR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TblCartProductsDealerretailer entity) {
        // The statement is reused across entities, so clearing first makes a parameter skipped
        // below for a null field bind NULL. Without this, an entity with lotNo null written after
        // one with lotNo "A1" would be stored with "A1".
        stmt.clearBindings();
 
        // Bind indexes are one-based, so ordinal 0 is parameter 1. A null key leaves parameter 1
        // as NULL, which lets SQLite pick the rowid on insert.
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
            // Integer values are widened to long for bindLong; SQLite stores them as INTEGER
            // either way.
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
            // The Float is widened to double here, which is where the precision change described
            // at Mrp arises.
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
 
        Integer caseTotalQuantity = entity.getCaseTotalQuantity();
        if (caseTotalQuantity != null) {
            stmt.bindLong(14, caseTotalQuantity);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TblCartProductsDealerretailer entity) {
        // Same bindings as the DatabaseStatement overload, written against Android's
        // SQLiteStatement. Keep the two in step so rows written through either statement type
        // match.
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
 
        Integer caseTotalQuantity = entity.getCaseTotalQuantity();
        if (caseTotalQuantity != null) {
            stmt.bindLong(14, caseTotalQuantity);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, from the first of this entity's columns. offset is where
        // those columns start in the cursor: 0 for a plain table query, larger when the row sits
        // inside a wider result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TblCartProductsDealerretailer readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so cursor index offset + n feeds the n-th
        // parameter. Each isNull check keeps SQL NULL as a Java null instead of the 0 or 0.0 that
        // getLong, getInt or getFloat would return.
        TblCartProductsDealerretailer entity = new TblCartProductsDealerretailer( //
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
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lotNo
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // caseTotalQuantity
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TblCartProductsDealerretailer entity, int offset) {
        // Refills an existing entity in place using the same column-to-field mapping as the
        // constructing readEntity, so a change to one must be made in the other.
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
        entity.setCaseTotalQuantity(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TblCartProductsDealerretailer entity, long rowId) {
        // Because PRODUCT_DETAILS_ID aliases the rowid, the rowid is the key. Writing it back
        // gives an entity inserted with a null key its assigned id; for example, the first row of
        // an empty table gets 1.
        entity.setProductDetailsId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TblCartProductsDealerretailer entity) {
        // Returns null for a null entity as well as for an entity that has no key yet.
        if(entity != null) {
            return entity.getProductDetailsId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TblCartProductsDealerretailer entity) {
        // Unlike getKey, this reads the entity directly, so callers must pass a non-null entity.
        return entity.getProductDetailsId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this table in place, not only
        // insert and delete them.
        return true;
    }
    
}
