/*
 * Exposes one shared ConversationTag constant, DEFAULT_OPTIONS, created when the class loads.
 */
package unnamed;

public final class ConversationTagHolder {
  public static final ConversationTag DEFAULT_OPTIONS = new ConversationTag((byte) 5);
}
