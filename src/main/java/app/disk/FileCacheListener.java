/*
 * Checks whether a disk cache file is still usable by reading its bytes, decoding them with the
 * cache's decoder and scoring them with DiskCache.validate, compacting the store on status 2 when
 * it asks for it; removal resets the store.
 */
package app.disk;

import com.talmetec.agent.FileListener;

import java.io.File;
import java.io.FileInputStream;

/**
 * watch disk cache corrupted
 */
class FileCacheListener implements FileListener {
	
	final DiskCache cache;
	
	FileCacheListener(DiskCache cache) {
		this.cache = cache;
	}
	
	@Override
	public void onAdded(File file) {
	}
	
	@Override
	public boolean isValid(File file) {
		FileInputStream in = null;
		try {
			byte[] srcData;
			try {
				in = new FileInputStream(file);
				srcData = IoUtils.readBytes(in);
			} finally {
				IoUtils.closeQuietly(in);
			}
			byte[] decryptData = cache.decoder.decode(srcData);
			// data that cannot be decoded is reported as status 1
			int valid = decryptData == null ? 1 : DiskCache.validate(cache, decryptData);
			if (valid == 2 && cache.store.needsCompaction()) {
				cache.store.compact();
			}
			// Only status 1 rejects the file, and keepInvalid overrides even that; status 2 still
			// counts as valid.
			return cache.keepInvalid || !(valid == 1);
		} catch (Exception e) {
			// A read, decode or validate exception marks the file invalid even when keepInvalid is
			// set.
			return false;
		}
	}
	
	@Override
	public void onRemoved(File file) {
		cache.store.reset();
	}
}
