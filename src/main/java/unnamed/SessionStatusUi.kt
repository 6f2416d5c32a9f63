/*
 * Composes a status screen for one item. It obtains a TipFlowViewModel from the current
 * ViewModelStoreOwner and collects its check and status flows into state. It then launches two
 * effects: one keyed by the item id that loads status, and one keyed by the current check value
 * that reacts with the click callback. The latest status picks the label text and the text colour,
 * and both are passed with the remembered coroutine scope into the scaffold content. The restart
 * scope re-invokes the same function with the original arguments when recomposition is needed.
 */
package unnamed

import one.mixin.android.R

import android.content.Context
import kotlinx.coroutines.CoroutineScope

object SessionStatusUi {
    @JvmStatic
    fun SessionStatus(
        itemId: String,
        onClick: Function0<*>,
        modifier: ModifierChain?,
        ji: UiComposer,
        changed: Int
    ) {
        // Every path that calls finishRestartGroup below is paired with this begin call.
        ji.beginRestartGroup(1749900362)
        // Builds the change mask from three marks, one per parameter. itemId sets 4 if changed and
        // 2 if not, onClick sets 32 or 16, and modifier sets 256 or 128.
        val dirty: Int =
            changed or (if (ji.hasChanged(itemId))
                4
            else
                2) or (if (ji.hasChangedInstance(onClick))
                32
            else
                16) or (if (ji.hasChangedInstance(modifier))
                256
            else
                128)
        // When all three parameters are unchanged and bit 1 of changed is clear, dirty masked with
        // 0x93 equals 146. The second argument is then false and the body may be skipped.
        if (ji.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
            val owner = ViewModelStoreOwnerProvider.current(ji)
            // Without an owner, an error is raised and the function returns early.
            if (owner == null) {
                ErrorHelper.fail(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
                return
            }
            val factory = ComposeHelpers3.factoryFor(
                ViewTreeOwnerHelper.defaultFactory(owner),
                ji
            )
            val extras =
                ViewTreeOwnerHelper.defaultExtras(owner)
            // The view model class is resolved as a Kotlin class from the Java class. It is
            // obtained through the owner's default factory and extras.
            val viewModel: TipFlowViewModel =
                ViewModelProviderKt.obtain(
                    ReflectionFactory.FACTORY.kotlinClass(TipFlowViewModel::class.java),
                    owner,
                    factory,
                    extras,
                    ji
                ) as TipFlowViewModel
            // EMPTY marks a slot that has never been written, so the coroutine scope is created
            // once and reused on later recompositions.
            var rememberedScope: Any? = ji.getRemembered()
            val empty = ComposerConstants.EMPTY
            if (rememberedScope == empty) {
                rememberedScope = EffectCalls.rememberedScope(kotlin.coroutines.g.d, ji)
                ji.setRemembered(rememberedScope)
            }
            val scope: CoroutineScope = rememberedScope as CoroutineScope
            // Both collections start from a placeholder: NOT_CHECKED for the check flow, and the
            // loading status for the status flow.
            val tipSource = ComposeStates.collect(
                viewModel.checkFlow,
                StatusCheck.DEFAULTS.NOT_CHECKED,
                ji,
                48
            )
            val loading = LoadingStatus.INSTANCE
            val statusState = ComposeStates.collect(
                viewModel.statusFlow,
                loading,
                ji,
                48
            )
            val localContext: Context =
                ji.read(LocalContext.KEY) as Context
            // (dirty and 0xe) equals 4 only when itemId was marked as changed. A new view model or
            // context also forces a new load effect.
            val loadChanged: Boolean =
                ((dirty and 0xe) == 4) or ji.hasChangedInstance(viewModel) or ji.hasChangedInstance(localContext)
            var loadEffect: Any? = ji.getRemembered()
            if (loadChanged || loadEffect == empty) {
                loadEffect = StatusLoadEffect(itemId, viewModel, localContext, null)
                ji.setRemembered(loadEffect)
            }
            // The effect is keyed by itemId, so a new id cancels the running load and starts
            // another.
            Effects.launched(
                ji,
                itemId,
                loadEffect as Function2<*, *, *>
            )
            val checkValue = tipSource.value
            // (dirty and 0x70) equals 32 when onClick was marked as changed.
            val notifyChanged: Boolean =
                ji.hasChanged(tipSource) or ((dirty and 0x70) == 32)
            var notifyEffect: Any? = ji.getRemembered()
            if (notifyChanged || notifyEffect == empty) {
                notifyEffect = StatusChangeEffect(onClick, tipSource, null)
                ji.setRemembered(notifyEffect)
            }

            // The effect is keyed by the check value read at this point, so a new check result
            // restarts it.
            Effects.launched(
                ji,
                checkValue,
                notifyEffect as Function2<*, *, *>
            )
            // This default label is kept for statuses no branch handles, and is passed as the
            // fallback text for the error statuses.
            var label: String = StringResources.get(
                R.string.menu_item_reboot,
                ji
            )
            val value = statusState.value
            if (value == loading) {
                label = GroupedStrings.read(
                    ji,
                    -1972905987,
                    R.string.video_upload_status_upload_in_progress,
                    ji,
                    false
                )
            } else if (value == UsingStatus.INSTANCE) {
                label = GroupedStrings.read(
                    ji,
                    -1972903206,
                    R.string.video_upload_status_video_upload_success_playable,
                    ji,
                    false
                )
            } else if (value is ProgressStatus) {
                ji.beginReplaceGroup(-1030360210)
                val total: Int = value.total
                // The percentage is done times 100 over total, truncated and clamped to 0 to 100.
                // For example, 3 of 4 gives "75", 150 of 100 gives "100", and a total of 0 gives
                // "0".
                label =
                    StringResources.format(
                        R.string.video_upload_status_percent_uploaded,
                        arrayOf(
                            java.lang.String.valueOf(
                                if (total > 0)
                                    IntRanges.clamp(
                                        (value.done.toFloat() * 100.0f / total.toFloat()).toInt(),
                                        0,
                                        100
                                    )
                                else
                                    0
                            )
                        ),
                        ji
                    )
                ji.endGroup(false)
            } else if (value == PendingStatus.INSTANCE) {
                label = GroupedStrings.read(
                    ji,
                    -1972889646,
                    R.string.ping,
                    ji,
                    false
                )
            } else if (value != StoppedStatus.INSTANCE) {
                if (value is FailedStatus) {
                    ji.beginReplaceGroup(-1972884737)
                    // A non-blank failure message comes first on its own line, followed by the
                    // retries-exceeded text. A blank message leaves only that text.
                    label =
                        StringBuilder().run {
                            val message = value.message
                            if (!message.isBlank()) {
                                append(message).append('\n')
                            }
                            append(
                                StringResources.get(
                                    R.string.video_upload_status_number_of_retries_exceeded,
                                    ji
                                )
                            )
                            return@run toString()
                        }
                    ji.endGroup(false)
                } else if (value is ErrorStatus) {
                    // The error, rejected and I/O error cases each open and close their own empty
                    // group, so each branch has a distinct group key, and then describe the error.
                    ji.beginReplaceGroup(-1972875692)
                    ji.endGroup(false)
                    label = ErrorText.describe(value.error, label)
                } else if (value is RejectedStatus) {
                    ji.beginReplaceGroup(-1972872908)
                    ji.endGroup(false)
                    label = ErrorText.describe(value.error, label)
                } else if (value is IoErrorStatus) {
                    ji.beginReplaceGroup(-1972870220)
                    ji.endGroup(false)
                    label = ErrorText.describe(value.error, label)
                } else {
                    // Any other status keeps the default label, inside its own empty group.
                    ji.beginReplaceGroup(-1972868226)
                    ji.endGroup(false)
                }
            } else {
                label = GroupedStrings.read(
                    ji,
                    -1972887122,
                    R.string.quote_video_replay,
                    ji,
                    false
                )
            }

            val value2 = statusState.value
            val textColor: Long
            // The four failure kinds use the theme's error colour. Every other status, including
            // progress and loading, uses the normal text colour.
            if (value2 !is FailedStatus &&
                value2 !is ErrorStatus &&
                value2 !is RejectedStatus &&
                value2 !is IoErrorStatus
            ) {
                ji.beginReplaceGroup(-1972861068)
                textColor = (ji.read(ThemeDefaults.defaultTheme) as ColorScheme2).textColor
                ji.endGroup(false)
            } else {
                ji.beginReplaceGroup(-1972862515)
                textColor = (ji.read(ThemeDefaults.defaultTheme) as ColorScheme2).errorColor
                ji.endGroup(false)
            }

            // The final flags move the modifier's change bits, 256 and 128, up by six places into
            // mask 0xe000, and combine them with a constant.
            Scaffold.render("", null,
                false,
                null,
                modifier,
                ComposableLambda.remember(
                    13812585,
                    Options9(
                        localContext,
                        9.toByte()
                    ),
                    ji
                ),
                0,
                null,
                ComposableLambda.remember(
                    1649573908,
                    StatusScreenContent(
                        label,
                        textColor,
                        scope,
                        viewModel,
                        localContext,
                        itemId,
                        statusState,
                        tipSource
                    ),
                    ji
                ),
                ji,
                dirty shl 6 and 0xe000 or 0x6030d86,
                194
            )
        } else {
            // Skipping leaves the previously composed content in place when nothing relevant
            // changed.
            ji.skipGroup()
        }

        val restartScope: RestartScope? = ji.finishRestartGroup()
        if (restartScope != null) {
            // The restart lambda gets the original changed value, not dirty, so the next run
            // recomputes its own change mask.
            restartScope.block = SessionStatusUiKt(itemId, onClick, modifier, changed, 8.toByte())
        }
    }
}
