/*
 * Describes one asset's balance, prices, chain and deposit data, and moves it two ways:
 * kotlinx.serialization maps each property to a snake_case JSON key, and Parcelable flattens it
 * into an Android Parcel. writeToParcel and ParcelCreator.createFromParcel must stay in exactly
 * the same field order, because a Parcel has no field names and each read simply consumes the next
 * value. The nullable list and enum are each preceded by an int presence flag. equals, hashCode
 * and toString cover every property, so two instances match only when all of their values match.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import one.mixin.android.vo.WithdrawalMemoPossibility
import unnamed.DepositAddressProvider as DepositEntry

/**
 * The class-level serial name is the type identifier kotlinx.serialization uses, for example when
 * it encodes this class polymorphically.
 */
@Serializable
@SerialName("one.mixin.android.vo.Asset")
class Asset(
    @SerialName("asset_id")
    val assetId: String,
    @SerialName("symbol")
    val symbol: String,
    @SerialName("name")
    val name: String,
    @SerialName("icon_url")
    val iconUrl: String,
    @SerialName("balance")
    val balance: String,
    @SerialName("destination")
    val destination: String,
    @SerialName("tag")
    val tag: String?,
    @SerialName("price_btc")
    val priceBtc: String,
    @SerialName("price_usd")
    val priceUsd: String,
    @SerialName("chain_id")
    val chainId: String,
    @SerialName("change_usd")
    val changeUsd: String,
    @SerialName("change_btc")
    val changeBtc: String,
    @SerialName("confirmations")
    val confirmations: Int,
    @SerialName("asset_key")
    val assetKey: String?,
    @SerialName("reserve")
    val reserve: String?,
    @SerialName("deposit_entries")
    val depositEntries: List<DepositEntry>?,
    @SerialName("withdrawal_memo_possibility")
    val withdrawalMemoPossibility: WithdrawalMemoPossibility?
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<Asset> {

        override fun createFromParcel(parcel: Parcel): Asset {
            // Strings are read in the order writeToParcel wrote them; a string written as null
            // reads back as null.
            val assetId = parcel.readString()
            val symbol = parcel.readString()
            val name = parcel.readString()
            val iconUrl = parcel.readString()
            val balance = parcel.readString()
            val destination = parcel.readString()
            val tag = parcel.readString()
            val priceBtc = parcel.readString()
            val priceUsd = parcel.readString()
            val chainId = parcel.readString()
            val changeUsd = parcel.readString()
            val changeBtc = parcel.readString()
            // confirmations is the only plain Int and sits between changeBtc and assetKey, just as
            // it was written.
            val confirmations = parcel.readInt()
            val assetKey = parcel.readString()
            val reserve = parcel.readString()
            // The presence flag is 0 for a null list and 1 otherwise. Any non-zero value is
            // treated as present. For example, two entries are stored as 1, then 2, then two entry
            // records.
            val hasDepositEntries = parcel.readInt()
            val depositEntries = if (hasDepositEntries != 0) {
                val depositEntriesSize = parcel.readInt()
                // The list is presized to the stored count, so adding entries never has to grow
                // it.
                val depositEntries = ArrayList<DepositEntry>(depositEntriesSize)
                repeat(depositEntriesSize) {
                    // Each entry reads its own fields through its CREATOR, so the Parcel cursor
                    // ends up right after that entry.
                    depositEntries += DepositEntry.CREATOR.createFromParcel(parcel)
                }
                depositEntries
            } else {
                null
            }
            // Non-null properties are forced with !!, so a missing string throws a
            // NullPointerException here. The memo flag is read while the arguments are evaluated,
            // and that happens after every earlier read.
            return Asset(
                assetId = assetId!!,
                symbol = symbol!!,
                name = name!!,
                iconUrl = iconUrl!!,
                balance = balance!!,
                destination = destination!!,
                tag = tag,
                priceBtc = priceBtc!!,
                priceUsd = priceUsd!!,
                chainId = chainId!!,
                changeUsd = changeUsd!!,
                changeBtc = changeBtc!!,
                confirmations = confirmations,
                assetKey = assetKey,
                reserve = reserve,
                depositEntries = depositEntries,
                withdrawalMemoPossibility = if (parcel.readInt() != 0) {
                    // The enum is restored by constant name, so an unknown name makes valueOf
                    // throw IllegalArgumentException.
                    WithdrawalMemoPossibility.valueOf(parcel.readString()!!)
                } else {
                    null
                }
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Asset?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Returns 0 because nothing here holds file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The write order is the contract that createFromParcel depends on. Reordering, adding or
     * removing a write here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetId)
        parcel.writeString(symbol)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(balance)
        parcel.writeString(destination)
        parcel.writeString(tag)
        parcel.writeString(priceBtc)
        parcel.writeString(priceUsd)
        parcel.writeString(chainId)
        parcel.writeString(changeUsd)
        parcel.writeString(changeBtc)
        parcel.writeInt(confirmations)
        parcel.writeString(assetKey)
        parcel.writeString(reserve)
        // A null list becomes a single 0. A non-null list becomes 1, then its size, then each
        // entry, with flags passed on unchanged.
        depositEntries.let {
            if (depositEntries == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(depositEntries.size)
                depositEntries.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // The enum is stored as its constant name, so renaming a constant breaks parcels written
        // before the rename.
        withdrawalMemoPossibility.let {
            if (withdrawalMemoPossibility == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(withdrawalMemoPossibility.name)
            }
        }
    }


    /**
     * Compares all 17 properties by value. depositEntries uses List equality, which is element by
     * element and relies on each entry's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Asset) return false

        if (assetId != other.assetId) return false
        if (symbol != other.symbol) return false
        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false
        if (balance != other.balance) return false
        if (destination != other.destination) return false
        if (tag != other.tag) return false
        if (priceBtc != other.priceBtc) return false
        if (priceUsd != other.priceUsd) return false
        if (chainId != other.chainId) return false
        if (changeUsd != other.changeUsd) return false
        if (changeBtc != other.changeBtc) return false
        if (confirmations != other.confirmations) return false
        if (assetKey != other.assetKey) return false
        if (reserve != other.reserve) return false
        if (depositEntries != other.depositEntries) return false
        if (withdrawalMemoPossibility != other.withdrawalMemoPossibility) return false

        return true
    }

    /**
     * Combines the same properties equals checks, multiplying by 31 at each step, so equal assets
     * get equal hashes; a null property contributes 0.
     */
    override fun hashCode(): Int {
        var result = assetId.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + priceBtc.hashCode()
        result = 31 * result + priceUsd.hashCode()
        result = 31 * result + chainId.hashCode()
        result = 31 * result + changeUsd.hashCode()
        result = 31 * result + changeBtc.hashCode()
        // The Int is added directly instead of through hashCode, which gives the same value for an
        // Int.
        result = 31 * result + confirmations
        result = 31 * result + (assetKey?.hashCode() ?: 0)
        result = 31 * result + (reserve?.hashCode() ?: 0)
        result = 31 * result + (depositEntries?.hashCode() ?: 0)
        result = 31 * result + (withdrawalMemoPossibility?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Asset(assetId=$assetId, symbol=$symbol, name=$name, iconUrl=$iconUrl, balance=$balance, destination=$destination, tag=$tag, priceBtc=$priceBtc, priceUsd=$priceUsd, chainId=$chainId, changeUsd=$changeUsd, changeBtc=$changeBtc, confirmations=$confirmations, assetKey=$assetKey, reserve=$reserve, depositEntries=$depositEntries, withdrawalMemoPossibility=$withdrawalMemoPossibility)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Asset> = unnamed.Asset.ParcelCreator()
    }
}
