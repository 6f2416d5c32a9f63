package unnamed;

public final class PairMessage extends u1o implements v6o {
   private int bitField0_;
   private hho header_;
   private knm body_;
   private j6p footer_;
   private static final PairMessage defaultInstance = new PairMessage();

   static {
      u1o.h(PairMessage.class, defaultInstance);
   }

   public static PairMessageBuilder newBuilder() {
      return (PairMessageBuilder)defaultInstance.d();
   }

   public static void setHeader(PairMessage message, hho header) {
      message.header_ = header;
      message.bitField0_ |= 1;
   }

   public static void setBody(PairMessage message, knm body) {
      message.body_ = body;
      message.bitField0_ |= 2;
   }

   // Answers the message runtime's requests by their kind.
   @Override
   public final Object m(int method, u1o other) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         return new y7o(defaultInstance, "", new Object[]{"", "", "", ""});
      case 3:
         return new PairMessage();
      case 4:
         return new PairMessageBuilder(defaultInstance);
      case 5:
         return defaultInstance;
      default:
         return null;
      }
   }
}
