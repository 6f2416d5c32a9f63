/*
 * Holds a link with site name, title, description and image.
 */
package unnamed

data class Hyperlink(
    val hyperlink: String,
    val siteName: String,
    val siteTitle: String,
    val siteDescription: String?,
    val siteImage: String?
)
