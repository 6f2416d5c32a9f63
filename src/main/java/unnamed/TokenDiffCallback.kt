/*
 * Compares the holder's current token list with a new token list for list diffing. Items count as
 * the same when they are equal, and contents count as the same when their assetId values match.
 * Positions index both lists directly, and the sizes come from each list.
 */
package unnamed

import one.mixin.android.vo.safe.TokenItem

class TokenDiffCallback(val oldHolder: TokenSelectionHolder, val newTokens: List<TokenItem>) : CursorIdReader() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldHolder.tokens[oldItemPosition]
        val newItem = newTokens[newItemPosition]
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldHolder.tokens[oldItemPosition]
        val newItem = newTokens[newItemPosition]
        return oldItem.assetId == newItem.assetId
    }

    override fun getNewListSize(): Int {
        return newTokens.size
    }

    override fun getOldListSize(): Int {
        return oldHolder.tokens.size
    }
}
