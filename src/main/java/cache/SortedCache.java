package cache;

import java.util.Comparator;

import cachebase.Cache;

/**
 * A Cache constructed from another Cache and a comparator over String values.
 */
public class SortedCache implements Cache {

    public SortedCache(Cache cache, Comparator<String> valueComparator) {}
}
