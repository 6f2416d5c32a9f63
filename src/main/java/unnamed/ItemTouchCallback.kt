package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Canvas
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.io.File

import kotlin.math.sign

import one.mixin.android.R

/**
 * Shared base for item touch handling, database open callbacks and four-character tags;
 * [kind] selects which of these an instance acts as.
 */
public abstract class ItemTouchCallback {
    public val kind: Byte

    public var flags: Int = 0

    public constructor(kind: Byte) {
        this.kind = kind
        // Every kind except 1 starts with the scroll limit not yet cached.
        if (kind.toInt() != 1) {
            flags = -1
        }
    }

    public constructor(kind: Byte, flags: Int) {
        this.kind = kind
        this.flags = flags
    }

    /** Items of [SwipeableViewHolder] may be swiped in both horizontal directions; nothing can be dragged. */
    public open fun getMovementFlags(recyclerView: RecyclerView, h1: RecyclerView.ViewHolder): Int = makeFlags(0, if (h1 is SwipeableViewHolder) 12 else 0)

    /**
     * True only when every bit of flag is set; a flag of 0 is always true.
     */
    public fun hasFlag(flag: Int): Boolean = flags and flag == flag

    public fun addFlags(f: Int) {
        flags = flags or f
    }

    /**
     * Returns how far to scroll for a drag that is [endExtent] pixels out of a view of [startExtent] pixels,
     * growing with the time since scrolling started. Never returns 0.
     */
    public fun computeScrollAmount(recyclerView: RecyclerView, startExtent: Int, endExtent: Int, time: Long): Int {
        // flags doubles as the cached scroll limit; -1 means it has not been read from resources
        // yet.
        if (flags == -1) {
            flags = recyclerView.resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        }
        val lengthSign: Int = sign(endExtent.toFloat()).toInt()
        // The ratio is capped at 1 once the drag extent reaches the view extent.
        val ratio: Float = Math.min(1.0f, Math.abs(endExtent) * 1.0f / startExtent)
        val baseline: Int = (decelerateInterpolator.getInterpolation(ratio) * (lengthSign * flags)).toInt()

        val mDuration = 2000
        // Elapsed time saturates at 2000 ms, e.g. 1000 ms gives 0.5.
        val duration = if (time > mDuration) 1.0f else time / mDuration.toFloat()

        val animDuration: Float = baseline * accelerateInterpolator.getInterpolation(duration)
        var pixels = animDuration.toInt()
        // A zero result becomes 1 for a positive endExtent and -1 otherwise, including an
        // endExtent of 0.
        if (pixels == 0) {
            pixels = if (endExtent > 0) 1 else -1
        }
        return pixels
    }

    public open fun onMove(
        recyclerView: RecyclerView,
        h1: RecyclerView.ViewHolder,
        prevBounds: RecyclerView.ViewHolder,
    ): Boolean {
        return false
    }

    /** Restores the elevation saved while dragging and resets the translation. */
    public open fun clearView(recyclerView: RecyclerView, h1: RecyclerView.ViewHolder) {
        val view: View = h1.itemView
        // Elevation is restored only when a Float was saved; the tag is cleared either way.
        val t: Any? = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (t is Float) {
            view.elevation = (t as Float)
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f
    }

    /** Lifts the item's content above its siblings while it is active and moves it by the given offsets. */
    public open fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        h1: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val content: View = h1.itemView.findViewById(2131362735)
        // The original elevation is saved once per drag; the tag check keeps later frames from
        // overwriting it with the raised value.
        if (isCurrentlyActive && content.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            val originalElevation: Float = content.elevation
            var maxElevation = 0f
            for (index in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(index)
                if (child !== content) {
                    val elevation = child.elevation
                    if (elevation > maxElevation) {
                        maxElevation = elevation
                    }
                }
            }
            // One above the highest sibling, so the dragged content draws over every other child.
            content.elevation = maxElevation + 1f
            content.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
        }
        content.translationX = dX
        content.translationY = dY
    }

    /** Shows the item's delete button once the item is picked up. */
    public open fun onSelectedChanged(h1: RecyclerView.ViewHolder?, actionState: Int) {
        if (h1 != null) {
            if (actionState != RecyclerView.SCROLL_STATE_IDLE) {
                if (h1.itemView.findViewById<View>(R.id.sticker_delete).visibility != View.VISIBLE) {
                    h1.itemView.findViewById<View>(R.id.sticker_delete).visibility = View.VISIBLE
                }
            }
            h1.itemView.findViewById<View>(R.id.sticker_delete)
        }
    }

    public open fun onViewAttached(h1: RecyclerView.ViewHolder) {
        // Does nothing.
    }

    public open fun getCurrentBannerBehavior(): ItemTouchCallback {
        return this
    }

    public open fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        h1: RecyclerView.ViewHolder,
    ) {
        // empty implementation
    }

    public abstract fun onCreate(db: DatabaseConnection)

    public abstract fun onUpgrade(db: DatabaseConnection, oldVersion: Int, newVersion: Int)

    public open fun onDowngrade(db: DatabaseConnection, oldVersion: Int, newVersion: Int) {
        // Every downgrade throws; nothing is migrated.
        throw SQLiteException("Can't downgrade database from version $oldVersion to $newVersion")
    }

    public open fun onConfigure(db: DatabaseConnection) {
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            // Kind 3 prints flags as a four-character tag.
            3 -> intToTag(flags)
            else -> super.toString()
        }
    }

    public companion object {
        @JvmField
        public val accelerateInterpolator: ScrollInterpolator = ScrollInterpolator(0)

        @JvmField
        public val decelerateInterpolator: ScrollInterpolator = ScrollInterpolator(1)

        /** Turns START/END bits (0x303030) into LEFT/RIGHT bits for the given layout direction. */
        @JvmStatic
        public fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
            // layoutDirection 0 maps 0x10 to 0x4 and 0x20 to 0x8; any other value maps 0x10 to 0x8
            // and 0x20 to 0x4. Bits outside the mask pass through.
            var masked = flags and 0x303030
            if (masked == 0) {
                return flags // does not have any relative flags, return
            }
            var result = flags and (masked.inv())
            if (layoutDirection != 0) {
                val shifted = masked shr 1
                result = result or (0x303030.inv() and shifted)
                masked = shifted and 0x303030
            }
            return result or (masked shr 2)
        }

        /** Turns LEFT/RIGHT bits (0xc0c0c) into START/END bits for the given layout direction. */
        @JvmStatic
        public fun convertToRelativeDirection(flags: Int, layoutDirection: Int): Int {
            // layoutDirection 0 maps 0x4 to 0x10 and 0x8 to 0x20; any other value maps 0x4 to 0x20
            // and 0x8 to 0x10.
            var masked = flags and 0xc0c0c
            if (masked == 0) {
                return flags // does not have any absolute flags, return
            }
            var result = flags and (masked.inv())
            if (layoutDirection != 0) {
                val shifted = masked shl 1
                result = result or (0xc0c0c.inv() and shifted)
                masked = shifted and 0xc0c0c
            }
            return result or (masked shl 2)
        }

        @JvmStatic
        public fun clearBuilder(builder: StringBuilder) {
            builder.delete(0, builder.length)
        }

        @JvmStatic
        public fun intToTag(value: Int): String {
            // Each byte becomes one char, most significant first, e.g. 0x41424344 gives "ABCD".
            return ("" + (value shr 24 and 0xFF).toChar()
                + (value shr 16 and 0xFF).toChar()
                + (value shr 8 and 0xFF).toChar()
                + (value shr 0 and 0xFF).toChar())
        }

        @JvmStatic
        public fun deleteDatabaseFile(fileName: String) {
            // In-memory and blank names have no file, so nothing is deleted.
            if (fileName.equals(":memory:", ignoreCase = true) || fileName.trim { it <= ' ' }
                    .length == 0) {
                return
            }
            Log.w("SupportSQLite", "deleting the database file: $fileName")
            try {
                // A failed delete is only logged, never thrown.
                SQLiteDatabase.deleteDatabase(File(fileName))
            } catch (x: Exception) {
                Log.w("SupportSQLite", "delete failed: ", x)
            }
        }

        /** Packs drag and swipe directions into the idle, swipe and drag bytes. */
        @JvmStatic
        public fun makeFlags(actionState: Int, directions: Int): Int {
            // actionState is also ORed into the low byte, e.g. makeFlags(0, 12) = 0x0C0C and
            // makeFlags(1, 12) = 0x10C0D.
            return directions or actionState or (directions shl 8) or (actionState shl 16)
        }
    }
}
