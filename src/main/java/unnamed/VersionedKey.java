package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements Charsets2 {
	public final DigestKey key;
	public final int variant;

	public VersionedKey(DigestKey key, int variant) {
		this.key = key;
		this.variant = variant;
	}

	@Override
	public final void updateDigest(MessageDigest messageDigest) {
		messageDigest.update(ByteBuffer.allocate(12).putInt(this.variant).array());
		this.key.updateDigest(messageDigest);
	}

	@Override
	public final boolean equals(Object other) {
		if (!(other instanceof VersionedKey)) {
			return false;
		}
		VersionedKey otherKey = (VersionedKey) other;
		DigestKey thisKey = this.key;
		return thisKey.equals(otherKey.key) && this.variant == otherKey.variant;
	}

	@Override
	public final int hashCode() {
		int hashCode = this.key.value.hashCode();
		return (hashCode * 31) + this.variant;
	}
}
