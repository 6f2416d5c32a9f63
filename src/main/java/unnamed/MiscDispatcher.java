/*
 * One class implements several single-method interfaces, and the byte variant fixed at
 * construction picks the branch in the methods that switch on it: createCollection returns a fresh
 * empty collection or map, applyTransfer evaluates a scalar curve, and accept discards a
 * Throwable. readLibraryInfo parses one JSON object into a LibraryInfo, and the static helpers
 * either cast objects to Android system types or throw exceptions with concatenated messages.
 * getComponents, apply and readLibraryInfo behave the same for every variant.
 */
package unnamed;

import android.os.VibratorManager;
import android.util.JsonReader;
import android.view.contentcapture.ContentCaptureSession;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MiscDispatcher implements ValueMapper, ComponentRegistrarProvider, ValueApplier, Listener, Consumer3, LibraryInfoReader {
    /**
     * Dispatch key read by accept, createCollection and applyTransfer; each method gives meaning
     * only to its own range of values and falls to its default branch for the rest.
     */
    public final byte variant;

    public MiscDispatcher(byte b2) {
        this.variant = b2;
    }

    /**
     * A plain cast: any other type throws ClassCastException, and null passes through unchanged.
     */
    public static VibratorManager asVibratorManager(Object obj) {
        return (VibratorManager) obj;
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    /**
     * Never returns normally; the message is prefix followed by first and then second, with no
     * separators, for example "bad:" with 1 and 2 gives "bad:12".
     */
    public static void failWithState(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    /**
     * Always throws IllegalArgumentException, with the message built as prefix, then count, then
     * name.
     */
    public static void failWithArgument(String prefix, int count, Object name) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(count).append(name).toString());
    }

    /**
     * Always throws IllegalStateException, with the message built as prefix, then value, name and
     * version, concatenated directly.
     */
    public static void failWithValues(String prefix, Object value, Object name, Object version) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(name).append(version).toString());
    }

    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 23: {
                Throwable th = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 24: {
                Throwable th = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            default: {
                Throwable th = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        return null;
    }

    @Override
    public final Object createCollection() {
        switch (this.variant) {
            case 12:
                return new ArrayList();
            case 13:
                return new LinkedHashSet();
            case 14:
                return new TreeSet();
            case 15:
                return new ArrayDeque();
            case 16:
                return new LinkedHashMap();
            case 17:
                return new TreeMap();
            case 18:
                return new ConcurrentHashMap();
            default:
                return new ConcurrentSkipListMap();
        }
    }

    @Override
    public final Object readLibraryInfo(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        // An early null return leaves the reader inside the object, because
                        // endObject is never reached.
                        Errors2.reportError("Null libraryName");
                        return null;
                    }
                    continue;
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        Errors2.reportError("Null arch");
                        return null;
                    }
                    continue;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        Errors2.reportError("Null buildId");
                        return null;
                    }
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // All three properties are required; if any one is absent, no LibraryInfo is produced.
        if (arch != null && libraryName != null && buildId != null) {
            return new LibraryInfo(arch, libraryName, buildId);
        }
        // The warning lists each missing name with a leading space; for example, if only buildId
        // is absent, the text is "Missing required properties: buildId".
        StringBuilder sb = new StringBuilder();
        if (arch == null) {
            sb.append(" arch");
        }
        if (libraryName == null) {
            sb.append(" libraryName");
        }
        if (buildId == null) {
            sb.append(" buildId");
        }
        Logger3.warn(StringHelpers.concat("Missing required properties:", sb));
        return null;
    }

    @Override
    public final double applyTransfer(double value) {
        switch (this.variant) {
            case 4:
                double abs = Math.abs(value);
                return Math.copySign(abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d, value);
            case 5:
                double abs2 = Math.abs(value);
                return Math.copySign(abs2 >= 0.04045d ? Math.pow((0.9478672985781991d * abs2) + 0.05213270142180095d, 2.4d) : abs2 * 0.07739938080495357d, value);
            case 6:
                float[] fArr = ColorSpaces.table;
                return ColorSpaces.fromLinear(ColorSpaces.toXyzMatrix, value);
            case 7:
                float[] fArr2 = ColorSpaces.table;
                return ColorSpaces.toLinear(ColorSpaces.toXyzMatrix, value);
            case 8:
                float[] fArr3 = ColorSpaces.table;
                return ColorSpaces.fromLab(ColorSpaces.fromXyzMatrix, value);
            default:
                float[] fArr4 = ColorSpaces.table;
                return ColorSpaces.toLab(ColorSpaces.fromXyzMatrix, value);
        }
    }

    public MiscDispatcher(Function1 callback, byte b2) {
        this.variant = b2;
    }
}
