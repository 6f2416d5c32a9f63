package unnamed

/** One chip of the wallet filter row: its category key (null for "all"), label string and highlight. */
data class FilterChip(val key: String?, val labelRes: Int, val highlight: Boolean)
