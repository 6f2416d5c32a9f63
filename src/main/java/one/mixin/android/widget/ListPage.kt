@file:JvmName("ListPage")

package one.mixin.android.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A list page's view: a title bar whose back button runs [onBack], over the list of the [adapter]'s rows. */
fun listPage(inflater: LayoutInflater, adapter: RecyclerView.Adapter<*>, onBack: View.OnClickListener): LinearLayout {
    val context = inflater.context
    val root = LinearLayout(context)
    root.orientation = LinearLayout.VERTICAL
    val title = TitleView(context)
    title.leftIb.setOnClickListener(onBack)
    root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    val list = RecyclerView(context)
    list.layoutManager = LinearLayoutManager(context)
    list.adapter = adapter
    root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    return root
}
