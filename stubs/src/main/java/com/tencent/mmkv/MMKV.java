// Stand-in for Tencent's MMKV key-value store (com.tencent:mmkv), whose native library is built for
// Android only and can't load under Robolectric. Each store is a file of typed key-value pairs
// under the app's files directory (files/mmkv/<id>), read on first use and written back after each
// change. It holds only the members the project calls, under MMKV's own names.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps one instance per ID in a static map, and a typed HashMap for each store, whose encode
 * calls return whether the file rewrite succeeded; the real MMKV works on a memory-mapped native
 * file instead.
 */
public class MMKV {

    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the stores' folder to files/mmkv of the app and returns its path. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    // The SharedPreferences-style names MMKV also answers to

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public boolean contains(String key) {
        return containsKey(key);
    }

    /**
     * Returns MMKV itself, whereas the real class implements SharedPreferences and
     * SharedPreferences.Editor and its put methods return the Editor type; this stub implements
     * neither interface.
     */
    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    // File format: a Properties file whose values carry a one-letter type tag, e.g. "i:3", "s:abc".

    private void load() {
        if (!file.exists()) {
            return;
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : p.stringPropertyNames()) {
            String raw = p.getProperty(key);
            if (raw.length() < 2) {
                continue;
            }
            String v = raw.substring(2);
            switch (raw.charAt(0)) {
                case 'b': values.put(key, Boolean.parseBoolean(v)); break;
                case 'i': values.put(key, Integer.parseInt(v)); break;
                case 'l': values.put(key, Long.parseLong(v)); break;
                case 'f': values.put(key, Float.parseFloat(v)); break;
                case 's': values.put(key, v); break;
                default: break;
            }
        }
    }

    /**
     * Rewrites every entry through a .tmp file that is renamed over the store, so encode returns
     * false if writing or renaming fails; real MMKV appends to its mapped file instead.
     */
    private boolean save() {
        Properties p = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            char tag = v instanceof Boolean ? 'b' : v instanceof Integer ? 'i' : v instanceof Long ? 'l'
                    : v instanceof Float ? 'f' : 's';
            p.setProperty(e.getKey(), tag + ":" + v);
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            p.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
