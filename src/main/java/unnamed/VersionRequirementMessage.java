/*
 * Protocol-buffer message with six optional fields: version, versionMajor, a Severity level,
 * errorCode, message and a VersionKind. The stream constructor decodes tags into fields and sets
 * one presence bit per field in bitField0. getSerializedSize and writeTo include only fields whose
 * bit is set, followed by the raw unknownFields bytes. The parser copies bytes it does not
 * recognize into a ByteStringOutput, including enum numbers with no constant. It keeps them in
 * unknownFields so they are written back out unchanged. Builders are OptionsBuilder instances, and
 * the OptionsBuilder constructor takes the builder's unknown fields.
 */
package unnamed;

import java.io.IOException;

public final class VersionRequirementMessage extends GeneratedMessageBase2
{
    public static final VersionRequirementMessage DEFAULT_INSTANCE;
    public static final ParserFactory PARSER;
    /**
     * Presence bits: 0x1 version, 0x2 versionMajor, 0x4 level, 0x8 errorCode, 0x10 message, 0x20
     * versionKind. When a bit is clear, that field is left out on writing, whatever value it
     * holds.
     */
    public int bitField0;
    public Severity level;
    public int errorCode;
    /**
     * -1 means not yet checked, 1 initialized and 0 not initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Cached byte size, -1 until getSerializedSize computes it.
     */
    public int memoizedSize;
    public int message;
    public int version;
    public int versionMajor;
    public VersionKind versionKind;
    public final ByteString3 unknownFields;

    static {
        PARSER = new ParserFactory((byte)27);
        // Shared default instance with every field at its default. level starts as ERROR rather
        // than WARNING, which is the constant the parser maps from 0, while versionKind starts as
        // LANGUAGE_VERSION.
        DEFAULT_INSTANCE = new VersionRequirementMessage();
        VersionRequirementMessage.DEFAULT_INSTANCE.version = 0;
        VersionRequirementMessage.DEFAULT_INSTANCE.versionMajor = 0;
        VersionRequirementMessage.DEFAULT_INSTANCE.level = Severity.ERROR;
        VersionRequirementMessage.DEFAULT_INSTANCE.errorCode = 0;
        VersionRequirementMessage.DEFAULT_INSTANCE.message = 0;
        VersionRequirementMessage.DEFAULT_INSTANCE.versionKind = VersionKind.LANGUAGE_VERSION;
    }

    public VersionRequirementMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString3.EMPTY;
    }

    /**
     * Reads fields until it meets tag 0 or skipField returns false. Each known tag is the field
     * number times 8 with wire type 0; for example, 24 is field 3 as a varint. A field that
     * appears twice keeps the later value.
     */
    public VersionRequirementMessage(final CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.version = 0;
        this.versionMajor = 0;
        this.level = Severity.ERROR;
        this.errorCode = 0;
        this.message = 0;
        this.versionKind = VersionKind.LANGUAGE_VERSION;
        final ByteStringOutput out = new ByteStringOutput();
        // Unknown fields go through k into out. In the finally block k is flushed and out becomes
        // unknownFields, so even a failed parse keeps whatever was gathered.
        final CodedOutputStream k = CodedOutputStream.newInstance(out, 1);
        int i = 0;
        try {
            while (i == 0) {
                try {
                    final int r = codedInputStream.readTag();
                    if (r != 0) {
                        if (r == 8) {
                            this.bitField0 |= 0x1;
                            this.version = codedInputStream.readInt32();
                            continue;
                        }
                        if (r == 16) {
                            this.bitField0 |= 2;
                            this.versionMajor = codedInputStream.readInt32();
                            continue;
                        }
                        if (r == 24) {
                            final int o = codedInputStream.readInt32();
                            Severity level;
                            switch (o) {
                                // Numbers with no constant leave level null for the check below.
                                default: {
                                    level = null;
                                    break;
                                }
                                case 0: {
                                    level = Severity.WARNING;
                                    break;
                                }
                                case 1: {
                                    level = Severity.ERROR;
                                    break;
                                }
                                case 2: {
                                    level = Severity.HIDDEN;
                                    break;
                                }
                            }
                            // unknown enum values are kept as unknown fields
                            if (level == null) {
                                k.writeRawVarint32(r);
                                k.writeRawVarint32(o);
                                continue;
                            }
                            // The bit is set only for a recognized value. An unknown number such
                            // as 7 is emitted again as tag 24 followed by 7, and level keeps its
                            // ERROR default.
                            this.bitField0 |= 4;
                            this.level = level;
                            continue;
                        }
                        if (r == 32) {
                            this.bitField0 |= 8;
                            this.errorCode = codedInputStream.readInt32();
                            continue;
                        }
                        if (r == 40) {
                            this.bitField0 |= 16;
                            this.message = codedInputStream.readInt32();
                            continue;
                        }
                        if (r == 48) {
                            final int o2 = codedInputStream.readInt32();
                            VersionKind languageVersion = null;
                            switch (o2) {
                                case 0: {
                                    languageVersion = VersionKind.LANGUAGE_VERSION;
                                    break;
                                }
                                case 1: {
                                    languageVersion = VersionKind.COMPILER_VERSION;
                                    break;
                                }
                                case 2: {
                                    languageVersion = VersionKind.API_VERSION;
                                    break;
                                }
                            }
                            // Same handling as field 3: an unknown VersionKind number goes to
                            // unknownFields and versionKind stays LANGUAGE_VERSION.
                            if (languageVersion == null) {
                                k.writeRawVarint32(r);
                                k.writeRawVarint32(o2);
                                continue;
                            }
                            this.bitField0 |= 32;
                            this.versionKind = languageVersion;
                            continue;
                        }
                        // Any other tag is skipped and copied to k; a false result ends the loop
                        // just as tag 0 does.
                        if (codedInputStream.skipField(r, k)) {
                            continue;
                        }
                    }
                    i = 1;
                }
                catch (final InvalidProtocolBufferException ex2) {
                    // The partly filled message is attached so callers can see what was parsed
                    // before the failure.
                    ex2.unfinishedMessage = this;
                    throw ex2;
                }
                catch (final IOException ex) {
                    // Other I/O failures are wrapped as InvalidProtocolBufferException with the
                    // same message text.
                    final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage());
                    wrapped.unfinishedMessage = this;
                    throw wrapped;
                }
            }
        }
        finally {
            try {
                // A flush failure is ignored so the inner finally still assigns unknownFields, a
                // final field that must be set on every path.
                k.flush();
            }
            catch (final IOException ex3) {}
            finally {
                this.unknownFields = out.toByteString();
            }
        }
    }

    @Override
    public final MessageBuilderInterface newBuilderForType() {
        // A fresh builder carrying this message's two enum defaults; nothing is copied from this
        // instance.
        final OptionsBuilder optionsBuilder = new OptionsBuilder();
        VersionKind versionKind = VersionKind.LANGUAGE_VERSION;
        optionsBuilder.level = Severity.ERROR;
        optionsBuilder.declarationVersionKind = versionKind;
        return optionsBuilder;
    }

    @Override
    public final MessageBuilderInterface toBuilder() {
        final OptionsBuilder optionsBuilder = new OptionsBuilder();
        VersionKind versionKind = VersionKind.LANGUAGE_VERSION;
        optionsBuilder.level = Severity.ERROR;
        optionsBuilder.declarationVersionKind = versionKind;
        // Starts from the same defaults, then merges this message's fields into the builder.
        optionsBuilder.mergeFrom(this);
        return optionsBuilder;
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // No field is required, so the first check caches true and every later check returns it.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) {
        // Fills the size cache before writing. Fields go out in field-number order, then the
        // unknown bytes verbatim.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutputStream.writeInt32(1, this.version);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutputStream.writeInt32(2, this.versionMajor);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutputStream.writeEnum(3, this.level.level);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            codedOutputStream.writeInt32(4, this.errorCode);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            codedOutputStream.writeInt32(5, this.message);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            codedOutputStream.writeEnum(6, this.versionKind.value);
        }
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    public VersionRequirementMessage(final OptionsBuilder optionsBuilder) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // This constructor itself sets only the memo markers and unknownFields; the other fields
        // keep their Java defaults unless set afterwards.
        this.unknownFields = optionsBuilder.unknownFields;
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        // Once computed, the cached value is returned as is, without looking at the fields again.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            n = 0 + CodedOutputStream.computeInt32Size(1, this.version);
        }
        int n2 = n;
        if ((this.bitField0 & 0x2) == 0x2) {
            n2 = n + CodedOutputStream.computeInt32Size(2, this.versionMajor);
        }
        int n3 = n2;
        if ((this.bitField0 & 0x4) == 0x4) {
            n3 = n2 + CodedOutputStream.computeEnumSize(3, this.level.level);
        }
        int n4 = n3;
        if ((this.bitField0 & 0x8) == 0x8) {
            n4 = n3 + CodedOutputStream.computeInt32Size(4, this.errorCode);
        }
        int n5 = n4;
        if ((this.bitField0 & 0x10) == 0x10) {
            n5 = n4 + CodedOutputStream.computeInt32Size(5, this.message);
        }
        int n6 = n5;
        if ((this.bitField0 & 0x20) == 0x20) {
            n6 = n5 + CodedOutputStream.computeEnumSize(6, this.versionKind.value);
        }
        // Unknown bytes count by their length, since writeTo copies them unchanged.
        return this.memoizedSize = this.unknownFields.size() + n6;
    }
}
