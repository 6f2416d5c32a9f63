/*
 * Holds exactly one cryptographic object, or a raw operation handle, for a single operation. Each
 * constructor fills one slot and sets the other six object slots to null, with operationHandle 0
 * unless the long constructor is used. A reader therefore finds the kind by checking which field
 * is non-null. All fields are final, so the holder cannot change after construction.
 */
package unnamed;

import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

public final class CryptoObjectHolder {
    /**
     * Nonzero only through the long constructor; every object constructor stores 0 here.
     */
    public final long operationHandle;
    public final Cipher cipher;
    public final IdentityCredential identityCredential;
    public final KeyAgreement keyAgreement;
    public final Mac mac;
    public final PresentationSession presentationSession;
    public final Signature signature;

    /**
     * All object slots stay null; passing 0 here yields the same field values as passing null to
     * any object constructor.
     */
    public CryptoObjectHolder(long operationHandle) {
        this.signature = null;
        this.cipher = null;
        this.mac = null;
        this.keyAgreement = null;
        this.identityCredential = null;
        this.presentationSession = null;
        this.operationHandle = operationHandle;
    }

    public CryptoObjectHolder(KeyAgreement keyAgreement) {
        this.signature = null;
        this.cipher = null;
        this.mac = null;
        this.keyAgreement = keyAgreement;
        this.identityCredential = null;
        this.presentationSession = null;
        this.operationHandle = 0L;
    }

    public CryptoObjectHolder(Cipher cipher) {
        this.signature = null;
        this.cipher = cipher;
        this.mac = null;
        this.keyAgreement = null;
        this.identityCredential = null;
        this.presentationSession = null;
        this.operationHandle = 0L;
    }

    public CryptoObjectHolder(IdentityCredential identityCredential) {
        this.signature = null;
        this.cipher = null;
        this.mac = null;
        this.keyAgreement = null;
        this.identityCredential = identityCredential;
        this.presentationSession = null;
        this.operationHandle = 0L;
    }

    public CryptoObjectHolder(PresentationSession presentationSession) {
        this.signature = null;
        this.cipher = null;
        this.mac = null;
        this.keyAgreement = null;
        this.identityCredential = null;
        this.presentationSession = presentationSession;
        this.operationHandle = 0L;
    }

    public CryptoObjectHolder(Signature signature) {
        this.signature = signature;
        this.cipher = null;
        this.mac = null;
        this.keyAgreement = null;
        this.identityCredential = null;
        this.presentationSession = null;
        this.operationHandle = 0L;
    }

    public CryptoObjectHolder(Mac mac) {
        this.signature = null;
        this.cipher = null;
        this.mac = mac;
        this.keyAgreement = null;
        this.identityCredential = null;
        this.presentationSession = null;
        this.operationHandle = 0L;
    }
}
