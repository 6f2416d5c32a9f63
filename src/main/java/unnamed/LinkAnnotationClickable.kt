/*
 * Defines a clickable link annotation whose equality and hash depend only on its tag and optional
 * link.
 */
package unnamed

public class LinkAnnotationClickable(
    tag: String,
    override val link: FourItemKey?,
) : LinkAnnotation() {

    public val tag: String = tag

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkAnnotationClickable) return false

        if (tag != other.tag) return false
        if (link != other.link) return false

        return true
    }

    /**
     * Equal objects share tag and link, so their hashes match. A null link adds 0.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result
        return result
    }

    /**
     * The text shows only the tag, so two unequal annotations with different links can print the
     * same.
     */
    override fun toString(): String {
        return "LinkAnnotation.Clickable(tag=$tag)"
    }
}
