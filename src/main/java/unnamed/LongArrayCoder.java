/*
 * Encodes and decodes long[] values one element at a time through the inherited h7f machinery,
 * using the shared element coder nra.a. Decoding fills an nqa builder whose array starts with ten
 * slots. Encoding walks the first size entries of the array.
 */
package unnamed;

public final class LongArrayCoder extends h7f {
    public static final LongArrayCoder INSTANCE;

    static {
        // Calling getClass here forces a null check on sqa.a before INSTANCE is built.
        sqa.a.getClass();
        INSTANCE = new LongArrayCoder(nra.a);
    }

    public LongArrayCoder(tq9 elementCoder) {
        super(elementCoder);
    }

    @Override
    public final int i(Object collection) {
        long[] values = (long[]) collection;
        values.getClass();
        return values.length;
    }

    @Override
    public final void k(bq3 decoder, int index, Object builderObject) {
        nqa builder = (nqa) builderObject;
        builder.getClass();
        long value = decoder.p(b, index);
        v6f.c(builder);
        long[] values = builder.a;
        // Reads and then advances the write cursor b, so successive k calls fill consecutive
        // slots. v6f.c runs on the builder before the write.
        int position = builder.b;
        builder.b = position + 1;
        values[position] = value;
    }

    @Override
    public final v6f n() {
        long[] values = new long[10];
        nqa builder = new nqa();
        builder.a = values;
        builder.b = 0;
        return builder;
    }

    @Override
    public final void o(wki encoder, Object content, int size) {
        long[] values = (long[]) content;
        encoder.getClass();
        values.getClass();
        for (int i = 0; i < size; i++) {
            encoder.m(b, i, values[i]);
        }
    }
}
