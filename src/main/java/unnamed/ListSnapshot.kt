/*
 * Pairs a counter with an optional list of signers, compared by both values and written to a
 * Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import unnamed.TipSigner as SignerNode

class ListSnapshot(val maxCounter: Int, val failedSigners: List<SignerNode>?) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListSnapshot) return false
        if (maxCounter != other.maxCounter) return false
        if (failedSigners != other.failedSigners) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes as 0, consistent with equals treating two null lists as equal.
        var result = maxCounter.hashCode()
        result = 31 * result + (failedSigners?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "node max counter: $maxCounter, failed signer indices: [${
            failedSigners?.joinToString(transform = SignerFormatter(29))
        }]"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(maxCounter)
        // Layout: maxCounter, then 0 for a null list and nothing more, or 1, the size and each
        // signer's own parcel data; reading must follow the same order.
        if (failedSigners == null) {
            dest.writeInt(0)
            return
        } else {
            dest.writeInt(1)
        }
        dest.writeInt(failedSigners.size)
        failedSigners.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(5)
    }
}
