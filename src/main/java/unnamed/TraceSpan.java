/*
 * Protocol buffer lite message holding span data, with presence of singular fields tracked as bits
 * in bitField0_. Repeated fields start as shared empty lists and are swapped for mutable copies
 * only when written, and clearing assigns a fresh empty list. dynamicMethod answers the runtime's
 * numbered requests for the message info, new instances, builders, the default instance and a
 * lazily built parser. The static block registers DEFAULT_INSTANCE so the runtime can reach it by
 * class, and newBuilder starts from that same instance.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;

import java.util.List;

public final class TraceSpan extends GeneratedMessageBase {
    /**
     * Presence bits read by the has methods: 0x1 timestamp, 0x2 name, 0x80 header, 0x200 footer.
     */
    private int bitField0_;
    private long timestamp_;
    private int sizeHint_;
    private boolean enabled_;
    private HeaderInfo header_;
    private MetaInfo metaInfo_;
    private FooterInfo footer_;
    private TrailerInfo trailer_;
    private SpanInfo spanInfo_;
    private String name_;
    private Internal.ProtobufList labels_;
    private Internal.ProtobufList entries_;
    private Internal.ProtobufList pending_;
    private String label_;
    private Internal.ProtobufList tags_;
    private Internal.ProtobufList extras_;
    private String description_;
    private String title_;
    private MapFieldLite extensions_;

    /**
     * Strings start empty and lists and the map start as shared empty ones, so their getters never
     * return null; message fields stay null and their getters substitute default instances.
     */
    public TraceSpan() {
        name_ = "";
        labels_ = emptyProtobufList();
        entries_ = emptyProtobufList();
        pending_ = emptyProtobufList();
        label_ = "";
        tags_ = emptyProtobufList();
        extras_ = emptyProtobufList();
        description_ = "";
        title_ = "";
        extensions_ = MapFieldLite.emptyMapField();
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TraceSpan getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getTagsCount() {
        return tags_.size();
    }

    public final Internal.ProtobufList getExtrasList() {
        return extras_;
    }

    public final String getDescription() {
        return description_;
    }

    public final boolean hasHeader() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    public final HeaderInfo getHeader() {
        // A null header reads as the default instance, so hasHeader, which tests the bit, is the
        // way to tell an unset header apart.
        return header_ == null ? HeaderInfo.getDefaultInstance() : header_;
    }

    public final boolean hasFooter() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    public final FooterInfo getFooter() {
        return footer_ == null ? FooterInfo.getDefaultInstance() : footer_;
    }

    public final MapFieldLite
    getExtensions() {
        return extensions_;
    }

    public final void setEntry(int index, TraceSpanEntry value) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        Internal.ProtobufList entries = entries_;
        // Copy into a larger mutable list before writing to a frozen one.
        if (!entries.isModifiable()) {
            int size = entries.size();
            // Doubles the capacity, so a frozen list of 3 becomes a mutable list with room for 6;
            // set still replaces an existing element, so index must be below the current size.
            entries = entries.mutableCopyWithCapacity(size << 1);
            entries_ = entries;
        }
        entries.set(index, value);
    }

    public final void clearPending() {
        // Replaces the field rather than clearing in place, so a list obtained earlier from
        // getPendingList keeps its elements.
        pending_ = emptyProtobufList();
    }

    public final void clearTags() {
        tags_ = emptyProtobufList();
    }

    // Dispatches on the generated-message operation code.
    @Override
    public final Object dynamicMethod(int method) {
        // Shifting by one maps request 1 to case 0 and request 7 to the parser in case 6; request
        // 2 and any unlisted value reach default, where throw null raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The class literals give the element types of the repeated message fields, in the
                // order newMessageInfo reads them.
                Object[] objects = new Object[]{"", "", "", "", "", LabelInfo.class, "", TraceSpanEntry.class, "", TracePendingEntry.class, "",
                        "", "", TraceTagInfo.class, "", ExtraInfo.class, "", "", "", "", "", "", "", ""};
                return newMessageInfo(TraceSpan.DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TraceSpan();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked creation: the volatile field is read once without locking, then
                // read again under the class lock, so concurrent first calls build only one
                // parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TraceSpan.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final boolean hasTimestamp() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    public final boolean hasName() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public final String getName() {
        return name_;
    }

    public final Internal.ProtobufList getLabels() {
        return this.labels_;
    }

    public final int getEntriesCount() {
        return entries_.size();
    }

    public final TraceSpanEntry getEntry(int index) {
        // The cast assumes entries_ holds only TraceSpanEntry values, as setEntry enforces for
        // writes through this class.
        return (TraceSpanEntry) entries_.get(index);
    }

    public final List getPendingList() {
        return pending_;
    }

    public final Internal.ProtobufList getTagsList() {
        return tags_;
    }

    private static volatile Parser PARSER;

    /**
     * Built during class initialization and used by newBuilder, getDefaultInstance and
     * dynamicMethod as the template for builders and parsing.
     */
    private static final TraceSpan DEFAULT_INSTANCE = new TraceSpan();

    static {
        GeneratedMessageBase
                .registerDefaultInstance(TraceSpan.class, DEFAULT_INSTANCE);
    }
}
