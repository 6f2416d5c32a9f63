/*
 * A protobuf-lite style message: the runtime calls dynamicMethod with an operation number and gets
 * back an initialized flag, schema info, a new message, a builder or the shared default. The
 * static block creates that default and registers it for this class.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Generated message with a bit field, two nested messages and a repeated child list.
 */
public final class ProtoMessageImpl extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
  private static final ProtoMessageImpl DEFAULT_INSTANCE;
  private int bitField0;
  private ProtoRecord3 nested;
  private ProtoStringMessage extra;
  private Internal.ProtobufList items = emptyProtobufList();

  static {
    ProtoMessageImpl instance = new ProtoMessageImpl();
    DEFAULT_INSTANCE = instance;
    // Registration needs the finished default instance, so that dynamicMethod and the runtime can
    // return the same object later.
    GeneratedMessageBase3.registerDefaultInstance(ProtoMessageImpl.class, instance);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase3 arg) {
    // The switch is on methodToInvoke minus one, so 1 returns the flag, 3 the schema, 4 a new
    // message, 5 a builder and 6 the default; 2 and any other value return null.
    switch (methodToInvoke - 1) {

      case 0:
        return (byte) 1;

      case 2:
        // Schema description consumed by the message runtime
        Object[] os = new Object[] {
            "", "",
            WalletSettingsMessage.class,
            "",
            ""
        };
        return newMessageInfo(DEFAULT_INSTANCE,
            "",
            os);

      case 3:
        return new ProtoMessageImpl();

      case 4:
        return new ProtoMessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }
}
