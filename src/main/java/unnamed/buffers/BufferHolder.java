package unnamed.buffers;

/** Buffer and its limit that BufferStateCheck compares (BufferHolder names unrelated holders elsewhere). */
public class BufferHolder {
    public CharSequence data;
    public CharSequence limit;
}
