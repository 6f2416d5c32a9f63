/*
 * Reads an int array from a TokenStream. Non-array input goes to handleNonArray. Otherwise values
 * fill fixed-size chunks from the context's ChunkedArrayBuilder, append swaps in a fresh chunk
 * when one is full, and concatenate joins the chunks at END_ARRAY. concatArrays, emptyArray and
 * handleSingleValue cover the base class's merge, empty and single-value cases, and withResolved
 * copies the deserializer with new null handling.
 */
package unnamed;

import java.util.Arrays;

@RuntimeTypeAnnotation
final class IntArrayDeserializer extends ArrayDeserializer<int[]> {
    /**
     * Shared instance for int[] with no null handler.
     */
    public static final IntArrayDeserializer INSTANCE = new IntArrayDeserializer(int[].class);

    public IntArrayDeserializer(ArrayDeserializer arrayDeserializer, SuspendFetcher suspendFetcher, Boolean bool) {
        super(arrayDeserializer, suspendFetcher, bool);
    }

    public IntArrayDeserializer(Class<int[]> cls) {
        super(cls);
    }

    @Override
    public final Object deserialize(TokenStream tokenStream, ReadContext zz) {
        try {
            if (!tokenStream.isAtArrayStart()) {
                return (int[]) handleNonArray(tokenStream, zz);
            }
            // The builder comes from the ReadContext, and build supplies the first chunk.
            ChunkedArrayBuilder j = zz.getArrayBuilders().getIntBuilder();
            int[] iArr2 = (int[]) j.build();
            // i counts the slots filled in the current chunk, not the total read.
            int i = 0;
            while (true) {
                int value;
                int i2;
                try {
                    ParserToken p1 = tokenStream.nextToken();
                    if (p1 == ParserToken.END_ARRAY) {
                        break;
                    }
                    if (p1 == ParserToken.VALUE_NUMBER_INT) {
                        value = tokenStream.getIntValue();
                    } else if (p1 == ParserToken.VALUE_NULL) {
                        SuspendFetcher suspendFetcher = this.nullFetcher;
                        if (suspendFetcher == null) {
                            checkNullAllowed(zz);
                            value = 0;
                        } else {
                            // A configured null handler consumes the null element; nothing is stored
                            suspendFetcher.fetchInternal(zz);
                            continue;
                        }
                    } else {
                        // Any other token, such as a string, is converted by readIntValue.
                        value = readIntValue(tokenStream, zz);
                    }
                    // When the chunk is full, append takes it and returns a new one, and i
                    // restarts at 0. For a chunk of length 4, the fifth value goes to index 0 of
                    // the new chunk.
                    if (i >= iArr2.length) {
                        iArr2 = (int[]) j.append(i, iArr2);
                        i = 0;
                    }
                    i2 = i + 1;
                } catch (Exception e) {
                    // The reported position is j.getTotalSize() plus i. For example, 4 plus 2
                    // reports position 6.
                    throw DeserializationErrors.wrap(e, iArr2, j.getTotalSize() + i);
                }
                try {
                    iArr2[i] = value;
                    i = i2;
                } catch (Exception e) {
                    // i has already been advanced, so this report is one higher than a failure
                    // before the store would give.
                    i = i2;
                    throw DeserializationErrors.wrap(e, iArr2, j.getTotalSize() + i);
                }
            }
            // Joins the earlier chunks with the first i values of the current chunk.
            return (int[]) j.concatenate(i, iArr2);
        } catch (Throwable th) {
            // Every throwable is rethrown as it is, without wrapping, including checked ones.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object concatArrays(Object obj, Object obj2) {
        int[] iArr = (int[]) obj;
        int[] iArr2 = (int[]) obj2;
        int length = iArr.length;
        int length2 = iArr2.length;
        // [1,2] and [3] give [1,2,0] after copyOf, and arraycopy then fills it to [1,2,3].
        int[] copyOf = Arrays.copyOf(iArr, length + length2);
        System.arraycopy(iArr2, 0, copyOf, length, length2);
        return copyOf;
    }

    @Override
    public final Object emptyArray() {
        return new int[0];
    }

    @Override
    public final Object handleSingleValue(TokenStream tokenStream, ReadContext zz) {
        // A scalar token becomes a one-element array.
        return new int[]{readIntValue(tokenStream, zz)};
    }

    @Override
    public final ArrayDeserializer<?> withResolved(SuspendFetcher suspendFetcher, Boolean bool) {
        return new IntArrayDeserializer(this, suspendFetcher, bool);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
