/*
 * Inflates the app list bottom sheet and checks that its three required child views exist. It
 * returns an AppListBinding, or reports the first id that could not be found.
 */
package unnamed

import one.mixin.android.R

import androidx.viewbinding.ViewBindings
import android.view.View

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class BindingFactory(val fragment: androidx.fragment.app.h) : () -> Any? {
    override fun invoke(): Any? {
        val layoutInflater = fragment.K()
        val root = layoutInflater.inflate(R.layout.bottom_sheet_app_list, null, false)
        // i always holds the id currently being looked up, so the failure message names the first
        // missing view.
        var i = R.id.iv_close

        val iv_close = ViewBindings.findChildViewById<View>(root, R.id.iv_close) as ImageView?
        if (iv_close != null) {
            i = R.id.rv_apps
            val rv_apps = ViewBindings.findChildViewById<View>(root, R.id.rv_apps) as RecyclerView?
            if (rv_apps != null) {
                i = R.id.tv_title
                // tv_title must be present, but it is not passed into the binding.
                val tv_title = ViewBindings.findChildViewById<View>(root, R.id.tv_title) as TextView?
                if (tv_title != null) return AppListBinding(root as ConstraintLayout, iv_close, rv_apps)
            }
        }

        // Reached only when a lookup fails; if fail returns, the result is null.
        Errors2.fail("Missing required view with ID: " + root.resources.getResourceName(i))
        return null
    }
}
