/*
 * Reacts to RecyclerView scroll events on behalf of one of several screens, chosen by type. Each
 * branch casts target and updates flags on it. Branches 0 and 2 track whether a conversation or
 * chat list is at the bottom or top. Branch 1 forwards top-reached or dy to the activity, and
 * branch 3 sizes and fades scrollbar thumbs. Scroll-state changes only drive type 4, which loads
 * more search results.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.widget.DraggableRecyclerView

/**
 * type fixes what target must be: 0 ConversationFragment, 1 MainActivity, 2 ChatFragment, 3
 * FadeAnimator, 4 SearchBottomSheetFragment; a mismatch throws ClassCastException at the cast.
 */
class ScrollListener(
    val type: Byte,
    val target: Any,
) : ScrollListenerBase() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        when (type) {
            0x00.toByte() -> {
                val fragment = target as ConversationFragment
                val layoutManager =
                    fragment
                        .binding
                        .recyclerView
                        .layoutManager as LinearLayoutManager
                val lastPosition = layoutManager.T0()
                val previousCount = fragment.messageAdapter.itemCount - 1
                // Leaving the last adapter index shows the bottom flag once, on the change;
                // matching it clears the flag, the unread count and the count flag on every call.
                if (lastPosition != previousCount) {
                    if (fragment.isBottom) {
                        fragment.isBottom = false
                        fragment.binding.flagLayout.bottomFlag = true
                    }
                } else {
                    if (!fragment.isBottom) {
                        fragment.isBottom = true
                        fragment.binding.flagLayout.bottomFlag = false
                    }
                    fragment.binding.flagLayout.unreadCount = 0
                    fragment.binding.flagLayout.bottomCountFlag = false
                }
            }
            // canScrollVertically(-1) false means the list cannot move further up.
            0x01.toByte() ->
                if (!recyclerView.canScrollVertically(-1)) {
                    (target as MainActivity).onListReachedTop(false, true)
                } else {
                    (target as MainActivity).onListScrolled(dy)
                }
            0x02.toByte() -> {
                val fragment = target as ChatFragment
                val layoutManager = (fragment.binding.recyclerView as DraggableRecyclerView).layoutManager
                val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).S0()
                val isAtTop2 = fragment.isAtTop

                // isAtTop is written only when it changes, true when S0() is 0 or less.
                if (firstVisibleItemPosition > 0) {
                    if (isAtTop2) {
                        fragment.isAtTop = false
                    }
                } else {
                    if (!isAtTop2) {
                        fragment.isAtTop = true
                    }
                }
            }
            0x03.toByte() -> {
                val fadeAnimator = target as FadeAnimator
                val scrollX = recyclerView.computeHorizontalScrollOffset()
                val scrollY = recyclerView.computeVerticalScrollOffset()
                val minThumbLength = fadeAnimator.minLength
                val verticalScrollRange = fadeAnimator.recyclerView.computeVerticalScrollRange()
                val verticalAvailable = fadeAnimator.verticalSize
                // A bar shows only when content exceeds the available size and that size reaches
                // minLength.
                fadeAnimator.verticalVisible = verticalScrollRange - verticalAvailable > 0 && verticalAvailable >= minThumbLength
                val horizontalScrollRange = fadeAnimator.recyclerView.computeHorizontalScrollRange()
                val horizontalAvailable = fadeAnimator.horizontalSize
                fadeAnimator.horizontalVisible = horizontalScrollRange - horizontalAvailable > 0 && horizontalAvailable >= minThumbLength

                if (fadeAnimator.verticalVisible) {
                    val totalRange = verticalAvailable
                    // Maps the middle of the visible window onto the track. Example: size 1000,
                    // range 4000, scrollY 1000 gives position (1000 + 500) * 1000 / 4000 = 375 and
                    // length 250.
                    val thumbPosition = ((scrollY + totalRange / 2.0f) * totalRange / verticalScrollRange).toInt()
                    fadeAnimator.verticalThumbPosition = thumbPosition
                    val thumbLength = (totalRange * totalRange / verticalScrollRange).coerceAtMost(totalRange)
                    fadeAnimator.verticalThumbLength = thumbLength
                }

                if (fadeAnimator.horizontalVisible) {
                    val totalRange = horizontalAvailable
                    val thumbPosition = ((scrollX + totalRange / 2.0f) * totalRange / horizontalScrollRange).toInt()
                    fadeAnimator.horizontalThumbPosition = thumbPosition
                    val thumbLength = (totalRange * totalRange / horizontalScrollRange).coerceAtMost(totalRange)
                    fadeAnimator.horizontalThumbLength = thumbLength
                }

                // With no bar visible, state goes to 0; otherwise only states 0 and 1 move to 1,
                // and other states are left running.
                if (!fadeAnimator.verticalVisible && !fadeAnimator.horizontalVisible) {
                    if (fadeAnimator.state != 0.toByte()) fadeAnimator.setFadeState(0)
                } else {
                    if (fadeAnimator.state == 0.toByte() || fadeAnimator.state == 1.toByte()) {
                        fadeAnimator.setFadeState(1)
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(
        view: RecyclerView,
        scrollState: Int,
    ) {
        when (type) {
            // Any state change at the end of the list, while not searching or loaded, starts a
            // search at most once per 4000 ms.
            0x04.toByte() -> {
                val fragment = target as SearchBottomSheetFragment
                if (!fragment.isSearching && !fragment.binding.recyclerView.canScrollVertically(1)) {
                    val currentTime = System.currentTimeMillis()
                    if (!fragment.isLoaded && currentTime - fragment.lastQueryTime >= 4_000) {
                        fragment.lastQueryTime = currentTime
                        fragment.startSearch()
                    }
                }
            }
        }
    }
}
