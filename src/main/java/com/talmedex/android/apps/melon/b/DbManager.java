/*
 * Opens one SQLite file through a SQLiteOpenHelper, wraps the writable connection for greenDAO,
 * and builds both DAOs over that same connection. getInstance hands out one shared DbManager per
 * process, so every caller reads and writes through the same DAOs.
 */
package com.talmedex.android.apps.melon.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talmedex.android.apps.melon.bean.MensesPeriodDao;
import com.talmedex.android.apps.melon.bean.RecordDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The app's one database, holding the periods and the day records.
 */
public class DbManager {
  private static final String DB_NAME = "melon.db";
  /**
   * SQLiteOpenHelper compares this number with the version stored in the file to choose between
   * onCreate and onUpgrade.
   */
  private static final int DB_VERSION = 1;
  private static DbManager instance;

  private final MensesPeriodDao mensesPeriodDao;
  private final RecordDao recordDao;

  /**
   * getWritableDatabase runs in the constructor, so the first getInstance call opens or creates
   * the file on the thread that calls it.
   */
  private DbManager(Context context) {
    SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
      @Override public void onCreate(SQLiteDatabase db) {
        Database database = new StandardDatabase(db);
        // Plain CREATE TABLE is enough here, because onCreate runs only when the file is first
        // created and has no tables yet.
        MensesPeriodDao.createTable(database, false);
        RecordDao.createTable(database, false);
      }

      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    Database db = new StandardDatabase(helper.getWritableDatabase());
    mensesPeriodDao = new MensesPeriodDao(new DaoConfig(db, MensesPeriodDao.class));
    recordDao = new RecordDao(new DaoConfig(db, RecordDao.class));
  }

  public static synchronized DbManager getInstance(Context context) {
    if (instance == null) {
      // Keeps the application context rather than the caller's, so the shared instance does not
      // hold on to an activity.
      instance = new DbManager(context.getApplicationContext());
    }
    return instance;
  }

  public MensesPeriodDao getMensesPeriodDao() {
    return mensesPeriodDao;
  }

  public RecordDao getRecordDao() {
    return recordDao;
  }
}
