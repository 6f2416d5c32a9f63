/*
 * Bundles static helpers: a BlurHash decoder that renders a hash into an ARGB_8888 bitmap, a
 * lazily created shared PipCallView and its app context, an edge-or-interpolated offset for
 * collapsing layouts, validating decoders for multi-byte UTF-8 sequences, and Build checks for
 * specific device models. The singleton lives in PipCallView's static fields. computeOffset reads
 * bar heights through getAppContext. The UTF-8 decoders share isMalformedContinuation and throw
 * InvalidUtf8Exception on bad input.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import kotlin.Unit;

import one.mixin.android.widget.PipCallView;

public abstract class AppUtils4 {
    public static final ComposableLambda DEFAULT_CONFIG;

    static {
        ContentLambda content = new ContentLambda((byte) 23);
        DEFAULT_CONFIG = new ComposableLambdaImpl(641200809, false, content);
    }

    /**
     * Returns null for a null hash, for one under six characters, or for one whose length
     * disagrees with its size character. Width and height must be positive for
     * Bitmap.createBitmap.
     */
    public static Bitmap decodeBlurHash(int width, String blurHash, int height) {
        if(blurHash != null && blurHash.length() >= 6) {
            int sizeFlag = Base83Decoder.decode(0, blurHash, 1);
            // For sizeFlag 21, numX = 21 % 9 + 1 = 4 and numY = 21 / 9 + 1 = 3.
            int numX = (sizeFlag % 9) + 1;
            int numY = (sizeFlag / 9) + 1;
            // The hash has six header characters plus two per AC component, so the 4×3 example
            // needs 4·2·3 + 4 = 28 characters.
            if(blurHash.length() == numX * 2 * numY + 4) {
                double maxValue = (Base83Decoder.decode(1, blurHash, 2) + 1) / 166.0f;
                double[][] colors = new double[numX * numY][];
                for(int index = 0; index < numX * numY; ++index) {
                    if(index == 0) {
                        int dcValue = Base83Decoder.decode(2, blurHash, 6);
                        colors[index] = new double[]{Utf8Codec.srgbToLinear(dcValue >> 16), Utf8Codec.srgbToLinear(dcValue >> 8 & 0xFF), Utf8Codec.srgbToLinear(dcValue & 0xFF)};
                    }
                    else {
                        int acValue = Base83Decoder.decode(index * 2 + 4, blurHash, index * 2 + 6);
                        // acValue packs three base-19 digits (/361, /19 % 19, % 19), each 0–18.
                        // Subtracting 9 and dividing by 9 maps each to −1..1; it is then squared
                        // with its sign kept and scaled by maxValue, so acValue 0 gives −maxValue
                        // on every channel.
                        colors[index] = new double[]{Utf8Codec.signedPow(((float)(acValue / 361 - 9)) / 9.0f, 2.0) * (1.0 * maxValue), Utf8Codec.signedPow(((float)((acValue / 19) % 19 - 9)) / 9.0f, 2.0) * (1.0 * maxValue), Utf8Codec.signedPow(((float)(acValue % 19 - 9)) / 9.0f, 2.0) * (1.0 * maxValue)};
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                for(int y = 0; y < height; ++y) {
                    for(int x = 0; x < width; ++x) {
                        double r = 0.0;
                        double g = 0.0;
                        double b = 0.0;
                        for(int j = 0; j < numY; ++j) {
                            for(int i = 0; i < numX; ++i) {
                                // Component (0, 0) has basis 1, so the DC colour reaches every
                                // pixel unscaled.
                                double basis = Math.cos(i * (((double)x) * 3.141592653589793) / ((double)width)) * Math.cos(j * (((double)y) * 3.141592653589793) / ((double)height));
                                double[] color = colors[i + j * numX];
                                r += color[0] * basis;
                                g += color[1] * basis;
                                b += basis * color[2];
                            }
                        }
                        bitmap.setPixel(x, y, Color.rgb(((int)Utf8Codec.linearToSrgb(r)), ((int)Utf8Codec.linearToSrgb(g)), ((int)Utf8Codec.linearToSrgb(b))));
                    }
                }
                return bitmap;
            }
        }
        return null;
    }

    /**
     * The second read inside the lock stops two threads that both saw null from each constructing
     * a view.
     */
    public static PipCallView getInstance() {
        PipCallView instance = PipCallView.instance;
        if(instance == null) {
            synchronized(PipCallView.class) {
                instance = PipCallView.instance;
                if(instance == null) {
                    instance = new PipCallView();
                    PipCallView.instance = instance;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return instance;
    }

    public static Context getAppContext() {
        return (Context)PipCallView.appContext.getValue();
    }

    /**
     * frameClock 0 gives the start edge, which is below the status bar when vertical. frameClock 1
     * gives the far edge: container minus overlap, also minus the navigation bar when vertical.
     * Any other value interpolates: a vertical 1000 px container with overlap 200 and fraction 0.5
     * gives rint(400) = 400, and rint rounds 150.5 half-to-even to 150.
     */
    public static float computeOffset(float collapseFraction, float overlap, int frameClock, int containerWidth, int containerHeight, boolean isHorizontal) {
        float containerPx = isHorizontal ? ((float)containerWidth) : ((float)containerHeight);
        float available = containerPx - overlap;
        return frameClock == 0 ? (isHorizontal ? 0.0f : DisplayUtils.getStatusBarHeight(getAppContext())) : (frameClock == 1 ? (isHorizontal ? available : available - DisplayUtils.getNavigationBarHeight(getAppContext())) : ((float)Math.rint(available * collapseFraction)));
    }

    public static void decode4ByteUtf8(byte byte0, byte byte1, byte byte2, byte byte3, char[] dst, int o) throws InvalidUtf8Exception {
        // Adding the lead's low bits, shifted to the top, to byte1 + 0x70 lets one shift reject
        // both overlong forms and values above U+10FFFF. After F0, byte1 0x80 sums to −16 and
        // fails. After F4, 0x8F sums to 2^30 − 1 and passes, while 0x90 reaches 2^30 and fails.
        if(AppUtils4.isMalformedContinuation(byte1) || byte1 + 0x70 + (byte0 << 28) >> 30 != 0 || AppUtils4.isMalformedContinuation(byte2) || AppUtils4.isMalformedContinuation(byte3)) {
            throw InvalidUtf8Exception.create();
        }
        int codePoint = (byte0 & 7) << 18 | (byte1 & 0x3F) << 12 | (byte2 & 0x3F) << 6 | byte3 & 0x3F;
        // high and low surrogate of the supplementary code point
        dst[o] = (char)((codePoint >>> 10) + 0xD7C0);
        // 0xD7C0 is 0xD800 − 0x40, which folds the subtraction of 0x10000 into the high unit:
        // U+1F600 becomes 0xD83D, 0xDE00.
        dst[o + 1] = (char)((codePoint & 0x3FF) + 0xDC00);
    }

    public static void decode3ByteUtf8(byte byte0, byte byte1, byte byte2, char[] dst, int o) throws InvalidUtf8Exception {
        // Bytes compare as signed ints. After lead E0, a second byte below A0 would be overlong;
        // after ED, one at A0 or above would encode a surrogate.
        if(AppUtils4.isMalformedContinuation(byte1) || byte0 == 0xFFFFFFE0 && byte1 < 0xFFFFFFA0 || byte0 == 0xFFFFFFED && byte1 >= 0xFFFFFFA0 || AppUtils4.isMalformedContinuation(byte2)) {
            throw InvalidUtf8Exception.create();
        }
        dst[o] = (char)((byte2 & 0x3F | (byte1 & 0x3F) << 6 | (byte0 & 15) << 12));
    }

    public static void decode2ByteUtf8(byte byte0, byte byte1, char[] dst, int o) throws InvalidUtf8Exception {
        // −62 is C2, and anything lower is a continuation byte or an overlong lead. C3 A9 decodes
        // to (3 << 6) | 0x29 = 0xE9.
        if(byte0 < -62 || AppUtils4.isMalformedContinuation(byte1)) {
            throw InvalidUtf8Exception.create();
        }
        dst[o] = (char)((byte1 & 0x3F | (byte0 & 0x1F) << 6));
    }

    /**
     * Either the manufacturer or the brand may match, case-insensitively, before the model is
     * compared; most checks below repeat this pattern.
     */
    public static boolean isStudiox10() {
        if(!Build.MANUFACTURER.equalsIgnoreCase("Blu") && !Build.BRAND.equalsIgnoreCase("Blu")) {
            return false;
        }
        String model = Build.MODEL;
        return "studio x10".equalsIgnoreCase(model);
    }

    public static boolean isGTA8() {
        if(!Build.MANUFACTURER.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) {
            return false;
        }
        String device = Build.DEVICE;
        return "gta8".equalsIgnoreCase(device) || "gta8wifi".equalsIgnoreCase(device);
    }

    public static boolean isPositivoTwist2Pro() {
        if(!Build.MANUFACTURER.equalsIgnoreCase("Positivo") && !Build.BRAND.equalsIgnoreCase("Positivo")) {
            return false;
        }
        String model = Build.MODEL;
        return "twist 2 pro".equalsIgnoreCase(model);
    }

    public static boolean isItelW6004() {
        if(!Build.MANUFACTURER.equalsIgnoreCase("Itel") && !Build.BRAND.equalsIgnoreCase("Itel")) {
            return false;
        }
        String model = Build.MODEL;
        return "itel w6004".equalsIgnoreCase(model);
    }

    public static boolean isSMA536() {
        if(!Build.MANUFACTURER.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) {
            return false;
        }
        String model = Build.MODEL;
        return kotlin.text.a.s(model, "SM-A536", false);
    }

    public static boolean isMotoE13() {
        if(!Build.MANUFACTURER.equalsIgnoreCase("Motorola") && !Build.BRAND.equalsIgnoreCase("Motorola")) {
            return false;
        }
        String model = Build.MODEL;
        return "moto e13".equalsIgnoreCase(model);
    }

    public static boolean isVivo1805() {
        if(!Build.MANUFACTURER.equalsIgnoreCase("Vivo") && !Build.BRAND.equalsIgnoreCase("Vivo")) {
            return false;
        }
        String model = Build.MODEL;
        return "vivo 1805".equalsIgnoreCase(model);
    }

    /**
     * Continuation bytes 80–BF are −128..−65 as signed bytes, so anything above −65 is not one.
     */
    public static boolean isMalformedContinuation(byte byte0) {
        return byte0 > 0xFFFFFFBF;
    }
}
