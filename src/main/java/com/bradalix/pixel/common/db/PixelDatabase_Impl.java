package com.bradalix.pixel.common.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.pixel.db.PixelDatabaseSchemaDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PixelDatabase as Room's generated code would build it, written by hand: the open helper runs
 * app.pixel.db.PixelDatabaseSchemaDelegate (create, validate, drop) and the DAO is the hand-kept
 * PixelDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PixelDatabase_Impl extends PixelDatabase {
    // The schema delegate lives in another package and reads these as public fields. They mirror
    // RoomDatabase's protected fields of the same names: init copies the callbacks, and
    // internalInitInvalidationTracker (called by the delegate right after it sets mDatabase)
    // hands the opened database back to Room.
    public List<? extends RoomDatabase.Callback> mCallbacks;
    public volatile SupportSQLiteDatabase mDatabase;

    private volatile PixelDao _pixelDao;

    @Override
    public void init(@NonNull DatabaseConfiguration configuration) {
        super.init(configuration);
        this.mCallbacks = super.mCallbacks;
    }

    @Override
    public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
        super.mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config,
                new PixelDatabaseSchemaDelegate(this), "2e38c418c1f0c31bad3c8cef280d19f6");
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, java.util.Set<String>>(0), "PixelImage", "LibraryCategoryResponse");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `PixelImage`");
            db.execSQL("DELETE FROM `LibraryCategoryResponse`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(PixelDao.class, PixelDao_Impl.getRequiredConverters());
        return typeConvertersMap;
    }

    @Override
    public PixelDao getPixelDao() {
        if (_pixelDao != null) {
            return _pixelDao;
        }
        synchronized (this) {
            if (_pixelDao == null) {
                _pixelDao = new PixelDao_Impl(this);
            }
            return _pixelDao;
        }
    }
}
