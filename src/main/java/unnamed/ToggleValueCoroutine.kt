package unnamed

suspend fun ToggleValueCoroutine(state: y60<Float>, active: Boolean, animation: v7k, onAnimationFinished: () -> Unit) {
	val value = if (active) 1f else 0f
	y60.a(state, value, animation)
	// Runs only after y60.a returns.
	onAnimationFinished()
}

/**
 * Does nothing when list.value is null. Otherwise the value is cleared even if dispatcher is null.
 */
suspend fun ToggleValueCoroutine(list: dmc<hze?>, active: Boolean, dispatcher: xkc?) {
	list.value?.let { press ->
		val event = if (active) ize(press) else gze(press)
		dispatcher?.a(event)
		list.value = null
	}
}
