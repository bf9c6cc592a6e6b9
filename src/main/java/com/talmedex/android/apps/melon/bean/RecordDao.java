/*
 * Maps Record beans to the five-column RECORD table for greenDAO: 0 _id, 1 DATE, 2 FLOW, 3 PAIN, 4
 * MAKE_LOVE. Properties, createTable, bindValues and both readEntity methods must keep this order.
 * Reads use the cursor offset plus the column position, and binds use the position plus one. The
 * int fields are bound with bindLong and read back with getInt.
 */
package com.talmedex.android.apps.melon.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORD".
 */
public class RecordDao extends AbstractDao<Record, Long> {

  public static final String TABLENAME = "RECORD";

  /**
   * Each Property's first argument is its column position. Query builders name columns through
   * these constants, as the periods' Start is used for sorting.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Date = new Property(1, long.class, "date", false, "DATE");
    public static final Property Flow = new Property(2, int.class, "flow", false, "FLOW");
    public static final Property Pain = new Property(3, int.class, "pain", false, "PAIN");
    public static final Property MakeLove =
        new Property(4, int.class, "makeLove", false, "MAKE_LOVE");
  }

  public RecordDao(DaoConfig config) {
    super(config);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    // Every column except the id is NOT NULL, so an insert needs all four values. bindValues binds
    // each of them every time.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"RECORD\" ("
        + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
        + "\"DATE\" INTEGER NOT NULL ,"
        + "\"FLOW\" INTEGER NOT NULL ,"
        + "\"PAIN\" INTEGER NOT NULL ,"
        + "\"MAKE_LOVE\" INTEGER NOT NULL );");
  }

  @Override
  protected void bindValues(DatabaseStatement stmt, Record entity) {
    // clearBindings resets parameters to NULL. When id is null, the _id parameter stays NULL and
    // SQLite assigns the next id.
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
    stmt.bindLong(2, entity.getDate());
    // The ints widen to long for binding, and getInt on read narrows them back, so int values
    // return unchanged.
    stmt.bindLong(3, entity.getFlow());
    stmt.bindLong(4, entity.getPain());
    stmt.bindLong(5, entity.getMakeLove());
  }

  @Override
  protected void bindValues(SQLiteStatement stmt, Record entity) {
    bindValues(new StandardDatabaseStatement(stmt), entity);
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset) ? null : cursor.getLong(offset);
  }

  @Override
  public Record readEntity(Cursor cursor, int offset) {
    return new Record(readKey(cursor, offset), cursor.getLong(offset + 1),
        cursor.getInt(offset + 2), cursor.getInt(offset + 3), cursor.getInt(offset + 4));
  }

  @Override
  public void readEntity(Cursor cursor, Record entity, int offset) {
    entity.setId(readKey(cursor, offset));
    entity.setDate(cursor.getLong(offset + 1));
    entity.setFlow(cursor.getInt(offset + 2));
    entity.setPain(cursor.getInt(offset + 3));
    entity.setMakeLove(cursor.getInt(offset + 4));
  }

  @Override
  protected Long updateKeyAfterInsert(Record entity, long rowId) {
    // After insert, the bean carries its new id, so hasKey becomes true and later updates or
    // deletes can find the row.
    entity.setId(rowId);
    return rowId;
  }

  @Override
  public Long getKey(Record entity) {
    return entity != null ? entity.getId() : null;
  }

  @Override
  public boolean hasKey(Record entity) {
    return entity.getId() != null;
  }

  @Override
  protected boolean isEntityUpdateable() {
    return true;
  }
}
