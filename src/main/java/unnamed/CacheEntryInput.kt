/*
 * Holds a map of groups, exposed to Java as a public field.
 */
package unnamed

class CacheEntryInput(@JvmField val groups: Map<*, *>)
