package cache;

import java.util.LinkedHashMap;

import cachebase.Cache;

public class LruCache implements Cache {

    public final int maxSize;

    public LruCache(int maxSize) {
        // Zero or negative sizes are rejected, so maxSize is always at least 1.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        new LinkedHashMap<String, String>(0, 0.75f, true);
    }

    @Override
    public final synchronized String toString() {
        return String.format("LruCache[maxSize=%d]", maxSize);
    }
}
