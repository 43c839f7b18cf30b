/*
 * Serves media-store queries, inserts and file opens from one list of files, where an item's id is
 * its position in the list plus one. The photo read in onCreate is id 1, and each insert appends
 * the next id. The Bundle form of query folds its arguments into the string form, which filters by
 * table, id and path, then orders and pages the ids, and fills each row from the file and its
 * decoded bounds. insert and openFile share that list, so a URI that insert returns can then be
 * opened to write the item's file.
 */
package com.bradalix.pixel.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the device's media store (authority "media"), registered by the launcher when it is
 * given a photo (-Dphoto=FILE). It holds that one photo (id 1) and the items an app inserts (the
 * camera's output); a query of the files or images table answers, for each of them, the columns asked for
 * (PictureSelector's: _id, _data, mime_type, width, height, _size, names, bucket, dates, ...); a URI
 * that ends in an id answers that item only, and opens its file.
 */
public class MediaStandIn extends ContentProvider {
    /**
     * Finds "N offset M" anywhere in the sort string: group 1 is the row count and group 2 the
     * offset, so "_id DESC 20 offset 40" gives 20 and 40.
     */
    private static final Pattern LIMIT = Pattern.compile("(\\d+)\\s+offset\\s+(\\d+)");
    private final List<File> items = new ArrayList<>();
    private File dir;

    @Override
    public boolean onCreate() {
        items.add(new File(System.getProperty("photo")));
        try {
            // Inserted items get their files in a fresh temporary directory; the photo stays where
            // it is.
            dir = Files.createTempDirectory("media").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        // Sort order and limit are joined with a space into the one string that the other query
        // reads both from, e.g. "_id DESC" and "20 offset 0" become "_id DESC 20 offset 0".
        String sort = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        return query(uri, projection, args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args == null ? null : args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), (sort == null ? "" : sort) + " " + (limit == null ? "" : limit));
    }

    /**
     * Of the selection, "_data like ?" is taken (the path that contains the argument less its %
     * signs); of the sort order, "_id DESC" and the limit ("N offset M").
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String order = sortOrder == null ? "" : sortOrder;
        Matcher limit = LIMIT.matcher(order);
        boolean limited = limit.find();
        // Only the first selection argument counts, with its % signs removed, so "%DCIM%" keeps
        // paths that contain "DCIM"; any other selection lets every item through.
        String like = selection != null && selection.startsWith("_data like ?") ? selectionArgs[0].replace("%", "") : null;
        if (projection == null) {
            projection = new String[] {"_id", "_data", "mime_type", "width", "height", "_size", "_display_name", "bucket_id", "bucket_display_name", "date_added"};
        }
        String[] columns = new String[projection.length];
        for (int i = 0; i < columns.length; i++) {
            // "COUNT(*) AS count" is read back as "count".
            String[] named = projection[i].split("(?i)\\s+as\\s+");
            columns[i] = named[named.length - 1].trim();
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        List<Integer> ids = new ArrayList<>();
        // Ids are visited in ascending order; with "_id DESC" each one goes to the front, so ids
        // 1, 2, 3 come out as 3, 2, 1.
        for (int id = 1; id <= items.size(); id++) {
            // A URI that ends in an id keeps only that item; a table outside isMedia yields no
            // rows but still has the asked columns.
            if (isMedia(uri) && (!isItem(uri) || ContentUris.parseId(uri) == id) && (like == null || items.get(id - 1).getPath().contains(like))) {
                ids.add(order.contains("_id DESC") ? 0 : ids.size(), id);
            }
        }
        // The offset is clipped to the list size so subList stays in range: with 3 ids, "2 offset
        // 2" gives rows 3 to 3, one row, and "5 offset 10" gives none.
        int first = limited ? Math.min(Integer.parseInt(limit.group(2)), ids.size()) : 0;
        for (int id : ids.subList(first, limited ? Math.min(first + Integer.parseInt(limit.group(1)), ids.size()) : ids.size())) {
            File file = items.get(id - 1);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Only the header is read; a file that does not decode, such as an inserted item not
            // yet written, leaves the mime type null and the sizes at -1.
            BitmapFactory.decodeFile(file.getPath(), bounds);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case "_id": row[i] = id; break;
                    case "_data": row[i] = file.getPath(); break;
                    case "mime_type": row[i] = bounds.outMimeType; break;
                    case "media_type": row[i] = 1; break;
                    case "width": row[i] = bounds.outWidth; break;
                    case "height": row[i] = bounds.outHeight; break;
                    case "_size": row[i] = file.length(); break;
                    case "_display_name": case "title": row[i] = file.getName(); break;
                    case "bucket_id": row[i] = 1; break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    // lastModified is in milliseconds and these columns are in seconds.
                    case "date_added": case "date_modified": row[i] = file.lastModified() / 1000; break;
                    case "count": row[i] = items.size(); break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** The files and images tables; other tables (thumbnails, ...) are empty. */
    private static boolean isMedia(Uri uri) {
        return uri.getPath().matches("/(external|external_primary|internal)/(file|images/media)(/\\d+)?");
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values == null ? null : values.getAsString("_display_name");
        // The file is named by its new id and display name, e.g. "2-shot.jpg", or "2-item" without
        // a name; the returned URI is the table's URI with that id appended.
        items.add(new File(dir, items.size() + 1 + "-" + (name == null ? "item" : name)));
        return ContentUris.withAppendedId(uri, items.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A URI without a trailing id maps to 0, so it and any id outside 1 to the item count
        // raise FileNotFoundException.
        int id = isItem(uri) ? (int) ContentUris.parseId(uri) : 0;
        if (id < 1 || id > items.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(items.get(id - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
