package com.bradalix.pixel.common.db;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.model.request.LibraryCategoryResponse;

/**
 * The app's Room database: PixelImage rows and the category cache, schema version 12. Its
 * implementation is PixelDatabase_Impl, kept by hand with PixelDao_Impl and app.pixel.db (no
 * annotation processor runs), which Room's builder finds by that name.
 */
@Database(entities = {PixelImage.class, LibraryCategoryResponse.class}, version = 12)
@TypeConverters(RoomModelConvert.class)
public abstract class PixelDatabase extends RoomDatabase {
    private static final String DB_NAME = "pixel.db";

    private static volatile PixelDatabase instance;

    public abstract PixelDao getPixelDao();

    /**
     * The one database of the process, opened on first use. Null only while no context has been
     * given yet. Callers query on whatever thread they are on (dialogs check rows on the main
     * thread), and the earlier migrations are not kept, so an older schema is rebuilt empty.
     */
    @Nullable
    public static PixelDatabase getInstance(@Nullable Context context) {
        if (instance == null && context != null) {
            synchronized (PixelDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), PixelDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
