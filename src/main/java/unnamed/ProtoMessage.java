/*
 * Protobuf-lite message with three enum-valued int fields and a long timestamp, plus a presence
 * bit field. dynamicMethod answers the runtime's numbered requests. It returns the byte 1, the
 * message info, a new instance, a builder, the shared default instance, or a parser created once
 * under double-checked locking. Each enum getter turns its stored number into a small positive
 * code.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

  /**
   * Volatile so that the unlocked read in dynamicMethod sees a parser fully published by another
   * thread.
   */
  private static volatile Parser PARSER;
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
  private int bitField0_;
  private int fieldG_;
  private int fieldH_;
  private long timestamp_;
  private int fieldJ_;

  static {
    // Registers the default instance at class load, so the runtime can find it by class.
    GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoMessage parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ProtoMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(
      int method,
      GeneratedMessageLite unused) {
    // Requests are numbered from 1. For example, method 3 hits case 2 and returns message info,
    // and method 7 returns the parser; method 2 and any unknown number reach throw null, which
    // throws NullPointerException.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        // The field descriptors and the three EnumVerifiers passed to newMessageInfo together with
        // the info string.
        Object[] objects = {"", "", EnumVerifiers.tertiary, "", EnumVerifiers.secondary, "", EnumVerifiers.primary, ""};
        return newMessageInfo(DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new ProtoMessage();
      }
      case 4: {
        return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          // Locks on the class and rereads PARSER, so at most one parser is created.
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

  public final long getTimestamp() {
    return timestamp_;
  }

  // The enum getters return the stored value as a 1-based number, 1 when unrecognized.
  public final int getFieldJ() {
    int result;
    switch (fieldJ_) {
      case 0:
        result = 1;
        break;
      case 1:
        result = 2;
        break;
      default:
        result = 0;
        break;
    }
    // Example: fieldJ_ 1 gives 2, while fieldJ_ 7 gives 0, which becomes 1.
    return result == 0 ? 1 : result;
  }

  public final int getFieldH() {
    int result;
    switch (fieldH_) {
      case 0:
        result = 1;
        break;
      case 1:
        result = 2;
        break;
      case 2:
        result = 3;
        break;
      default:
        result = 0;
        break;
    }
    // Example: fieldH_ 2 gives 3; any value above 2 ends as 1.
    return result == 0 ? 1 : result;
  }

  public final int getFieldG() {
    int result;
    switch (fieldG_) {
      case 0:
        result = 1;
        break;
      case 1:
        result = 2;
        break;
      case 2:
        result = 3;
        break;
      default:
        result = 0;
        break;
    }
    return result == 0 ? 1 : result;
  }

}
