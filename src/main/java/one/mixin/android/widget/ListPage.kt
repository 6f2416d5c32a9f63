@file:JvmName("ListPage")

package one.mixin.android.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R

/** A list page's view: a title bar whose back button runs [onBack], over the list of the [adapter]'s rows. */
fun listPage(inflater: LayoutInflater, adapter: RecyclerView.Adapter<*>, onBack: View.OnClickListener): LinearLayout {
    val context = inflater.context
    val root = LinearLayout(context)
    root.orientation = LinearLayout.VERTICAL
    val title = TitleView(context)
    title.leftIb.setOnClickListener(onBack)
    root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    val list = RecyclerView(context)
    // An id, so the scrolled place is saved with the page, put back once the rows are read again (not on the first, empty layout).
    list.id = android.R.id.list
    adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    list.layoutManager = LinearLayoutManager(context)
    list.adapter = adapter
    root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    return root
}

/** Adds to a [listPage] the "No transactions" line under its list, hidden until the list is shown empty. */
fun addEmptyView(page: LinearLayout): TextView = TextView(page.context).also {
    it.setText(R.string.No_transactions)
    it.visibility = View.GONE
    page.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}

/** A search page's view: a [listPage] with a search field (search_et) under its title bar; each edit runs [onQuery] with the typed text, trimmed as home's search trims it (a pasted line break or space is no part of it). */
fun searchPage(inflater: LayoutInflater, adapter: RecyclerView.Adapter<*>, onBack: View.OnClickListener, onQuery: (String) -> Unit): LinearLayout {
    val page = listPage(inflater, adapter, onBack)
    val searchEt = EditText(inflater.context)
    searchEt.id = R.id.search_et
    page.addView(searchEt, 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    searchEt.doAfterTextChanged { onQuery(it?.toString().orEmpty().trim()) }
    return page
}
