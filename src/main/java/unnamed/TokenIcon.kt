/*
 * Token icon source: either a drawable resource id or nullable icon URLs.
 */
package unnamed

public sealed interface TokenIcon {
  public data class Drawable(
    public val resId: Int,
  ) : TokenIcon

  public data class Token(
    public val iconUrl: String?,
    public val chainIconUrl: String?,
  ) : TokenIcon
}
