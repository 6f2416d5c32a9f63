/*
 * Holds a growable stack of Transcoder operations next to two shared argument arrays, where each
 * pushed op reserves minLength int slots and maxLength object slots. execute runs the ops in push
 * order through a ProtoReader, which moves its offsets past each op's slots. A failing op gets a
 * diagnostic when an itemSource is given, and is then rethrown. After a normal run the stack
 * resets.
 */
package unnamed;

import java.util.Arrays;

public final class OpStack extends ContextChecks {
    public Transcoder[] ops = new Transcoder[16];
    public int count;
    public int[] ints = new int[16];
    public int intSize;
    public Object[] objs = new Object[16];
    public int objSize;

    public final void push(Transcoder op) {
        int i = this.count;
        Transcoder[] transcoderArr = this.ops;
        if (i == transcoderArr.length) {
            // Capacity doubles while small and then grows by 1024 at most, so 16 becomes 32 and
            // 2048 becomes 3072.
            int i2 = i + (i > 1024 ? 1024 : i);
            Transcoder[] transcoderArr2 = new Transcoder[i2];
            System.arraycopy(transcoderArr, 0, transcoderArr2, 0, i);
            this.ops = transcoderArr2;
        }
        int i3 = op.minLength;
        int i4 = op.maxLength;
        int i5 = this.intSize + i3;
        int[] iArr = this.ints;
        int[] item = iArr;
        int i6 = iArr.length;
        if (i5 > i6) {
            int iCoerceAtMost = i6 + (i6 > 1024 ? 1024 : i6);
            // The max makes sure that an op needing more than one growth step still fits.
            int iMax = Math.max(iCoerceAtMost, i5);
            int[] array = new int[iMax];
            CoroutineCheckRepo.copyIntArray(0, 0, item.length, item, array);
            this.ints = array;
        }
        int i7 = this.objSize + i4;
        Object[] objArr = this.objs;
        int length = objArr.length;
        if (i7 > length) {
            int i8 = length + (length > 1024 ? 1024 : length);
            int iMax2 = Math.max(i8, i7);
            Object[] objArr2 = new Object[iMax2];
            System.arraycopy(objArr, 0, objArr2, 0, length);
            this.objs = objArr2;
        }
        // The counters advance only after both arrays are large enough for this op's slots.
        this.ops[this.count++] = op;
        this.intSize += op.minLength;
        this.objSize += op.maxLength;
    }

    public final void execute(Flusher flusher, OperationResult operationResult, Buffering buffering, ItemSource itemSource) {
        if (this.count != 0) {
            ProtoReader reader = new ProtoReader(this);
            OpStack opStack = (OpStack) reader.stack;
            while (true) {
                int i = reader.index;
                Transcoder[] transcoderArr = opStack.ops;
                Transcoder transcoder = transcoderArr[i];
                CompositionResult compositionResult = transcoder.getHeader(reader);
                try {
                    // If process throws, the exception leaves execute before reset, so the stack
                    // keeps its ops.
                    transcoder.process(reader, flusher, operationResult, buffering, itemSource);
                } catch (Throwable th) {
                    if (itemSource != null) {
                        CoroutineUtils.addSuppressedIfNeeded(
                            th,
                            new TaggedDiagnostic(compositionResult, operationResult, itemSource, (byte) 10)
                        );
                    }
                    throw th;
                }
                // After each op, the reader's int offset and object size move past that op's slots
                // and its index moves forward; the loop ends once the index reaches count.
                int i2 = reader.index;
                int i3 = opStack.count;
                if (i2 >= i3) {
                    break;
                }
                Transcoder transcoder2 = opStack.ops[i2];
                reader.offset += transcoder2.minLength;
                reader.dataSize += transcoder2.maxLength;
                reader.index = i2 + 1;
                if (i2 + 1 >= i3) {
                    break;
                }
            }
        }
        // This also runs when the stack was already empty.
        reset();
    }

    public final void reset() {
        this.count = 0;
        this.intSize = 0;
        // Only the object slots in use are nulled to drop their references; the int slots are
        // simply reused once intSize is zero.
        Arrays.fill(this.objs, 0, this.objSize, (Object) null);
        this.objSize = 0;
    }

    public final boolean isEmpty() {
        return this.count == 0;
    }
}
