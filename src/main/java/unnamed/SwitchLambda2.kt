/*
 * Dispatches on a numeric kind to one of thirty small actions. Each branch casts the single stored
 * target to the type it expects, so a target of the wrong type throws ClassCastException. A branch
 * either returns a computed value or performs a side effect and returns Unit. The class holds only
 * kind and target, so any state that changes between calls lives in the target, as with the
 * applied flag of kind 24. Any kind outside 0 to 28 reaches the final branch, which sends a back
 * press through the target's owner activity when one exists.
 */
package unnamed

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.net.Uri
import java.lang.reflect.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.setting.SettingActivity
import one.mixin.android.ui.transfer.TransferController
import one.mixin.android.widget.SquareLayout

// Runs one of several small actions, picked by [kind], against [target].
class SwitchLambda2(val kind: Byte, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // kind is widened to Int, so a negative Byte such as -1 matches no case and goes to the
        // final branch.
        when (kind.toInt()) {
            0 -> {
                // True when the extensions provider exposes a public getter returning the extensions type.
                val classLoader = (target as ExtensionLoader).classLoader
                // Nothing here catches a missing class or method, so that exception reaches the
                // caller instead of producing false.
                val providerClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val getter = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = classLoader.loadClass("androidx.window.extensions.WindowExtensions")
                return getter.returnType == extensionsClass && Modifier.isPublic(getter.modifiers)
            }
            1 -> {
                val node = target as LazyValueNode
                val resolver = node.resolver
                val value = node.value
                // Only an initialized value is resolved; a null value is reported through
                // Failures.fail, and if that returns, the branch yields null.
                if (value != null) {
                    return resolver.resolve(node, value)
                }
                Failures.fail("Value should be initialized")
                return null
            }
            2 -> {
                val stateWriter = (target as StateHolder).stateWriter
                if (stateWriter != null) {
                    // Starts from an empty bundle and returns it only if the writer put something
                    // in it, so a missing writer and an empty write both give null.
                    val bundle = Bundles.of(*arrayOf<Pair<String, Any?>>())
                    stateWriter.writeTo(bundle)
                    if (!bundle.isEmpty) {
                        return bundle
                    }
                }
                return null
            }
            3 -> {
                return SourceMapper.map(target as SourceItem)
            }
            4 -> {
                val host = target as ObserverHost
                host.observers().add(ObserverLambda(0, host))
                return Unit
            }
            5 -> {
                val node = target as StyledNode
                // Reads the style in scope for this node; a null spec clears both the style and
                // its resolved form, so no stale values remain.
                val spec = NodeLocals.currentValueOf(node, LocalStyle.key) as StyleSpec?
                node.style = spec
                node.resolvedStyle =
                    if (spec != null) ResolvedStyle(spec.first, spec.second, spec.third, spec.fourth) else null
                return Unit
            }
            6 -> {
                val host = target as ListHost
                return ListAdapterHolder(ListHostLambda(host, 0))
            }
            7 -> {
                val host = target as PageHost
                return CallbackWrapper(PageHostLambda(host, 1))
            }
            8 -> {
                val tracker = target as ProgressTracker
                val session = tracker.session
                // A missing session resets the last position to 0; otherwise the position state's
                // value is read as a Number and widened to Long.
                tracker.lastPosition = if (session != null) (session.position.value as Number).toLong() else 0L
                return Unit
            }
            9 -> {
                val controller = target as TransferController
                // Both callbacks wrap the same controller and differ only in their second
                // argument, 0 and 1.
                return CallbackPair(TransferLambda(controller, 0), TransferLambda(controller, 1))
            }
            // requireHost is used without a null check here, while kind 15 and the final branch
            // skip the back press when there is no activity.
            10 -> {
                (target as BackNavigatingScreen).requireHost().backDispatcher().dispatchBack()
                return Unit
            }
            11 -> {
                return (target as ColorStateHolder).value as ColorValue
            }
            12 -> {
                // Identity case: the target is returned unchanged.
                return target
            }
            13 -> {
                val node = target as DescriptorNode
                return DescriptorUtils.derive(node, node.parts)
            }
            14 -> {
                val activity = target as SettingActivity
                // Adds the fragment to the activity with a fixed resource id and the tag
                // EmergencyContactFragment.
                ContextExtensions.addFragment(
                    activity,
                    EmergencyContactFragment(),
                    2131362344,
                    "EmergencyContactFragment",
                )
                return Unit
            }
            15 -> {
                (target as ClosableScreen).hostActivity()?.backDispatcher()?.dispatchBack()
                return Unit
            }
            16 -> {
                val fragment: androidx.fragment.app.Fragment = target as TextSizeScreen
                val preferences = Prefs.defaultPreferences(fragment.U0())
                // Falls back to a text size of 14 when the preference has never been stored.
                return preferences.getInt("pref_text_size", 14)
            }
            17 -> {
                val fragment: androidx.fragment.app.Fragment = target as FileShareScreen
                return Uri.fromFile(FileLocations.outputFile(fragment.U0()))
            }
            18 -> {
                val mapper = target as OffsetMapper
                val offsetState = mapper.offsetState
                // 9205357640488583168L is the packed "unspecified" marker.
                return if ((offsetState.value as PackedOffset).packed != 9205357640488583168L &&
                    !PackedOffset.isDegenerate((offsetState.value as PackedOffset).packed)
                ) {
                    // Converts only an offset that is neither the unspecified marker nor
                    // degenerate; in either of those cases the branch returns null.
                    mapper.converter.convert((offsetState.value as PackedOffset).packed)
                } else {
                    null
                }
            }
            19 -> {
                val action = target as Action
                action.invoke()
                return Unit
            }
            20 -> {
                val holder = target as HeightHolder
                // Kinds 20 and 21 both give 60% of the screen height, truncated to Int; for
                // example, a height of 2000 gives 1200.
                return (LandscapeUtil.screenHeight(holder.host as Context) * 0.6).toInt()
            }
            21 -> {
                val reference = target as HostReference
                return (LandscapeUtil.screenHeight(reference.host as Context) * 0.6).toInt()
            }
            22 -> {
                val reference = target as HostReference
                return ActivityScopes.of(reference.host as androidx.fragment.app.v)
            }
            23 -> {
                val holder = target as IconSizeHolder
                // Converts 120 dp to pixels for the host's context.
                return ActivityUtils.dpToPx(holder.host as Context, 120.0f)
            }
            24 -> {
                val controller = target as HighlightController
                val applied = controller.applied
                val colorAnimator = controller.colorAnimator
                val environment = controller.environment
                // The highlight starts at most once per controller, and only when it is not yet
                // applied, the environment is enabled and the color animator is active.
                if (!applied && environment.isEnabled() && colorAnimator.isActive()) {
                    val entries = controller.entries()
                    var selected: Any? = null
                    // Takes the first selected entry and ignores any later ones.
                    for (index in 0 until entries.size) {
                        val entry = entries[index]
                        if ((entry as HighlightEntry).isSelected()) {
                            selected = entry
                            break
                        }
                    }
                    val match = selected as HighlightEntry?
                    if (match != null) {
                        val shape = match.details().shape
                        if (shape is OutlineSpec) {
                            // Keeps the outline's width and height with a fixed packed color and
                            // launches the animation in the environment's scope without waiting
                            // for it.
                            val newShape = OutlineSpec(shape.width, shape.height, ColorValue(4575657222473777152L))
                            environment.scope.launch(
                                block = HighlightAnimation(controller, newShape, null, 25)
                                    as (suspend CoroutineScope.() -> Unit),
                            )
                        }
                        // Set as soon as a selected entry exists, even when its shape is not an
                        // OutlineSpec, so later calls skip the search.
                        controller.applied = true
                    }
                }
                // Every path returns the animator's current color, whether or not a highlight was
                // started.
                return colorAnimator.currentValue() as ColorValue
            }
            25 -> {
                val tracker = target as SelectionTracker
                // With no selection nothing changes; otherwise the items are updated and any
                // subscription is released through its owner.
                if (tracker.selection != null) {
                    CollectionHelpers.update(tracker.items, SelectionLambda(3))
                    val subscription = tracker.subscription
                    if (subscription != null) {
                        subscription.owner?.release(subscription, null)
                    }
                }
                return Unit
            }
            26 -> {
                val notifier = target as ChangeNotifier
                // Repeats while the notifier still reports pending changes, so changes queued
                // during a pass are delivered in a later pass.
                do {
                    synchronized(notifier.lock) {
                        // A call that finds delivery already under way skips the body, so
                        // onChanged callbacks are not entered again for the same observers.
                        if (!notifier.isNotifying) {
                            notifier.isNotifying = true
                            try {
                                val pending = notifier.pendingObservers
                                val content = pending.content
                                val size = pending.size
                                for (index in 0 until size) {
                                    val entry = content[index] as ObserverEntry
                                    val changed = entry.changedValues
                                    val onChanged = entry.onChanged
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    // The final metadata word is never scanned; for example, three
                                    // words give groups 0 and 1.
                                    val lastGroup = metadata.size - 2
                                    // Each metadata word packs eight slot bytes; a byte below 0x80 marks a filled slot.
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // Skips a whole word when none of its eight bytes
                                            // marks a filled slot, which avoids checking each
                                            // slot.
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // Before lastGroup, group minus lastGroup is
                                                // negative, its inverse is non-negative, the shift
                                                // gives 0 and slots is 8; at lastGroup the
                                                // difference is 0, the inverse is -1, the shift
                                                // gives 1 and slots is 7.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // The element index is group times 8 plus slot; for
                                                        // example, group 2, slot 3 is element 19.
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Moves the next slot's byte into the low eight bits
                                                    // for the test above.
                                                    word = word shr 8
                                                }
                                                // Fewer than 8 slots means lastGroup was just
                                                // scanned, so scanning ends.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Emptied after delivery so the same values are not passed to
                                    // onChanged twice.
                                    changed.clear()
                                }
                            } finally {
                                // Cleared in finally so an exception thrown by a callback does not
                                // leave later deliveries skipped.
                                notifier.isNotifying = false
                            }
                        }
                    }
                } while (notifier.hasPendingChanges())
                return Unit
            }
            27 -> {
                (target as RefreshableView).refresh()
                return Unit
            }
            28 -> {
                val layout = target as SquareLayout
                // A new Paint is built on each call; its color is read from a resource id without
                // a theme.
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = DisplayUnits.toPx(2).toFloat()
                paint.color = layout.resources.getColor(2131100821, null)
                // Dashes and gaps are 20 pixels each, starting at phase 0.
                paint.pathEffect = DashPathEffect(floatArrayOf(20.0f, 20.0f), 0.0f)
                return paint
            }
            else -> {
                (target as DismissibleScreen).ownerActivity()?.backDispatcher()?.dispatchBack()
                return Unit
            }
        }
    }
}
