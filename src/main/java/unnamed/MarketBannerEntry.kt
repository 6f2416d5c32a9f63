/*
 * A class with no members, made by its default constructor.
 */
package unnamed

class MarketBannerEntry
