/*
 * Resolves a color resource to a ColorStateList and a drawable resource to a Drawable. From API
 * 23, color lookups go straight to the context. Below it, a lookup checks a per-context cache and
 * resolves the resource into a per-thread TypedValue. A resource that is not a color int is
 * inflated from XML against the context theme and stored; everything else falls back to
 * ContextCompat. Cache entries keep the Configuration current when they were stored and are
 * dropped once it no longer matches, so a rotation or locale change forces a new inflation.
 */
package appcompat.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;


/**
 * Loads color state lists and drawables, caching inflated color state lists below API 23.
 */
 @SuppressLint("RestrictedAPI")
public final class AppCompatResources {

    /**
     * One TypedValue per thread is reused across lookups instead of allocating one per call;
     * getValue fills it before each read.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();


    // A monitor object used for synchronizing cache accesses
    public static final Object cacheLock = new Object();

    /**
     * Returns the ColorStateList for the given resource ID. Below API 23 a non-color
     * resource is inflated from XML and cached per context and configuration.
     *
     * @param context to load the ColorStateList from
     * @param color   the resource ID
     */
    public static ColorStateList getColorStateList(Context context, int color) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(color);
        }

        // A hit is returned only when it was stored under the context's current Configuration; a
        // stale entry is removed during the lookup itself.
        ColorStateList csl = getCachedColorStateList(context, color);
        if (csl != null) {
            return csl;
        }

        Resources res = context.getResources();
        TypedValue value = typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }
        // Passing true resolves resource references, so an alias that points at a plain color
        // still ends up as a color int here.
        res.getValue(color, value, true);

        // Plain color values resolve to a type in this range and need no inflation; they go
        // straight to the ContextCompat fallback and are never cached.
        final boolean isColorInt = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        if (!isColorInt) {
            Resources xmlRes = context.getResources();
            XmlResourceParser xml = xmlRes.getXml(color);
            try {
                // The context theme is passed so theme attribute references inside the selector
                // XML resolve against it.
                csl = ColorStateListInflaterCompat.createFromXml(xmlRes, xml, context.getTheme());
            } catch (Exception e) {
                // Any inflation error leaves csl null, so the call ends in the ContextCompat
                // fallback instead of throwing.
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            } finally {
                // The parser is closed whether inflation succeeded or failed.
                xml.close();
            }
        }

        if (csl != null) {
            addColorStateListToCache(context, color, csl);
            return csl;
        }

        // Reached for plain color ints and for failed inflations; nothing from this path is added
        // to the cache.
        return ContextCompat.getColorStateList(context, color);
    }

    /**
     * Returns the cached list for resId only if the stored Configuration equals the context's
     * current one, and null otherwise; a mismatched entry is deleted so it is not compared again.
     */
    public static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            final SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                final ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // If the Configuration doesn't match, remove it from the cache
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Records the Configuration at the moment of storing and replaces any earlier entry for resId;
     * the per-context array is created on first use.
     */
    public static void addColorStateListToCache(Context context, int resId,
                                                 ColorStateList value) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            entries.append(resId, new ColorStateListCacheEntry(value,
                    context.getResources().getConfiguration()));
        }
    }
    /**
     * Weak keys let a Context be collected once nothing else holds it, and its entries go with it.
     * Every access holds cacheLock, since neither WeakHashMap nor SparseArray synchronizes itself.
     */
    public static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>>
            colorStateListCache = new WeakHashMap<>(0);
    private static class ColorStateListCacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public ColorStateListCacheEntry(
                ColorStateList csl, Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }
    /**
     * Delegates entirely; no drawable is cached in this class.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
