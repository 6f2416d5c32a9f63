package unnamed

import android.content.Context
import android.os.Build

import java.util.EnumMap
import java.util.Hashtable
import java.util.LinkedList
import java.util.TreeMap
import java.util.Vector
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.mixin.android.crypto.CryptoWalletHelper

object ContentUtils {
    /**
     * Wraps the given enum constants in an entries list.
     */
    fun enumEntriesOf(es: Array<Enum<*>>): m56 = m56(es)


    /**
     * Stores the keys of [account], resets the per-account state and saves the device id.
     * Preferences are cleared when [account] is not the stored user.
     */
    suspend fun resetWallet(context: Context, account: Account2, keyHolder: KeyHolder) {
        // Read before anything below is stored. The result decides later whether preferences are
        // cleared.
        val sameUser = AccountCache.storedUserId() == account.userId()
        val keyBytes = keyHolder.bytes()
        // The combined key is the decoded account key followed by the bytes derived from the key
        // holder.
        val combinedKey = ByteUtil.concat(BytesCodec.decode(account.encodedKey()), ByteUtil.derive(keyBytes))
        AccountCache.saveKey(Base64Encoder.encode(keyBytes))
        AccountCache.saveCombinedKey(Base64Encoder.encode(combinedKey))
        AccountCache.saveAccount(account)
        (ContextProvider2.instance() as AppContext).updateUser(account.userId())
        WalletSyncManager.getInstance(context).update(account)
        withContext(Dispatchers.IO, ResetWallet(context, account))
        CryptoWalletHelper.clear(context)
        if(!sameUser)
        {
            // Preferences are wiped only when the user changed.
            PreferenceStore.defaultSharedPreferences(context).edit().clear().apply()
        }
        CacheCleaner.clean(context)
        if(AccountCache.hasMnemonic())
        {
            ByteUtil.removeKey(context, "mnemonic")
        }
        // Written last, so it survives the preference clear above.
        PreferenceStore.defaultSharedPreferences(context).edit().putString("device_id", ContextUtil.deviceId(context.contentResolver)).apply()
    }

    /**
     * LinkedHashMap also counts here, because it extends HashMap. Other Map types don't match, and
     * the truncation functions copy them instead of editing them in place.
     */
    fun isMapType(  value: Any?): Boolean {
        if(value is HashMap<*, *> || value is TreeMap<*, *> || value is ConcurrentMap<*, *> || value is EnumMap<*, *> || value is Hashtable<*, *> || value is WeakHashMap<*, *> )
        {
            return true
        }

        return false
    }

    /**
     * A string is cut only when it is at least 25 chars over maxLength. With maxLength 10, a
     * 40-char value becomes its first 10 chars plus "***<30> CHARS TRUNCATED***". A 30-char value
     * comes back unchanged.
     */
    fun truncateString(  maxLength: Int,  value: String): String {
        val excess = value.length - maxLength
        if(excess < 25)
        {
            return value
        }
        val builder = StringBuilder()
        builder.append((value.substring(0, maxLength)))
        builder.append("***<")
        builder.append(excess)
        builder.append("> CHARS TRUNCATED***")
        return builder.toString()
    }

    /**
     * Resolves the em [multiplier] against [fontSize]; an unspecified font size falls back to a size of 14.
     *
     * @param fontSize packed value of the current font size, which must not be in em.
     * @param multiplier packed value of the em value to convert.
     * @return packed value of the converted size.
     */
    fun convertEmUnit(  fontSize: Long,  multiplier: Long): Long {
        // Only an em multiplier is accepted; anything else reaches the throw at the end.
        if(y8j.d(multiplier))
        {
            if (y8j.d(fontSize))
            {
                error("Cannot convert Em to Px when style.fontSize is Em (" + y8j.e(multiplier) + "). Please declare the style.fontSize with Sp units instead.")
            }
            else if((fontSize and 0xff00000000L) == 0L)
            {
                val defaultSize = uen.h(14)
                uen.b(defaultSize)
                return uen.i((defaultSize and 0xff00000000L), y8j.c(multiplier) * y8j.c(defaultSize))
            }
            else
            {
                uen.b(fontSize)
                return uen.i((fontSize and 0xff00000000L), y8j.c(multiplier) * y8j.c(fontSize))
            }
        }

        throw IllegalArgumentException("The multiplier must be in em, but was " + y8j.e(multiplier) + ".")
    }

    /**
     * Adjusts the color space id held in the low 6 bits of a packed color.
     * Colors in a space this SDK level can't handle are converted to [uh3.e]; a fully transparent
     * black in [uh3.u] becomes 0.
     */
    fun fixUnitType(  color: Long): Long {
        val colorSpace = uh3.u
        if (fkk.a(color, y1p.a(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)))
        {
            return 0
        }
        else
        {
            val colorSpaceBits = color and 0x3FL
            val colorSpaceId = colorSpaceBits.toInt()

            // Space ids up to 15 are returned unchanged.
            if (colorSpaceId <= 15) {

                return color

            }
            else if((colorSpaceId == colorSpace.c || (colorSpaceId == uh3.v.c || colorSpaceId == uh3.w.c) && Build.VERSION.SDK_INT < 34) || (colorSpaceId == uh3.x.c && Build.VERSION.SDK_INT < 36))
            {
                return hh3.a(color, uh3.e)
            }
            else
            {
                // The id here is at least 16, so subtracting 1 never borrows out of the low 6
                // bits. For example, id 20 becomes 19 and the other bits are unchanged.
                return color and 0x3FL.inv() or (colorSpaceBits - 1L)
            }
        }
    }

    /**
     * Converts colors in [uh3.u], [uh3.x], [uh3.s] or [uh3.t] to [uh3.e]; any other color goes through [fixUnitType].
     */
    fun fixSpanUnitType(  color: Long): Long {
        val colorSpaceId = (color and 0x3FL).toInt()
        if(colorSpaceId != uh3.u.c && colorSpaceId != uh3.x.c && colorSpaceId != uh3.s.c && colorSpaceId != uh3.t.c)
        {
            return fixUnitType(color)
        }

        return hh3.a(color, uh3.e)
    }


    /**
     * Truncates every string longer than [maxLength] in [list], descending into nested maps and collections.
     * Nested collections that are not known mutable types are replaced by truncated copies.
     */
    @Suppress("UNCHECKED_CAST")
    fun truncateListStrings(  maxLength: Int,  list: MutableList<Any?>): sdk {
        val size = list.size
        var truncatedCount = 0
        var truncatedChars = 0
        // The loop is by index with set, which is not a structural change, so editing during the
        // loop is allowed.
        for (index in 0 until size)
        {
            var item = list.get(index)
            val removedChars: Int

            if(item is String && (item.length > maxLength))
            {
                val truncated = truncateString(maxLength, item)
                // This counts chars beyond maxLength, not the length of the marker; a 50-char
                // string with maxLength 10 adds 40.
                removedChars = item.length - maxLength
                list.set(index, truncated)
                ++truncatedCount
            }
            else
            {
                val nestedResult: sdk
                if(isMapType(item))
                {
                    nestedResult = truncateMapStrings(maxLength, item as MutableMap<Any?, Any?>)
                }
                else if(item is ArrayList<*> || item is LinkedList<*> || item is CopyOnWriteArrayList<*> || item is Vector<*>)
                {
                    // Known mutable list types are truncated in place.
                    nestedResult = truncateListStrings(maxLength, item as MutableList<Any?>)
                }
                else if(item is Map<*, *>)
                {
                    // Other maps are copied into a LinkedHashMap, which keeps their order, and the
                    // copy replaces the item.
                    val mapCopy: MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>(item)
                    item = mapCopy
                    nestedResult = truncateMapStrings(maxLength, mapCopy)
                }
                else
                {
                    // Other collections, sets included, are replaced by truncated ArrayList
                    // copies. Nulls, short strings and other values stay as they are.
                    if(item is Collection<*>)
                    {
                        val listCopy = ArrayList<Any?>(item)
                        val copyResult = truncateListStrings(maxLength, listCopy)
                        list.set(index, listCopy)
                        truncatedCount += copyResult.a
                        truncatedChars += copyResult.b
                    }
                    continue
                }
                removedChars = nestedResult.b
                // For the in-place branches this sets the same object again.
                list.set(index, item)
                truncatedCount += nestedResult.a
            }

            truncatedChars += removedChars
        }

        // Field a holds the number of truncated strings and b the removed chars, summed over
        // nested levels.
        return sdk(truncatedCount, truncatedChars)
    }


    /**
     * Truncates every string value longer than [maxLength] in [map], descending into nested maps and collections.
     * Nested collections that are not known mutable types are replaced by truncated copies.
     */
    @Suppress("UNCHECKED_CAST")
    fun truncateMapStrings(  maxLength: Int,  map: MutableMap<Any?, Any?>): sdk {
        var truncatedCount = 0
        var truncatedChars = 0
        // Only values are truncated; keys are never touched. setValue is not structural, so the
        // map may be edited during iteration.
        for (entry in map.entries)
        {
            var value = entry.value
            val removedChars: Int

            if(value is String && (value.length > maxLength))
            {
                val truncated = truncateString(maxLength, value)
                removedChars = value.length - maxLength
                entry.setValue(truncated)
                ++truncatedCount
            }
            else
            {
                val nestedResult: sdk
                if(isMapType(value))
                {
                    nestedResult = truncateMapStrings(maxLength, value as MutableMap<Any?, Any?>)
                }
                else if(value is ArrayList<*> || value is LinkedList<*> || value is CopyOnWriteArrayList<*> || value is Vector<*>)
                {
                    nestedResult = truncateListStrings(maxLength, value as MutableList<Any?>)
                }
                else if(value is Map<*, *>)
                {
                    // Same copy rule as for lists: the LinkedHashMap copy replaces the value.
                    val mapCopy: MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>(value)
                    value = mapCopy
                    nestedResult = truncateMapStrings(maxLength, mapCopy)
                }
                else
                {
                    if(value is Collection<*>)
                    {
                        val listCopy = ArrayList<Any?>(value)
                        val copyResult = truncateListStrings(maxLength, listCopy)
                        entry.setValue(listCopy)
                        truncatedCount += copyResult.a
                        truncatedChars += copyResult.b
                    }
                    continue
                }
                removedChars = nestedResult.b
                entry.setValue(value)
                truncatedCount += nestedResult.a
            }

            truncatedChars += removedChars
        }

        return sdk(truncatedCount, truncatedChars)
    }


}
