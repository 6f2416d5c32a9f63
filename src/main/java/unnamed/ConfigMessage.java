/*
 * Protobuf-lite message with header, state and extras sub-messages plus a bit field. The runtime
 * calls dynamicMethod to get its default instance, builders, parser and schema.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final ConfigMessage DEFAULT_INSTANCE;
   private int bitField;
   private ExtraFields extras;
   private StateMessage state;
   private HeaderMessage header;
   private static volatile Parser PARSER;

   // Dispatches on the runtime's method index.
   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite other) {
      Parser parser;
      // The index is shifted down by one, so method 1 reaches case 0, which returns 1 to report
      // the message as initialized.
      switch (method - 1) {
      case 0:
         return (byte)1;
      case 2:
         return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3:
         return new ConfigMessage();
      case 4:
         return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         parser = PARSER;
         // Double-checked locking on the volatile field creates at most one parser, even when
         // threads race on first use.
         if (parser == null) {
            synchronized (ConfigMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
      // Registering the default instance lets the runtime look it up by class.
      GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE = new ConfigMessage());
   }
}
