/*
 * Two overloads finish a toggle: one animates an Animatable to 1 or 0 and then calls back; the
 * other turns a stored press into a Release or Cancel interaction and clears it.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource as xkc
import androidx.compose.foundation.interaction.PressInteraction.Cancel as gze
import androidx.compose.foundation.interaction.PressInteraction.Press as hze
import androidx.compose.foundation.interaction.PressInteraction.Release as ize

suspend fun ToggleValueCoroutine(state: Animatable<Float, *>, active: Boolean, animation: AnimationSpec<Float>, onAnimationFinished: () -> Unit) {
	val value = if (active) 1f else 0f
	state.animateTo(value, animation)
	// Runs only after animateTo returns.
	onAnimationFinished()
}

suspend fun ToggleValueCoroutine(list: dmc<hze?>, active: Boolean, dispatcher: xkc?) {
	list.value?.let { press ->
		val event = if (active) ize(press) else gze(press)
		// With no interaction source the event is dropped, yet the stored press is still cleared.
		dispatcher?.emit(event)
		list.value = null
	}
}
