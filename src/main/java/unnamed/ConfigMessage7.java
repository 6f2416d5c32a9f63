/*
 * Protobuf lite message holding one settings field; its default instance is created and registered
 * when the class loads. dynamicMethod answers by method - 1: 0 gives the initialized byte 1, 2 the
 * message info, 3 a new instance, 4 a builder and 5 the default instance. Any other value gives
 * null.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigMessage7 extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
   private static final ConfigMessage7 DEFAULT_INSTANCE;
   private int bitField0_;
   private ConfigSettingsMessage settings_;

   static {
      ConfigMessage7 instance = new ConfigMessage7();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase3.registerDefaultInstance(ConfigMessage7.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase3 argument) {
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2:
         return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
         return new ConfigMessage7();
      case 4:
         return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
