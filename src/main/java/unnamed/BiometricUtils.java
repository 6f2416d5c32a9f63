/*
 * Stores a user PIN behind an Android keystore AES key and decides whether biometric unlock may be
 * offered. The same class also holds many small, version-gated helpers over newer platform APIs,
 * most with a fallback or null result on older or failing platforms. For the PIN, getSecretKey
 * loads or creates the key under "biometrics_alias". savePin encrypts the PIN and writes the IV
 * and ciphertext to default preferences, getDecryptCipher rebuilds a decrypt cipher from that
 * saved IV, and deleteKey removes the key and every biometric preference. The availability checks
 * combine keyguard state, key hardware level and DeviceIntegrity, and they call deleteKey when the
 * lock screen is no longer secure.
 */
package unnamed;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import one.mixin.android.MixinApplication;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.media.AudioDescriptor;
import android.media.AudioRecord;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.media.MediaDrm;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.media.session.MediaSession;
import android.net.NetworkRequest;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.UserNotAuthenticatedException;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.extension.ToastDuration;

public abstract class BiometricUtils {
    /**
     * Returns true only when canAuthenticate(15) reports 0, the keyguard is secure, the keystore
     * key is hardware-backed and DeviceIntegrity reports no compromise. An insecure keyguard also
     * wipes the stored key and all biometric preferences through deleteKey, so this query can
     * disable a previously enabled biometric unlock.
     */
    public static boolean isBiometricsAvailable(Context context) {
        context.getClass();
        if (BiometricSupport.of(context).canAuthenticate(15) == 0) {
            Object systemService = context.getSystemService("keyguard");
            systemService.getClass();
            if (!((KeyguardManager) systemService).isKeyguardSecure()) {
                deleteKey(context);
            } else if (isSecureHardware() && !DeviceIntegrity.isCompromised()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a Pair of a success flag and a user-facing message; the message is null only on
     * success. Unlike isBiometricsAvailable, the caller picks the authenticator set passed to
     * canAuthenticate.
     */
    public static Pair checkBiometricsAvailable(Context context, int authenticators) {
        context.getClass();
        int status = BiometricSupport.of(context).canAuthenticate(authenticators);
        // Statuses -2, -1 and 12 all reach the generic message at the end; 1, 11 and 15 each get
        // their own message. Every other status runs the same keyguard, hardware and integrity
        // checks as isBiometricsAvailable.
        if (status != -2 && status != -1) {
            if (status == 1) {
                return new Pair<>(Boolean.FALSE, context.getString(2132019884));
            }
            if (status == 15) {
                return new Pair<>(Boolean.FALSE, context.getString(2132019886));
            }
            if (status == 11) {
                return new Pair<>(Boolean.FALSE, context.getString(2132019885));
            }
            if (status != 12) {
                Object systemService = context.getSystemService("keyguard");
                systemService.getClass();
                if (!((KeyguardManager) systemService).isKeyguardSecure()) {
                    // Losing the secure lock screen discards the stored encrypted PIN before the
                    // failure is reported, just as in isBiometricsAvailable.
                    deleteKey(context);
                    return new Pair<>(Boolean.FALSE, context.getString(2132019887));
                }
                if (!isSecureHardware()) {
                    // Reuses the message of status 15 with a plain prefix, so this case stays
                    // distinguishable from that status.
                    return new Pair<>(Boolean.FALSE, Strings.concat("isSecureHardware ", context.getString(2132019886)));
                }
                if (DeviceIntegrity.isCompromised()) {
                    return new Pair<>(Boolean.FALSE, context.getString(2132019888));
                }
                return new Pair<>(Boolean.TRUE, null);
            }
        }
        return new Pair<>(Boolean.FALSE, context.getString(2132017468));
    }

    /**
     * On API 31 and up, a case-insensitive match of the SoC manufacturer against the literal below
     * returns true at once; otherwise the hardware-name checks decide.
     */
    public static boolean isSpreadtrumDevice() {
        if (Build.VERSION.SDK_INT < 31 || !"Spreadtrum".equalsIgnoreCase(Build.SOC_MANUFACTURER)) {
            String hardware = Build.HARDWARE;
            hardware.getClass();
            Locale locale = Locale.ROOT;
            String lowerHardware = hardware.toLowerCase(locale);
            lowerHardware.getClass();
            // The lowercased hardware name and "ums" go to kotlin.text.a.s, and a true result
            // returns true. Otherwise only a brand-or-manufacturer match followed by the same call
            // with "sp" can still return true.
            if (!kotlin.text.a.s(lowerHardware, "ums", false)) {
                if (isManufacturerOrBrand("Itel")) {
                    String itelHardware = hardware.toLowerCase(locale);
                    itelHardware.getClass();
                    if (kotlin.text.a.s(itelHardware, "sp", false)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public static Bitmap asShared(Bitmap bitmap) {
        // Below API 31 the same bitmap object is returned unchanged.
        return Build.VERSION.SDK_INT >= 31 ? bitmap.asShared() : bitmap;
    }

    /**
     * Returns a new typeface only when a typeface is given and the configuration carries a
     * defined, nonzero font weight adjustment. In every other case, including below API 31, it
     * returns null. Integer.MAX_VALUE is the platform's marker for an undefined adjustment.
     */
    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            int adjustment = Api31Helper.getFontWeightAdjustment(configuration);
            if (adjustment != Integer.MAX_VALUE && adjustment != 0 && typeface != null) {
                // The weight is clamped to 1..1000 and the italic style is kept. Example: weight
                // 400 with adjustment 300 gives 700, while weight 900 with adjustment 300 gives
                // 1200, clamped to 1000.
                return Typeface.create(typeface,
                        IntRanges.coerceIn(typeface.getWeight() + Api31Helper.getFontWeightAdjustment(configuration), 1, 1000),
                        typeface.isItalic());
            }
        }
        return null;
    }

    public static final InputConfiguration createInputConfiguration(String physicalCameraId, ArrayList list) {
        list.getClass();
        physicalCameraId.getClass();
        if (!list.isEmpty()) {
            // A single entry uses the plain width, height and format constructor and ignores
            // physicalCameraId.
            if (list.size() == 1) {
                InputConfigData data = (InputConfigData) CollectionsKt.first(list);
                return new InputConfiguration(data.width, data.height, data.format);
            }
            // The list is presized from the input with 10 as the fallback hint, and it gets one
            // stream info per entry, each tagged with physicalCameraId.
            ArrayList streamInfos = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
            for (InputConfigData data : (ArrayList<InputConfigData>) list) {
                InputConfigHelper.touch();
                streamInfos.add(InputConfigHelper.createStreamInfo(data.width, physicalCameraId, data.height));
            }
            ClassVerification.touch();
            // Only the first entry's format is passed for the whole multi-stream configuration;
            // the formats of the later entries are not used here.
            return InputConfigHelper.createInputConfiguration(((InputConfigData) CollectionsKt.first(list)).format, streamInfos);
        }
        // An empty list only logs a warning and returns null, so callers must handle a null
        // result.
        Diagnostics.logWarning("Call to create InputConfiguration but list of InputConfigData is empty.");
        return null;
    }

    /**
     * For each virtual id it looks up the semantics node and, if the node carries a text list,
     * sends the consumer one request keyed by the host view's autofill id and the node id. Ids
     * with no entry, no node or no text produce no request, so the consumer may receive fewer
     * requests than ids.
     */
    public static void requestTranslations(ViewTranslationHelper helper, long[] virtualIds, Consumer consumer) {
        for (long virtualId : virtualIds) {
            // The node map is keyed by int, so the long virtual id is narrowed for the lookup.
            SemanticsNodeEntry entry = (SemanticsNodeEntry) helper.currentSemanticsNodes().get((int) virtualId);
            if (entry != null) {
                SemanticsItem node = entry.node;
                if (node != null) {
                    AutofillId autofillId = helper.view.getAutofillId();
                    long nodeId = node.id;
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, nodeId);
                    SemanticsProps config = node.config;
                    SemanticsKey textKey = SemanticsKeys.TEXT;
                    Object value = config.values.get(textKey);
                    if (value == null) {
                        value = null;
                    }
                    List texts = (List) value;
                    if (texts != null) {
                        // Several text segments become one value joined by newlines; for example
                        // ["Hello", "World"] becomes "Hello\nWorld".
                        String joined = Joiner.join(texts, "\n", null, 62);
                        // The "android:text" key must match the key that applyTranslations reads
                        // back from the responses.
                        builder.setValue("android:text", TranslationRequestValue.forText(new TextValue(joined)));
                        consumer.accept(builder.build());
                    }
                }
            }
        }
    }

    /**
     * Returns how much of the pull the newer call consumed. If that call throws, for example on a
     * platform without it, the older onPull runs instead and 0 is reported as consumed.
     */
    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        try {
            return effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable e) {
            effect.onPull(deltaDistance, displacement);
            return 0.0F;
        }
    }

    public static boolean requiresSecureDecoder(MediaDrm drm, String mime, int level) {
        return drm.requiresSecureDecoder(mime, level);
    }

    /**
     * Encrypts the PIN with the keystore key, stores the IV and the ciphertext in default
     * preferences, and returns true on success. Cipher setup failures return false, except
     * UserNotAuthenticatedException, which escapes unchecked to the caller through sneakyThrow.
     */
    public static boolean savePin(Context context, String pin) {
        try {
            pin.getClass();
            Cipher cipher;
            try {
                // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the cipher generates a fresh
                // one, which is read back below.
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(1, getSecretKey());
            } catch (Exception e) {
                // This test must precede the InvalidKeyException test because
                // UserNotAuthenticatedException is a subclass of it. Swapping them would wipe the
                // key instead of passing the authentication requirement to the caller.
                if (e instanceof UserNotAuthenticatedException) {
                    throw e;
                }
                if (e instanceof InvalidKeyException) {
                    // The key was invalidated, so biometric data is reset
                    deleteKey(context);
                    // After the wipe the user sees a long toast. From API 30 AppState shows it;
                    // below that the message view is centered by hand, since gravity 17 is
                    // Gravity.CENTER.
                    ToastDuration duration = ToastDuration.Long;
                    Context appContext = MixinApplication.appContext;
                    String message = StringRes.get(AppContextProvider.get(), 2132020117);
                    if (Build.VERSION.SDK_INT >= 30) {
                        AppState.showToast(duration, AppContextProvider.get(), message);
                    } else {
                        Toast toast = Toast.makeText(AppContextProvider.get(), message, duration.a());
                        ((TextView) ContextExtensions.findToastView(toast, android.R.id.message)).setGravity(17);
                        toast.show();
                    }
                    ErrorReporter.report("biometric-getEncryptCipher", e);
                } else {
                    ErrorReporter.report("biometric-getEncryptCipher", e);
                }
                return false;
            }
            // The IV is saved because getDecryptCipher needs exactly this IV to decrypt the stored
            // PIN. Each savePin overwrites both the IV and the ciphertext.
            byte[] iv = cipher.getIV();
            String ivText = ByteEncoding.encode(iv, iv.length, 16);
            SharedPreferences preferences = PreferenceStore.getDefault(context);
            preferences.getClass();
            preferences.edit().putString("biometrics_iv", ivText).apply();
            // The platform default charset encodes the PIN, so whoever decrypts it must decode the
            // bytes with the same charset.
            Charset charset = Charset.defaultCharset();
            charset.getClass();
            byte[] bytes = pin.getBytes(charset);
            bytes.getClass();
            byte[] encrypted = cipher.doFinal(bytes);
            String encryptedText = ByteEncoding.encode(encrypted, encrypted.length, 16);
            SharedPreferences pinPreferences = PreferenceStore.getDefault(context);
            pinPreferences.getClass();
            // apply updates the in-memory preferences at once but writes them to disk
            // asynchronously.
            pinPreferences.edit().putString("biometrics_pin", encryptedText).apply();
            return true;
        } catch (Throwable thrown) {
            // Checked exceptions from getIV or doFinal, and the rethrown authentication exception,
            // all leave here unchecked.
            throw sneakyThrow(thrown);
        }
    }

    public static void setAuthenticationNotRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static void setAudioContext(AudioRecord.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void setForegroundServiceBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }

    /**
     * Attaches the player's log session id to this session's DRM playback component only when it
     * differs from the none id; the none id leaves the component untouched.
     */
    public static void setDrmLogSessionId(MediaDrm drm, byte[] sessionId, PlayerSession playerSession) {
        LogSessionId id = playerSession.logSessionId();
        if (!id.equals(LogSessionIds.none())) {
            MediaDrm.PlaybackComponent playbackComponent = drm.getPlaybackComponent(sessionId);
            playbackComponent.getClass();
            playbackComponent.setLogSessionId(id);
        }
    }

    /**
     * Follows the same rule as setDrmLogSessionId but writes the id string into the format under
     * "log-session-id".
     */
    public static void setFormatLogSessionId(MediaFormat format, LogSessionId id) {
        if (!id.equals(LogSessionIds.none())) {
            format.setString("log-session-id", id.getStringId());
        }
    }

    /**
     * Reads the id from the player session and writes it into the MediaFormat wrapped by the
     * holder, under the same key and rule.
     */
    public static void setHolderLogSessionId(MediaFormatHolder holder, PlayerSession playerSession) {
        LogSessionId id = playerSession.logSessionId();
        if (!id.equals(LogSessionIds.none())) {
            ((MediaFormat) holder.format).setString("log-session-id", id.getStringId());
        }
    }

    /**
     * An IllegalArgumentException is logged and swallowed only when Build.MANUFACTURER equals the
     * literal checked below; on any other device it is rethrown.
     */
    public static void setMediaButtonReceiver(SessionStub stub, ComponentName name) {
        try {
            MediaSession session = ((SessionCompat) stub.sessionImpl).session;
            session.getClass();
            session.setMediaButtonBroadcastReceiver(name);
            return;
        } catch (IllegalArgumentException e) {
            if (!Build.MANUFACTURER.equals("motorola")) {
                throw e;
            }
            Logs.error("MediaSessionLegacyStub",
                    "caught IllegalArgumentException on a motorola device when attempting to set the media button broadcast receiver. See https://github.com/androidx/media/issues/1730 for details.",
                    e);
            return;
        }
    }

    public static void setRenderNodeEffect(RenderNode node, RenderEffectWrapper effect) {
        // A null wrapper clears any effect on the node; otherwise the wrapper's platform effect is
        // applied. setViewRenderEffect follows the same rule for a view.
        node.setRenderEffect(effect != null ? effect.toRenderEffect() : null);
    }

    public static void setViewRenderEffect(View view, RenderEffectWrapper effect) {
        view.setRenderEffect(effect != null ? effect.toRenderEffect() : null);
    }

    /**
     * True only when biometrics are available, the biometric preference is enabled and the last
     * PIN check is no older than the stored interval. Example: with the default interval of
     * 7,200,000 ms (two hours), a check one hour ago gives 3,600,000 ≤ 7,200,000 and returns true.
     * A stored time of 0 gives a difference far above the interval and returns false.
     */
    public static boolean isPinCheckValid(Context context) {
        context.getClass();
        // isBiometricsAvailable can call deleteKey, so this check may clear the very preferences
        // read next; they then read as their defaults.
        if (isBiometricsAvailable(context)) {
            boolean enabled = ContextExtensions.getBooleanPref(context, "pref_biometrics", false);
            SharedPreferences preferences = PreferenceStore.getDefault(context);
            preferences.getClass();
            long lastCheck = preferences.getLong("biometric_pin_check", 0L);
            SharedPreferences intervalPreferences = PreferenceStore.getDefault(context);
            intervalPreferences.getClass();
            long interval = intervalPreferences.getLong("biometric_interval", 7200000L);
            long currentTimeMillis = System.currentTimeMillis();
            // The comparison is inclusive, so a check exactly one interval old still counts as
            // valid.
            if (enabled && currentTimeMillis - lastCheck <= interval) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no weight adjustment, which includes API levels below 31 and an undefined adjustment,
     * the settings are joined through a VariationFormatter for the current density.
     */
    public static final String fontVariationSettings(FontVariations variations, Context context) {
        List settings = variations.settings;
        ScreenDensity density = Densities.from(context);
        int adjustment;
        if (Build.VERSION.SDK_INT >= 31 && Api31Helper.getFontWeightAdjustment(context.getResources().getConfiguration()) != Integer.MAX_VALUE) {
            adjustment = Api31Helper.getFontWeightAdjustment(context.getResources().getConfiguration());
        } else {
            adjustment = 0;
        }
        if (adjustment == 0) {
            return Joiner.join(settings, null, new VariationFormatter(density), 31);
        }
        if (settings.size() <= 0) {
            // With an empty settings list only a weight axis is emitted, clamped to 1..1000.
            // Example: adjustment 300 gives 400 + 300 = 700.0 and the string 'wght' 700.0, while
            // adjustment 700 gives 1100, clamped to 1000.0.
            float weight = FloatRanges.coerceIn(adjustment + 400.0F, 1.0F, 1000.0F);
            return String.valueOf(!settings.isEmpty() ? "," : "") + "'wght' " + weight;
        }
        settings.get(0).getClass();
        Failures.fail();
        return null;
    }

    public static int[] getTransportTypes(NetworkRequest request) {
        request.getClass();
        int[] transportTypes = request.getTransportTypes();
        transportTypes.getClass();
        return transportTypes;
    }

    public static int[] getCapabilities(NetworkRequest request) {
        request.getClass();
        int[] capabilities = request.getCapabilities();
        capabilities.getClass();
        return capabilities;
    }

    /**
     * Tries the (Context, AttributeSet) constructor with a null attribute set and falls back to
     * the one-argument constructor if that throws.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable e) {
            return new EdgeEffect(context);
        }
    }

    /**
     * Both radii at zero give a zero offset effect, which leaves content unchanged, instead of a
     * blur. tileMode is converted to the platform tile mode only for the blur.
     */
    public static RenderEffect createBlurEffect(int tileMode, float radiusX, float radiusY) {
        if (radiusX == 0.0F && radiusY == 0.0F) {
            return RenderEffect.createOffsetEffect(0.0F, 0.0F);
        }
        return RenderEffect.createBlurEffect(radiusX, radiusY, TileModes.toAndroidTileMode(tileMode));
    }

    /**
     * Decodes image bytes, downsampled so the larger side fits maxSize, then applies the EXIF
     * rotation. A maxSize of -1 skips sampling and decodes with the options as given, which may
     * then be null.
     */
    public static Bitmap decodeBitmap(byte[] data, int length, int maxSize, BitmapFactory.Options options) throws IOException {
        int rotation = 0;
        if (maxSize != -1) {
            if (options == null) {
                options = new BitmapFactory.Options();
            }
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, length, options);
            int max = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size while halving the larger side until it fits. Example: a
            // 4000-pixel side with maxSize 1000 goes 4000, 2000, 1000, which gives inSampleSize 4.
            // The halving uses integer division, so odd sizes round down.
            for (; max > maxSize; max /= 2) {
                options.inSampleSize <<= 1;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
        // Resetting the sample size keeps a caller-supplied options object from carrying it into
        // later decodes.
        if (options != null) {
            options.inSampleSize = 1;
        }
        if (bitmap == null) {
            // A null bitmap means the bytes could not be decoded, and it is turned into an
            // exception from DecodeErrors rather than returned.
            throw DecodeErrors.create("Could not decode image data", new IllegalStateException());
        }
        ExifReader exif;
        // EXIF is read from a separate stream over the same bytes, and try-with-resources closes
        // that stream even if parsing throws.
        try (InputStream stream = new ByteArrayInputStream(data)) {
            exif = new ExifReader(stream);
        }
        // Rotate according to the EXIF orientation
        switch (exif.getAttributeInt(1, "Orientation")) {
            // Values 3 and 4 rotate by 180, 5 and 8 by 270, and 6 and 7 by 90. The mirrored values
            // 4, 5 and 7 get only the rotation, with no flip, and any other value leaves the
            // rotation at 0.
            case 3:
            case 4:
                rotation = 180;
                break;
            case 5:
            case 8:
                rotation = 270;
                break;
            case 6:
            case 7:
                rotation = 90;
                break;
            default:
                break;
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // Returns a rotated copy with filtering off; width and height swap for 90 and 270
            // degrees.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Removes the keystore entry and the five biometric preference keys. A keystore failure is
     * only reported, and the preferences are cleared anyway; the next getSecretKey call creates a
     * new key.
     */
    public static void deleteKey(Context context) {
        context.getClass();
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry("biometrics_alias");
        } catch (Exception e) {
            ErrorReporter.report("biometric-deleteKey", e);
        }
        SharedPreferences preferences = PreferenceStore.getDefault(context);
        preferences.getClass();
        preferences.edit().remove("biometrics_iv").apply();
        preferences.edit().remove("pref_biometrics").apply();
        preferences.edit().remove("biometrics_pin").apply();
        preferences.edit().remove("biometric_pin_check").apply();
        preferences.edit().remove("biometric_interval").apply();
    }

    /**
     * Registers a callback on the probe's executor and immediately unregisters it. A
     * RuntimeException from either step sets the probe state to 5, while a successful round trip
     * leaves the state as it was.
     */
    public static void checkTelephonyCallback(Context context, TelephonyProbe probe) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            telephonyManager.getClass();
            ProbeTelephonyCallback callback = new ProbeTelephonyCallback(probe);
            telephonyManager.registerTelephonyCallback((Executor) probe.executor, callback);
            telephonyManager.unregisterTelephonyCallback(callback);
            return;
        } catch (RuntimeException e) {
            probe.setState(5);
            return;
        }
    }

    /**
     * For each response with a text value under "android:text", invokes the node's
     * set-translated-text action with the translated string. A missing response, value, text,
     * entry, node, action item or handler skips that id.
     */
    public static void applyTranslations(ViewTranslationHelper helper, LongSparseArray responses) {
        int size = responses.size();
        for (int i = 0; i < size; i++) {
            long virtualId = responses.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(virtualId);
            if (response != null) {
                TranslationResponseValue value = response.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        SemanticsNodeEntry entry = (SemanticsNodeEntry) helper.currentSemanticsNodes().get((int) virtualId);
                        if (entry != null) {
                            SemanticsItem node = entry.node;
                            if (node != null) {
                                SemanticsProps config = node.config;
                                SemanticsKey actionKey = SemanticsActionKeys.SET_TRANSLATED_TEXT;
                                Object actionValue = config.values.get(actionKey);
                                if (actionValue == null) {
                                    actionValue = null;
                                }
                                ActionItem item = (ActionItem) actionValue;
                                if (item != null) {
                                    Function1 action = (Function1) item.action;
                                    if (action != null) {
                                        Boolean handled = (Boolean) action.invoke(new TextValue(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset,
            int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    public static void drawPatchInRect(Canvas canvas, NinePatch patch, Rect rect, Paint paint) {
        canvas.drawPatch(patch, rect, paint);
    }

    public static void drawPatchInRectF(Canvas canvas, NinePatch patch, RectF rect, Paint paint) {
        canvas.drawPatch(patch, rect, paint);
    }

    /**
     * Copies the platform encoder profiles into plain data objects, keeping list order. Each video
     * entry also gets the fixed values 8, 0 and 0 rather than values read from the profile.
     */
    public static EncoderProfilesData toEncoderProfilesData(EncoderProfiles profiles) {
        int defaultDurationSeconds = profiles.getDefaultDurationSeconds();
        int recommendedFileFormat = profiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = profiles.getAudioProfiles();
        ArrayList audioList = new ArrayList<>();
        for (EncoderProfiles.AudioProfile profile : audioProfiles) {
            int codec = profile.getCodec();
            String mediaType = profile.getMediaType();
            int bitrate = profile.getBitrate();
            int sampleRate = profile.getSampleRate();
            int channels = profile.getChannels();
            int profileId = profile.getProfile();
            audioList.add(new AudioProfileData(codec, bitrate, sampleRate, channels, profileId, mediaType));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = profiles.getVideoProfiles();
        ArrayList videoList = new ArrayList<>();
        for (EncoderProfiles.VideoProfile profile : videoProfiles) {
            int codec = profile.getCodec();
            String mediaType = profile.getMediaType();
            int bitrate = profile.getBitrate();
            int frameRate = profile.getFrameRate();
            int width = profile.getWidth();
            int height = profile.getHeight();
            int profileId = profile.getProfile();
            videoList.add(new VideoProfileData(codec, mediaType, bitrate, frameRate, width, height, profileId, 8, 0, 0));
        }
        return EncoderProfilesData.create(defaultDurationSeconds, recommendedFileFormat, audioList, videoList);
    }

    /**
     * The argument order differs from the platform call: quality comes first here, while
     * CamcorderProfile.getAll takes cameraId first.
     */
    public static EncoderProfiles getAllEncoderProfiles(int quality, String cameraId) {
        return CamcorderProfile.getAll(cameraId, quality);
    }

    /**
     * Collects linear PCM channel counts from EDID short audio descriptors. Below API 31, or with
     * a null list, the empty sequence is returned.
     */
    public static ImmutableSeq getSupportedChannelCounts(List list) {
        if (Build.VERSION.SDK_INT >= 31 && list != null) {
            // The set orders entries by the KeyFunction key, reversed, and drops any that compare
            // equal under it.
            TreeSet set = new TreeSet<>(Comparator.comparing(new KeyFunction((byte) 1)).reversed());
            for (Object item : list) {
                AudioDescriptor descriptor = Api31Helper.asAudioDescriptor(item);
                // Standard 1 is AudioDescriptor.STANDARD_EDID; descriptors of other standards are
                // skipped without a warning.
                if (descriptor.getStandard() == 1) {
                    byte[] shortAudioDescriptor = descriptor.getDescriptor();
                    if (shortAudioDescriptor.length != 3) {
                        Logs.warn("AudioDescriptorUtil", "Invalid SAD length: " + shortAudioDescriptor.length);
                        continue;
                    }
                    byte first = shortAudioDescriptor[0];
                    // Bits 3 to 6 of the first byte hold the format code, and the low three bits
                    // hold the channel count minus one. Example: 0x0D gives format (0x0D >> 3) &
                    // 0xF = 1 and channels (0x0D & 7) + 1 = 6.
                    int channelCount = (first & 7) + 1;
                    // Audio format code 1 is linear PCM
                    if ((first >> 3 & 0xf) == 1) {
                        set.add(AudioChannels.of(channelCount));
                    }
                }
            }
            return ImmutableSeq.copyOf(set);
        }
        SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
        return RegularSeq.EMPTY;
    }

    public static Path getCutoutPath(DisplayCutout cutout) {
        return cutout.getCutoutPath();
    }

    /**
     * Builds the decrypt cipher for the PIN written by savePin. It decodes the IV saved under
     * "biometrics_iv" with the same base used to encode it, then inits mode 2,
     * Cipher.DECRYPT_MODE, with the keystore key. It yields the right plaintext only if the key
     * has not been replaced since that save.
     */
    public static Cipher getDecryptCipher(Context context) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, CertificateException,
            NoSuchPaddingException {
        context.getClass();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SharedPreferences preferences = PreferenceStore.getDefault(context);
        preferences.getClass();
        String ivText = preferences.getString("biometrics_iv", null);
        IvParameterSpec spec = new IvParameterSpec(ByteEncoding.decode(16, ivText));
        cipher.init(2, getSecretKey(), spec);
        return cipher;
    }

    /**
     * Returns 0 when the distance query throws, for example on a platform without it.
     */
    public static float getDistance(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable e) {
            return 0.0F;
        }
    }

    public static Shader.TileMode decalTileMode() {
        return Shader.TileMode.DECAL;
    }

    /**
     * Returns the AES key stored under "biometrics_alias", generating a new one if none is found
     * or reading it failed. Both failures are only logged and reported, so the result is null when
     * generation fails as well.
     */
    public static SecretKey getSecretKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        SecretKey key = null;
        keyStore.load(null);
        try {
            Key storedKey = keyStore.getKey("biometrics_alias", null);
            // An entry that exists but is not a secret key is treated like a missing one, and a
            // new key is generated under the same alias.
            if (storedKey instanceof SecretKey) {
                key = (SecretKey) storedKey;
            }
        } catch (Exception e) {
            AppLogger.tree.e(Strings.concat("biometric-getKey ", ThrowableFormatter.format(e)));
            ErrorReporter.report("biometric-getKey", e);
        }
        try {
            DebugLogger logger = AppLogger.tree;
            logger.e("biometric-getKey key == null is " + (key == null));
            if (key == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purposes 3 combine encrypt and decrypt. CBC with PKCS7Padding matches the
                // transformation used by savePin and getDecryptCipher.
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("biometrics_alias", 3)
                        .setBlockModes("CBC", "CTR", "GCM").setEncryptionPaddings("PKCS7Padding", "NoPadding");
                int sdk = Build.VERSION.SDK_INT;
                logger.e("biometric-setUserAuthenticationRequired sdk version: " + sdk);
                // User authentication is bound to the key only below API 31
                if (sdk >= 31) {
                    builder.setUserAuthenticationRequired(false);
                } else {
                    builder.setUserAuthenticationRequired(true);
                    if (sdk >= 30) {
                        // The key stays usable for 7200 seconds (two hours) after the user
                        // authenticates. On API 30 the flags 3 accept both strong biometrics and
                        // the device credential.
                        builder.setUserAuthenticationParameters(7200, 3);
                    } else {
                        builder.setUserAuthenticationValidityDurationSeconds(7200);
                    }
                }
                generator.init(builder.build());
                key = generator.generateKey();
            }
        } catch (Exception e) {
            AppLogger.tree.e(Strings.concat("biometric-generateKey ", ThrowableFormatter.format(e)));
            ErrorReporter.report("biometric-generateKey", e);
        }
        return key;
    }

    public static final Map getPhysicalCameraResults(TotalCaptureResult result) {
        result.getClass();
        return result.getPhysicalCameraTotalResults();
    }

    /**
     * Checks that the platform corner position is one of 0 to 3 and keeps the same value. An
     * unknown position is logged and yields null, as do a missing corner and API levels below 31.
     */
    public static RoundedCornerInfo getRoundedCorner(Display display, int corner) {
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner roundedCorner = display.getRoundedCorner(corner);
            if (roundedCorner != null) {
                int position = roundedCorner.getPosition();
                int mappedPosition;
                if (position != 0) {
                    mappedPosition = 1;
                    if (position != 1) {
                        mappedPosition = 2;
                        if (position != 2) {
                            mappedPosition = 3;
                            if (position != 3) {
                                Diagnostics.logError(TextJoin.prefixed(position, "Invalid position: "));
                                return null;
                            }
                        }
                    }
                } else {
                    mappedPosition = 0;
                }
                int radius = roundedCorner.getRadius();
                Point center = roundedCorner.getCenter();
                return new RoundedCornerInfo(mappedPosition, radius, center);
            }
        }
        return null;
    }

    public static int getStopReason(JobParameters parameters) {
        // Stop reasons 1 through 15 pass through unchanged; 0 and any other value become -512.
        int stopReason = parameters.getStopReason();
        String tag = SystemJobService.TAG;
        // Unknown stop reasons are reported as -512
        switch (stopReason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                break;
            default:
                stopReason = -512;
                break;
        }
        return stopReason;
    }

    public static final List getSupportedExtensions(CameraExtensionCharacteristics characteristics) {
        List<Integer> supportedExtensions = characteristics.getSupportedExtensions();
        supportedExtensions.getClass();
        return supportedExtensions;
    }

    public static boolean isActivity(PendingIntent intent) {
        return intent.isActivity();
    }

    /**
     * True when either the manufacturer or the brand equals name, ignoring case; the brand is
     * checked only if the manufacturer does not match.
     */
    public static boolean isManufacturerOrBrand(String name) {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase(name)) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase(name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches the keystore key, creating it if needed, and inspects its KeyInfo. From API 31 it
     * requires security level 1 or 2, the trusted environment or StrongBox; below that the key
     * must live in secure hardware with user authentication enforced there. A null key returns
     * false, and a thrown exception escapes unchecked through sneakyThrow.
     */
    public static boolean isSecureHardware() {
        try {
            SecretKey key = getSecretKey();
            if (key != null) {
                KeySpec keySpec = SecretKeyFactory.getInstance(key.getAlgorithm(), "AndroidKeyStore")
                        .getKeySpec(key, KeyInfo.class);
                keySpec.getClass();
                KeyInfo info = (KeyInfo) keySpec;
                if (Build.VERSION.SDK_INT >= 31 ? info.getSecurityLevel() == 1 || info.getSecurityLevel() == 2
                        : info.isInsideSecureHardware()
                        && info.isUserAuthenticationRequirementEnforcedBySecureHardware()) {
                    return true;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the app's manifest property for activity embedding splits and maps a boolean value to
     * ENABLED or DISABLED. A missing property, an unsupported getProperty call or a non-boolean
     * value all yield UNSPECIFIED. Warnings and errors are logged only when the check mode is LOG.
     */
    public static SplitPropertyState getSplitsProperty(Context context) {
        SplitPropertyState unspecified = SplitPropertyState.UNSPECIFIED;
        context.getClass();
        PackageManager.Property property;
        try {
            property = context.getPackageManager()
                    .getProperty("android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED", context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            if (EmbeddingConfig.checkMode == CheckMode.LOG) {
                Log.w("EmbeddingBackend",
                        "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED must be set and enabled in AndroidManifest.xml to use splits APIs.");
            }
            return unspecified;
        } catch (Exception e) {
            if (EmbeddingConfig.checkMode == CheckMode.LOG) {
                Log.e("EmbeddingBackend", "PackageManager.getProperty is not supported", e);
            }
            return unspecified;
        }
        property.getClass();
        if (property.isBoolean()) {
            if (property.getBoolean()) {
                return SplitPropertyState.ENABLED;
            }
            return SplitPropertyState.DISABLED;
        }
        if (EmbeddingConfig.checkMode == CheckMode.LOG) {
            Log.w("EmbeddingBackend",
                    "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED must have a boolean value");
            return unspecified;
        }
        return unspecified;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns.
        throw (T) thrown;
    }
}
