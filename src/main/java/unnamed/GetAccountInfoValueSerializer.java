/*
 * Encodes and decodes AccountInfoValue through a six-element descriptor built once in the static
 * block, whose element order fixes the indices used by deserialize, serialize and elementCodecs.
 * Decoding loops over the element indices the reader reports, fills one local per field and
 * records each field seen as a bit. It then hands the bits and values to the AccountInfoValue
 * constructor. Encoding writes the fields in descriptor order and may skip the last one.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.math.BigInteger;
import java.util.List;

public final class GetAccountInfoValueSerializer implements DescriptorProvider {

    public static final GetAccountInfoValueSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        GetAccountInfoValueSerializer serializer = new GetAccountInfoValueSerializer();
        INSTANCE = serializer;
        // The serial name and the element count of 6 must match the addElement calls below; the
        // serializer instance is also passed in.
        GeneratedDescriptor build = new GeneratedDescriptor("org.sol4kt.rpc.GetAccountInfoValue", serializer, 6);
        build.addElement("data", false);
        build.addElement("executable", false);
        build.addElement("lamports", false);
        build.addElement("owner", false);
        build.addElement("rentEpoch", false);
        // space is the only element added with the flag set to true, matching serialize, which can
        // leave it out when it is null.
        build.addElement("space", true);
        descriptor = build;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder valueReader) {
        SerialDescriptor descriptor = GetAccountInfoValueSerializer.descriptor;
        StructureReader reader = valueReader.beginStructure(descriptor);
        LazyRef[] codecs = AccountInfoValue.codecs;
        // Bit i is set when element i was read: data sets 0x1, executable 0x2, and so on up to
        // space at 0x20, so a record with every field present yields 0x3F.
        int mask = 0;
        boolean executable = false;
        List list = null;
        BigInteger lamports = null;
        String owner = null;
        BigInteger rentEpoch = null;
        Integer space = null;
        int keepReading = 1;
        // The reader returns -1 once the structure has no more elements, which clears keepReading
        // and ends the loop.
        while (keepReading != 0) {
            int index = reader.nextElementIndex(descriptor);
            BigIntegerCodec bigIntegerCodec = BigIntegerCodec.INSTANCE;
            switch (index) {
                case -1:
                    keepReading = 0;
                    break;
                case 0:
                    // codecs[0] is resolved through getValue on each use, and it supplies the
                    // codec for the data list.
                    list = (List) reader.readElement(descriptor, 0, (ValueCodec) codecs[0].getValue(), list);
                    mask |= 1;
                    break;
                case 1:
                    executable = reader.readBooleanElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    lamports = (BigInteger) reader.readElement(descriptor, 2, bigIntegerCodec, lamports);
                    mask |= 4;
                    break;
                case 3:
                    owner = reader.readStringElement(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    rentEpoch = (BigInteger) reader.readElement(descriptor, 4, bigIntegerCodec, rentEpoch);
                    mask |= 0x10;
                    break;
                case 5:
                    space = (Integer) reader.readNullableElement(descriptor, 5, IntCodec.INSTANCE, space);
                    mask |= 0x20;
                    break;
                default:
                    // Any index outside 0..5 other than -1 aborts decoding with
                    // UnknownFieldIndexException.
                    throw new UnknownFieldIndexException(index);
            }
        }
        reader.endStructure(descriptor);
        return new AccountInfoValue(mask, list, executable, lamports, owner, rentEpoch, space);
    }

    @Override
    public final void serialize(Encoder codedWriter, Object obj) {
        AccountInfoValue value = (AccountInfoValue) obj;
        // getClass here forces a NullPointerException when obj is null, before any output is
        // begun.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder writer = codedWriter.beginStructure(serialDescriptor);
        writer.writeElement(serialDescriptor, 0, (ValueCodec) AccountInfoValue.codecs[0].getValue(), value.data);
        boolean executable = value.executable;
        writer.beginElement(serialDescriptor, 1);
        writer.writeBoolean(executable);
        BigIntegerCodec bigIntegerCodec = BigIntegerCodec.INSTANCE;
        writer.writeElement(serialDescriptor, 2, bigIntegerCodec, value.lamports);
        writer.writeStringElement(serialDescriptor, 3, value.owner);
        writer.writeElement(serialDescriptor, 4, bigIntegerCodec, value.rentEpoch);
        Integer space = value.space;
        // space is written when the encoder asks for defaults or when it is non-null; otherwise
        // the element is omitted, so a null space normally produces no output.
        if (writer.shouldWriteDefaults(serialDescriptor) || space != null) {
            writer.writeNullableElement(serialDescriptor, 5, IntCodec.INSTANCE, space);
        }
        writer.endStructure(serialDescriptor);
    }

    @Override
    public final ValueCodec[] elementCodecs() {
        // Codecs are listed by descriptor index; only the space codec is wrapped as nullable,
        // matching readNullableElement and writeNullableElement.
        return new ValueCodec[]{(ValueCodec) AccountInfoValue.codecs[0].getValue(), BooleanCodec.INSTANCE, BigIntegerCodec.INSTANCE, StringCodec.INSTANCE, BigIntegerCodec.INSTANCE, (ValueCodec) CodecExtensions.nullable(IntCodec.INSTANCE)};
    }
}
