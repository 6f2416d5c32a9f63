/*
 * Static attribute and shape tag lists, each built from strings by MultiWrapper.fromJsonStrings.
 */
package unnamed;

public abstract class SvgTagNames {
    public static final MultiWrapper KNOWN_ATTRIBUTES = MultiWrapper.fromJsonStrings("", "size", "", "style", "fFamily", "data");
    public static final MultiWrapper SHAPE_TAGS = MultiWrapper.fromJsonStrings("shapes");
}
