package unnamed;

import kotlin.text.Regex;

/**
 * Pairs a string value with an EdKeyBytes converter and shares one Regex constant.
 */
public final class PatternHolder {

    public static final Regex EMPTY_REGEX = new Regex("");
    public final EdKeyBytes converter;
    public final String value;
    public PatternHolder(EdKeyBytes converter, String str) {
        this.value = str;
        this.converter = converter;
    }
}
