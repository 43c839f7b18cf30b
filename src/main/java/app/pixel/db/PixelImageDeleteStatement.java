/*
 * Prepares a reusable statement that deletes the one PixelImage row whose lId matches the single
 * bound parameter.
 */
package app.pixel.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PixelImageDeleteStatement extends SharedSQLiteStatement {
    public PixelImageDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM PixelImage WHERE lId=?";
    }
}
