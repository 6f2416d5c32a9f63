/*
 * Static helpers for Android graphics code: recursive file deletion through a FileOps abstraction,
 * link-span detection in annotated text, in-place patching of records in a ByteBuffer, and
 * wrapping and unwrapping of Paint objects. It also has a type-match check used while parsing XML
 * resources. sFlag and SIGNATURE are the only shared state.
 */
package unnamed;

import android.graphics.Paint;
import android.util.TypedValue;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public abstract class GraphicsUtils {
    public static Boolean sFlag;
    public static final byte[] SIGNATURE;

    static {
        SIGNATURE = new byte[0];
    }

    /**
     * Empties each directory before deleting it, because children are recursed into before
     * fsOps.delete runs on the child itself. A missing directory counts as already deleted. The
     * method continues past failures and throws only the first IOException once all children have
     * been tried. sneakyThrow rethrows checked exceptions even though the method declares none.
     */
    public static final void deleteRecursively(FileOps fsOps, FilePath filePath) {
        try {
            List files;
            try {
                files = fsOps.listFiles(filePath);
            } catch (FileNotFoundException e) {
                return;
            }
            IOException firstError = null;
            // Each child is attempted separately, so one failing entry does not stop its siblings
            // from being removed.
            for (FilePath child : (List<FilePath>) files) {
                try {
                    if (fsOps.stat(child).isDirectory) {
                        deleteRecursively(fsOps, child);
                    }
                    fsOps.delete(child);
                } catch (IOException saved) {
                    if (firstError == null) {
                        firstError = saved;
                    }
                }
            }
            if (firstError != null) {
                throw firstError;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reports whether any span is a LinkAnnotation whose range overlaps the whole text, from 0 to
     * its length. A null span list means no links and gives false.
     */
    public static final boolean hasLinkSpan(AnnotatedText ata) {
        int textLength = ata.text.length();
        List spans = ata.spans;
        if (spans != null) {
            int size = spans.size();
            for (int i = 0; i < size; i++) {
                Object obj = spans.get(i);
                Range3 range = (Range3) obj;
                if ((range.item instanceof LinkAnnotation) && RangeUtils.overlaps(0, textLength, range.start, range.end)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Changes byteBuffer in place. Records are parsed from a read-only view so the buffer's own
     * position is not moved. Each record of type 5 whose payload starts with the varint 4 gets the
     * byte at the payload's position overwritten with 31. The absolute put treats that position as
     * an offset into byteBuffer. A record whose varint cannot be read is skipped.
     */
    public static void patchBuffer(ByteBuffer byteBuffer, boolean older) {
        for (ParsedRecord record : (ArrayList<ParsedRecord>) ViewHelpers.parseRecords(byteBuffer.asReadOnlyBuffer())) {
            byte type = record.type;
            ByteBuffer data = record.payload;
            if (type == 5) {
                boolean z = type == 5;
                ByteBuffer data2;
                try {
                    Preconditions2.checkCondition(z);
                    data2 = data.asReadOnlyBuffer();
                    // data2 is a separate view, so reading the varint moves only its position. The
                    // later write still uses the payload's start position.
                    if (ViewHelpers.readVarint(data2) != 4) {
                        continue;
                    }
                } catch (BufferUnderflowException ex) {
                    continue;
                }
                if (older && data2.remaining() >= 6) {
                    // records that already start with the signature are left untouched
                    boolean boolValue = true;
                    int offsetPosition = data2.position();
                    // Uses absolute gets relative to the position after the varint, so the
                    // comparison does not move data2.
                    for (int i = 0; i < 6; i++) {
                        boolean matchByte = data2.get(offsetPosition + i) == GraphicsUtils.SIGNATURE[i];
                        if (!matchByte) {
                            boolValue = false;
                            break;
                        }
                    }
                    if (boolValue) {
                        continue;
                    }
                }
                byteBuffer.put(data.position(), (byte) 31);
            }
        }
    }

    public static final Paint nativePaint(DerivedSource source) {
        if (!(source instanceof DerivedSource)) {
            Class type = source.getClass();
            Diagnostics.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " + ClassReflection.factory.kotlinClass(type).displayName());
        }
        return (Paint) source.paint;
    }

    /**
     * Flag value 7 combines Paint.ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG, which are
     * 1, 2 and 4.
     */
    public static final DerivedSource createPaint() {
        return new DerivedSource(new Paint(7));
    }

    /**
     * Merges the type seen so far with a newly found type. With no earlier type (null) the new one
     * is taken. A different type throws an XmlPullParserException naming both type strings and the
     * raw TypedValue data. A matching type is returned unchanged.
     */
    public static ArgType checkType(TypedValue typedValue, ArgType argType, ArgType argType2, String expectedType, String actualType) throws XmlPullParserException {
        if (argType == null) {
            return argType2;
        }
        if (argType != argType2) {
            throw new XmlPullParserException("Type is " + expectedType + " but found " + actualType + ": " + typedValue.data);
        }
        return argType;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
