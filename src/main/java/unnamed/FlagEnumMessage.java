package unnamed;

public final class FlagEnumMessage extends LiteMessage implements LiteMessageOrBuilder {
  private static volatile MessageParser parser;
  private static final FlagEnumMessage DEFAULT_INSTANCE = new FlagEnumMessage();
  private int bitField0_;
  private boolean flag_;
  private int enumValue_;

  static {
    LiteMessage.registerDefaultInstance(FlagEnumMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, LiteMessage other) {
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = {"", "", "", SettingEnum.VERIFIER};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new FlagEnumMessage();
      }
      case 4: {
        return new LiteMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        MessageParser current = parser;
        if (current == null) {
          synchronized (FlagEnumMessage.class) {
            current = parser;
            if (current == null) {
              current = new DefaultMessageParser(DEFAULT_INSTANCE);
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
