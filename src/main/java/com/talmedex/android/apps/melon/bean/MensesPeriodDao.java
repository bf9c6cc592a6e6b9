/*
 * Maps MensesPeriod objects to rows of the MENSES_PERIOD table for greenDAO. Properties give each
 * field's column position and name, bindValues fills insert and update statements, and the
 * readEntity methods rebuild objects from a cursor. The column order (0 _id, 1 START, 2 END) must
 * match across createTable, Properties, bindValues and readEntity. A null id is left unbound so
 * SQLite assigns the row id, and updateKeyAfterInsert then writes that id back into the entity.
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
 * DAO for table "MENSES_PERIOD".
 */
public class MensesPeriodDao extends AbstractDao<MensesPeriod, Long> {

  public static final String TABLENAME = "MENSES_PERIOD";

  /**
   * The first argument is the cursor column position, the boolean marks the primary key, and the
   * last argument is the SQL column name.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Start = new Property(1, long.class, "start", false, "START");
    public static final Property End = new Property(2, long.class, "end", false, "END");
  }

  public MensesPeriodDao(DaoConfig config) {
    super(config);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    // With ifNotExists false, the statement fails if the table already exists.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"MENSES_PERIOD\" ("
        + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
        + "\"START\" INTEGER NOT NULL ,"
        + "\"END\" INTEGER NOT NULL );");
  }

  @Override
  protected void bindValues(DatabaseStatement stmt, MensesPeriod entity) {
    // Statements can be reused. Clearing first resets every parameter to NULL, so an entity with
    // no id leaves _id NULL instead of keeping an earlier entity's id.
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      // Statement parameters are 1-based, so column 0 binds at index 1, START at 2 and END at 3.
      stmt.bindLong(1, id);
    }
    stmt.bindLong(2, entity.start);
    stmt.bindLong(3, entity.end);
  }

  @Override
  protected void bindValues(SQLiteStatement stmt, MensesPeriod entity) {
    bindValues(new StandardDatabaseStatement(stmt), entity);
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // A NULL _id reads as null, not 0.
    return cursor.isNull(offset) ? null : cursor.getLong(offset);
  }

  @Override
  public MensesPeriod readEntity(Cursor cursor, int offset) {
    return new MensesPeriod(readKey(cursor, offset), cursor.getLong(offset + 1),
        cursor.getLong(offset + 2));
  }

  @Override
  public void readEntity(Cursor cursor, MensesPeriod entity, int offset) {
    entity.setId(readKey(cursor, offset));
    entity.start = cursor.getLong(offset + 1);
    entity.end = cursor.getLong(offset + 2);
  }

  @Override
  protected Long updateKeyAfterInsert(MensesPeriod entity, long rowId) {
    // For an INTEGER PRIMARY KEY column, SQLite's row id is the _id itself, so the entity now
    // carries its stored key.
    entity.setId(rowId);
    return rowId;
  }

  @Override
  public Long getKey(MensesPeriod entity) {
    return entity != null ? entity.getId() : null;
  }

  @Override
  public boolean hasKey(MensesPeriod entity) {
    // Unlike getKey, this expects a non-null entity.
    return entity.getId() != null;
  }

  @Override
  protected boolean isEntityUpdateable() {
    return true;
  }
}
