/*
 * Abstract base whose subclasses supply an id and write themselves to a sink. The descriptor
 * defaults to FormBody.CONTENT_TYPE, and by default only SourceRequestBody instances count as
 * placeholders.
 */
package unnamed;

public abstract class TypedValue2 {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
        EdKeyBytes.DEFAULT.getClass();
    }

    public MediaKind getDescriptor() {
        return FormBody.CONTENT_TYPE;
    }

    public abstract long getId();

    public boolean isPlaceholder() {
        return this instanceof SourceRequestBody;
    }

    public abstract void write(OutputSink sink);
}
