package unnamed;

public final class ConfigMessage extends lnn implements fon {
   private static final ConfigMessage DEFAULT_INSTANCE;
   private int bitField;
   private ExtraFields extras;
   private StateMessage state;
   private HeaderMessage header;
   private static volatile MessageParser PARSER;

   // Dispatches on the runtime's method index.
   @Override
   public final Object p(int method, lnn other) {
      MessageParser parser;
      switch (method - 1) {
      case 0:
         return (byte)1;
      case 2:
         return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3:
         return new ConfigMessage();
      case 4:
         return new MessageConstructor(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         parser = PARSER;
         if (parser == null) {
            synchronized (ConfigMessage.class) {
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

   static {
      lnn.l(ConfigMessage.class, DEFAULT_INSTANCE = new ConfigMessage());
   }
}
