/*
 * Rewrites the tip view's spannable text on each emission of the adapter's data flow, joining the
 * counterpart's full name with two string resources.
 */
package unnamed

import one.mixin.android.R

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.collectLatest

suspend fun RecyclerViewFragment.adaptMsgs(view: View) {
        adapter.data.collectLatest {
            // A null user or name ends up in the text as the literal word null.
            val p = adapter.counterpartUser?.fullName
            val ss = getString(R.string.chat_msg_tip_why)
            val content = getString(R.string.chat_msg_tip_methed)
            view.msg_tip.setText(getSpan("$p $ss $content") {
                tipGuideActivity(MixinApplication.appContext, it)
            }, TextView.BufferType.SPANNABLE)
        }
    }
