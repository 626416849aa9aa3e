/*
 * Exercises small library-level pieces one at a time under Robolectric: a parcelable result
 * receiver, AppCompat resource lookups, a registrar that joins library version strings, three
 * bitmap memory caches and the sign-in client builder. Each test builds its subject directly,
 * feeds it a few inputs and checks what comes back. The cache tests share the bitmap() helper, so
 * every stored value is a 10×10 ARGB_8888 bitmap of the same byte size.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import app.libversion.LibraryInfo;
import app.libversion.LibraryVersion;
import app.libversion.LibraryVersionComponent;
import app.libversion.LibraryVersionRegistrar;
import app.receiver.ResultReceiver;
import appcompat.resources.AppCompatResources;
import cache.LruCache;
import cache.SortedCache;
import cache.SynchronizedCache;
import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import signin.InternalClientBuilder;
import signin.SignInClientBuilder;
import signin.SignInOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    public final Context context = RuntimeEnvironment.getApplication();

    /**
     * The original receiver is written to a parcel and read back through CREATOR. A binder call on
     * the copy must then reach the original's onReceiveResult, which shows the copy still talks to
     * the same receiver.
     */
    @Test
    public void aResultSentThroughTheParceledReceiverReachesTheOriginal() throws Exception {
        // One-element arrays let the anonymous subclass hand values back, since captured locals
        // must be effectively final.
        Bundle[] received = new Bundle[1];
        int[] code = new int[1];
        Parcel none = Parcel.obtain();
        none.writeStrongBinder(null);
        // Rewinding is needed before the constructor reads the parcel; without it the read would
        // start past the null binder.
        none.setDataPosition(0);
        ResultReceiver original = new ResultReceiver(none) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                code[0] = resultCode;
                received[0] = resultData;
            }
        };
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewound again so createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);

        Bundle result = new Bundle();
        result.putString("tone", "tone1.mp3");
        Parcel data = Parcel.obtain();
        // The transaction is built by hand in AIDL order: the interface token, the result code 7,
        // a 1 that marks a non-null Bundle, then the Bundle itself.
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(7);
        data.writeInt(1);
        result.writeToParcel(data, 0);
        // transact returns true only when the binder accepted the call; the asserts after it hold
        // because the call runs synchronously here.
        assertTrue(copy.mReceiver.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0));
        assertEquals(7, code[0]);
        assertEquals("tone1.mp3", received[0].getString("tone"));
    }

    @Test
    public void appCompatResourcesGiveTheAppsResources() {
        int color = R.color.abc_primary_text_material_light;
        // The AppCompat lookup must give the same default colour as the platform lookup, and a
        // list that still has states.
        assertEquals(context.getColorStateList(color).getDefaultColor(),
                AppCompatResources.getColorStateList(context, color).getDefaultColor());
        assertTrue(AppCompatResources.getColorStateList(context, color).isStateful());
        assertEquals(48, ((BitmapDrawable) AppCompatResources.getDrawable(context, R.drawable.play1)).getBitmap().getWidth());
    }

    /**
     * The runtime collects every LibraryInfo contributed through intoSet and hands the set to the
     * registrar's factory. The factory joins the entries as name/version separated by spaces.
     */
    @Test
    public void theRegistrarJoinsEveryRegisteredLibraryVersion() {
        Component<LibraryVersionComponent> versions = Component.builder(LibraryVersionComponent.class)
                .add(Dependency.setOf(LibraryInfo.class)).factory(LibraryVersionRegistrar.INSTANCE).build();
        // Runnable::run makes component setup happen on the calling thread.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.<ComponentRegistrar>emptyList(), versions,
                Component.intoSet(new LibraryVersion("fire-core", "19.3.0"), LibraryInfo.class),
                Component.intoSet(new LibraryVersion("fire-android", "35"), LibraryInfo.class));
        String joined = runtime.get(LibraryVersionComponent.class).libraryVersions;
        // Set order is not fixed, so the parts are compared as a set.
        assertEquals(new HashSet<>(Arrays.asList("fire-core/19.3.0", "fire-android/35")), new HashSet<>(Arrays.asList(joined.split(" "))));
        // The length check adds what the set check misses: exactly one separator and no extra
        // spaces. Here that is 16 + 1 + 15 = 32 characters.
        assertEquals("fire-core/19.3.0 fire-android/35".length(), joined.length());

        assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "1")).getMessage());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null)).getMessage());
    }

    public static Bitmap bitmap() {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    /**
     * Runs the same put, get, keys, remove and clear script on each cache. The SortedCache gets
     * plain string order, so "a" and "b" stay distinct.
     */
    @Test
    public void eachCacheStoresTakesAndClearsBitmaps() {
        Comparator<String> exact = String::compareTo;
        for (MemoryCache cache : new MemoryCache[]{new SynchronizedCache(), new LruCache(100000), new SortedCache(new SynchronizedCache(), exact)}) {
            Bitmap first = bitmap(), second = bitmap();
            cache.put("a", first);
            cache.put("b", second);
            // assertSame checks that the cache hands back the stored instance, not a copy.
            assertSame(first, cache.get("a"));
            assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(cache.keys()));
            assertSame(second, cache.remove("b"));
            assertNull(cache.get("b"));
            cache.clear();
            assertTrue(cache.keys().isEmpty());
        }
    }

    @Test
    public void theLruCacheDropsTheLeastRecentlyUsedPastItsBytes() {
        // The size of one bitmap is read back from the bitmap, not assumed, so the limit below
        // holds exactly two of them.
        int bytes = bitmap().getRowBytes() * bitmap().getHeight();
        LruCache cache = new LruCache(bytes * 2);
        cache.put("a", bitmap());
        cache.put("b", bitmap());
        // Reading "a" makes it recent, so the next put evicts "b" instead.
        cache.get("a");
        cache.put("c", bitmap());
        assertEquals(new HashSet<>(Arrays.asList("a", "c")), new HashSet<>(cache.keys()));
        // Putting an existing key again replaces the old bitmap without counting it twice, so the
        // cache still holds two.
        cache.put("c", bitmap());
        assertEquals(2, cache.keys().size());
        cache.remove("a");
        // Removing "a" frees its bytes, so "d" fits without evicting "c".
        cache.put("d", bitmap());
        assertEquals(new HashSet<>(Arrays.asList("c", "d")), new HashSet<>(cache.keys()));
    }

    /**
     * With a comparator that looks only at the text before "_", the later put of "one_200x200"
     * drops "one_100x100", while "two_100x100" stays.
     */
    @Test
    public void theSortedCacheDropsTheKeysThatItsComparatorFindsEqual() {
        // Keys of one image in other sizes, such as "uri_100x100", compare equal.
        SortedCache cache = new SortedCache(new SynchronizedCache(), Comparator.comparing(key -> key.split("_")[0]));
        cache.put("one_100x100", bitmap());
        cache.put("two_100x100", bitmap());
        cache.put("one_200x200", bitmap());
        assertEquals(new HashSet<>(Arrays.asList("one_200x200", "two_100x100")), new HashSet<>(cache.keys()));
    }

    @Test
    public void theSignInApiBuildsItsClientWithTheDefaultOptionsWhenNoneAreGiven() {
        // With null options the client falls back to SignInOptions.DEFAULT; when options are
        // given, the same instance is kept, as the next two lines check.
        Api.Client client = new SignInClientBuilder().buildClient(context, Looper.getMainLooper(), new ClientSettings(), null, null, null);
        assertSame(SignInOptions.DEFAULT, ((SignInClientImpl) client).options);
        SignInOptions given = new SignInOptions(true, false, null, false, null, false, null, null);
        assertSame(given, ((SignInClientImpl) new SignInClientBuilder().buildClient(context, Looper.getMainLooper(), new ClientSettings(), given, null, null)).options);
        assertThrows(NoSuchMethodError.class, () -> new InternalClientBuilder().buildClient(context, Looper.getMainLooper(), new ClientSettings(), given, null, null));
    }
}
