/*
 * Sets up, at class load, one reader configuration shared by a message reader and a string flag
 * named __phenotype_server_token; getToken returns that flag's current value cast to String.
 */
package unnamed;

public abstract class ServerToken {
  public static final MessageReader MESSAGE_READER;

  public static final StringFlag SERVER_TOKEN;

  public static volatile String cachedToken;

  static {
    FlagSource source = FlagSource.DEFAULT;
    int version = ClientConstants.VERSION;
    FlagDecoder decoder = FlagDecoder.IDENTITY;
    ReaderOptions options = new ReaderOptions(source, true, decoder);
    ReaderConfig config = new ReaderConfig();
    config.options = options;
    MESSAGE_READER = new MessageReader((byte) 29, config);
    SERVER_TOKEN = new StringFlag("__phenotype_server_token", config, "");
    cachedToken = null;
  }

  public static String getToken() {
    return (String) SERVER_TOKEN.get();
  }
}
