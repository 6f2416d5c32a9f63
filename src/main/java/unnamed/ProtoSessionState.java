/*
 * Protocol-buffer lite message for a session with a name, payload, label, timestamp and repeated
 * SessionEntry list. A single default instance registered at class load backs newBuilder, the
 * parser and dynamicMethod. Setters record which scalar field was set in bitField, and addEntry
 * grows the entries list in place.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ProtoSessionState extends GeneratedMessageBase {
   /**
    * Created lazily by dynamicMethod under a class lock, and volatile so that a parser published
    * by one thread is seen fully by others.
    */
   private static volatile ProtoParser parserCache;
   private static final ProtoSessionState DEFAULT_INSTANCE;
   /**
    * Bits set by the setters: 1 for name, 2 for payload, 4 for label, 8 for timestamp.
    */
   private int bitField;
   private Internal.ProtobufList entries;
   private String label;
   private String name;
   private FieldSchemaEntry payload;
   private long timestamp;

   static {
      ProtoSessionState defaultInstance = new ProtoSessionState();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageBase.registerDefaultInstance(ProtoSessionState.class, defaultInstance);
   }

   /**
    * Starts with empty strings, the payload's EMPTY value, a zero timestamp and an empty entries
    * list rather than nulls.
    */
   public ProtoSessionState() {
      this.name = "";
      this.payload = FieldSchemaEntry.EMPTY;
      this.label = "";
      this.entries = emptyProtobufList();
   }

   public static ProtoMessageBuilder newBuilder() {
      return (ProtoMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ProtoSessionState getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final void addEntry(SessionEntry entry) {
      Internal.ProtobufList list = this.entries;
      // Replace an immutable list with a larger mutable copy before adding.
      if (!list.isModifiable()) {
         // Requested capacity is twice the current size, so 3 entries give room for 6; a
         // modifiable list is appended to directly.
         list = list.mutableCopyWithCapacity(list.size() << 1);
         this.entries = list;
      }

      list.add(entry);
   }

   // Dispatches the generated-message operations by their ordinal.
   @Override
   public final Object dynamicMethod(int method) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", "", SessionEntry.class};
         ProtoSessionState instance = DEFAULT_INSTANCE;
         return new RawMessageInfo(instance, "", objects);
      case 3:
         return new ProtoSessionState();
      case 4:
         return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser cached = parserCache;
         ProtoParser parser = cached;
         // Double-checked locking: the field is read again inside the lock so that two threads
         // racing here keep one parser.
         if (cached == null) {
            synchronized(ProtoSessionState.class) {
               cached = parserCache;
               parser = cached;
               if (cached == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  parserCache = parser;
               }
            }

            return parser;
         }

         return parser;
      }
   }

   public final Internal.ProtobufList getEntries() {
      return this.entries;
   }

   public final int getEntriesCount() {
      return this.entries.size();
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getName() {
      return this.name;
   }

   public final FieldSchemaEntry getPayload() {
      return this.payload;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final void setLabel(String label) {
      // getClass on a null argument throws NullPointerException, so a null label is rejected
      // before any bit or field changes; setName and setPayload use the same check.
      label.getClass();
      this.bitField |= 4;
      this.label = label;
   }

   public final void setName(String name) {
      name.getClass();
      this.bitField |= 1;
      this.name = name;
   }

   public final void setPayload(FieldSchemaEntry payload) {
      payload.getClass();
      this.bitField |= 2;
      this.payload = payload;
   }

   public final void setTimestamp(long timestamp) {
      this.bitField |= 8;
      this.timestamp = timestamp;
   }
}
