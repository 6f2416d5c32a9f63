package unnamed

/**
 * The circles page's row callbacks (MainTabsLambda kind 0 hands them to [CircleCallbacks]):
 * kind 0 chooses the circle (null: all conversations): it is kept as "circle_id"/"circle_name" in
 * the default preferences, marked in the list, and home's chat list shows only its conversations;
 * kind 1 opens the circle's edit page (ConversationCircleFragment.showCircleEdit).
 */
class CircleItemCallback(private val fragment: ConversationCircleFragment, private val kind: Byte) : (ConversationCircleItem?) -> Unit {
    override fun invoke(item: ConversationCircleItem?) {
        if (kind.toInt() == 1) {
            fragment.showCircleEdit(item?.let { Circle(it.circleId, it.name, it.createdAt, it.orderedAt) })
            return
        }
        PreferenceStore.defaultSharedPreferences(fragment.requireContext()).edit()
            .putString("circle_id", item?.circleId)
            .putString("circle_name", item?.name)
            .apply()
        fragment.adapter.currentCircleId = item?.circleId
        val list = fragment.requireActivity().supportFragmentManager.findFragmentByTag("ConversationListFragment") as? ConversationListFragment
        list?.circleId?.value = item?.circleId
    }
}
