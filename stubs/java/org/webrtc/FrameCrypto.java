// Part of the stand-in for the native WebRTC engine (which can't be had here): the table of frame
// encryptors/decryptors created through GEN_JNI (kept in NativeObjects). Each handle keeps its key; frames are sealed with
// AES-GCM under that key (a random 12-byte nonce is put before the sealed bytes).
package org.webrtc;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FrameCrypto {
    private static final SecureRandom RANDOM = new SecureRandom();

    public final byte[] key;
    public final boolean encryptor;

    private FrameCrypto(byte[] key, boolean encryptor) {
        this.key = key.clone();
        this.encryptor = encryptor;
    }

    /** Registers a key and returns its handle (never 0). */
    public static long register(byte[] key, boolean encryptor) {
        return NativeObjects.put(new FrameCrypto(key, encryptor));
    }

    public static FrameCrypto get(long handle) {
        Object object = NativeObjects.get(handle);
        return object instanceof FrameCrypto ? (FrameCrypto) object : null;
    }

    public static void release(long handle) {
        NativeObjects.release(handle);
    }

    private SecretKeySpec secretKey() throws GeneralSecurityException {
        // The key given by the app may have any length; its SHA-256 is the AES-256 key.
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES");
    }

    public byte[] encrypt(byte[] frame) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(), new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(frame);
        byte[] out = Arrays.copyOf(nonce, nonce.length + sealed.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return out;
    }

    public byte[] decrypt(byte[] sealedFrame) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, sealedFrame, 0, 12));
        return cipher.doFinal(sealedFrame, 12, sealedFrame.length - 12);
    }
}
