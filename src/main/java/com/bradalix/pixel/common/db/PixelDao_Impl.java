/*
 * Maps two SQLite tables, PixelImage and LibraryCategoryResponse, to and from model objects
 * through Room's low-level API. Writes use two insertion adapters and one shared delete statement,
 * each run in its own transaction on the single RoomDatabase. Reads bind a pooled RoomSQLiteQuery,
 * run it through DBUtil.query, resolve column indices by name, copy rows into new models, and
 * close the cursor and release the query in a finally block. Image rows are filled through
 * setters, with the categories text decoded by this instance's RoomModelConvert; category rows are
 * built through a two-argument constructor. Each interface method blocks and first asserts that no
 * suspending transaction is active.
 */
package com.bradalix.pixel.common.db;

import app.pixel.db.PixelEntityInsertionAdapter;
import app.pixel.db.PixelImageDeleteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.model.request.LibraryCategoryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Warnings are suppressed for the whole class, so new unchecked conversions or deprecated calls
 * added anywhere in it will not be reported by the compiler.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PixelDao_Impl implements PixelDao {
  // The one database every method runs against: transactions are begun and ended on it, and
  // queries are executed through it, so all reads and writes here share its connection handling.
  private final RoomDatabase __db;

  // Adapter used only by insert(PixelImage...). It is built with a third argument of 0, unlike the
  // category adapter, and it decides how each object becomes a row.
  private final EntityInsertionAdapter<PixelImage> __insertionAdapterOfPixelImage;

  // Adapter used only by insertCategoryData. It is the same PixelEntityInsertionAdapter class as
  // the image adapter, constructed with 1 instead of 0 as its third argument.
  private final EntityInsertionAdapter<LibraryCategoryResponse> __insertionAdapterOfLibraryCategoryResponse;

  // Per-instance converter. Its jsonToStringList turns the text stored in the categories column
  // into a List<String> on every image read below. Because it is a field initializer, it already
  // exists before the constructor body runs.
  private final RoomModelConvert __roomModelConvert = new RoomModelConvert();

  // A single delete statement held for the life of this DAO. Each deleteById call borrows it with
  // acquire and hands it back with release instead of compiling new SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds every write helper up front from the same database. The adapters also receive this
  // instance. Java runs field initializers before the constructor body, so __roomModelConvert is
  // already set when they get it, and getRoomModelConvert(this) would not return null.
  public PixelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPixelImage = new PixelEntityInsertionAdapter(this, __db, 0);
    this.__insertionAdapterOfLibraryCategoryResponse = new PixelEntityInsertionAdapter(this, __db, 1);
    this.__preparedStmtOfDeleteById = new PixelImageDeleteStatement(__db);
  }

  // Static accessor for the private converter. Code that only holds a PixelDao_Impl reference,
  // such as a helper given this instance, can use it to reach the same RoomModelConvert the read
  // methods use.
  public static RoomModelConvert getRoomModelConvert(PixelDao_Impl instance) {
    return instance.__roomModelConvert;
  }

  // Returns an empty list, meaning no type converter has to be provided from outside. The only
  // converter this class uses, RoomModelConvert, is created internally.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole varargs batch in one transaction. If the adapter throws partway,
  // setTransactionSuccessful is skipped and endTransaction rolls back, so either every image in
  // the call is written or none is. An empty array still opens and commits a transaction with no
  // rows. How a duplicate lId is handled depends on the adapter's insert statement, not on this
  // method.
  @Override
  public void insert(PixelImage... pixelImages) {
    // Fails fast if a suspending (coroutine) transaction is active. This blocking call must not
    // run inside one, and the check happens before any transaction is opened, so nothing needs
    // undoing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPixelImage.insert(pixelImages);
      // This call is the last step inside try so that it is reached only when every row was
      // inserted. A throw above leaves the transaction unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // Must always run to balance beginTransaction. It commits when the transaction was marked
      // successful and otherwise rolls it back. Leaving it out would keep the transaction open on
      // this thread.
      __db.endTransaction();
    }
  }

  // Same all-or-nothing transaction pattern as insert, but the rows go through the category
  // adapter into the LibraryCategoryResponse table. A failure on any one object discards the whole
  // batch.
  @Override
  public void insertCategoryData(LibraryCategoryResponse... pixelCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLibraryCategoryResponse.insert(pixelCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes through the shared statement with id as its single parameter, inside its own
  // transaction. The number of affected rows is not reported back, so callers cannot tell whether
  // anything matched.
  @Override
  public void deleteById(String id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. Every path from here on reaches the release in
    // finally, which returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // SQLite parameters are numbered from 1, and this statement has exactly one.
    int _argIndex = 1;
    // A null id is bound as SQL NULL, because bindString would not accept null. The call still
    // executes instead of failing during binding.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The parameter is bound before the transaction starts, so only the execution itself runs
    // inside it.
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows. It is ignored here, so deleting an id that does not
      // exist completes quietly.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement stays held until its work is
      // committed or rolled back. Releasing it lets the next deleteById reuse the compiled SQL
      // instead of preparing a new one.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Looks up one image by its lId and returns null when no row matches. When more than one row
  // matches, only the first row the cursor yields is mapped and the rest are ignored.
  @Override
  public PixelImage findById(String id) {
    final String _sql = "SELECT * FROM PixelImage WHERE lId=?";
    // Takes a query object from Room's pool with room for one argument. The finally block at the
    // end returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteById, a null id is bound as SQL NULL rather than passed to bindString.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Checked after binding but before touching the database, so a forbidden call fails without
    // opening a cursor.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null supplies no cancellation
    // signal, so the query runs to completion on this thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name, so the mapping does not depend on the column order
      // returned by SELECT *. A column missing from the table makes getColumnIndexOrThrow throw
      // before any row is read, and finally still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfMagic = CursorUtil.getColumnIndexOrThrow(_cursor, "magic");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsRemoveWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoveWatermark");
      final int _cursorIndexOfShapeType = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTextureId = CursorUtil.getColumnIndexOrThrow(_cursor, "textureId");
      final int _cursorIndexOfUnlockTextureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTextureIds");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isBonus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isToday");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPointImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pointImageThumbnail");
      final int _cursorIndexOfRegionSort = CursorUtil.getColumnIndexOrThrow(_cursor, "regionSort");
      final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
      final int _cursorIndexOfCollectionEventIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventIcon");
      final int _cursorIndexOfCollectionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      // Assigned exactly once on each branch below, either a filled object or null.
      final PixelImage _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        // The object is built with its no-argument constructor and filled through setters, one
        // column at a time.
        _result = new PixelImage();
        final String _tmpId;
        // Text columns are checked for NULL first, so a missing value reaches the setter as Java
        // null rather than whatever getString would return for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpType;
        // Integer columns have no NULL check, since the setter takes a primitive and has no way to
        // hold null.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmp;
        // The categories column holds text that is decoded into a list just below. A NULL column
        // passes null to the converter, and its result is stored as is.
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCategories);
        }
        final List<String> _tmpCategories;
        // Decodes the JSON text with this instance's converter. The list stored on the image is
        // whatever jsonToStringList returns.
        _tmpCategories = __roomModelConvert.jsonToStringList(_tmp);
        _result.setCategories(_tmpCategories);
        final boolean _tmpVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVideo);
        // Boolean flags are stored as integers, and any nonzero value reads as true. For example,
        // 1 and 2 both give true, while 0 gives false.
        _tmpVideo = _tmp_1 != 0;
        _result.setVideo(_tmpVideo);
        final boolean _tmpMagic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMagic);
        _tmpMagic = _tmp_2 != 0;
        _result.setMagic(_tmpMagic);
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResource);
        }
        _result.setResource(_tmpResource);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.setThumbnail(_tmpThumbnail);
        final boolean _tmpIsNew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_3 != 0;
        // The isNew column feeds setNew; the model's setter drops the "is" prefix, and the same
        // holds for isUnlock, isRemoveWatermark, isBonus and isToday.
        _result.setNew(_tmpIsNew);
        final boolean _tmpIsUnlock;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_4 != 0;
        _result.setUnlock(_tmpIsUnlock);
        final boolean _tmpIsRemoveWatermark;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoveWatermark);
        _tmpIsRemoveWatermark = _tmp_5 != 0;
        _result.setRemoveWatermark(_tmpIsRemoveWatermark);
        final int _tmpShapeType;
        _tmpShapeType = _cursor.getInt(_cursorIndexOfShapeType);
        _result.setShapeType(_tmpShapeType);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final int _tmpTextureId;
        _tmpTextureId = _cursor.getInt(_cursorIndexOfTextureId);
        _result.setTextureId(_tmpTextureId);
        // unlockTextureIds is read as raw text and stored unparsed, unlike categories, which goes
        // through the converter. textureId above, by contrast, is a plain int.
        final String _tmpUnlockTextureIds;
        if (_cursor.isNull(_cursorIndexOfUnlockTextureIds)) {
          _tmpUnlockTextureIds = null;
        } else {
          _tmpUnlockTextureIds = _cursor.getString(_cursorIndexOfUnlockTextureIds);
        }
        _result.setUnlockTextureIds(_tmpUnlockTextureIds);
        final boolean _tmpIsBonus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBonus);
        _tmpIsBonus = _tmp_6 != 0;
        _result.setBonus(_tmpIsBonus);
        // date is kept as text, exactly as stored. No parsing or formatting happens here.
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final boolean _tmpIsToday;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsToday);
        _tmpIsToday = _tmp_7 != 0;
        _result.setToday(_tmpIsToday);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmpCover);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPointImageThumbnail;
        if (_cursor.isNull(_cursorIndexOfPointImageThumbnail)) {
          _tmpPointImageThumbnail = null;
        } else {
          _tmpPointImageThumbnail = _cursor.getString(_cursorIndexOfPointImageThumbnail);
        }
        _result.setPointImageThumbnail(_tmpPointImageThumbnail);
        final String _tmpRegionSort;
        if (_cursor.isNull(_cursorIndexOfRegionSort)) {
          _tmpRegionSort = null;
        } else {
          _tmpRegionSort = _cursor.getString(_cursorIndexOfRegionSort);
        }
        _result.setRegionSort(_tmpRegionSort);
        final int _tmpEngagement;
        _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
        _result.setEngagement(_tmpEngagement);
        final String _tmpCollectionEventIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionEventIcon)) {
          _tmpCollectionEventIcon = null;
        } else {
          _tmpCollectionEventIcon = _cursor.getString(_cursorIndexOfCollectionEventIcon);
        }
        _result.setCollectionEventIcon(_tmpCollectionEventIcon);
        final String _tmpCollectionEventId;
        if (_cursor.isNull(_cursorIndexOfCollectionEventId)) {
          _tmpCollectionEventId = null;
        } else {
          _tmpCollectionEventId = _cursor.getString(_cursorIndexOfCollectionEventId);
        }
        _result.setCollectionEventId(_tmpCollectionEventId);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _result.setImageName(_tmpImageName);
        // nickname is read as an int, not as text, and is passed to setNickname unchanged.
        final int _tmpNickname;
        _tmpNickname = _cursor.getInt(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final float _tmpPercent;
        // percent is the only floating-point column, and it has no NULL check.
        _tmpPercent = _cursor.getFloat(_cursorIndexOfPercent);
        _result.setPercent(_tmpPercent);
      } else {
        // No matching row gives null, not an empty object, so callers must check the result.
        _result = null;
      }
      // The return runs inside try, so the finally block below still closes the cursor and
      // releases the query first.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a column lookup or
      // setter throws. Skipping release would leave the query out of Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Like findById, but it matches only when the row's isBonus is stored as exactly 1. A row with
  // this lId whose isBonus is 0 gives null, as does a missing id.
  @Override
  public PixelImage findBonusImageById(String id) {
    // The isBonus filter compares against 1 exactly, while the flag mapping below treats any
    // nonzero value as true. A row stored with 2 would appear true in other reads but would not
    // match here.
    final String _sql = "SELECT * FROM PixelImage WHERE isBonus==1 and lId=?";
    // One argument slot for lId; the isBonus value is written into the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor settings as findById: no in-memory copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 27 columns are resolved by name as in findById. A schema change to PixelImage has
      // to be mirrored in each read method's index lookups and setters.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfMagic = CursorUtil.getColumnIndexOrThrow(_cursor, "magic");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsRemoveWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoveWatermark");
      final int _cursorIndexOfShapeType = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTextureId = CursorUtil.getColumnIndexOrThrow(_cursor, "textureId");
      final int _cursorIndexOfUnlockTextureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTextureIds");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isBonus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isToday");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPointImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pointImageThumbnail");
      final int _cursorIndexOfRegionSort = CursorUtil.getColumnIndexOrThrow(_cursor, "regionSort");
      final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
      final int _cursorIndexOfCollectionEventIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventIcon");
      final int _cursorIndexOfCollectionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final PixelImage _result;
      // Only the first matching row is mapped. More than one row with the same lId would be
      // indistinguishable to the caller.
      if(_cursor.moveToFirst()) {
        _result = new PixelImage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCategories);
        }
        final List<String> _tmpCategories;
        // Category text is decoded through the same converter instance that getRoomModelConvert
        // exposes.
        _tmpCategories = __roomModelConvert.jsonToStringList(_tmp);
        _result.setCategories(_tmpCategories);
        final boolean _tmpVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVideo);
        _tmpVideo = _tmp_1 != 0;
        _result.setVideo(_tmpVideo);
        final boolean _tmpMagic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMagic);
        _tmpMagic = _tmp_2 != 0;
        _result.setMagic(_tmpMagic);
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResource);
        }
        _result.setResource(_tmpResource);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.setThumbnail(_tmpThumbnail);
        final boolean _tmpIsNew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_3 != 0;
        _result.setNew(_tmpIsNew);
        final boolean _tmpIsUnlock;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_4 != 0;
        _result.setUnlock(_tmpIsUnlock);
        final boolean _tmpIsRemoveWatermark;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoveWatermark);
        _tmpIsRemoveWatermark = _tmp_5 != 0;
        _result.setRemoveWatermark(_tmpIsRemoveWatermark);
        final int _tmpShapeType;
        _tmpShapeType = _cursor.getInt(_cursorIndexOfShapeType);
        _result.setShapeType(_tmpShapeType);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final int _tmpTextureId;
        _tmpTextureId = _cursor.getInt(_cursorIndexOfTextureId);
        _result.setTextureId(_tmpTextureId);
        final String _tmpUnlockTextureIds;
        if (_cursor.isNull(_cursorIndexOfUnlockTextureIds)) {
          _tmpUnlockTextureIds = null;
        } else {
          _tmpUnlockTextureIds = _cursor.getString(_cursorIndexOfUnlockTextureIds);
        }
        _result.setUnlockTextureIds(_tmpUnlockTextureIds);
        final boolean _tmpIsBonus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBonus);
        _tmpIsBonus = _tmp_6 != 0;
        // The flag is read back from the row rather than forced to true. Given the WHERE clause, a
        // found row here has it stored as 1, which maps to true.
        _result.setBonus(_tmpIsBonus);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final boolean _tmpIsToday;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsToday);
        _tmpIsToday = _tmp_7 != 0;
        _result.setToday(_tmpIsToday);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmpCover);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPointImageThumbnail;
        if (_cursor.isNull(_cursorIndexOfPointImageThumbnail)) {
          _tmpPointImageThumbnail = null;
        } else {
          _tmpPointImageThumbnail = _cursor.getString(_cursorIndexOfPointImageThumbnail);
        }
        _result.setPointImageThumbnail(_tmpPointImageThumbnail);
        final String _tmpRegionSort;
        if (_cursor.isNull(_cursorIndexOfRegionSort)) {
          _tmpRegionSort = null;
        } else {
          _tmpRegionSort = _cursor.getString(_cursorIndexOfRegionSort);
        }
        _result.setRegionSort(_tmpRegionSort);
        final int _tmpEngagement;
        _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
        _result.setEngagement(_tmpEngagement);
        final String _tmpCollectionEventIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionEventIcon)) {
          _tmpCollectionEventIcon = null;
        } else {
          _tmpCollectionEventIcon = _cursor.getString(_cursorIndexOfCollectionEventIcon);
        }
        _result.setCollectionEventIcon(_tmpCollectionEventIcon);
        final String _tmpCollectionEventId;
        if (_cursor.isNull(_cursorIndexOfCollectionEventId)) {
          _tmpCollectionEventId = null;
        } else {
          _tmpCollectionEventId = _cursor.getString(_cursorIndexOfCollectionEventId);
        }
        _result.setCollectionEventId(_tmpCollectionEventId);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _result.setImageName(_tmpImageName);
        final int _tmpNickname;
        _tmpNickname = _cursor.getInt(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final float _tmpPercent;
        _tmpPercent = _cursor.getFloat(_cursorIndexOfPercent);
        _result.setPercent(_tmpPercent);
      } else {
        // Both a missing id and a non-bonus row end here, so a null result does not say which case
        // it was.
        _result = null;
      }
      return _result;
    } finally {
      // Resources are released on every path, including when getColumnIndexOrThrow throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every image whose type is neither 5 nor 6, the complement of getAllForCreate. For
  // example, stored types 1, 5, 6 and 7 give rows 1 and 7 here and rows 5 and 6 there. A NULL type
  // would match neither query, since SQL comparisons with NULL are not true.
  @Override
  public List<PixelImage> getAllForMe() {
    final String _sql = "SELECT * FROM PixelImage WHERE type!=5 and type!=6";
    // No parameters: the type values are fixed in the SQL, so the query is acquired with zero
    // argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole result is read on the calling thread. A large table means a long blocking call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once per call and then reused for every row in the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfMagic = CursorUtil.getColumnIndexOrThrow(_cursor, "magic");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsRemoveWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoveWatermark");
      final int _cursorIndexOfShapeType = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTextureId = CursorUtil.getColumnIndexOrThrow(_cursor, "textureId");
      final int _cursorIndexOfUnlockTextureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTextureIds");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isBonus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isToday");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPointImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pointImageThumbnail");
      final int _cursorIndexOfRegionSort = CursorUtil.getColumnIndexOrThrow(_cursor, "regionSort");
      final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
      final int _cursorIndexOfCollectionEventIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventIcon");
      final int _cursorIndexOfCollectionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      // The list is presized to the cursor's row count, so adding each mapped row never forces it
      // to grow.
      final List<PixelImage> _result = new ArrayList<PixelImage>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits each row exactly once.
      // With no rows the loop is skipped and an empty list is returned, never null.
      while(_cursor.moveToNext()) {
        final PixelImage _item;
        // A new object for each row; no instance is shared between list entries.
        _item = new PixelImage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCategories);
        }
        final List<String> _tmpCategories;
        // Each row's categories text is decoded separately. Rows with the same JSON still get
        // lists built by separate converter calls.
        _tmpCategories = __roomModelConvert.jsonToStringList(_tmp);
        _item.setCategories(_tmpCategories);
        final boolean _tmpVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVideo);
        _tmpVideo = _tmp_1 != 0;
        _item.setVideo(_tmpVideo);
        final boolean _tmpMagic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMagic);
        _tmpMagic = _tmp_2 != 0;
        _item.setMagic(_tmpMagic);
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResource);
        }
        _item.setResource(_tmpResource);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final boolean _tmpIsNew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_3 != 0;
        _item.setNew(_tmpIsNew);
        final boolean _tmpIsUnlock;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_4 != 0;
        _item.setUnlock(_tmpIsUnlock);
        final boolean _tmpIsRemoveWatermark;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoveWatermark);
        _tmpIsRemoveWatermark = _tmp_5 != 0;
        _item.setRemoveWatermark(_tmpIsRemoveWatermark);
        final int _tmpShapeType;
        _tmpShapeType = _cursor.getInt(_cursorIndexOfShapeType);
        _item.setShapeType(_tmpShapeType);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpTextureId;
        _tmpTextureId = _cursor.getInt(_cursorIndexOfTextureId);
        _item.setTextureId(_tmpTextureId);
        final String _tmpUnlockTextureIds;
        if (_cursor.isNull(_cursorIndexOfUnlockTextureIds)) {
          _tmpUnlockTextureIds = null;
        } else {
          _tmpUnlockTextureIds = _cursor.getString(_cursorIndexOfUnlockTextureIds);
        }
        _item.setUnlockTextureIds(_tmpUnlockTextureIds);
        final boolean _tmpIsBonus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBonus);
        _tmpIsBonus = _tmp_6 != 0;
        _item.setBonus(_tmpIsBonus);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final boolean _tmpIsToday;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsToday);
        _tmpIsToday = _tmp_7 != 0;
        _item.setToday(_tmpIsToday);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPointImageThumbnail;
        if (_cursor.isNull(_cursorIndexOfPointImageThumbnail)) {
          _tmpPointImageThumbnail = null;
        } else {
          _tmpPointImageThumbnail = _cursor.getString(_cursorIndexOfPointImageThumbnail);
        }
        _item.setPointImageThumbnail(_tmpPointImageThumbnail);
        final String _tmpRegionSort;
        if (_cursor.isNull(_cursorIndexOfRegionSort)) {
          _tmpRegionSort = null;
        } else {
          _tmpRegionSort = _cursor.getString(_cursorIndexOfRegionSort);
        }
        _item.setRegionSort(_tmpRegionSort);
        final int _tmpEngagement;
        _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
        _item.setEngagement(_tmpEngagement);
        final String _tmpCollectionEventIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionEventIcon)) {
          _tmpCollectionEventIcon = null;
        } else {
          _tmpCollectionEventIcon = _cursor.getString(_cursorIndexOfCollectionEventIcon);
        }
        _item.setCollectionEventIcon(_tmpCollectionEventIcon);
        final String _tmpCollectionEventId;
        if (_cursor.isNull(_cursorIndexOfCollectionEventId)) {
          _tmpCollectionEventId = null;
        } else {
          _tmpCollectionEventId = _cursor.getString(_cursorIndexOfCollectionEventId);
        }
        _item.setCollectionEventId(_tmpCollectionEventId);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _item.setImageName(_tmpImageName);
        final int _tmpNickname;
        _tmpNickname = _cursor.getInt(_cursorIndexOfNickname);
        _item.setNickname(_tmpNickname);
        final float _tmpPercent;
        _tmpPercent = _cursor.getFloat(_cursorIndexOfPercent);
        _item.setPercent(_tmpPercent);
        // Rows are added in cursor order. The SQL has no ORDER BY, so the order is whatever SQLite
        // produces.
        _result.add(_item);
      }
      // Returned to the caller as a new ArrayList built for this call.
      return _result;
    } finally {
      // Closed and released after the list has been built, so the caller gets plain objects with
      // no open cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only images whose type is 5 or 6, the opposite selection to getAllForMe. Together the
  // two methods cover every row with a non-NULL type, with no overlap between them.
  @Override
  public List<PixelImage> getAllForCreate() {
    // The two type values are joined with "or", so a row needs to match only one of them.
    final String _sql = "SELECT * FROM PixelImage WHERE type==5 or type==6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened without a copy or cancellation signal, and it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfMagic = CursorUtil.getColumnIndexOrThrow(_cursor, "magic");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsRemoveWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoveWatermark");
      final int _cursorIndexOfShapeType = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTextureId = CursorUtil.getColumnIndexOrThrow(_cursor, "textureId");
      final int _cursorIndexOfUnlockTextureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTextureIds");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isBonus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isToday");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPointImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pointImageThumbnail");
      final int _cursorIndexOfRegionSort = CursorUtil.getColumnIndexOrThrow(_cursor, "regionSort");
      final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
      final int _cursorIndexOfCollectionEventIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventIcon");
      final int _cursorIndexOfCollectionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      // Presized like getAllForMe. An empty result gives an empty, non-null list.
      final List<PixelImage> _result = new ArrayList<PixelImage>(_cursor.getCount());
      // Walks the result once from before the first row to past the last.
      while(_cursor.moveToNext()) {
        final PixelImage _item;
        _item = new PixelImage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCategories);
        }
        final List<String> _tmpCategories;
        // Category text goes through the same jsonToStringList call used by every other image
        // read.
        _tmpCategories = __roomModelConvert.jsonToStringList(_tmp);
        _item.setCategories(_tmpCategories);
        final boolean _tmpVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVideo);
        _tmpVideo = _tmp_1 != 0;
        _item.setVideo(_tmpVideo);
        final boolean _tmpMagic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMagic);
        _tmpMagic = _tmp_2 != 0;
        _item.setMagic(_tmpMagic);
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResource);
        }
        _item.setResource(_tmpResource);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final boolean _tmpIsNew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_3 != 0;
        _item.setNew(_tmpIsNew);
        final boolean _tmpIsUnlock;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_4 != 0;
        _item.setUnlock(_tmpIsUnlock);
        final boolean _tmpIsRemoveWatermark;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoveWatermark);
        _tmpIsRemoveWatermark = _tmp_5 != 0;
        _item.setRemoveWatermark(_tmpIsRemoveWatermark);
        final int _tmpShapeType;
        _tmpShapeType = _cursor.getInt(_cursorIndexOfShapeType);
        _item.setShapeType(_tmpShapeType);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpTextureId;
        _tmpTextureId = _cursor.getInt(_cursorIndexOfTextureId);
        _item.setTextureId(_tmpTextureId);
        final String _tmpUnlockTextureIds;
        if (_cursor.isNull(_cursorIndexOfUnlockTextureIds)) {
          _tmpUnlockTextureIds = null;
        } else {
          _tmpUnlockTextureIds = _cursor.getString(_cursorIndexOfUnlockTextureIds);
        }
        _item.setUnlockTextureIds(_tmpUnlockTextureIds);
        final boolean _tmpIsBonus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBonus);
        _tmpIsBonus = _tmp_6 != 0;
        // isBonus is mapped here too, so rows of type 5 or 6 can carry either bonus value.
        _item.setBonus(_tmpIsBonus);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final boolean _tmpIsToday;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsToday);
        _tmpIsToday = _tmp_7 != 0;
        _item.setToday(_tmpIsToday);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPointImageThumbnail;
        if (_cursor.isNull(_cursorIndexOfPointImageThumbnail)) {
          _tmpPointImageThumbnail = null;
        } else {
          _tmpPointImageThumbnail = _cursor.getString(_cursorIndexOfPointImageThumbnail);
        }
        _item.setPointImageThumbnail(_tmpPointImageThumbnail);
        final String _tmpRegionSort;
        if (_cursor.isNull(_cursorIndexOfRegionSort)) {
          _tmpRegionSort = null;
        } else {
          _tmpRegionSort = _cursor.getString(_cursorIndexOfRegionSort);
        }
        _item.setRegionSort(_tmpRegionSort);
        final int _tmpEngagement;
        _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
        _item.setEngagement(_tmpEngagement);
        final String _tmpCollectionEventIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionEventIcon)) {
          _tmpCollectionEventIcon = null;
        } else {
          _tmpCollectionEventIcon = _cursor.getString(_cursorIndexOfCollectionEventIcon);
        }
        _item.setCollectionEventIcon(_tmpCollectionEventIcon);
        final String _tmpCollectionEventId;
        if (_cursor.isNull(_cursorIndexOfCollectionEventId)) {
          _tmpCollectionEventId = null;
        } else {
          _tmpCollectionEventId = _cursor.getString(_cursorIndexOfCollectionEventId);
        }
        _item.setCollectionEventId(_tmpCollectionEventId);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _item.setImageName(_tmpImageName);
        final int _tmpNickname;
        _tmpNickname = _cursor.getInt(_cursorIndexOfNickname);
        _item.setNickname(_tmpNickname);
        final float _tmpPercent;
        _tmpPercent = _cursor.getFloat(_cursorIndexOfPercent);
        _item.setPercent(_tmpPercent);
        // Each mapped row is appended before the loop moves on to the next one.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even if mapping any row throws partway through
      // the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every image whose isBonus is stored as exactly 1, whatever its type. It is the list
  // form of the filter findBonusImageById applies to a single id.
  @Override
  public List<PixelImage> getAllForBonus() {
    final String _sql = "SELECT * FROM PixelImage WHERE isBonus==1";
    // Zero argument slots, because the bonus value is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfMagic = CursorUtil.getColumnIndexOrThrow(_cursor, "magic");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsRemoveWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoveWatermark");
      final int _cursorIndexOfShapeType = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTextureId = CursorUtil.getColumnIndexOrThrow(_cursor, "textureId");
      final int _cursorIndexOfUnlockTextureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTextureIds");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isBonus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isToday");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPointImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pointImageThumbnail");
      final int _cursorIndexOfRegionSort = CursorUtil.getColumnIndexOrThrow(_cursor, "regionSort");
      final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
      final int _cursorIndexOfCollectionEventIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventIcon");
      final int _cursorIndexOfCollectionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionEventId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      // Sized from getCount before the loop starts. No bonus rows gives an empty list rather than
      // null.
      final List<PixelImage> _result = new ArrayList<PixelImage>(_cursor.getCount());
      // One PixelImage per row, in the order the cursor returns them.
      while(_cursor.moveToNext()) {
        final PixelImage _item;
        _item = new PixelImage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCategories);
        }
        final List<String> _tmpCategories;
        _tmpCategories = __roomModelConvert.jsonToStringList(_tmp);
        _item.setCategories(_tmpCategories);
        final boolean _tmpVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVideo);
        _tmpVideo = _tmp_1 != 0;
        _item.setVideo(_tmpVideo);
        final boolean _tmpMagic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMagic);
        _tmpMagic = _tmp_2 != 0;
        _item.setMagic(_tmpMagic);
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResource);
        }
        _item.setResource(_tmpResource);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final boolean _tmpIsNew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_3 != 0;
        _item.setNew(_tmpIsNew);
        final boolean _tmpIsUnlock;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_4 != 0;
        _item.setUnlock(_tmpIsUnlock);
        final boolean _tmpIsRemoveWatermark;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoveWatermark);
        _tmpIsRemoveWatermark = _tmp_5 != 0;
        _item.setRemoveWatermark(_tmpIsRemoveWatermark);
        final int _tmpShapeType;
        _tmpShapeType = _cursor.getInt(_cursorIndexOfShapeType);
        _item.setShapeType(_tmpShapeType);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpTextureId;
        _tmpTextureId = _cursor.getInt(_cursorIndexOfTextureId);
        _item.setTextureId(_tmpTextureId);
        final String _tmpUnlockTextureIds;
        if (_cursor.isNull(_cursorIndexOfUnlockTextureIds)) {
          _tmpUnlockTextureIds = null;
        } else {
          _tmpUnlockTextureIds = _cursor.getString(_cursorIndexOfUnlockTextureIds);
        }
        _item.setUnlockTextureIds(_tmpUnlockTextureIds);
        final boolean _tmpIsBonus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBonus);
        _tmpIsBonus = _tmp_6 != 0;
        // Because of the WHERE clause, every item here has isBonus stored as 1, so this setter
        // receives true.
        _item.setBonus(_tmpIsBonus);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final boolean _tmpIsToday;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsToday);
        _tmpIsToday = _tmp_7 != 0;
        _item.setToday(_tmpIsToday);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPointImageThumbnail;
        if (_cursor.isNull(_cursorIndexOfPointImageThumbnail)) {
          _tmpPointImageThumbnail = null;
        } else {
          _tmpPointImageThumbnail = _cursor.getString(_cursorIndexOfPointImageThumbnail);
        }
        _item.setPointImageThumbnail(_tmpPointImageThumbnail);
        final String _tmpRegionSort;
        if (_cursor.isNull(_cursorIndexOfRegionSort)) {
          _tmpRegionSort = null;
        } else {
          _tmpRegionSort = _cursor.getString(_cursorIndexOfRegionSort);
        }
        _item.setRegionSort(_tmpRegionSort);
        final int _tmpEngagement;
        _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
        _item.setEngagement(_tmpEngagement);
        final String _tmpCollectionEventIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionEventIcon)) {
          _tmpCollectionEventIcon = null;
        } else {
          _tmpCollectionEventIcon = _cursor.getString(_cursorIndexOfCollectionEventIcon);
        }
        _item.setCollectionEventIcon(_tmpCollectionEventIcon);
        final String _tmpCollectionEventId;
        if (_cursor.isNull(_cursorIndexOfCollectionEventId)) {
          _tmpCollectionEventId = null;
        } else {
          _tmpCollectionEventId = _cursor.getString(_cursorIndexOfCollectionEventId);
        }
        _item.setCollectionEventId(_tmpCollectionEventId);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _item.setImageName(_tmpImageName);
        final int _tmpNickname;
        _tmpNickname = _cursor.getInt(_cursorIndexOfNickname);
        _item.setNickname(_tmpNickname);
        final float _tmpPercent;
        _tmpPercent = _cursor.getFloat(_cursorIndexOfPercent);
        _item.setPercent(_tmpPercent);
        // The list holds only objects fully populated with all 27 columns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens on every exit path, matching the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one category row by lId and returns null when there is none. The two text columns are
  // passed straight to the LibraryCategoryResponse constructor. Unlike image reads, no converter
  // or setters are involved.
  @Override
  public LibraryCategoryResponse findByCategoryId(String id) {
    final String _sql = "SELECT * FROM LibraryCategoryResponse WHERE lId=?";
    // One argument slot for the id, returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, the same handling as in the image lookups.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only two columns are resolved, lId and data, and either missing makes the call throw
      // before any row is read.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final LibraryCategoryResponse _result;
      // Only the first matching row is used; an empty result gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        // data is kept as raw text, and NULL becomes Java null. Nothing here parses its contents.
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        // Argument order matters: the lId value goes first and data second. Swapping the columns
        // in the constructor would silently mix them up.
        _result = new LibraryCategoryResponse(_tmpCategoryId,_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
