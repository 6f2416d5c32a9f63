/*
 * Encrypts a byte stream with AES in CBC mode with PKCS5 padding and authenticates it with
 * HMAC-SHA256, MACing the ciphertext rather than the plaintext. The constructor splits the secret
 * into an AES key and a MAC key, writes the IV first and feeds it to the MAC. Each array write
 * encrypts its bytes and writes and MACs whatever ciphertext the cipher returns. Flush emits the
 * final padded block and then the tag, so the output reads IV, ciphertext, tag.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.crypto.S3Uploader;

public class HmacCipherOutputStream extends DelegatingOutputStream {
	private final Cipher cipher;
	private final Mac mac;
	public static final int VERSION = 0;

	public HmacCipherOutputStream(byte[] secret, byte[] nonce, OutputStream out) {
		super(out);

		Cipher cipher;
		try {
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			throw new AssertionError(e);
		}

		this.cipher = cipher;

		Mac mac;
		try {
			mac = Mac.getInstance("HmacSHA256");
		} catch (NoSuchAlgorithmException e) {
			throw new AssertionError(e);
		}

		this.mac = mac;

		try {
			byte[][] split = S3Uploader.splitKey(secret);

			if (nonce == null) {
				// Mode 1 is ENCRYPT_MODE; without a nonce the provider chooses the IV, which is
				// read back below with getIV.
				cipher.init(1, new SecretKeySpec(split[0], "AES"));
			} else {
				cipher.init(1, new SecretKeySpec(split[0], "AES"), new IvParameterSpec(nonce));
			}

			mac.init(new SecretKeySpec(split[1], "HmacSHA256"));
			mac.update(cipher.getIV());
			super.write(cipher.getIV());
		} catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
			Logger3.h(e);
			throw null;
		}
	}

	@Override
	public final void flush() throws IOException {
		try {
			// doFinal pads and returns the last block, which is MACed before the tag is taken, so
			// the tag covers it too.
			byte[] finalBlock = cipher.doFinal();
			byte[] tag = mac.doFinal(finalBlock);
			super.write(finalBlock);
			super.write(tag);
			super.flush();
		} catch (IllegalBlockSizeException | BadPaddingException e) {
			Logger3.h(e);
		}
	}

	@Override
	public final void write(int oneByte) {
		// Single-byte writes are rejected; only the array forms update the cipher and the MAC.
		throw new AssertionError("");
	}

	@Override
	public final void write(byte[] buffer) {
		this.write(buffer, 0, buffer.length);
	}

	@Override
	public final void write(byte[] buffer, int offset, int len) {
		byte[] ciphertext = cipher.update(buffer, offset, len);
		// update may return null while input stays buffered, e.g. 10 bytes fill no 16-byte AES
		// block, so nothing is written or MACed yet.
		if (ciphertext != null) {
			mac.update(ciphertext);
			super.write(ciphertext);
		}

	}
}
