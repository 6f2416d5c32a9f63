/*
 * Implements a protobuf-lite style message holding one string value whose presence is bit 0 of
 * flags; dynamicMethod serves the runtime's requests for metadata, new instances, builders, the
 * default instance and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TextMessage extends ProtoBase implements MessageLiteOrBuilder {
  private int flags;
  private String value = "";

  public String getValue() {
    return value;
  }

  public boolean hasValue() {
    return (0x01 & flags) != 0;
  }

  @Override
  public final Object dynamicMethod(final int method, final ProtoBase arg0) {
    // The code is shifted down by one, so method 1 hits case 0 and method 7 reaches the parser
    // case; methods 2, below 1 or above 7 reach the default and throw NullPointerException.
    switch (method - 1) {
      case 0:

        return (byte) 1;
      case 2:

        Object[] fieldInfo = {"", ""};
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            fieldInfo
        );
      case 3:

        return new TextMessage();
      case 4:
        return new ProtoMessageBuilder(
            TextMessage.DEFAULT_INSTANCE
        );
      case 5:
        return TextMessage.DEFAULT_INSTANCE;
      case 6:
        Parser created;

        Parser result;
        result = TextMessage.parser;

        // Double-checked locking on the volatile field builds at most one shared parser even when
        // several threads ask at once.
        if (result == null) {
          synchronized (TextMessage.class) {
            created = TextMessage.parser;
            if ((created == null)) {
              created = new DefaultInstanceBasedParser(
                  TextMessage.DEFAULT_INSTANCE
              );
              TextMessage.parser = created;
            }
          }

          result = created;
        }

        return result;

      default:
        throw null;
    }
  }

  private static final TextMessage DEFAULT_INSTANCE;

  static {
    TextMessage instance = new TextMessage();
    DEFAULT_INSTANCE = instance;
    ProtoBase.registerDefaultInstance(TextMessage.class, instance);
  }

  public static TextMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser parser;
}
