/*
 * Stand-in for uniffi.yttrium_wcpay, the Kotlin binding of a native Rust payment library that
 * can't be had here. Of its callers only EnumSwitchMaps is built; it names the two enums below, so
 * they are all this stand-in holds (the pay flow's callers stay out, see left-out.txt).
 */
package uniffi.yttrium_wcpay

enum class PaymentStatus { REQUIRES_ACTION, PROCESSING, SUCCEEDED, FAILED, EXPIRED, CANCELLED }

enum class CollectDataFieldType { TEXT, DATE, CHECKBOX }
