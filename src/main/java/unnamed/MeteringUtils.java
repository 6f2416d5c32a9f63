/*
 * Static helpers for notification, byte-escaping and camera metering work. The static block builds
 * four shared fm3 descriptors once, when the class is initialized. cancelNotification cancels two
 * notification ids derived from one tag. readBytesToString pulls bytes from a pc2 and hands them
 * to escapeBytes, which renders them as a C-style escaped string.
 * meteringRegionsFromMeteringPoints turns normalized metering points into camera2
 * MeteringRectangle regions in sensor active-array pixels.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Log;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;

public abstract class MeteringUtils {
    public static final fm3 firstDescriptor;
    public static final fm3 secondDescriptor;
    public static final fm3 thirdDescriptor;
    public static final fm3 fourthDescriptor;

    static {
        // Runs once at class initialization, so all four descriptors exist before any caller reads
        // them. Each one gets its own int, the flag false and a ByteEncoder or ByteDecoder built
        // with a distinct byte.
        firstDescriptor = new fm3(1270505699, false, new ByteEncoder((byte) 17));
        secondDescriptor = new fm3(-175349243, false, new ByteEncoder((byte) 18));
        thirdDescriptor = new fm3(1895858100, false, new ByteEncoder((byte) 19));
        fourthDescriptor = new fm3(-919250286, false, new ByteDecoder((byte) 10));
    }

    /**
     * Cancels two ids for one tag: the tag's hashCode, and the same hash with bit 30 flipped by
     * XOR 0x40000000. For example, hash 5 gives 5 and 1073741829. A null tag throws
     * NullPointerException at the first cancel.
     */
    public static final void cancelNotification(NotificationManager mgr, String tag) {
        mgr.cancel(tag.hashCode());
        mgr.cancel(stringHash(tag) ^ 0x40000000);
    }

    /**
     * Returns String.hashCode unchanged, so both ids in cancelNotification come from the same base
     * value.
     */
    public static final int stringHash(String s) {
        return s.hashCode();
    }

    /**
     * Allocates an array of ss.size() bytes, hands it and the size to ss.c, then escapes the
     * array. A size of zero skips the allocation and escapes the shared a39.a instead.
     */
    public static String readBytesToString(pc2 ss) {
        byte[] barr;
        int parse = ss.size();
        if (parse == 0) {
            barr = a39.a;
        }
        else {
            byte[] array = new byte[parse];
            ss.c(parse, array);
            barr = array;
        }
        return escapeBytes(barr);
    }
    /**
     * The three cases run in order. Bytes 7 to 13, the double quote, the single quote and the
     * backslash become two-character backslash escapes. Printable ASCII from 32 to 126 is copied
     * as is. Every other byte becomes a backslash and three octal digits. The builder is sized to
     * input.length because each byte yields at least one char.
     */
    public static String escapeBytes(byte[] input) {
        StringBuilder builder = new StringBuilder(input.length);
        for (int i = 0; i < input.length; ++i) {
            byte b = input[i];
            switch (b) {
                case 7:
                    builder.append("\\a");
                    continue;
                case 8:
                    builder.append("\\b");
                    continue;
                case 9:
                    builder.append("\\t");
                    continue;
                case 10:
                    builder.append("\\n");
                    continue;
                case 11:
                    builder.append("\\v");
                    continue;
                case 12:
                    builder.append("\\f");
                    continue;
                case 13:
                    builder.append("\\r");
                    continue;
                case '\"':
                    builder.append("\\\"");
                    continue;
                case '\'':
                    builder.append("\\'");
                    continue;
                case '\\':
                    builder.append("\\\\");
                    continue;
            }
            // Java bytes are signed, so values 128 to 255 arrive negative and fail this check,
            // which sends them to the octal branch.
            if (b >= 32 && b <= 126) {
                builder.append((char) b);
            }
            else {
                // Three-digit octal escape
                builder.append('\\');
                // The shifts act on the sign-extended int, but the masks keep only the digits of
                // the low eight bits. So -1 (0xFF) becomes \377 and -128 (0x80) becomes \200.
                // Adding 48 turns each digit 0 to 7 into the chars '0' to '7'.
                builder.append((char) ((b >>> 6 & 0x3) + 48));
                builder.append((char) ((b >>> 3 & 0x7) + 48));
                builder.append((char) ((b & 0x7) + 48));
            }
        }
        return builder.toString();
    }
    public static final r3 wrapArray(Object[] array) {
        return new r3(array);
    }
    /**
     * Builds at most maxRegionCount regions. A point whose a or b lies outside 0 to 1 is skipped
     * and does not count toward the limit. For each kept point, the coordinates come from
     * meteringPointSource.l and are corrected for aspect ratio. The box is c times the array's
     * width and height, centered on the corrected point, and each edge is passed through kof.c
     * with the array bounds.
     */
    public static List meteringRegionsFromMeteringPoints(List points, int maxRegionCount, Rect sensorActiveArraySize, Rational defaultAspectRatio, int meteringMode, c5c meteringPointSource) {
        // Empty input or a zero limit returns f06.d without touching the sensor rectangle.
        if (points.isEmpty() || maxRegionCount == 0) {
            return f06.d;
        }
        ArrayList regions = new ArrayList();
        // For example, a 4000x3000 active array gives 4/3. This ratio is compared against each
        // point's ratio below.
        Rational sensorAspectRatio = new Rational(sensorActiveArraySize.width(), sensorActiveArraySize.height());

        for (a5c meteringPoint : (List<a5c>) points) {
            // Checked before each point is handled, so the loop stops as soon as the limit is
            // filled. The logged drop count is the total point count minus the regions kept so
            // far.
            if (regions.size() >= maxRegionCount) {
                if (rgp.k(3, "CXCP")) {
                    Log.d(
                            "CXCP",
                            "meteringRegionsFromMeteringPoints: maxRegionCount(" +
                                    maxRegionCount +
                                    ") reached for meteringMode(" +
                                    meteringMode +
                                    "), dropping remaining " +
                                    (points.size() - regions.size()) +
                                    " metering points."
                    );
                }
                break;
            }

            float normalizedX = meteringPoint.a;
            if (!(normalizedX < 0.0f || normalizedX > 1.0f)) {
                float normalizedY = meteringPoint.b;
                if (!(normalizedY < 0.0f || normalizedY > 1.0f)) {
                    float meteringPointSize = meteringPoint.c;
                    Rational meteringPointAspectRatio = meteringPoint.d;
                    // A point without its own ratio uses defaultAspectRatio, which must then be
                    // non-null for the equals call below.
                    if (meteringPointAspectRatio == null) {
                        meteringPointAspectRatio = defaultAspectRatio;
                    }

                    PointF meteringPointCoordinates = meteringPointSource.l(meteringPoint, meteringMode);

                    // Map the point into the sensor's aspect ratio when the two differ
                    PointF croppedMeteringPointCoordinatesPxFx;
                    if (meteringPointAspectRatio.equals(sensorAspectRatio)) {
                        croppedMeteringPointCoordinatesPxFx = new PointF(meteringPointCoordinates.x, meteringPointCoordinates.y);
                    } else if (meteringPointAspectRatio.compareTo(sensorAspectRatio) > 0) {
                        croppedMeteringPointCoordinatesPxFx = new PointF(meteringPointCoordinates.x, meteringPointCoordinates.y);
                        // When the point's ratio is wider than the sensor's, y is squeezed toward
                        // the middle. With 16/9 against 4/3 the ratio is 1.333, and y becomes (y +
                        // 0.1667) / 1.333, so 0 maps to 0.125 and 1 maps to 0.875. x is unchanged.
                        float ratio = (float) (meteringPointAspectRatio.doubleValue() / sensorAspectRatio.doubleValue());
                        croppedMeteringPointCoordinatesPxFx.y =
                                1.0f / ratio * ((float) ((ratio - 1.0) / 2.0) + croppedMeteringPointCoordinatesPxFx.y);
                    } else {
                        croppedMeteringPointCoordinatesPxFx = new PointF(meteringPointCoordinates.x, meteringPointCoordinates.y);
                        // The narrower case mirrors this on x. A 1/1 point on a 4/3 sensor gives
                        // ratio 1.333 and maps x from 0 to 0.125 and from 1 to 0.875.
                        float ratio = (float) (sensorAspectRatio.doubleValue() / meteringPointAspectRatio.doubleValue());
                        croppedMeteringPointCoordinatesPxFx.x =
                                1.0f / ratio * ((float) ((ratio - 1.0) / 2.0) + croppedMeteringPointCoordinatesPxFx.x);
                    }

                    // Example: a 4000x3000 array at the origin, point (0.5, 0.5) and size 0.1 give
                    // center (2000, 1500) and a 400 by 300 box, so Rect(1800, 1350, 2200, 1650).
                    // The int casts truncate, and halving an odd width drops a pixel.
                    int meteringRegionCornerX =
                            (int) (sensorActiveArraySize.left +
                                    sensorActiveArraySize.width() * croppedMeteringPointCoordinatesPxFx.x);
                    int meteringRegionCornerY =
                            (int) (sensorActiveArraySize.top +
                                    sensorActiveArraySize.height() * croppedMeteringPointCoordinatesPxFx.y);

                    int meteringRegionWidth =
                            (int) (sensorActiveArraySize.width() * meteringPointSize);
                    int meteringRegionHeight =
                            (int) (meteringPointSize * sensorActiveArraySize.height());

                    Rect meteringRegion =
                            new Rect(
                                    meteringRegionCornerX - meteringRegionWidth / 2,
                                    meteringRegionCornerY - meteringRegionHeight / 2,
                                    meteringRegionCornerX + meteringRegionWidth / 2,
                                    meteringRegionCornerY + meteringRegionHeight / 2
                            );

                    // Each edge is handled on its own through kof.c: the x edges with the array's
                    // left and right, the y edges with its top and bottom.
                    meteringRegion.left =
                            kof.c(
                                    meteringRegion.left,
                                    sensorActiveArraySize.left,
                                    sensorActiveArraySize.right
                            );
                    meteringRegion.right =
                            kof.c(
                                    meteringRegion.right,
                                    sensorActiveArraySize.left,
                                    sensorActiveArraySize.right
                            );
                    meteringRegion.top =
                            kof.c(
                                    meteringRegion.top,
                                    sensorActiveArraySize.top,
                                    sensorActiveArraySize.bottom
                            );
                    meteringRegion.bottom =
                            kof.c(
                                    meteringRegion.bottom,
                                    sensorActiveArraySize.top,
                                    sensorActiveArraySize.bottom
                            );

                    // Every region gets weight 1000, the largest weight MeteringRectangle accepts,
                    // so all kept points weigh the same.
                    regions.add(
                            new MeteringRectangle(
                                    meteringRegion,
                                    1000
                            )
                    );
                }
            }
        }
        return regions;
    }
}
