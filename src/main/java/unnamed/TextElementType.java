/*
 * Seven kinds of text element, from paragraph and span to clickable and plain string.
 */
package unnamed;

public enum TextElementType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String;

    TextElementType() {
    }
}
