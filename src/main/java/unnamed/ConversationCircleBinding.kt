package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The views of the circles page (ConversationCircleFragment): its layout is the circle list itself. */
class ConversationCircleBinding(val root: RecyclerView, val circleRv: RecyclerView)
