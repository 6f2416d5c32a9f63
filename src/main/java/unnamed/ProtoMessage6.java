package unnamed;

public final class ProtoMessage6 extends GeneratedMessageLite implements fon {
   private int count_;
   private NestedMessage config_;
   private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
   private static volatile MessageParser PARSER;
   private int bitField0_;

   static {
      GeneratedMessageLite.l(ProtoMessage6.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object p(int method, GeneratedMessageLite argument) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", ProtoConstants.VERIFIER, ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessage6();
         case 4:
            return new MessageBuilder4(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (ProtoMessage6.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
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
