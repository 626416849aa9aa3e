/*
 * Keeps bitmaps under String keys in a synchronized HashMap with no eviction, so entries stay
 * until they are removed or cleared. Single calls lock the map on their own. keys() holds the
 * map's lock while copying, since iterating a synchronized map needs that lock, and the copy lets
 * callers walk the keys while entries change.
 */
package cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * A memory cache over a synchronized HashMap from String keys to bitmaps, with no size limit.
 */
public class SynchronizedCache implements MemoryCache {
    public final Map<String, Bitmap> map;

    public SynchronizedCache() {
        Map<String, Bitmap> m = new HashMap<>();
        map = Collections.synchronizedMap(m);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        map.put(key, value);
        return true;
    }

    @Override
    public Bitmap get(String key) {
        return map.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        return map.remove(key);
    }

    @Override
    public Collection<String> keys() {
        synchronized (map) {
            return new HashSet<>(map.keySet());
        }
    }

    @Override
    public void clear() {
        map.clear();
    }
}
