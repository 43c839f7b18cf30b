/*
 * Defines and checks the on-disk schema of a Room database with two tables, PixelImage and
 * LibraryCategoryResponse, each keyed by a text lId. Room's open helper calls createAllTables on a
 * fresh database, dropAllTables on a destructive migration, onPreMigrate and onPostMigrate around
 * migrations, and onValidateSchema to compare the live tables with the expected layout. The
 * lifecycle hooks forward to the callback list held by the shared database implementation. onOpen
 * also hands that implementation the opened database. The column lists in createAllTables and
 * onValidateSchema must stay identical, or validation fails on the next open.
 */
package app.pixel.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bradalix.pixel.common.db.PixelDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class PixelDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * The database implementation whose callback list, open-database field and invalidation
     * tracker these hooks read and update.
     */
    public final PixelDatabase_Impl databaseImpl;

    public PixelDatabaseSchemaDelegate(PixelDatabase_Impl pixelDatabase_Impl) {
        // Passes 12 to Room as the schema version, which Room compares with the stored version to
        // decide whether migrations must run.
        super(12);
        this.databaseImpl = pixelDatabase_Impl;
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Callbacks are optional, so a null list means there is nothing to notify. The size is
        // read once, and each callback is then called in list order.
        if (this.databaseImpl.mCallbacks != null) {
            int size = this.databaseImpl.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.databaseImpl.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Stores the database and sets up invalidation tracking before any callback runs, so a
        // callback that queries inside onOpen already works against a tracked database.
        this.databaseImpl.mDatabase = supportSQLiteDatabase;
        this.databaseImpl.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (this.databaseImpl.mCallbacks != null) {
            int size = this.databaseImpl.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.databaseImpl.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes any FTS synchronization triggers before the migration steps change the schema,
        // so they cannot fire against tables that are being altered.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Builds the expected PixelImage layout. Each Column gives the name, SQL type, NOT NULL
        // flag and primary-key position, so lId at position 1 is the only key and every other
        // column has 0. The 27 entries match the 27 columns created in createAllTables.
        HashMap hashMap = new HashMap(27);
        hashMap.put("lId", new TableInfo.Column("lId", "TEXT", true, 1, null, 1));
        hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
        hashMap.put("video", new TableInfo.Column("video", "INTEGER", true, 0, null, 1));
        hashMap.put("magic", new TableInfo.Column("magic", "INTEGER", true, 0, null, 1));
        hashMap.put("resource", new TableInfo.Column("resource", "TEXT", false, 0, null, 1));
        hashMap.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        hashMap.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
        hashMap.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
        hashMap.put("isRemoveWatermark", new TableInfo.Column("isRemoveWatermark", "INTEGER", true, 0, null, 1));
        hashMap.put("shapeType", new TableInfo.Column("shapeType", "INTEGER", true, 0, null, 1));
        hashMap.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        hashMap.put("textureId", new TableInfo.Column("textureId", "INTEGER", true, 0, null, 1));
        hashMap.put("unlockTextureIds", new TableInfo.Column("unlockTextureIds", "TEXT", false, 0, null, 1));
        hashMap.put("isBonus", new TableInfo.Column("isBonus", "INTEGER", true, 0, null, 1));
        hashMap.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        hashMap.put("isToday", new TableInfo.Column("isToday", "INTEGER", true, 0, null, 1));
        hashMap.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap.put("pointImageThumbnail", new TableInfo.Column("pointImageThumbnail", "TEXT", false, 0, null, 1));
        hashMap.put("regionSort", new TableInfo.Column("regionSort", "TEXT", false, 0, null, 1));
        hashMap.put("engagement", new TableInfo.Column("engagement", "INTEGER", true, 0, null, 1));
        hashMap.put("collectionEventIcon", new TableInfo.Column("collectionEventIcon", "TEXT", false, 0, null, 1));
        hashMap.put("collectionEventId", new TableInfo.Column("collectionEventId", "TEXT", false, 0, null, 1));
        hashMap.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, 1));
        hashMap.put("nickname", new TableInfo.Column("nickname", "INTEGER", true, 0, null, 1));
        hashMap.put("percent", new TableInfo.Column("percent", "REAL", true, 0, null, 1));
        // No foreign keys or indices are expected, so a live table that gained either no longer
        // compares equal.
        TableInfo tableInfo = new TableInfo("PixelImage", hashMap, new HashSet(0), new HashSet(0));
        // Reads the columns actually present in the open database so they can be compared field by
        // field with the expected layout.
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "PixelImage");
        // The tables are checked in order and the first mismatch ends the check.
        // LibraryCategoryResponse is read only once PixelImage matches, so a failed result names
        // at most one table.
        if (tableInfo.equals(read)) {
            HashMap hashMap2 = new HashMap(2);
            hashMap2.put("lId", new TableInfo.Column("lId", "TEXT", true, 1, null, 1));
            hashMap2.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
            TableInfo tableInfo2 = new TableInfo("LibraryCategoryResponse", hashMap2, new HashSet(0), new HashSet(0));
            TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "LibraryCategoryResponse");
            if (tableInfo2.equals(read2)) {
                // Both tables match the expected layout, so the schema is accepted and no message
                // is attached.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // The failure message carries both the expected and the found layout, so the exact
            // column difference can be seen side by side.
            return new RoomOpenHelper.ValidationResult(false, "LibraryCategoryResponse(com.bradalix.pixel.common.model.request.LibraryCategoryResponse).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        return new RoomOpenHelper.ValidationResult(false, "PixelImage(com.bradalix.pixel.common.model.pixel.PixelImage).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF EXISTS lets each drop succeed even if that table was never created. Callbacks hear of
        // the destructive migration only after both drops have run.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PixelImage`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LibraryCategoryResponse`");
        if (this.databaseImpl.mCallbacks != null) {
            int size = this.databaseImpl.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.databaseImpl.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Column order, types and NOT NULL flags here must match the PixelImage map in
        // onValidateSchema. Columns written without NOT NULL, such as resource and thumbnail, are
        // the ones built there with a false flag.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PixelImage` (`lId` TEXT NOT NULL, `type` INTEGER NOT NULL, `categories` TEXT NOT NULL, `video` INTEGER NOT NULL, `magic` INTEGER NOT NULL, `resource` TEXT, `thumbnail` TEXT, `isNew` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `isRemoveWatermark` INTEGER NOT NULL, `shapeType` INTEGER NOT NULL, `price` INTEGER NOT NULL, `textureId` INTEGER NOT NULL, `unlockTextureIds` TEXT, `isBonus` INTEGER NOT NULL, `date` TEXT NOT NULL, `isToday` INTEGER NOT NULL, `cover` TEXT, `name` TEXT, `pointImageThumbnail` TEXT, `regionSort` TEXT, `engagement` INTEGER NOT NULL, `collectionEventIcon` TEXT, `collectionEventId` TEXT, `imageName` TEXT, `nickname` INTEGER NOT NULL, `percent` REAL NOT NULL, PRIMARY KEY(`lId`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LibraryCategoryResponse` (`lId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`lId`))");
        // Room's bookkeeping table. INSERT OR REPLACE on the fixed id keeps a single row, so
        // running this again rewrites the stored identity hash rather than adding a second row.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e38c418c1f0c31bad3c8cef280d19f6')");
    }
}
