/*
 * A result variant that pairs a provider source with optional chat-history settings.
 */
package unnamed

class ProviderPair(
  val provider: ProviderSource,
  val settings: ChatHistoryHolder?
) : ProviderResult()
