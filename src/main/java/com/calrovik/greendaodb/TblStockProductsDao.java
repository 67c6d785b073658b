/*
 * Maps TblStockProducts objects to rows of TBL_STOCK_PRODUCTS for greenDAO, with the product
 * details id as primary key. createTable and dropTable manage the schema, the bindValues pair
 * writes an entity's seven fields into statement parameters 1 to 7, and readKey and the readEntity
 * pair read them back from a cursor in the same order. Unlike the location table, the key is set
 * by the caller, so each packing has at most one row. SQLite chooses the key on insert only when
 * it is null.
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
 * DAO for table "TBL_STOCK_PRODUCTS".
 * The dealer stock being entered: one row per product packing, keyed like the cart tables by the
 * packing's product details id.
*/
public class TblStockProductsDao extends AbstractDao<TblStockProducts, Long> {

    public static final String TABLENAME = "TBL_STOCK_PRODUCTS";

    /**
     * Properties of entity TblStockProducts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 to 6 is both the column's place in createTable and the value readEntity adds
         * to offset; the bind indexes are one higher.
         */
        public final static Property ProductDetailsId = new Property(0, Long.class, "productDetailsId", true, "PRODUCT_DETAILS_ID");
        public final static Property ProductId = new Property(1, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(2, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property CategoryId = new Property(3, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ProductImage = new Property(4, String.class, "productImage", false, "PRODUCT_IMAGE");
        public final static Property PackingSize = new Property(5, String.class, "packingSize", false, "PACKING_SIZE");
        public final static Property Quantity = new Property(6, Double.class, "quantity", false, "QUANTITY");
    }


    public TblStockProductsDao(DaoConfig config) {
        super(config);
    }
    
    public TblStockProductsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT makes the column the rowid. A given id is
        // stored as is, a null one gets a rowid chosen by SQLite, and a plain insert of an id
        // already present fails on the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"TBL_STOCK_PRODUCTS\" (" + //
                "\"PRODUCT_DETAILS_ID\" INTEGER PRIMARY KEY ," + // 0: productDetailsId
                "\"PRODUCT_ID\" INTEGER," + // 1: productId
                "\"PRODUCT_NAME\" TEXT," + // 2: productName
                "\"CATEGORY_ID\" INTEGER," + // 3: categoryId
                "\"PRODUCT_IMAGE\" TEXT," + // 4: productImage
                "\"PACKING_SIZE\" TEXT," + // 5: packingSize
                "\"QUANTITY\" REAL);"); // 6: quantity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBL_STOCK_PRODUCTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TblStockProducts entity) {
        // Clearing first turns every parameter left unbound below into NULL, so a null field
        // cannot carry over the value of the previous entity bound to this statement.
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
            // The Integer category id is widened to long for binding and read back with getInt.
            stmt.bindLong(4, categoryId);
        }
 
        String productImage = entity.getProductImage();
        if (productImage != null) {
            stmt.bindString(5, productImage);
        }
 
        String packingSize = entity.getPackingSize();
        if (packingSize != null) {
            stmt.bindString(6, packingSize);
        }
 
        Double quantity = entity.getQuantity();
        if (quantity != null) {
            // The quantity is stored as REAL, so 12.5 reads back as 12.5, and a null quantity
            // stays NULL rather than 0.
            stmt.bindDouble(7, quantity);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TblStockProducts entity) {
        // Mirrors the DatabaseStatement version for the platform statement; the column indexes of
        // both must stay equal.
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
 
        String packingSize = entity.getPackingSize();
        if (packingSize != null) {
            stmt.bindString(6, packingSize);
        }
 
        Double quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(7, quantity);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TblStockProducts readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because the primitive getters cannot return
        // null, so a NULL QUANTITY becomes null here rather than a number.
        TblStockProducts entity = new TblStockProducts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // productDetailsId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // categoryId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productImage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // packingSize
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6) // quantity
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TblStockProducts entity, int offset) {
        // Overwrites every field of the given object from the row, nulls included.
        entity.setProductDetailsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProductName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategoryId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setProductImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackingSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuantity(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TblStockProducts entity, long rowId) {
        // After an insert, rowId is the key column's value: the given productDetailsId, or the one
        // SQLite picked when it was null.
        entity.setProductDetailsId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TblStockProducts entity) {
        if(entity != null) {
            // Returns null for a null entity; otherwise returns the product details id, which may
            // itself be null before an insert.
            return entity.getProductDetailsId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TblStockProducts entity) {
        // The entity must not be null.
        return entity.getProductDetailsId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on these rows, such as changing a packing's quantity.
        return true;
    }
    
}
