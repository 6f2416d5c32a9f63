package unnamed;

/**
 * Text leaf that hands itself to the visitor's visitText.
 */
public final class TextNode2 extends Node2 {
    public String text;

    @Override
    public final void accept(Visitor v) {
        v.visitText(this);
    }
}
