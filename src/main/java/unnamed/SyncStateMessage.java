package unnamed;

public final class SyncStateMessage extends lnn implements fon {
   private static volatile MessageParser PARSER;
   private static final SyncStateMessage DEFAULT_INSTANCE;
   private int bitField0_;
   private ProtoSettings4 address_;
   private SyncDetail detail_;
   private int ttl_;
   private SyncExtra extra_;

   static {
      SyncStateMessage instance = new SyncStateMessage();
      DEFAULT_INSTANCE = instance;
      lnn.l(SyncStateMessage.class, instance);
   }

   @Override
   public final Object p(int method, lnn argument) {
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", EnumVerifiers.VERIFIER, ""};
         return new ron(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new SyncStateMessage();
      case 4:
         return new SyncStateMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized(SyncStateMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw null;
      }
   }
}
