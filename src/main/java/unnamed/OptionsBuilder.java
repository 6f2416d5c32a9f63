/*
 * Collects six fields for a VersionRequirementMessage and builds the message, in the builder style
 * of protocol buffer messages. bits records which fields have been set, one bit per field from 1
 * to 32. buildPartial copies every field value and carries those bits over as bitField0.
 * mergeFromMessage copies only the fields whose bits are set in the source and marks them as set
 * here. build, clone and both merge paths all go through these two methods.
 */
package unnamed;

public final class OptionsBuilder extends MessageBuilderInterface implements MessageOrBuilder2 {
    /**
     * Presence bits are 1 for limit, 2 for offset, 4 for mode, 8 for size, 16 for timeout and 32
     * for kind.
     */
    public int bits;
    public int limit;
    public int offset;
    public Severity mode;
    public int size;
    public int timeout;
    public LanguageVersion kind;

    @Override
    public final Component build() {
        VersionRequirementMessage l = this.buildPartial();
        // A message that fails isInitialized is rejected with RendererInitException rather than
        // returned.
        if (l.isInitialized()) {
            return l;
        } else {
            throw new RendererInitException((byte) 22, false);
        }
    }

    @Override
    public final Object clone() {
        OptionsBuilder m = new OptionsBuilder();
        // The copy starts from ERROR and LANGUAGE_VERSION, and fields not marked as set in this
        // builder keep those defaults after the merge.
        m.mode = Severity.ERROR;
        m.kind = LanguageVersion.LANGUAGE_VERSION;
        m.mergeFromMessage(this.buildPartial());
        return m;
    }

    @Override
    public final MessageBuilderInterface mergeFromStream(CodedInputStream p0, KeyedEntryMap p1) throws InvalidProtocolBufferException {
        Object ex = null;

        try {
            try {
                ParseDelegate parser = VersionRequirementMessage.PARSER;
                parser.getClass();
                // The message constructor does the parsing. The parser is only checked for null.
                ex = new VersionRequirementMessage(p0);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is kept, so the finally block can still
                // merge whatever was read before the error is rethrown.
                ex = (VersionRequirementMessage) e.unfinishedMessage;
                throw e;
            }
        } finally {
            // ex stays null when the constructor throws anything other than
            // InvalidProtocolBufferException, or when the error carries no unfinished message. In
            // that case nothing is merged.
            if (ex != null) {
                this.mergeFromMessage((VersionRequirementMessage) ex);
            }
        }

        return this;
    }

    @Override
    public final MessageBuilderInterface mergeFrom(GeneratedMessageBase2 p0) {
        this.mergeFromMessage((VersionRequirementMessage) p0);
        return this;
    }

    public final VersionRequirementMessage buildPartial() {
        VersionRequirementMessage r1 = new VersionRequirementMessage(this);
        int t = this.bits;
        int m = 0;
        // Each presence bit is copied unchanged, so bits of 5 (limit and mode set) give a
        // bitField0 of 5. All six values are copied whether they are set or not.
        if ((t & 1) == 1) {
            m = 1;
        }

        int l = this.limit;
        r1.version = l;
        int n = m;
        if ((t & 2) == 2) {
            n = m | 2;
        }

        l = this.offset;
        r1.versionMajor = l;
        m = n;
        if ((t & 4) == 4) {
            m = n | 4;
        }

        Severity r0 = this.mode;
        r1.level = r0;
        n = m;
        if ((t & 8) == 8) {
            n = m | 8;
        }

        l = this.size;
        r1.errorCode = l;
        m = n;
        if ((t & 16) == 16) {
            m = n | 16;
        }

        l = this.timeout;
        r1.message = l;
        n = m;
        if ((t & 32) == 32) {
            n = m | 32;
        }

        LanguageVersion versionKind = this.kind;
        r1.versionKind = versionKind;
        r1.bitField0 = n;
        return r1;
    }

    public final void mergeFromMessage(VersionRequirementMessage p0) {
        // Merging the shared default instance changes nothing, not even the unknown fields.
        if (p0 == VersionRequirementMessage.DEFAULT_INSTANCE) {
            return;
        } else {
            if ((p0.bitField0 & 1) == 1) {
                int s = p0.version;
                this.bits |= 1;
                this.limit = s;
            }

            int t;
            if ((p0.bitField0 & 2) == 2) {
                t = p0.versionMajor;
                this.bits |= 2;
                this.offset = t;
            }

            if ((p0.bitField0 & 4) == 4) {
                Severity severity = p0.level;
                // Enum fields are null-checked with getClass() before being stored, so a null
                // value that is marked as set throws instead of being copied.
                severity.getClass();
                this.bits |= 4;
                this.mode = severity;
            }

            if ((p0.bitField0 & 8) == 8) {
                t = p0.errorCode;
                this.bits |= 8;
                this.size = t;
            }

            if ((p0.bitField0 & 16) == 16) {
                t = p0.message;
                this.bits |= 16;
                this.timeout = t;
            }

            if ((p0.bitField0 & 32) == 32) {
                LanguageVersion versionKind = p0.versionKind;
                versionKind.getClass();
                this.bits |= 32;
                this.kind = versionKind;
            }

            // Unknown fields from the source are appended after this builder's own unknown fields.
            this.unknownFields = this.unknownFields.concat(p0.unknownFields);
        }
    }
}
