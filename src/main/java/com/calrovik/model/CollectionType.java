/*
 * Read-only collection type id and label; toString returns the label, or null if it is absent.
 */
package com.calrovik.model;

public class CollectionType {
    public String getFld_collection_type_id() {
        return fld_collection_type_id;
    }

    String fld_collection_type_id;

    public String getFld_collection_type() {
        return fld_collection_type;
    }

    String fld_collection_type;


    @Override
    public String toString() {
        return fld_collection_type;
    }
}
