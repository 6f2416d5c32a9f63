/*
 * Turns each labelled entry's phone strings into E.164 ContactRequests, keeping only numbers the
 * prefix resolver accepts. Null strings are skipped, and any exception drops just that number.
 */
package unnamed

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

fun collectLocalizedNames(list: List<*>): ArrayList<ContactRequest> {
    val results: ArrayList<ContactRequest> = ArrayList<ContactRequest>()
    val util: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    // The unchecked cast assumes every element is a CountryCodeEntry. A wrong element fails here,
    // outside the per-number try.
    val entries: Iterator<CountryCodeEntry> = (list as List<CountryCodeEntry>).iterator()
    while (entries.hasNext()) {
        val entry: CountryCodeEntry = entries.next()
        val numbers: Iterator<String?> = entry.numbers.iterator()
        while (numbers.hasNext()) {
            val str: String? = numbers.next()
            if (str == null) continue
            try {
                val country: String = Locale.getDefault().country
                val result = PrefixResolver.resolvePrefix(util, str, country, null)
                val number: Phonenumber.PhoneNumber = result.second as Phonenumber.PhoneNumber
                if (result.first as Boolean) {
                    // A null label throws inside the try, so that number is silently skipped.
                    results.add(ContactRequest(util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164), entry.label!!))
                }
            } catch (ignored: Exception) {
                // Entries that cannot be resolved are skipped.
            }
        }
    }
    return results
}
