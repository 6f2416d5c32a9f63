/*
 * Exposes one shared encoder whose encode always throws the exception that
 * StringBuilderFactory.createException builds from the passed object.
 */
package unnamed;

public final class MessagingClientEventExtension implements Encoder2 {
    public static final MessagingClientEventExtension INSTANCE = new MessagingClientEventExtension();

    static {
        FieldDescriptor.c("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw StringBuilderFactory.createException(obj);
    }
}
