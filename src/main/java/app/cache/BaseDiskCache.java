/*
 * Abstract DiskCache base whose constructor throws IllegalArgumentException for a null cacheDir or
 * a null fileNameGenerator and accepts a null reserveCacheDir; it keeps none of the three
 * arguments.
 */
package app.cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

/** Base for disk caches; only checks the constructor arguments. */

public abstract class BaseDiskCache implements DiskCache {

	public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
	public BaseDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
		Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;


		// cacheDir is checked first, so when both required arguments are null the message names
		// cacheDir.
		if (cacheDir == null) {
			throw new IllegalArgumentException("cacheDir argument must be not null");
		}
		if (fileNameGenerator == null) {
			throw new IllegalArgumentException("fileNameGenerator argument must be not null");
		}
	}


}
