/*
 * Immutable value pairing a group key with an optional pdp and an optional group offset.
 */
package unnamed

public data class ComposeStackTraceFrame(
  public val groupKey: Int,
  public val sourceInfo: pdp?,
  public val groupOffset: Int?,
)
