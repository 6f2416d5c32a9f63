/*
 * Protobuf-lite message with four private fields whose generated behaviour all runs through
 * dynamicMethod. That method hands out new instances, builders, the shared default instance and a
 * lazily built parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.Parser;

public final class ProtoConfig2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private int flags_;

  private int level_;

  private MetadataMessage extra_;

  private NestedConfig nested_;

  // Dispatch on (methodToInvoke - 1): 0 initialization state, 2 message info, 3 new instance,
  // 4 builder, 5 default instance, 6 parser; anything else throws.
  @Override
  public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite other) {
    switch (methodToInvoke - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = new Object[] {"", "", "", ""};
        String info = "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ProtoConfig2();
      }
      case 4: {
        return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking: the volatile field is read once without the lock and rechecked
        // inside it, so only one parser is created and published.
        Parser PARSER = parser;
        if (PARSER == null) {
          synchronized (ProtoConfig2.class) {
            PARSER = parser;
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              parser = PARSER;
            }
          }
        }
        return PARSER;
      }
    }
    // Codes with no case throw NullPointerException here; for example, 2 maps to the missing case
    // 1, and 8 maps to 7.
    throw null;
  }


  private static final ProtoConfig2 DEFAULT_INSTANCE;
  static {
    ProtoConfig2 defaultInstance = new ProtoConfig2();
    DEFAULT_INSTANCE = defaultInstance;
    // Registers the default instance with the runtime when the class initialises.
    GeneratedMessageLite.registerDefaultInstance(ProtoConfig2.class, defaultInstance);
  }


  private static volatile Parser parser;
}
