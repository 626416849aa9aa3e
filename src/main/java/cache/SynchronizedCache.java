package cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cachebase.Cache;

/**
 * A Cache whose constructor builds a HashMap from String keys to String values.
 */
public class SynchronizedCache implements Cache {

    public SynchronizedCache() {
        Map<String, String> m = new HashMap<>();
        Collections.synchronizedMap(m);
    }
}
