/*
 * Serializes a blob payload into a field writer: its clear bytes go under the "clearBlob" key
 * first, then its encrypted bytes under "encryptedBlob". The encoder holds no per-call state, so
 * the shared INSTANCE can serve every call.
 */
package unnamed;

import java.io.IOException;

public final class BlobEncoder implements Encoder2 {
	public static final BlobEncoder INSTANCE = new BlobEncoder();
	public static final FieldDescriptor CLEAR_BLOB_KEY = FieldDescriptor.named("clearBlob");
	public static final FieldDescriptor ENCRYPTED_BLOB_KEY = FieldDescriptor.named("encryptedBlob");

	@Override
	public final void encode(Object value, Object context) throws IOException {
		BlobPayload payload = (BlobPayload) value;
		FieldWriter writer = (FieldWriter) context;
		byte[] blob = ((BlobPayloadValue) payload).clearBlob;
		writer.writeValue(CLEAR_BLOB_KEY, blob);
		blob = ((BlobPayloadValue) payload).encryptedBlob;
		writer.writeValue(ENCRYPTED_BLOB_KEY, blob);
	}
}
