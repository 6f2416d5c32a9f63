/*
 * Interface that writes float arrays at a byte offset and flushes.
 */
package unnamed;

public interface FloatSink
{
    void flush();
    
    void writeFloats(long destOffsetBytes , float[] array );
}
