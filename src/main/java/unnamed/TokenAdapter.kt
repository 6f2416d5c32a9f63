/*
 * Keeps the full submitted list in originalItems and passes the parent only the items whose
 * chainId matches currentChainId. When currentChainId is null or blank, it passes them all. Both
 * submitList overloads store the full list first and then filter it. setChainId refilters the
 * stored list only when the id actually changes. Binding passes the constructor's chainId, not
 * currentChainId.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import one.mixin.android.vo.safe.TokenItem

class TokenAdapter(val chainId: String? = null) :
    TagsPresenter<TokenItem, TokenViewHolder>(TokenItem.DIFF_CALLBACK) {
    var listener: TokenCallback? = null

    var originalItems: List<TokenItem> = emptyList()

    var currentChainId: String? = null

    /**
     * A blank id counts as no filter.
     */
    fun getFilteredItems(): List<TokenItem> = currentChainId?.takeIf { it.isNotBlank() }
        ?.let { id -> originalItems.filter { it.chainId == id } } ?: originalItems

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, listener, chainId) }
    }

    override fun submitList(list: List<TokenItem>?) {
        originalItems = list ?: emptyList()
        super.submitList(getFilteredItems())
    }

    override fun submitList(list: List<TokenItem>?, commitCallback: Runnable?) {
        originalItems = list ?: emptyList()
        super.submitList(getFilteredItems(), commitCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder =
        TokenViewHolder(ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent), 0)

    fun setChainId(id: String) {
        if (currentChainId != id) {
            currentChainId = id
            super.submitList(getFilteredItems())
        }
    }
}
