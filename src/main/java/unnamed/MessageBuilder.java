/*
 * Builds one of two message types that share the same layout, an offset and a length. Kind 0
 * selects FirstRangeMessage and any other kind selects SecondRangeMessage. buildFirst and
 * buildSecond copy flags and values into a new message. mergeFirst and mergeSecond copy back only
 * the fields whose bits the incoming message has set. build, clone, mergeFrom and mergeFromMessage
 * each branch on kind and call the matching pair.
 */
package unnamed;

public final class MessageBuilder extends LiteBuilder implements LiteMessageOrBuilder {
    /**
     * Bit 1 of flags marks offset as set and bit 2 marks length. The build methods copy both
     * values even when unset, but an unset value carries no presence bit.
     */
    public int flags;
    public int offset;
    public int length;
    public final byte kind;

    public MessageBuilder(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * Throws MessageStateException instead of returning a message whose isInitialized check fails.
     */
    @Override
    public final LiteMessage build() {
        switch (this.kind) {
            case 0:
                FirstRangeMessage buildFirst = buildFirst();
                if (buildFirst.isInitialized()) {
                    return buildFirst;
                }
                throw new MessageStateException((byte) 22, false);
            default:
                SecondRangeMessage buildSecond = buildSecond();
                if (buildSecond.isInitialized()) {
                    return buildSecond;
                }
                throw new MessageStateException((byte) 22, false);
        }
    }

    @Override
    public final Object clone() {
        // The copy is a message built from this builder and merged into a new builder of the same
        // kind. Setting offset, length or flags on one builder afterwards leaves the other
        // unchanged.
        switch (this.kind) {
            case 0:
                MessageBuilder messageBuilder = new MessageBuilder((byte) 0);
                messageBuilder.mergeFirst(buildFirst());
                return messageBuilder;
            default:
                MessageBuilder messageBuilder2 = new MessageBuilder((byte) 1);
                messageBuilder2.mergeSecond(buildSecond());
                return messageBuilder2;
        }
    }

    @Override
    public final LiteBuilder mergeFrom(InputReader reader, ExtensionLookup extensions) throws InvalidMessageException {
        switch (this.kind) {
            case 0:
                FirstRangeMessage partialFirst = null;
                try {
                    try {
                        FirstRangeMessage.Companion.getClass();
                        FirstRangeMessage parsedFirst = new FirstRangeMessage(reader);
                        mergeFirst(parsedFirst);
                        return this;
                    } catch (InvalidMessageException e) {
                        FirstRangeMessage unfinished = (FirstRangeMessage) e.unfinishedMessage;
                        partialFirst = unfinished;
                        throw e;
                    }
                } catch (Throwable th) {
                    // Keep whatever was read before the failure.
                    if (partialFirst != null) {
                        mergeFirst(partialFirst);
                    }
                    throw th;
                }
            default:
                SecondRangeMessage partialSecond = null;
                try {
                    try {
                        SecondRangeMessage.Companion.getClass();
                        SecondRangeMessage parsedSecond = new SecondRangeMessage(reader);
                        mergeSecond(parsedSecond);
                        return this;
                    } catch (InvalidMessageException e2) {
                        SecondRangeMessage unfinished2 = (SecondRangeMessage) e2.unfinishedMessage;
                        partialSecond = unfinished2;
                        throw e2;
                    }
                } catch (Throwable th2) {
                    if (partialSecond != null) {
                        mergeSecond(partialSecond);
                    }
                    throw th2;
                }
        }
    }

    @Override
    public final LiteBuilder mergeFromMessage(LiteMessageBase message) {
        switch (this.kind) {
            case 0:
                mergeFirst((FirstRangeMessage) message);
                return this;
            default:
                mergeSecond((SecondRangeMessage) message);
                return this;
        }
    }

    public final FirstRangeMessage buildFirst() {
        FirstRangeMessage message = new FirstRangeMessage(this);
        int i = this.flags;
        // Example: flags 3 gives bitField 3. Flags 1 gives bitField 1, and length is still written
        // but not marked as set.
        int bits = (i & 1) == 1 ? 1 : 0;
        message.offset = this.offset;
        if ((i & 2) == 2) {
            bits |= 2;
        }
        message.length = this.length;
        message.bitField = bits;
        return message;
    }

    public final SecondRangeMessage buildSecond() {
        SecondRangeMessage message = new SecondRangeMessage(this);
        int i = this.flags;
        int bits = (i & 1) == 1 ? 1 : 0;
        message.offset = this.offset;
        if ((i & 2) == 2) {
            bits |= 2;
        }
        message.length = this.length;
        message.bitField = bits;
        return message;
    }

    public final void mergeFirst(FirstRangeMessage message) {
        // Merging the shared default instance would add nothing, so the method returns early.
        if (message == FirstRangeMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bits = message.bitField;
        if ((bits & 1) == 1) {
            int i = message.offset;
            this.flags |= 1;
            this.offset = i;
        }
        if ((bits & 2) == 2) {
            int i2 = message.length;
            this.flags |= 2;
            this.length = i2;
        }
        // Unknown fields accumulate: the incoming message's are appended to those already held.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    /**
     * Mirrors mergeFirst for the second message type.
     */
    public final void mergeSecond(SecondRangeMessage message) {
        if (message == SecondRangeMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bits = message.bitField;
        if ((bits & 1) == 1) {
            int i = message.offset;
            this.flags |= 1;
            this.offset = i;
        }
        if ((bits & 2) == 2) {
            int i2 = message.length;
            this.flags |= 2;
            this.length = i2;
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
