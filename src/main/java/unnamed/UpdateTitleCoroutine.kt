package unnamed

/**
 * Stores the title in the view state, then launches a SetValueCoroutine bound to this holder.
 */
internal suspend fun SearchFragmentHolder.updateTitle(title: String) {
    viewState().title = title
    launchTask(null, SetValueCoroutine(this, null))
}
