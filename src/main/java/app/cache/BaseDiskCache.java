package app.cache;

import android.graphics.Bitmap;

import java.io.File;

/** Base for disk caches; only checks the constructor arguments. */

public abstract class BaseDiskCache implements cc.a_2 {

	public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
	public BaseDiskCache(File cacheDir, File reserveCacheDir, fc.a_2 fileNameGenerator) {
		Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;


		// reserveCacheDir is not checked and may be null. A null cacheDir or fileNameGenerator
		// makes construction fail.
		if (cacheDir == null) {
			throw new IllegalArgumentException("cacheDir argument must be not null");
		}
		if (fileNameGenerator == null) {
			throw new IllegalArgumentException("fileNameGenerator argument must be not null");
		}
	}


}
