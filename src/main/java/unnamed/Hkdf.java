/*
 * Groups unrelated static helpers around one instance operation. derive runs HMAC-SHA256
 * extract-then-expand, and each subclass supplies the first block counter through counterStart;
 * forVersion picks a ModeOrdinal instance for version 2 or 3. backHandler is a composable that
 * finds a dispatcher owner, remembers a bridge and a callback keyed on it, and uses effects to
 * keep the callback's action, enabled state and registration in step with its arguments.
 * readTimestamp pulls a 33-bit value out of a packet's header bytes. The three ComposableLambda
 * constants are built once in the static initializer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class Hkdf {
    public static final ComposableLambda FIRST;
    public static final ComposableLambda SECOND;
    public static final ComposableLambda THIRD;

    /**
     * First value of the one-byte counter appended to each expand block; derive calls it on every
     * loop test, so it should return the same value each time.
     */
    public abstract int counterStart();

    // Registers onBack with the provided navigation or back-pressed dispatcher while enabled.
    public static final void backHandler(boolean enabled, Function0 onBack, ji composer, int changed, int defaults) {
        composer.startRestartGroup(-361453782);
        // Bit 0 of defaults means the caller omitted enabled, so enabled is marked static (6) and
        // is set to true below. Otherwise each parameter takes a two-bit field in dirty, with 4
        // for changed and 2 for unchanged: bits 1–2 hold enabled and bits 4–5 hold onBack.
        int usesEnabled = defaults & 1;
        int dirty;
        if (usesEnabled != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = dirty | (composer.changedInstance(onBack) ? 32 : 16);
        // The masked value equals 18 only when enabled is flagged unchanged (2), onBack is flagged
        // unchanged (16) and bit 0 is clear; any other mix passes true as the last argument.
        if (ComposerHelper.shouldExecute(composer, dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            if (usesEnabled != 0) {
                enabled = true;
            }
            // A navigation owner from the composition local wins, and the back-pressed owner is
            // consulted only when that is null; each lookup sits in its own keyed replace group.
            Object owner = (NavigationDispatcherOwner) composer.consume(NavigationOwnerLocals.OWNER);
            if (owner == null) {
                composer.startReplaceGroup(535274673);
                owner = BackPressedOwnerLocals.current(composer);
            } else {
                composer.startReplaceGroup(535271790);
            }
            composer.endReplaceGroup();
            // With neither owner present the error is reported and the function returns before any
            // bridge, callback or effect is set up.
            if (owner == null) {
                Logger3.stateError("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            boolean ownerChanged = composer.changed(owner);
            Object bridgeHolder = composer.rememberedValue();
            // The remembered slots below are read in a fixed order on every pass, so adding,
            // removing or reordering one shifts what each later rememberedValue call returns.
            if (ownerChanged || bridgeHolder == ComposerConstants.EMPTY) {
                // Either dispatcher may be null, because an owner that implements only one of the
                // two interfaces leaves the other side empty.
                NavigationDispatcherOwner navigationOwner = owner instanceof NavigationDispatcherOwner
                        ? (NavigationDispatcherOwner) owner : null;
                NavigationDispatcher navigationDispatcher = navigationOwner != null
                        ? navigationOwner.navigationDispatcher() : null;
                BackPressedOwner backPressedOwner = owner instanceof BackPressedOwner ? (BackPressedOwner) owner : null;
                BackPressedDispatcher backPressedDispatcher = backPressedOwner != null
                        ? backPressedOwner.backPressedDispatcher() : null;
                bridgeHolder = new BackDispatcherBridge(navigationDispatcher, backPressedDispatcher);
                composer.updateRememberedValue(bridgeHolder);
            }
            BackDispatcherBridge bridge = (BackDispatcherBridge) bridgeHolder;
            long keyHash = composer.getCompoundKeyHash();
            // The callback is rebuilt when the bridge or this call site's compound key hash
            // changes, so each position in the tree gets its own callback.
            boolean bridgeChanged = composer.changed(bridge) | composer.changed(keyHash);
            Object callbackHolder = composer.rememberedValue();
            if (bridgeChanged || callbackHolder == ComposerConstants.EMPTY) {
                BackCallback newCallback = new BackCallback(new HandlerInfo(keyHash, owner));
                callbackHolder = newCallback;
                // The new callback starts with a default action; CallbackUpdater, run below as a
                // side effect, receives onBack and the callback.
                newCallback.action = new DefaultAction((byte) 29);
                composer.updateRememberedValue(callbackHolder);
            }
            BackCallback callback = (BackCallback) callbackHolder;
            composer.startReplaceGroup(-585307852);
            // (dirtyAll & 0x70) == 32 means onBack was flagged as changed, so a fresh updater
            // captures the latest lambda.
            boolean onBackChanged = composer.changedInstance(callback) | (dirtyAll & 0x70) == 32;
            Object updaterHolder = composer.rememberedValue();
            if (onBackChanged || updaterHolder == ComposerConstants.EMPTY) {
                updaterHolder = new CallbackUpdater(callback, onBack, (byte) 16);
                composer.updateRememberedValue(updaterHolder);
            }
            Effects.sideEffect(composer, (Function0) updaterHolder);
            Boolean enabledKey = enabled;
            boolean callbackChanged = composer.changedInstance(callback);
            int enabledBits = dirtyAll & 0xe;
            // enabledBits == 4 means enabled changed; the same bits go on to the keyed effect,
            // which gets enabled and the callback as its keys.
            boolean enabledChanged = callbackChanged | enabledBits == 4;
            Object enablerHolder = composer.rememberedValue();
            if (enabledChanged || enablerHolder == ComposerConstants.EMPTY) {
                enablerHolder = new EnabledUpdater(callback, enabled, (byte) 0);
                composer.updateRememberedValue(enablerHolder);
            }
            KeyedEffects.effect(enabledKey, callback, null, (Function1) enablerHolder, composer, enabledBits);
            boolean registrationChanged = composer.changedInstance(bridge) | composer.changedInstance(callback);
            Object registrationHolder = composer.rememberedValue();
            if (registrationChanged || registrationHolder == ComposerConstants.EMPTY) {
                registrationHolder = new CallbackRegistration(bridge, callback, (byte) 12);
                composer.updateRememberedValue(registrationHolder);
            }
            // Registration runs as a disposable effect keyed on bridge and callback, and a new
            // CallbackRegistration is remembered whenever either instance changes.
            Effects.disposable(bridge, callback, (Function1) registrationHolder, composer);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists it stores a BackHandlerRestart holding the original changed,
        // defaults, enabled and onBack, so a recomposition can call this function again.
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new BackHandlerRestart(changed, defaults, enabled, onBack);
        }
    }

    // HKDF-SHA256: extracts a key from ikm with the salt, then expands it with info to length bytes.
    public final byte[] derive(final byte[] ikm, final byte[] salt, final byte[] info, int length) {
        try {
            final byte[] prk;
            // Extract step: HMAC keyed with the salt over ikm gives a 32-byte prk.
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(salt, "HmacSHA256"));
            prk = mac.doFinal(ikm);
            // Number of 32-byte blocks needed: length 40 gives ceil(1.25) = 2, length 32 gives 1,
            // and length 0 gives 0 blocks and an empty array.
            final int ceil = (int)Math.ceil(length / 32.0);
            // t holds the previous block; it starts empty, so the first block covers only info and
            // the counter.
            byte[] t = new byte[0];
            // n counts the bytes still owed, and length is reused below for the bytes taken from
            // the current block.
            int n = length;
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Each block is HMAC(prk, previous block, info, counter byte), with a fresh Mac keyed
            // per block, for ceil iterations starting at counterStart.
            for (int i = this.counterStart(); i < this.counterStart() + ceil; ++i) {
                final Mac mac2 = Mac.getInstance("HmacSHA256");
                mac2.init(new SecretKeySpec(prk, "HmacSHA256"));
                mac2.update(t);
                if (info != null) {
                    mac2.update(info);
                }
                // The cast keeps only the low eight bits of i, so a counter past 255 wraps.
                mac2.update((byte)i);
                t = mac2.doFinal();
                // For length 40 the first block writes min(40, 32) = 32 and leaves n = 8, and the
                // second writes min(8, 32) = 8, for 40 bytes in total.
                length = Math.min(n, t.length);
                byteArrayOutputStream.write(t, 0, length);
                n -= length;
            }
            return byteArrayOutputStream.toByteArray();
        }
        catch (final NoSuchAlgorithmException | InvalidKeyException cause) {
            // Reaches the null return only if Logger3.failWith returns instead of throwing.
            Logger3.failWith(cause);
            return null;
        }
    }

    /**
     * Version 2 maps to ModeOrdinal tag 0 and version 3 to tag 1; any other number goes to
     * Logger3.fail with "Unknown version: " prefixed, and null is returned if that call returns.
     */
    public static Hkdf forVersion(final int n) {
        if (n != 2) {
            if (n != 3) {
                Logger3.fail(ValueList.prefixed(n, "Unknown version: "));
                return null;
            }
            return new ModeOrdinal((byte) 1);
        }
        else {
            return new ModeOrdinal((byte) 0);
        }
    }

    // Reads the 33-bit clock value from the adaptation field of the packet at the given position,
    // or -9223372036854775807L when the packet has none.
    public static long readTimestamp(final ByteCursor byteCursor, final int n, final int n2) {
        byteCursor.setPosition(n);
        // Five bytes must remain, enough for the three header bytes, the length byte and one more.
        if (byteCursor.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        final int m = byteCursor.readUnsignedInt24();
        // Rejected unless the top bit of the three bytes is clear, bits 8–20 equal n2, bit 5 is
        // set, and the following length byte is at least 7, which covers the flag byte and six
        // value bytes.
        if ((0x800000 & m) != 0x0 || (m & 0x1FFF00) >> 8 != n2 || (m & 0x20) == 0x0 || byteCursor.readUnsignedByte() < 7) {
            return -9223372036854775807L;
        }
        if (byteCursor.bytesLeft() < 7) {
            return -9223372036854775807L;
        }
        // Only a flag byte with 0x10 set leads on to reading the six value bytes.
        if ((byteCursor.readUnsignedByte() & 0x10) != 0x10) {
            return -9223372036854775807L;
        }
        final byte[] array = new byte[6];
        byteCursor.readBytes(array, 0, 6);
        // The result uses the first 33 bits of the six bytes, which are four whole bytes shifted
        // up plus the top bit of the fifth; the sixth byte is read but ignored. Bytes 00 00 00 01
        // 80 give (1 << 1) + (0x80 >> 7) = 3.
        return ((long)(array[0] & 0xFF) << 25) + ((long)(array[1] & 0xFF) << 17) + ((long)(array[2] & 0xFF) << 9) + ((long)(array[3] & 0xFF) << 1) + ((long)(array[4] & 0xFF) >> 7);
    }


    static {
        // Built once at class load, each constant wraps its own lambda under a fixed integer key.
        FIRST = new ComposableLambdaImpl(1936738288, false, new SharedLambdas((byte) 29));
        SECOND = new ComposableLambdaImpl(-2091772142, false, new ContentLambdas((byte) 0));
        THIRD = new ComposableLambdaImpl(-1695674943, false, new ContentLambdas((byte) 1));
    }
}
