/*
 * Holds a shared instance and a default ConversationRef built from three nulls and the byte 22;
 * currentStyle is a mutable static that starts as null.
 */
package unnamed;

public final class DefaultsHolder2 {
    public static final ConversationRef DEFAULT_STYLE;
    public static final DefaultsHolder2 INSTANCE;
    public static ConversationRef currentStyle;

    static {
        DefaultsHolder2 instance = new DefaultsHolder2();
        INSTANCE = instance;
        ConversationRef defaultStyle = new ConversationRef(null, null, null, (byte) 22);
        DEFAULT_STYLE = defaultStyle;
    }
}
