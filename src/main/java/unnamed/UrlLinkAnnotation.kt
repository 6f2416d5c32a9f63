/*
 * A link annotation holding a URL and an optional style; equality and hashing use both, while the
 * string form shows only the URL.
 */
package unnamed

class UrlLinkAnnotation(
    val url: String,
    val styles: SpanStyle?
) : LinkAnnotation() {
    override val linkStyle: SpanStyle?
        get() = styles

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlLinkAnnotation) return false

        if (url != other.url) return false
        if (linkStyle != other.linkStyle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A null style contributes 0, so two annotations with the same URL and no style hash the
        // same.
        result = 31 * result + (linkStyle?.hashCode() ?: 0)
        return 31 * result
    }

    override fun toString(): String {
        return "LinkAnnotation.Url(url=$url)"
    }
}
