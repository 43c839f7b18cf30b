/*
 * A map from String keys to CategoryDetailsResponse values that keeps at most three entries and
 * evicts by access order, so reading an entry protects it from the next eviction. The Object-typed
 * Map methods check the argument type and, for a wrong type, return false, null or the given
 * default without touching the map. Matching arguments go to typed overloads that call the
 * LinkedHashMap implementation. The size, keySet, entrySet and values overrides delegate to
 * getSize, getKeys, getEntries and getValues, which end in the superclass.
 */
package app.cache;

import com.bradalix.pixel.common.model.response.CategoryDetailsResponse;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CategoryCache extends LinkedHashMap<String, CategoryDetailsResponse> {
    public CategoryCache() {
        // Capacity 0 and load factor 0.75 are only sizing hints; the third argument true makes
        // iteration and eviction follow access order instead of insertion order, so get and
        // getOrDefault move an entry to the newest end.
        super(0, 0.75f, true);
    }

    public boolean containsValue(CategoryDetailsResponse categoryDetailsResponse) {
        return super.containsValue((Object) categoryDetailsResponse);
    }

    /**
     * This must call super.size() directly, because size() delegates here and routing through it
     * would recurse without end; the other three accessors follow the same rule.
     */
    public int getSize() {
        return super.size();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public Set<Map.Entry<String, CategoryDetailsResponse>> getEntries() {
        return super.entrySet();
    }

    public Collection<CategoryDetailsResponse> getValues() {
        return super.values();
    }

    // Keeps at most three entries, dropping the least recently accessed one
    @Override
    public boolean removeEldestEntry(Map.Entry<String, CategoryDetailsResponse> eldest) {
        // LinkedHashMap checks this after each insertion: with three entries, putting a fourth new
        // key makes the size 4, so the entry accessed longest ago is removed, leaving 3.
        // Overwriting an existing key leaves the size at 3 and evicts nothing.
        return size() > 3;
    }

    @Override // java.util.LinkedHashMap
    public boolean containsValue(Object obj) {
        if (obj instanceof CategoryDetailsResponse) {
            // The cast selects the typed overload, so this does not recurse into itself.
            return containsValue((CategoryDetailsResponse) obj);
        }
        return false;
    }

    @Override
    public boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return containsKey((String) obj);
        }
        return false;
    }

    public boolean containsKey(String str) {
        return super.containsKey((Object) str);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Set<Map.Entry<String, CategoryDetailsResponse>> entrySet() {
        return getEntries();
    }

    @Override
    public CategoryDetailsResponse get(Object obj) {
        // A null or non-String key fails the check and yields null without consulting the map.
        if (obj instanceof String) {
            return get((String) obj);
        }
        return null;
    }

    public CategoryDetailsResponse get(String str) {
        return (CategoryDetailsResponse) super.get((Object) str);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public Set<String> keySet() {
        return getKeys();
    }

    @Override
    public CategoryDetailsResponse remove(Object obj) {
        if (obj instanceof String) {
            return remove((String) obj);
        }
        return null;
    }

    public CategoryDetailsResponse remove(String str) {
        return (CategoryDetailsResponse) super.remove((Object) str);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public int size() {
        return getSize();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public Collection<CategoryDetailsResponse> values() {
        return getValues();
    }

    @Override
    public boolean remove(Object obj, Object value) {
        // Both key and value must have the right types; a mismatch in either reports false and
        // removes nothing.
        if (obj instanceof String && value instanceof CategoryDetailsResponse) {
            return remove((String) obj, (CategoryDetailsResponse) value);
        }
        return false;
    }

    public boolean remove(String str, CategoryDetailsResponse categoryDetailsResponse) {
        return super.remove((Object) str, (Object) categoryDetailsResponse);
    }

    @Override
    public CategoryDetailsResponse getOrDefault(Object obj, CategoryDetailsResponse defaultValue) {
        if (obj instanceof String) {
            return getOrDefault((String) obj, defaultValue);
        }
        return defaultValue;
    }

    public CategoryDetailsResponse getOrDefault(String str, CategoryDetailsResponse categoryDetailsResponse) {
        return (CategoryDetailsResponse) super.getOrDefault((Object) str, categoryDetailsResponse);
    }
}
