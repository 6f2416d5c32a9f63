package unnamed.requests;

/** Mutable fields a RequestSpec is made from and copied back to (RequestCacheKey clears the source id and label) (RequestSpecBuilder is built another way in KeyRequestHandler). */
public final class RequestSpecBuilder {
    public long id;
    public Object callback;
    public Object uri;
    public Object headers;
    public long startOffset;
    public long endOffset;
    public long length;
    public String sourceId;
    public String sourceLabel;
}
