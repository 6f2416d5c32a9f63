/*
 * A Function0 closure whose kind byte chooses what invoke does. Kind 0, set by the four-argument
 * constructor, writes one encoded buffer as a sample into a started muxer session. It returns Unit
 * on success, or null after reporting a MuxerException. Kinds 1 and 2 only build error message
 * strings from their captured objects. The fields are untyped and each kind casts them back inside
 * invoke, so the arguments must match the kind's expected types or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DecoderLambda implements Function0 {
    public final Object target;
    public final int index;
    public final Object buffer;
    public final Object info;
    public final byte kind;

    public DecoderLambda(Holder holder, int index, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        this.kind = (byte) 0;
        this.target = holder;
        this.index = index;
        this.buffer = byteBuffer;
        this.info = bufferInfo;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object info = this.info;
        int index = this.index;
        Object buffer = this.buffer;
        Object target = this.target;
        switch (kind) {
            case 0:
                Holder holder = (Holder) target;
                ByteBuffer writeBuffer = (ByteBuffer) buffer;
                MediaCodec.BufferInfo bufferInfo = (MediaCodec.BufferInfo) info;
                MuxerSession muxerSession = (MuxerSession) holder.primary;
                // Writing is only allowed once the muxer session has been started.
                NetworkRequestMetadata.checkState(muxerSession.started);
                try {
                    SampleWriter sampleWriter = (SampleWriter) muxerSession.track;
                    // getClass throws NullPointerException when bufferInfo is null, before any
                    // field is read.
                    bufferInfo.getClass();
                    long presentationTimeUs = bufferInfo.presentationTimeUs;
                    int size = bufferInfo.size;
                    int flags = bufferInfo.flags;
                    String tag = BinarySearch.tag;
                    // Of the incoming flags, only bit 1 (MediaCodec key frame) and bit 4 (end of
                    // stream) are kept. For example, flags 5 stay 5, flags 2 become 0.
                    if ((flags & 1) == 1) {
                        flags = 1;
                    } else {
                        flags = 0;
                    }
                    if ((bufferInfo.flags & 4) == 4) {
                        flags |= 4;
                    }
                    sampleWriter.writeSample(index, writeBuffer, new CallbackSink(size, flags, presentationTimeUs));
                } catch (MuxerException e) {
                    ErrorThrower4.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            case 1:
                String text = (String) target;
                // index picks the element of the list whose name goes into the message, followed
                // by the label from info.
                return StringBuilderFactory.startWith("Can not interpret the string '", text, "").append(((ElementInfo) ((ElementList) buffer).items.get(index)).name).append(": ").append(((LabelProvider) info).getLabel()).toString();
            default:
                ExpectedValue expectedValue = (ExpectedValue) target;
                CharSequence charSequence = (CharSequence) buffer;
                // The text shown is the part of the sequence from index up to the end stored in
                // the CountHolder.
                return "Expected " + expectedValue.expected + " but got " + charSequence.subSequence(index, ((CountHolder) info).end).toString();
        }
    }

    /**
     * General constructor. Kind 1 expects a String, an ElementList and a LabelProvider. Any other
     * kind but 0 expects an ExpectedValue, a CharSequence and a CountHolder.
     */
    public DecoderLambda(Object target, Object buffer, int index, Object info, byte kind) {
        this.kind = kind;
        this.target = target;
        this.buffer = buffer;
        this.index = index;
        this.info = info;
    }
}
