/*
 * Maps the market tab enums to fixed string keys, and keeps a versioned value in state records
 * whose check-and-write runs under the shared lock. The update loop reads a record's version and
 * value under that lock, edits a builder copy outside it, then writes back with
 * compareAndSetVersion, retrying when another writer bumped the version in between. Other helpers
 * push interpolated float values into a View through a reflected setter named "set" plus the
 * property name, turning color components into gamma-encoded ARGB. Index bounds checking and
 * capacity growth sit alongside.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import java.lang.reflect.InvocationTargetException
import one.mixin.android.ui.home.web3.market.MarketSubTab
import one.mixin.android.ui.home.web3.market.MarketTopTab

public fun subTabKey(tab: MarketSubTab?): String =
    when (tab) {
        MarketSubTab.STOCK -> "stock"
        MarketSubTab.TRENDING -> "trending"
        MarketSubTab.TOP_GAINERS -> "top_gainers"
        MarketSubTab.TOP_LOSERS -> "top_losers"
        MarketSubTab.ALL -> "all"
        MarketSubTab.MEMES -> "memes"
        MarketSubTab.INDICES -> "indices"
        MarketSubTab.COMMODITY -> "commodities"
        MarketSubTab.FOREX -> "forex"
        MarketSubTab.CRYPTO -> "crypto"
        MarketSubTab.PERPETUAL -> "perpetual"
        // A null tab falls back to the same key as WATCHLIST.
        MarketSubTab.WATCHLIST, null -> "watchlist"
    }

public fun topTabKey(tab: MarketTopTab): String =
    when (tab) {
        MarketTopTab.CRYPTO -> "crypto"
        MarketTopTab.INDICATOR -> "indicator"
        MarketTopTab.PERPETUAL -> "perpetual"
        MarketTopTab.STOCK -> "stock"
        MarketTopTab.WATCHLIST -> "watchlist"
    }

public val lock = Object()

/**
 * Succeeds only when the record still holds currentVersion. It then stores the new value and bumps
 * version by one, and also bumps count when excludeFromHistory is set, all under lock so no reader
 * sees a half-written pair.
 */
public fun StateRecord.compareAndSetVersion(currentVersion: Int, version: StateSnapshot?, excludeFromHistory: Boolean): Boolean {
    synchronized(lock) {
        if (this.version != currentVersion) {
            return false
        }
        this.value = version
        if (excludeFromHistory) {
            this.count = this.count + 1
        }
        this.version = this.version + 1
    }
    return true
}

public fun SnapshotParcelableList.getLatestState(): StateRecord =
    readable(state, this) as StateRecord

public val SnapshotParcelableList.stateCount: Int
    get() {
        // The count is read from the first readable record, not from the record getLatestState
        // returns.
        return (firstReadable(state) as StateRecord).count
    }

public fun SemanticsOwner.hasFeature(): Boolean =
    rootNode.config.contains(SemanticsKeys.IS_FEATURE)

// Retries until the built list is stored without a concurrent version change.
public fun SnapshotParcelableList.update(startVersion: (Any?) -> Any?): Boolean {
    while (true) {
        val modified: Int
        val current: StateSnapshot?
        synchronized(lock) {
            // Version and value are read together under lock so the pair matches.
            val original = firstReadable(state) as StateRecord
            modified = original.version
            current = original.value
        }

        // The callback edits the builder outside the lock, so other writers can change the record
        // meanwhile. A null value throws here.
        val builder = current!!.builder()
        val result = startVersion(builder)
        val version = builder.build()
        // If the built value equals current, nothing is written and the callback's result is
        // returned at once.
        if (version != current) {
            var success = false
            val handle = synchronized(snapshotLock) {
                val snapshot = currentSnapshot()
                // The write is compared against the version read earlier. For example, this caller
                // reads version 3, another writer stores 4, the compare fails and the loop rereads
                // version 4.
                success = (writableRecord(state, this, snapshot) as StateRecord)
                    .compareAndSetVersion(modified, version, true)
                snapshot
            }
            // The write is announced outside snapshotLock, even when the compare failed.
            notifyWrite(handle, this)
            if (!success) {
                continue
            }
        }
        // The callback must return a Boolean, otherwise this cast throws.
        return result as Boolean
    }
}

public fun applyProperty(
    attribute: ValueApplier,
    view: View,
    values: FloatArray,
) {
    val viewClass: Class<View> = view.javaClass
    val methodName = "set" + attribute.propertyName
    try {
        // The type code picks the setter signature. Codes 1 and 6 both pass a float, 2 passes a
        // packed color int and 3 a ColorDrawable. Any code not listed does nothing.
        when (NullChecks.typeCode(attribute.valueType)) {
            0 -> {
                val m1 = viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                // The float is truncated toward zero, so 2.9 becomes 2.
                m1.invoke(view, values[0].toInt())
            }
            1 -> {
                val m2 = viewClass.getMethod(methodName, Float::class.javaPrimitiveType)
                m2.invoke(view, values[0])
            }
            2 -> {
                val m3 = viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                m3.invoke(view, linearToNsrgb(values[0], values[1], values[2], values[3]))
            }
            3 -> {
                val m3 = viewClass.getMethod(methodName, Drawable::class.java)
                m3.invoke(view, ColorDrawable(linearToNsrgb(values[0], values[1], values[2], values[3])))
            }
            4 -> {
                throw RuntimeException("unable to interpolate strings ${attribute.propertyName}")
            }
            5 -> {
                val m4 = viewClass.getMethod(methodName, Boolean::class.javaPrimitiveType)
                // Only values above 0.5 give true, so exactly 0.5 gives false.
                m4.invoke(view, values[0] > .5f)
            }
            6 -> {
                val m2 = viewClass.getMethod(methodName, Float::class.javaPrimitiveType)
                m2.invoke(view, values[0])
            }
        }
    } catch (ex: NoSuchMethodException) {
        Log.e(
            "CustomSupport",
            "No method $methodName on View \"" + ViewLabels.nameOf(view) + "\"",
            ex,
        )
    } catch (ex: IllegalAccessException) {
        Log.e(
            "CustomSupport",
            "Cannot access method $methodName on View \"" + ViewLabels.nameOf(view) +
                "\"",
            ex,
        )
    } catch (ex: InvocationTargetException) {
        Log.e(
            "CustomSupport",
            "Cannot invoke method $methodName on View \"" + ViewLabels.nameOf(view) +
                "\"",
            ex,
        )
    }
}

// Gamma-encodes the linear color components and packs them as ARGB.
private fun linearToNsrgb(
    red: Float,
    green: Float,
    blue: Float,
    alpha: Float,
): Int {
    // Each channel is raised to the power 1/2.2 before scaling. For example, red 0.5 gives about
    // 0.73, times 255 is 186. Results outside 0..255 are clamped.
    val r = clampColorChannel((Math.pow(red.toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
    val g = clampColorChannel((Math.pow(green.toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
    val b = clampColorChannel((Math.pow(blue.toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
    // Alpha is scaled without gamma and goes into the top byte. Alpha 1, red 1, green 0, blue 0
    // packs to 0xFFFF0000.
    return (clampColorChannel((alpha * 255.0f).toInt()) shl 24) or (r shl 16) or (g shl 8) or b
}

public fun clampColorChannel(
    i: Int,
): Int = i.coerceIn(0, 255)

public fun checkIndex(
    index: Int,
    size: Int,
) {
    // Valid indices are 0 until size, so a size of 0 rejects every index.
    if (index < 0 || index >= size) {
        TaskDispatcher.reportError(HashUtils.formatRange(index, size, "index (", ") is out of bound of [0, ", ")"))
    }
}

public fun Long.ensureCapacity(newElements: Any): RandomAccessList2 {
    val result = get(this, newElements) as RandomAccessList2
    // A result whose shared flag is set is returned unchanged, without growing.
    if ((result as ArrayBackedList).shared) return result

    val cap = result.capacity
    // Capacity 0 grows to 10, otherwise it doubles, so 16 becomes 32. The grown list is stored
    // back under the same key.
    return result.grow(if (cap == 0) 10 else cap shl 1).also {
        set(this, newElements, it)
    }
}
