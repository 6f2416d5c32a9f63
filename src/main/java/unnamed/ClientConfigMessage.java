package unnamed;

public final class ClientConfigMessage extends LiteMessage implements LiteMessageOrBuilder {
   private static volatile MessageParser PARSER;
   private static final ClientConfigMessage DEFAULT_INSTANCE = new ClientConfigMessage();
   private long endMicros;
   private long startMicros;

   static {
      LiteMessage.registerDefaultInstance(ClientConfigMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatchMethod(int method, LiteMessage message) {
      switch (method) {
         case 1:
            return (byte) 1;
         case 3: {
            Object[] objects = new Object[]{"", ""};
            ClientConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objects);
         }
         case 4:
            return new ClientConfigMessage();
         case 5:
            return new ForwardingWrapper(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         case 7: {
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (ClientConfigMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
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
}
