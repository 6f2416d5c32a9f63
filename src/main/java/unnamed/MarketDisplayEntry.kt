/*
 * An empty class holding no state, made by its default constructor.
 */
package unnamed

class MarketDisplayEntry
