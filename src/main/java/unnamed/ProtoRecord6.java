package unnamed;

public final class ProtoRecord6 extends ProtoMessage implements ProtoMessageOrBuilder {
   private static final ProtoRecord6 defaultInstance;
   private static volatile MessageParser parser;
   private String label_ = "";
   private int flags_;
   private int count_;
   private int unknownVarint;

   @Override
   public final Object dispatchMethod(int method, ProtoMessage other) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", "", ""};
         return new RawMessageInfo2(defaultInstance,
                 "",
                 objects);
      case 3:
         return new ProtoRecord6();
      case 4:
         return new MessageBuilder5(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         // Double-checked lazy creation of the shared parser
         MessageParser result = parser;
         if (result == null) {
            synchronized(ProtoRecord6.class) {
               result = parser;
               if (result == null) {
                  result = new DefaultInstanceParser2(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      default:
         throw null;
      }
   }

   static {
      ProtoRecord6 instance = new ProtoRecord6();
      defaultInstance = instance;
      ProtoMessage.registerDefaultInstance(ProtoRecord6.class, instance);
   }
}
