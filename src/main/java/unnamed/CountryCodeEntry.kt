/*
 * Pairs a nullable label with a list of nullable number strings.
 */
package unnamed

class CountryCodeEntry(val label: String?, val numbers: List<String?>)
