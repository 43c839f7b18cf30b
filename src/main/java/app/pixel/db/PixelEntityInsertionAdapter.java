/*
 * Binds entity objects to INSERT OR REPLACE statements for both Room tables, with one class
 * serving both tables by switching on kind. Room calls createQuery to prepare the SQL and then
 * bind once for each object inserted. The placeholder positions in bind follow the column order of
 * the matching query, so the two must change together. The DAO supplies a converter that turns the
 * category list into one JSON string. Because the statements use OR REPLACE, inserting an object
 * whose lId already exists overwrites the stored row instead of failing.
 */
package app.pixel.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bradalix.pixel.common.db.PixelDao_Impl;
import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.model.request.LibraryCategoryResponse;

public final class PixelEntityInsertionAdapter extends EntityInsertionAdapter {
    // 0 inserts PixelImage rows, anything else LibraryCategoryResponse rows
    public final int kind;
    /**
     * The DAO whose model converter bind uses to serialize the category list.
     */
    public final PixelDao_Impl dao;

    public PixelEntityInsertionAdapter(PixelDao_Impl pixelDao_Impl, RoomDatabase roomDatabase, int i) {
        // Registers with the database so the prepared statement is acquired and released through
        // it.
        super(roomDatabase);
        this.kind = i;
        this.dao = pixelDao_Impl;
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Has 27 placeholders, one per column, in the same order as the positional binds
                // in the kind 0 branch of bind.
                return "INSERT OR REPLACE INTO `PixelImage` (`lId`,`type`,`categories`,`video`,`magic`,`resource`,`thumbnail`,`isNew`,`isUnlock`,`isRemoveWatermark`,`shapeType`,`price`,`textureId`,`unlockTextureIds`,`isBonus`,`date`,`isToday`,`cover`,`name`,`pointImageThumbnail`,`regionSort`,`engagement`,`collectionEventIcon`,`collectionEventId`,`imageName`,`nickname`,`percent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `LibraryCategoryResponse` (`lId`,`data`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The cast requires a kind 0 adapter to be given only PixelImage objects. Any
                // other type throws ClassCastException here.
                PixelImage pixelImage = (PixelImage) obj;
                // Callers must set an id. The lId column is NOT NULL, so a bound NULL is refused
                // by SQLite when the statement runs.
                if (pixelImage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, pixelImage.getId());
                }
                supportSQLiteStatement.bindLong(2, (long) pixelImage.getType());
                // Categories are stored as one JSON text value produced by the DAO converter. A
                // null result is bound as NULL, which the NOT NULL categories column refuses.
                String stringListToJson = PixelDao_Impl.getRoomModelConvert(this.dao).stringListToJson(pixelImage.getCategories());
                if (stringListToJson == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, stringListToJson);
                }
                // Booleans are stored as INTEGER 1 or 0. For example, a video item with magic
                // false binds 1 at position 4 and 0 at position 5.
                supportSQLiteStatement.bindLong(4, pixelImage.getVideo() ? 1 : 0);
                supportSQLiteStatement.bindLong(5, pixelImage.getMagic() ? 1 : 0);
                if (pixelImage.getResource() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, pixelImage.getResource());
                }
                if (pixelImage.getThumbnail() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, pixelImage.getThumbnail());
                }
                // Positions 8 to 10 carry the three boolean flags as 1 or 0, in the same order as
                // isNew, isUnlock and isRemoveWatermark in the query.
                supportSQLiteStatement.bindLong(8, pixelImage.isNew() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, pixelImage.isUnlock() ? 1 : 0);
                supportSQLiteStatement.bindLong(10, pixelImage.isRemoveWatermark() ? 1 : 0);
                supportSQLiteStatement.bindLong(11, (long) pixelImage.getShapeType());
                supportSQLiteStatement.bindLong(12, pixelImage.getPrice());
                supportSQLiteStatement.bindLong(13, (long) pixelImage.getTextureId());
                if (pixelImage.getUnlockTextureIds() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, pixelImage.getUnlockTextureIds());
                }
                supportSQLiteStatement.bindLong(15, pixelImage.isBonus() ? 1 : 0);
                // The date column is NOT NULL, so a null date bound as NULL here makes the row
                // fail in the same way as a null id.
                if (pixelImage.getDate() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, pixelImage.getDate());
                }
                supportSQLiteStatement.bindLong(17, pixelImage.isToday() ? 1 : 0);
                if (pixelImage.getCover() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, pixelImage.getCover());
                }
                if (pixelImage.getName() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, pixelImage.getName());
                }
                if (pixelImage.getPointImageThumbnail() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, pixelImage.getPointImageThumbnail());
                }
                if (pixelImage.getRegionSort() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, pixelImage.getRegionSort());
                }
                supportSQLiteStatement.bindLong(22, (long) pixelImage.getEngagement());
                if (pixelImage.getCollectionEventIcon() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, pixelImage.getCollectionEventIcon());
                }
                if (pixelImage.getCollectionEventId() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, pixelImage.getCollectionEventId());
                }
                if (pixelImage.getImageName() == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, pixelImage.getImageName());
                }
                supportSQLiteStatement.bindLong(26, (long) pixelImage.getNickname());
                // Percent is widened to double to fill the REAL column. This is the last of the 27
                // positions.
                supportSQLiteStatement.bindDouble(27, (double) pixelImage.getPercent());
                // Returns so that the PixelImage case does not fall through into the
                // LibraryCategoryResponse branch.
                return;
            default:
                // Any kind other than 0 lands here, so the object must be a
                // LibraryCategoryResponse. It binds two values: the id at position 1 and the data
                // text at position 2, and both columns are NOT NULL.
                LibraryCategoryResponse libraryCategoryResponse = (LibraryCategoryResponse) obj;
                if (libraryCategoryResponse.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, libraryCategoryResponse.getId());
                }
                if (libraryCategoryResponse.getData() == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, libraryCategoryResponse.getData());
                    return;
                }
        }
    }
}
