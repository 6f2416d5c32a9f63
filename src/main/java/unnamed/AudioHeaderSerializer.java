/*
 * Adds three big-endian ints to the byte array built by the base serializer: a zero, then the
 * sample rate and the channel count. Both values are copied once from the CounterState
 * (pendingCount and activeCount) when the object is built.
 */
package unnamed;

public final class AudioHeaderSerializer extends BaseSerializer {

  public final int sampleRate;

  public final int channels;

  @Override
  public final byte[] toBytes() {
    byte[] bArr = super.toBytes();
    // The constant zero is written each time, whatever the state held.
    ColorUtils.writeIntBigEndian(bArr, 0, 16);
    ColorUtils.writeIntBigEndian(bArr, sampleRate, 20);
    ColorUtils.writeIntBigEndian(bArr, channels, 24);
    return bArr;
  }

  public AudioHeaderSerializer(CounterState counterState) {
    super(counterState);
    final int sampleRateA = counterState.pendingCount;
    this.sampleRate = sampleRateA;
    final int channels = counterState.activeCount;
    this.channels = channels;
  }

}
