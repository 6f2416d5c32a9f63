/*
 * Two text kinds, EditableText then StaticText, in ordinal order.
 */
package unnamed;

public enum TextType {
    EditableText,
    StaticText;
}
