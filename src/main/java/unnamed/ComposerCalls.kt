package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/*
 * The compiled composables in Kotlin call members of the Compose runtime's ComposerImpl (and of
 * runtime 1.8) on the composer they get; the composer at run time is runtime 1.7's Composer, so
 * those calls are these extensions over it (the same steps as ComposerHelper and convert.py do
 * for the Java files): end(true)/endGroup(true) closes a node group and end(false)/endGroup(false)
 * a replace group.
 */

fun Composer.shouldExecute(flags: Int, changed: Boolean): Boolean = ComposerHelper.shouldExecute(this, flags, changed)

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.endGroup(isNode: Boolean) = end(isNode)

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.isInserting(): Boolean = inserting

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedFloat(value: Float): Boolean = changed(value)

fun Composer.changedLong(value: Long): Boolean = changed(value)

fun Composer.changedObject(value: Any?): Boolean = changed(value)
