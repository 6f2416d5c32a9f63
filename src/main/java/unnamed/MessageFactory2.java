/*
 * Answers whether a class is handled, and builds its ProtoInfo.
 */
package unnamed;

public interface MessageFactory2 {
    boolean isSupported(Class cls);

    ProtoInfo createMessage(Class cls);
}
