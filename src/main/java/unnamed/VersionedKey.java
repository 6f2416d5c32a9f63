/*
 * Glide cache key that combines an object key with an int variant, so one source in different
 * variants gets separate memory and disk cache entries.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

public final class VersionedKey implements Key {
	public final ObjectKey key;
	public final int variant;

	public VersionedKey(ObjectKey key, int variant) {
		this.key = key;
		this.variant = variant;
	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		// Feeds in a 12-byte buffer holding the variant as 4 big-endian bytes followed by 8 zero
		// bytes, then the wrapped key's bytes. Changing this layout changes every disk cache key.
		messageDigest.update(ByteBuffer.allocate(12).putInt(this.variant).array());
		this.key.updateDiskCacheKey(messageDigest);
	}

	@Override
	public final boolean equals(Object other) {
		if (!(other instanceof VersionedKey)) {
			return false;
		}
		VersionedKey otherKey = (VersionedKey) other;
		ObjectKey thisKey = this.key;
		return thisKey.equals(otherKey.key) && this.variant == otherKey.variant;
	}

	@Override
	public final int hashCode() {
		int hashCode = this.key.hashCode();
		// Consistent with equals: a key hash of 10 and variant 2 give 312.
		return (hashCode * 31) + this.variant;
	}
}
