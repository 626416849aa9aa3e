package cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A memory cache of at most maxSize bytes of bitmaps; past it, the least recently used entries are
 * dropped.
 */
public class LruCache implements MemoryCache {

    public final int maxSize;
    public final LinkedHashMap<String, Bitmap> map;
    public int size;

    public LruCache(int maxSize) {
        // Zero or negative sizes are rejected, so maxSize is always at least 1.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // Access order: every get moves the entry to the end, so the eldest is the least recently
        // used.
        this.map = new LinkedHashMap<String, Bitmap>(0, 0.75f, true);
    }

    @Override
    public final Bitmap get(String key) {
        synchronized (this) {
            return map.get(key);
        }
    }

    @Override
    public final boolean put(String key, Bitmap value) {
        synchronized (this) {
            size += sizeOf(value);
            Bitmap previous = map.put(key, value);
            if (previous != null) {
                size -= sizeOf(previous);
            }
        }
        trimToSize(maxSize);
        return true;
    }

    /**
     * Drops the eldest entries until the cached bytes are at most maxSize; -1 empties the cache.
     */
    public void trimToSize(int maxSize) {
        synchronized (this) {
            while (size > maxSize && !map.isEmpty()) {
                Map.Entry<String, Bitmap> eldest = map.entrySet().iterator().next();
                map.remove(eldest.getKey());
                size -= sizeOf(eldest.getValue());
            }
        }
    }

    @Override
    public final Bitmap remove(String key) {
        synchronized (this) {
            Bitmap previous = map.remove(key);
            if (previous != null) {
                size -= sizeOf(previous);
            }
            return previous;
        }
    }

    @Override
    public Collection<String> keys() {
        synchronized (this) {
            return new HashSet<>(map.keySet());
        }
    }

    @Override
    public void clear() {
        trimToSize(-1);
    }

    /**
     * The bytes that the bitmap holds.
     */
    public static int sizeOf(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public final synchronized String toString() {
        return String.format("LruCache[maxSize=%d]", maxSize);
    }
}
