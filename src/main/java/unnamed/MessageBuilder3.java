/*
 * Builds PropertySignature messages that hold five optional sub-messages, one FieldSignature and
 * four MethodSignatures, each tracked by a presence bit in bitField. create() starts every field
 * at its DEFAULT instance. mergeFrom copies the fields present in another message and combines
 * them with fields already set here. buildPartial snapshots the fields into a new message, and
 * build additionally requires that message to be initialized. Stream input is parsed into a new
 * PropertySignature and merged back, even when parsing fails partway.
 */
package unnamed;

public final class MessageBuilder3 extends AbstractBuilder implements MessageOrBuilder2 {
    /**
     * Presence bits are 1 primary, 2 secondary, 4 tertiary, 8 quaternary and 16 extra.
     */
    public int bitField;
    public FieldSignature primary;
    public MethodSignature secondary;
    public MethodSignature tertiary;
    public MethodSignature quaternary;
    public MethodSignature extra;

    /**
     * Leaves every field null; create() is what fills in the DEFAULT instances.
     */
    public MessageBuilder3() {
    }

    public static MessageBuilder3 create() {
        MessageBuilder3 builder = new MessageBuilder3();
        builder.primary = FieldSignature.DEFAULT;
        builder.secondary = MethodSignature.DEFAULT;
        builder.tertiary = MethodSignature.DEFAULT;
        builder.quaternary = MethodSignature.DEFAULT;
        builder.extra = MethodSignature.DEFAULT;
        return builder;
    }

    @Override
    public final Component build() {
        PropertySignature result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        // Thrown when the snapshot fails isInitialized.
        throw new RendererInitException((byte) 22, false);
    }

    @Override
    public final Object clone() {
        // Copies by building a snapshot and merging it into a fresh builder, so only present
        // fields are carried over and the rest stay at DEFAULT.
        MessageBuilder3 builder = create();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final AbstractBuilder mergeFromStream(CodedReader codedReader, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        PropertySignature message = null;
        try {
            try {
                PropertySignature.PARSER.getClass();
                message = new PropertySignature(codedReader, extensionRegistry);
            } catch (InvalidMessageException e) {
                // On failure the partly parsed message is taken from the exception and merged in
                // the finally block, then the exception is rethrown, so the builder keeps whatever
                // was read.
                message = (PropertySignature) e.unfinishedMessage;
                throw e;
            }
        } finally {
            if (message != null) {
                mergeFrom(message);
            }
        }
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromMessage(BaseMessage baseMessage) {
        mergeFrom((PropertySignature) baseMessage);
        return this;
    }

    public final PropertySignature buildPartial() {
        PropertySignature message = new PropertySignature(this);
        // Every field value is copied whatever its bit, but only set bits reach the message. For
        // example, bitField 5 yields message bits 5, marking primary and tertiary present while
        // the other three values are still copied.
        int i = this.bitField;
        int i2 = 1;
        if ((i & 1) != 1) {
            i2 = 0;
        }
        message.primary = this.primary;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        message.secondary = this.secondary;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        message.tertiary = this.tertiary;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        message.quaternary = this.quaternary;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        message.extra = this.extra;
        message.bitField = i2;
        return message;
    }

    public final void mergeFrom(PropertySignature message) {
        // Merging the shared DEFAULT message changes nothing, including the unknown fields.
        if (message == PropertySignature.DEFAULT) return;

        if ((message.bitField & 1) == 1) {
            FieldSignature value = message.primary;
            int i = this.bitField;
            // A field that is already present and not DEFAULT is merged with the incoming value;
            // otherwise it is replaced. Either way its bit is then set, and the same rule repeats
            // for the four MethodSignature fields.
            if ((i & 1) == 1 && this.primary != FieldSignature.DEFAULT) {
                // The FieldSignature goes through a MessageBuilder using mergeFirst and
                // buildFirst. The MethodSignature fields instead use MethodSignature.newBuilder
                // with mergeSecond and buildSecond.
                MessageBuilder builder3 = new MessageBuilder((byte) 0);
                builder3.mergeFirst(this.primary);
                builder3.mergeFirst(value);
                this.primary = builder3.buildFirst();
            } else {
                this.primary = value;
            }
            this.bitField = i | 1;
        }
        if ((message.bitField & 2) == 2) {
            MethodSignature value2 = message.secondary;
            int i2 = this.bitField;
            if ((i2 & 2) == 2 && this.secondary != MethodSignature.DEFAULT) {
                MessageBuilder builder4 = MethodSignature.newBuilder(this.secondary);
                builder4.mergeSecond(value2);
                this.secondary = builder4.buildSecond();
            } else {
                this.secondary = value2;
            }
            this.bitField = i2 | 2;
        }
        if ((message.bitField & 4) == 4) {
            MethodSignature value3 = message.tertiary;
            int i3 = this.bitField;
            if ((i3 & 4) == 4 && this.tertiary != MethodSignature.DEFAULT) {
                MessageBuilder builder5 = MethodSignature.newBuilder(this.tertiary);
                builder5.mergeSecond(value3);
                this.tertiary = builder5.buildSecond();
            } else {
                this.tertiary = value3;
            }
            this.bitField = i3 | 4;
        }
        if ((message.bitField & 8) == 8) {
            MethodSignature value4 = message.quaternary;
            int i4 = this.bitField;
            if ((i4 & 8) == 8 && this.quaternary != MethodSignature.DEFAULT) {
                MessageBuilder builder6 = MethodSignature.newBuilder(this.quaternary);
                builder6.mergeSecond(value4);
                this.quaternary = builder6.buildSecond();
            } else {
                this.quaternary = value4;
            }
            this.bitField = i4 | 8;
        }
        if ((message.bitField & 16) == 16) {
            MethodSignature value5 = message.extra;
            int i5 = this.bitField;
            if ((i5 & 16) == 16 && this.extra != MethodSignature.DEFAULT) {
                MessageBuilder builder7 = MethodSignature.newBuilder(this.extra);
                builder7.mergeSecond(value5);
                this.extra = builder7.buildSecond();
            } else {
                this.extra = value5;
            }
            this.bitField = i5 | 16;
        }
        // Unknown fields accumulate, because each merge appends the incoming message's unknown
        // fields to those already held.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
