/*
 * Column metadata for the DRAFT table. Ordinals 0 to 3 match the cursor offsets in readEntity and
 * the binding order in bindValues. The boolean is true only for id and type, the two columns that
 * form the table's primary key.
 */
package io.rong.draft;

/**
 * Draft entity properties
 */
public class DraftProperties {

    public static final com.renrelor.dao.Property id = new com.renrelor.dao.Property(0, String.class, "id",
            true, "ID", "DRAFT");
    public static final com.renrelor.dao.Property type = new com.renrelor.dao.Property(1, Integer.class, "type",
            true, "TYPE", "DRAFT");
    public static final com.renrelor.dao.Property content = new com.renrelor.dao.Property(2, String.class, "content",
            false, "CONTENT", "DRAFT");
    public static final com.renrelor.dao.Property ext = new com.renrelor.dao.Property(3, byte[].class, "ext",
            false, "EXT", "DRAFT");

}
