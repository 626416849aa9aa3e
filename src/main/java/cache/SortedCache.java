package cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Comparator;

/**
 * A memory cache around another one; a put first drops every key that the comparator finds equal
 * to the new key.
 */
public class SortedCache implements MemoryCache {
    public final MemoryCache cache;
    public final Comparator<String> keyComparator;

    public SortedCache(MemoryCache cache, Comparator<String> valueComparator) {
        this.cache = cache;
        this.keyComparator = valueComparator;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        synchronized (cache) {
            // keys() is a copy, so entries can be removed while it is walked.
            for (String cacheKey : cache.keys()) {
                if (keyComparator.compare(key, cacheKey) == 0) {
                    cache.remove(cacheKey);
                }
            }
        }
        return cache.put(key, value);
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        return cache.remove(key);
    }

    @Override
    public Collection<String> keys() {
        return cache.keys();
    }

    @Override
    public void clear() {
        cache.clear();
    }
}
