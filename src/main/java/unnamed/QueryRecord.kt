/*
 * Holds one required string and three nullable strings, named by position.
 */
package unnamed

class QueryRecord(val first: String, val second: String?, val third: String?, val fourth: String?)
