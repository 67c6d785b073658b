/*
 * Maps TblLocationMaster objects to rows of TBL_LOCATION_MASTER for greenDAO. createTable and
 * dropTable manage the table's schema, the two bindValues methods write an entity's six fields
 * into an insert or update statement, and readKey and the readEntity methods turn a cursor row
 * back into fields. All of them share one column order: Properties ordinal n is statement
 * parameter n + 1 and cursor column offset + n. The key is the auto-assigned _id, which is copied
 * back into the entity after an insert.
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
 * DAO for table "TBL_LOCATION_MASTER".
 * The route history of the current submit: one row per location fix.
*/
public class TblLocationMasterDao extends AbstractDao<TblLocationMaster, Long> {

    public static final String TABLENAME = "TBL_LOCATION_MASTER";

    /**
     * Properties of entity TblLocationMaster.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position, 0 to 5, and the bind indexes and cursor offsets
         * below follow it; "_id" is the only primary-key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Latitude = new Property(1, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Accuracy = new Property(3, Float.class, "accuracy", false, "ACCURACY");
        public final static Property Provider = new Property(4, String.class, "provider", false, "PROVIDER");
        public final static Property Time = new Property(5, Long.class, "time", false, "TIME");
    }


    public TblLocationMasterDao(DaoConfig config) {
        super(config);
    }
    
    public TblLocationMasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "TBL_LOCATION_MASTER" (...), which does nothing when the table already exists; with
        // false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TBL_LOCATION_MASTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LATITUDE\" REAL," + // 1: latitude
                "\"LONGITUDE\" REAL," + // 2: longitude
                "\"ACCURACY\" REAL," + // 3: accuracy
                "\"PROVIDER\" TEXT," + // 4: provider
                "\"TIME\" INTEGER);"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBL_LOCATION_MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TblLocationMaster entity) {
        // After clearing, every parameter left unbound is NULL, so a null field is written as NULL
        // and cannot keep a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(2, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(3, longitude);
        }
 
        Float accuracy = entity.getAccuracy();
        if (accuracy != null) {
            // The Float widens to double for binding, and readEntity narrows it back with
            // getFloat, so 4.5f round-trips as 4.5f.
            stmt.bindDouble(4, accuracy);
        }
 
        String provider = entity.getProvider();
        if (provider != null) {
            stmt.bindString(5, provider);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TblLocationMaster entity) {
        // Makes the same bindings as the DatabaseStatement version, for the platform statement
        // type; a change to any column must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(2, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(3, longitude);
        }
 
        Float accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindDouble(4, accuracy);
        }
 
        String provider = entity.getProvider();
        if (provider != null) {
            stmt.bindString(5, provider);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: 0 for a plain query of this
        // table, and larger when other columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TblLocationMaster readEntity(Cursor cursor, int offset) {
        TblLocationMaster entity = new TblLocationMaster( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // latitude
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // accuracy
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // provider
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TblLocationMaster entity, int offset) {
        // Fills an existing object in place and overwrites every field, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLatitude(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setAccuracy(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setProvider(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TblLocationMaster entity, long rowId) {
        // Copies the rowid that SQLite gave the new row into the entity, so a later update or
        // delete of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TblLocationMaster entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TblLocationMaster entity) {
        // Expects a non-null entity; a null id means the row has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() be used on these rows.
        return true;
    }
    
}
