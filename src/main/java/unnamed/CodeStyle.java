package unnamed;

/** Colors of an inline code span (TextStyleSpan kind 0); 0 means "keep the paint's own". */
public final class CodeStyle {
    public final int textColor;
    public final int backgroundColor;

    public CodeStyle(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
