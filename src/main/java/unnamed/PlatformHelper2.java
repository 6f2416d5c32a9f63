/*
 * Gathers many small callbacks into one class: platform detection, Firebase component creation,
 * HMAC key parsing and primitive construction, registration-response parsing, a bitmap capability
 * probe and settings fallbacks. Only getPlatformType, createComponent and getRegistrars branch on
 * the variant byte; the other methods behave the same for every variant. The static helpers build
 * exception messages by appending values to a prefix and then throw them. failWith uses rethrow to
 * throw a checked IOException from a method with no throws clause.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class PlatformHelper2 implements ContextValueExtractor, ErrorListener, Converter, TaskContinuation, TaskFactory, KeyParser, ExtractorSource, ComponentFactory, ItemMapper, ResultMapper2, ValueSupplier {
    public final byte variant;

    public PlatformHelper2(byte b) {
        this.variant = b;
    }

    public PlatformHelper2(PresenterTarget presenterTarget) {
        // This constructor always sets variant 22 and does not keep the PresenterTarget.
        this.variant = 22;
    }

    public static ApplicationExitInfo asExitInfo(Object value) {
        return (ApplicationExitInfo) value;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The value is appended after the message: throwIo(5, "size ") throws an IOException with the
     * message "size 5".
     */
    public static void throwIo(int value, String message) throws IOException {
        String fullMessage = new StringBuilder(message).append(value).toString();
        throw new IOException(fullMessage);
    }

    public static void throwIllegalArgumentPair(Object left, Object right) {
        // Both operands go through string conversion, so a null operand appears as the text null.
        String description = "" + left + right;
        throw new IllegalArgumentException(description.toString());
    }

    public static void throwIllegalArgumentWith(Object value, String message) {
        String fullMessage = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(fullMessage);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * The message is followed by value and then by c narrowed to a char, so c = 65 appends the
     * letter A.
     */
    public static void throwIllegalArgumentChar(String message, int c, Object value) {
        String fullMessage = new StringBuilder(message).append(value).append((char) c).toString();
        throw new IllegalArgumentException(fullMessage.toString());
    }

    public static void throwIllegalArgumentAll(String message, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String fullMessage = new StringBuilder(message).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString();
        throw new IllegalArgumentException(fullMessage);
    }

    public static void throwIoWith(Object value, String message) throws IOException {
        String fullMessage = new StringBuilder(message).append(value).toString();
        throw new IOException(fullMessage);
    }

    /**
     * The IOException is caught and passed to rethrow, which throws it unchanged, so no caller's
     * return after failWith is ever reached.
     */
    public static void failWith(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object map(TinkKey key) {
        HmacKeyData hmacKey = (HmacKeyData) key;
        ChunkedHmac hmac = new ChunkedHmac();
        // When HashUtils.isCompatible(2) is false, SecurityChecks.fail runs and null is returned
        // instead of the new ChunkedHmac.
        if (!HashUtils.isCompatible(2)) {
            SecurityChecks.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            return null;
        }
        return hmac;
    }

    @Override
    public final Object apply(Object value) {
        return ((ValueSource) value).getValue();
    }

    @Override
    public final String getPlatformType(Context context) {
        String type = "";
        switch (this.variant) {
            case 0:
                // Features are checked in the order television, watch, automotive, embedded, and
                // the first match wins. If none match, the empty string is returned.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    type = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    type = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    type = "auto";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    type = "embedded";
                }
                return type;
            default: {
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // Any variant other than 0 reports the installer package through safeValue, or the
                // empty string when the installer name is null.
                return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : type;
            }
        }
    }

    @Override
    public final TinkKey parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        KeyHandle2 keyHandle = (KeyHandle2) serializedKey;
        // The type URL must match exactly; any other URL goes to Logger3.fail and yields null.
        if (keyHandle.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKeyProto hmacParams = HmacKeyProto.parseFrom(keyHandle.parameters, ProtoRegistries.empty());
                if (hmacParams.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                // The builder is given defaults first. Each of its four fields is then overwritten
                // from the parsed proto: key size in bytes, tag size, hash type, and the variant
                // derived from the output prefix type.
                ReferenceCleaner hmacParamsBuilder = new ReferenceCleaner((byte) 27, false);
                hmacParamsBuilder.first = null;
                hmacParamsBuilder.second = null;
                hmacParamsBuilder.third = null;
                hmacParamsBuilder.fourth = HmacVariants.DEFAULT;
                hmacParamsBuilder.first = hmacParams.getKeyValue().size();
                hmacParamsBuilder.second = hmacParams.getParams().getTagSize();
                hmacParamsBuilder.third = HmacProtoConverter.toHashType(hmacParams.getParams().getHash());
                hmacParamsBuilder.fourth = HmacProtoConverter.toVariant(keyHandle.outputPrefixType);
                HmacParams params = hmacParamsBuilder.build();
                HmacKeyBuilder hmacKeyBuilder = new HmacKeyBuilder((byte) 1, false);
                hmacKeyBuilder.keyBytes = null;
                hmacKeyBuilder.idRequirement = null;
                hmacKeyBuilder.parameters = params;
                // The raw key bytes are wrapped through StateStore.copyFrom and stored together
                // with the handle's idRequirement.
                byte[] keyValue = hmacParams.getKeyValue().toByteArray();
                hmacKeyBuilder.keyBytes = new ViewController((byte) 4, StateStore.copyFrom(keyValue));
                hmacKeyBuilder.idRequirement = keyHandle.idRequirement;
                return hmacKeyBuilder.build();
            } catch (NamedBase | IllegalArgumentException e) {
                // Both caught exception types are reported through SecurityChecks.fail with one
                // shared message, and then null is returned.
                SecurityChecks.fail("Parsing HmacKey failed");
                return null;
            }
        }
        Logger3.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
        return null;
    }

    @Override
    public final Object createComponent(ComponentContainer componentContainer) {
        // Variants 3, 5 and 8 each pick their own registrar; every other variant, including 0,
        // falls through to FirebaseSessionsRegistrar.a.
        switch (this.variant) {
            case 3:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 5:
                return FirebasePerfRegistrar.a(componentContainer);
            case 8:
                return FirebaseSessionsRegistrar.b(componentContainer);
            default:
                return FirebaseSessionsRegistrar.a(componentContainer);
        }
    }

    @Override
    public final Object parseRegistrationId(Task task) {
        // A null result bundle fails with SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) task.getResult();
        if (bundle == null) {
            failWith("SERVICE_NOT_AVAILABLE");
            return null;
        } else {
            // The keys are checked in the order registration_id, unregistered, error. The first
            // non-null value from the first two is returned as is.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // An error of RST becomes INSTANCE_ID_RESET, and any other error text is thrown as the
            // message itself. A bundle with none of the three keys is logged with a stack trace
            // and fails with SERVICE_NOT_AVAILABLE.
            if ("RST".equals(string3)) {
                failWith("INSTANCE_ID_RESET");
                return null;
            } else if (string3 != null) {
                failWith(string3);
                return null;
            } else {
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                failWith("SERVICE_NOT_AVAILABLE");
                return null;
            }
        }
    }

    @Override
    public final Extractor[] getRegistrars() {
        switch (this.variant) {
            case 10:
                // Variant 10 yields the secondary extractor and every other variant the primary
                // one; each call creates a new array and a new extractor.
                return new Extractor[]{new SecondaryExtractor()};
            default:
                return new Extractor[]{new PrimaryExtractor()};
        }
    }

    @Override
    public final Object get() {
        boolean z = false;
        // Only API level 34 is probed; every other level returns false without allocating a
        // bitmap.
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            // A 1x1 ALPHA_8 bitmap is copied to the HARDWARE config, and a null copy sets the
            // result to true. Both bitmaps are recycled before returning.
            Bitmap hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
            bitmap.recycle();
            z = hardwareCopy == null;
            // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + z);
            }
            if (hardwareCopy != null) {
                hardwareCopy.recycle();
            }
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final Task fetchSettings(Object obj) {
        SettingsData settings = (SettingsData) obj;
        // Returns an already completed task holding null, whatever settings object is passed in.
        return ComposeUtils2.forResult(null);
    }

    @Override
    public final void onFetchError(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is. The
     * declared RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
