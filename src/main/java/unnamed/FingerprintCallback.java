/*
 * Forwards the platform's fingerprint authentication callbacks to a listener reached through the
 * owner's listener holder. Errors and successes go to the listener's own methods. Failures and
 * help messages are written instead into a BiometricState held by weak reference, and that state's
 * observable fields are created the first time they are needed. On success, the result's crypto
 * object is first unpacked into a wrapper around whichever of cipher, signature or mac is set.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Every callback casts this to FingerprintOwnerImpl, so any other FingerprintOwner
     * implementation makes the callbacks fail.
     */
    public final FingerprintOwner owner;

    public FingerprintCallback(final FingerprintOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthenticationError(final int n, final CharSequence charSequence) {
        ((AuthenticationListener) ((ListenerHolder) ((FingerprintOwnerImpl) this.owner).listenerHolder).listener).onError(n, charSequence);
    }

    @Override
    public void onAuthenticationFailed() {
        final Reference reference = (WeakReference) ((AuthenticationListener) ((ListenerHolder) ((FingerprintOwnerImpl) this.owner).listenerHolder).listener).stateReference;
        // Nothing is recorded once the state has been collected or while its prompt is not
        // showing, so failures reported after the prompt closes are dropped.
        if (reference.get() != null && ((BiometricState) reference.get()).promptShowing) {
            final BiometricState state = (BiometricState) reference.get();
            ObservableValue authenticationFailed = state.authenticationFailed;
            // The observable is created on first use and stored back on the state, so later
            // failures update the same instance.
            if (authenticationFailed == null) {
                authenticationFailed = new ObservableValue();
                state.authenticationFailed = authenticationFailed;
            }
            BiometricState.updateValue(authenticationFailed, Boolean.TRUE);
        }
    }

    @Override
    public void onAuthenticationHelp(final int n, final CharSequence charSequence) {
        final Reference reference = (WeakReference) ((AuthenticationListener) ((ListenerHolder) ((FingerprintOwnerImpl) this.owner).listenerHolder).listener).stateReference;
        // Unlike failures, help text is recorded whether or not the prompt is showing, as long as
        // the state is still reachable.
        if (reference.get() != null) {
            final BiometricState state = (BiometricState) reference.get();
            ObservableValue helpMessage = state.helpMessage;
            if (helpMessage == null) {
                helpMessage = new ObservableValue();
                state.helpMessage = helpMessage;
            }
            BiometricState.updateValue(helpMessage, charSequence);
        }
    }

    @Override
    public void onAuthenticationSucceeded(final FingerprintManager.AuthenticationResult authenticationResult) {
        final FingerprintOwner owner = this.owner;
        final CryptoHolder cryptoHolder = FingerprintUtil.toCryptoHolder(FingerprintUtil.getCryptoObject(authenticationResult));
        final FingerprintOwnerImpl ownerImpl = (FingerprintOwnerImpl) owner;
        CryptoWrapper cryptoWrapper = null;
        // Checked in the order cipher, signature, mac, and the first non-null one wins. With no
        // crypto object, or with none of the three set, the wrapper stays null.
        if (cryptoHolder != null) {
            final Cipher cipher = (Cipher) cryptoHolder.cipher;
            if (cipher != null) {
                cryptoWrapper = new CryptoWrapper(cipher);
            } else {
                final Signature signature = (Signature) cryptoHolder.signature;
                if (signature != null) {
                    cryptoWrapper = new CryptoWrapper(signature);
                } else {
                    final Mac mac = (Mac) cryptoHolder.mac;
                    if (mac != null) {
                        cryptoWrapper = new CryptoWrapper(mac);
                    }
                }
            }
        }
        final AuthResult authResult = new AuthResult(cryptoWrapper, 2);
        ((AuthenticationListener) ((ListenerHolder) ownerImpl.listenerHolder).listener).onSucceeded(authResult);
    }
}
