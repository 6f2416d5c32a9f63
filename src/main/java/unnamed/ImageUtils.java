/*
 * Unrelated static helpers. One turns off system-window fitting on three layout roots and attaches
 * inset handlers. One decodes a content URI into a bitmap rotated by its EXIF orientation and
 * usually scaled so its long side is 1920 pixels. The others test ASCII digits, drop surplus zeros
 * after a leading sign in long number strings, and raise a missing-fields error from serialization
 * bitmasks. None of the methods calls another, so each can be changed on its own.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import one.mixin.android.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

public abstract class ImageUtils {

    public static final Object lock;

    static {
        lock = new Object();
    }

    /**
     * Each view is looked up separately and skipped when absent, so a layout holding only some of
     * them still has those configured. The top bar gets a DispatchAction tagged 0 with
     * statusBarChange, and the main root one tagged 1 with navBarChange. The content root only
     * stops fitting system windows and gets no handler.
     */
    public static final void configureInsets(ContentRoot root, boolean statusBarChange, boolean navBarChange) {
        View topBarRoot = root.findViewById(R.id.top_bar_root);
        if (topBarRoot != null) {
            topBarRoot.setFitsSystemWindows(false);
            ViewFutureUtils.applyWindowInsets(topBarRoot, new DispatchAction((byte) 0, statusBarChange));
        }

        View contentRoot = root.findViewById(R.id.content_root);
        if (contentRoot != null) {
            contentRoot.setFitsSystemWindows(false);
        }

        View mainRoot = root.findViewById(R.id.main_root);
        if (mainRoot != null) {
            mainRoot.setFitsSystemWindows(false);
            ViewFutureUtils.applyWindowInsets(mainRoot, new DispatchAction((byte) 1, navBarChange));
        }
    }

    /**
     * A null URI or a null stream from the resolver fails at the getClass checks. An undecodable
     * stream is reported through Logger2.fail and yields null. The URI is opened a second time for
     * EXIF because decoding consumes the first stream.
     */
    public static Bitmap loadScaledBitmap(Uri uri) throws FileNotFoundException {
        uri.getClass();
        Context context = AppState.context;
        InputStream inputStream = ((AppState) AppHolder.get()).getContentResolver().openInputStream(uri);
        inputStream.getClass();
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, new BitmapFactory.Options());
        if (bitmap == null) {
            Logger2.fail("Required value was null.");
            return null;
        }

        // Compute scale factor
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleFactor;
        // Integer ratios decide the case: a zero side, or one side at least three times the other,
        // keeps scale 1; otherwise the longer side is scaled to 1920, which enlarges small images
        // too. Example: 4000x3000 gives 1920/4000 = 0.48 and a 1920x1440 result; 1000x2999 has
        // ratio 2 by integer division and is still scaled.
        if (width == 0 || height == 0 || height / width >= 3 || width / height >= 3) {
            scaleFactor = 1.0f;
        } else {
            scaleFactor = 1920.0f / (width > height ? width : height);
        }

        // Read EXIF orientation
        InputStream exifStream = Objects.requireNonNull(((AppState) AppHolder.get()).getContentResolver().openInputStream(uri));
        ExifReader exifReader = new ExifReader(exifStream);
        int orientation = exifReader.getIntAttribute(1, "Orientation");

        Matrix matrix = new Matrix();
        // EXIF orientation 3 rotates 180 degrees, 6 rotates 90 and 8 rotates 270; any other value
        // leaves the matrix unrotated.
        if (orientation != 3) {
            if (orientation != 6) {
                if (orientation == 8) {
                    matrix.postRotate(270.0f);
                }
            } else {
                matrix.postRotate(90.0f);
            }
        } else {
            matrix.postRotate(180.0f);
        }

        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        transformed.getClass();
        return transformed;
    }

    /**
     * ':' is the character right after '9', so exactly '0' through '9' pass.
     */
    public static final boolean isAsciiDigit(char ch) {
        return '0' <= ch && ch < ':';
    }

    /**
     * Returns input unchanged unless it has at least countryCode + 12 chars, starts with '+' or
     * '-', and has its first later '-' at index 12 or beyond. Then just enough leading '0's after
     * the sign are removed to leave ten chars before that hyphen. If even removing all of them
     * can't get that short, input is returned as is. Example: "+000001234567890-x" has the hyphen
     * at 16 and zeros through index 5; 16 - 5 = 11 < 12, so the kept part starts at 16 - 10 = 6,
     * giving "+1234567890-x".
     */
    public static final String normalizePhoneNumber(int countryCode, String input) {
        String result = input;
        if (input.length() < countryCode + 12) {
            return input;
        } else {
            char first = input.charAt(0);
            if (!StringsKt.contains("+-", first, false)) {
                return input;
            } else {
                int hyphenIndex = StringsKt.indexOf(input, '-', 1, false);
                if (hyphenIndex < 12) {
                    return input;
                } else {
                    // Walks the run of '0's from index 1; the hyphen found above is a non-zero
                    // char, so the loop always stops inside the string.
                    int nonZeroStart = 0;
                    while (true) {
                        int nextIndex = nonZeroStart + 1;
                        char c = input.charAt(nextIndex);
                        if (c != '0') {
                            break;
                        } else {
                            nonZeroStart = nextIndex;
                        }
                    }
                    if (hyphenIndex - nonZeroStart < 12) {
                        int secondHyphenIndex = hyphenIndex - 10;
                        if (secondHyphenIndex >= 1) {
                            CharSequence sb;
                            if (secondHyphenIndex == 1) {
                                sb = input.subSequence(0, input.length());
                            } else {
                                hyphenIndex -= 11;
                                StringBuilder newResult = new StringBuilder(input.length() - hyphenIndex);
                                newResult.append(input, 0, 1).append(input, secondHyphenIndex, input.length());
                                sb = newResult;
                            }
                            result = sb.toString();
                            return result;
                        }
                        IndexErrors.raise(TextJoin.surround(secondHyphenIndex, "End index (", ") is less than start index (1)."));
                        return null;
                    }
                    return result;
                }
            }
        }
    }

    /**
     * Collects the element names of bits set in i2 but clear in i, then throws
     * MissingFieldsException with the descriptor's serial name; it never returns normally.
     * Example: i = 0b101 and i2 = 0b111 leave 0b010, so only element 1 is reported. The unsigned
     * shift keeps a set bit 31 from being copied into higher positions during the 32-bit scan.
     */
    public static final void throwFieldsMissing(int i, int i2, SerialDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        ArrayList missingFieldNames = new ArrayList<>();
        int value = i2 & (~i);
        int index = 0;
        while (index < 32) {
            if ((value & 1) != 0) {
                missingFieldNames.add(typeDescriptor.getElementName(index));
            }
            value >>>= 1;
            index++;
        }

        throw new MissingFieldsException(
                typeDescriptor.getSerialName(),
                missingFieldNames
        );
    }
}
