/*
 * Declares Room queries over the PixelImage and LibraryCategoryResponse tables, mostly keyed by
 * lId, and Room generates the implementation.
 */
package com.bradalix.pixel.common.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.model.request.LibraryCategoryResponse;

import java.util.List;

@Dao
public interface PixelDao {
    /**
     * Conflict strategy 1 is REPLACE, so an insert that clashes with a stored row overwrites it.
     */
    @Insert(onConflict = 1)
    void insert(PixelImage... pixelImageArr);

    /**
     * This query and getAllForMe split the table by type: types 5 and 6 come here, and every other
     * type goes there.
     */
    @Query("SELECT * FROM PixelImage WHERE type==5 or type==6")
    List<PixelImage> getAllForCreate();

    @Query("SELECT * FROM PixelImage WHERE type!=5 and type!=6")
    List<PixelImage> getAllForMe();

    @Query("SELECT * FROM PixelImage WHERE isBonus==1")
    List<PixelImage> getAllForBonus();

    /**
     * Like findById, this returns null when no row matches; it also excludes images whose isBonus
     * is not 1.
     */
    @Query("SELECT * FROM PixelImage WHERE isBonus==1 and lId=:id")
    PixelImage findBonusImageById(String id);

    @Query("SELECT * FROM PixelImage WHERE lId=:id")
    PixelImage findById(String id);

    @Query("DELETE FROM PixelImage WHERE lId=:id")
    void deleteById(String id);

    /**
     * Also REPLACE, so saving a category again with the same key overwrites the cached response.
     */
    @Insert(onConflict = 1)
    void insertCategoryData(LibraryCategoryResponse... libraryCategoryResponseArr);

    @Query("SELECT * FROM LibraryCategoryResponse WHERE lId=:id")
    LibraryCategoryResponse findByCategoryId(String id);
}
