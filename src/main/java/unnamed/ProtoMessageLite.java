package unnamed;

public final class ProtoMessageLite extends ProtoBase implements ProtoMessageOr {
   private int bitField0;
   private boolean flagH;
   private boolean flagI;
   private boolean flagJ;
   private boolean flagK;
   private boolean flagG;
   private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
   private static volatile ProtoParser PARSER;

   static {
      registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, ProtoBase other) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", "", ""});
         case 3:
            return new ProtoMessageLite();
         case 4:
            return new ProtoMessageLiteBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Lazily creates the shared parser with double-checked locking
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized(ProtoMessageLite.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoParserImpl(DEFAULT_INSTANCE);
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
