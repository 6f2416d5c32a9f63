/*
 * Protobuf-lite message with a presence bit field, a boolean and an enum value. The runtime gets
 * its metadata, new instances, builder, default instance and parser through dynamicMethod. The
 * static initializer registers one shared default instance, so the runtime can find it by class,
 * and builder and parser are both built from that instance.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FlagEnumMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile Parser parser;
  private static final FlagEnumMessage DEFAULT_INSTANCE = new FlagEnumMessage();
  private int bitField0_;
  private boolean flag_;
  private int enumValue_;

  static {
    GeneratedMessageLite.registerDefaultInstance(FlagEnumMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, GeneratedMessageLite other) {
    // Ids are shifted down by one before the switch. Method 1 lands on case 0 and returns the byte
    // 1. Method 2 has no case of its own and goes to default.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = {"", "", "", SettingEnum.VERIFIER};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new FlagEnumMessage();
      }
      case 4: {
        return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Builds one shared parser lazily. It reads the volatile field, then checks it again under
        // the class lock, so two racing threads still create only one parser.
        Parser current = parser;
        if (current == null) {
          synchronized (FlagEnumMessage.class) {
            current = parser;
            if (current == null) {
              current = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              parser = current;
            }
          }
        }
        return current;
      }
      default:
        throw null;
    }
  }
}
