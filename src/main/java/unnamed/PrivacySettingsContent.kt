/*
 * Builds privacy and security settings content as one function object whose invoke picks one of
 * many content blocks by the kind byte given at construction. Each block receives a UiComposer and
 * an Int of change flags. It asks shouldExecute whether to draw, and otherwise calls
 * skipToGroupEnd. The larger blocks live in private render methods. These keep their state in
 * remembered slots (coroutine scopes, MutableValueStates, preference handles and click actions)
 * and read it back on later passes. The same state objects go both to launched effects or action
 * objects and to the branches that read them, so what those branches show follows the values
 * written into that state.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Each instance holds one kind value for its whole life, and invoke switches on it, so one class
 * serves as many separate content lambdas. Kinds 0 to 28 map to fixed blocks. Any other value,
 * including every negative byte, reaches the final branch, which casts the receiver to
 * MessageData.
 */
class PrivacySettingsContent(@JvmField val kind: Byte) : ComposeFunction3 {

    // Profile visibility picker: everybody, contacts or nobody.
    private fun renderVisibilityOptions(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Returns Unit after drawing, or null when no ViewModelStoreOwner is present. The receiver
        // is not used; only the composer and the Int flags drive the work.
        val ui = composerArg as UiComposer
        val flags = changedArg as Int
        // Draws only when shouldExecute agrees. Its second argument is false only when the bits
        // under 0x11 equal exactly 16: flags 16 gives false, while 17 or 0 gives true. In the
        // other case the else branch skips the whole group.
        if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val context = ui.consume(AlignmentHolder.context) as Context
            OptionRow.title(StringResources.string(2132019702, ui), ui, 0)
            // rememberedValue takes no key, so each call reads the slot at the same point in the
            // sequence as on the first pass. Adding, removing or reordering these remember steps
            // changes which stored object each variable receives. The EMPTY marker means nothing
            // has been stored in that slot yet.
            var scopeSlot = ui.rememberedValue()
            val empty = SlotMarkers.EMPTY
            if (scopeSlot === empty) {
                // The coroutine scope is created once and then reused, so every option action
                // built below is handed the same scope on every pass.
                scopeSlot = EffectCalls.rememberedScope(EmptyCoroutineContext, ui)
                ui.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as CoroutineScope
            val owner = StoreOwnerLocal.current(ui)
            // Without an owner the method logs and returns null before any view model is resolved,
            // so the title is the only thing drawn.
            if (owner == null) {
                Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return null
            }
            // Resolves the PrivacyViewModel through the owner, using the owner's default factory
            // (remembered in the composition) and its default creation extras.
            val factory = ViewModelFactories.rememberFactory(OwnerDefaults.factoryOf(owner), ui)
            val extras = OwnerDefaults.extrasOf(owner)
            val viewModel = ViewModelLookup.viewModel(PrivacyViewModel::class, owner, factory, extras, ui) as PrivacyViewModel
            var repositorySlot = ui.rememberedValue()
            // On the first pass only, the view model gets a new SettingsRepository built from the
            // current context, and the slot stores whatever requireRepository then returns. Later
            // passes reuse the stored repository and never assign viewModel.repository again, even
            // if the context instance changes.
            if (repositorySlot === empty) {
                viewModel.repository = SettingsRepository(context)
                repositorySlot = viewModel.requireRepository()
                ui.updateRememberedValue(repositorySlot)
            }
            val repository = repositorySlot as SettingsRepository
            // Collects the repository's visibility flow into a state, using the same repository
            // instance as the key. Its value is the fallback used when no local selection exists.
            val savedVisibility = FlowStates.collectLatestState(repository, repository.visibilityFlow(), ui, 8)
            var selectionSlot = ui.rememberedValue()
            if (selectionSlot === empty) {
                // Starts as null, which means no option has been picked in this composition yet.
                selectionSlot = StateFactory.newState(null)
                ui.updateRememberedValue(selectionSlot)
            }
            val selection = selectionSlot as MutableValueState
            // A local pick wins over the stored value until it is saved.
            var visibility = selection.value as String?
            if (visibility == null) {
                // Example: if the selection is null and the stored value is CONTACTS, visibility
                // becomes CONTACTS and only the contacts row below is marked selected. If both are
                // null, none of the three rows is selected.
                visibility = savedVisibility.value as String?
            }
            var busySlot = ui.rememberedValue()
            if (busySlot === empty) {
                // A single busy flag starts false and is shared by all three rows and all three
                // actions. Each row therefore shows the same busy value.
                busySlot = StateFactory.newState(false)
                ui.updateRememberedValue(busySlot)
            }
            val busy = busySlot as MutableValueState

            val everybodyTitle = StringResources.string(2132017531, ui)
            // This is a plain string comparison, so any stored value other than the three literals
            // leaves every row unselected.
            val everybodySelected = visibility == "EVERYBODY"
            val everybodyBusy = busy.value as Boolean
            // The click action is rebuilt when the scope, view model or repository instance
            // changes, so it never keeps an older object. Otherwise the stored action is reused.
            // The last argument is 0 here, 1 for contacts and 2 for nobody, and it is the only
            // difference between the three actions.
            val everybodyChanged = ui.changedInstance(scope) or ui.changedInstance(viewModel) or ui.changedInstance(repository)
            var everybodySlot = ui.rememberedValue()
            if (everybodyChanged || everybodySlot === empty) {
                val action = VisibilityOptionAction(scope, selection, busy, viewModel, repository, 0)
                ui.updateRememberedValue(action)
                everybodySlot = action
            }
            // The remembered action is cast to Function0 and passed as the row's click handler,
            // along with the title, the selected flag and the busy flag.
            OptionRow.show(everybodyTitle, everybodySelected, everybodyBusy, everybodySlot as Function0<*>, ui, 0)

            val contactsTitle = StringResources.string(2132017744, ui)
            val contactsSelected = visibility == "CONTACTS"
            val contactsBusy = busy.value as Boolean
            val contactsChanged = ui.changedInstance(scope) or ui.changedInstance(viewModel) or ui.changedInstance(repository)
            var contactsSlot = ui.rememberedValue()
            if (contactsChanged || contactsSlot === empty) {
                // Same pattern as the first row, using index 1. Each row has its own slot, so the
                // three actions are stored and rebuilt independently.
                val action = VisibilityOptionAction(scope, selection, busy, viewModel, repository, 1)
                ui.updateRememberedValue(action)
                contactsSlot = action
            }
            OptionRow.show(contactsTitle, contactsSelected, contactsBusy, contactsSlot as Function0<*>, ui, 0)

            val nobodyTitle = StringResources.string(2132017804, ui)
            val nobodySelected = visibility == "NOBODY"
            val nobodyBusy = busy.value as Boolean
            val nobodyChanged = ui.changedInstance(scope) or ui.changedInstance(viewModel) or ui.changedInstance(repository)
            var nobodySlot = ui.rememberedValue()
            if (nobodyChanged || nobodySlot === empty) {
                // Index 2. It also captures the shared selection and busy states, so all three
                // actions write into the same two states that the rows read.
                val action = VisibilityOptionAction(scope, selection, busy, viewModel, repository, 2)
                ui.updateRememberedValue(action)
                nobodySlot = action
            }
            OptionRow.show(nobodyTitle, nobodySelected, nobodyBusy, nobodySlot as Function0<*>, ui, 0)
        } else {
            // Taken when shouldExecute returns false: no state is read and no row is drawn on this
            // pass.
            ui.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the blocked-users list or a placeholder in its place. Returns Unit, or null when no
     * ViewModelStoreOwner is present.
     */
    private fun renderBlockedList(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val ui = composerArg as UiComposer
        val flags = changedArg as Int
        if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val owner = StoreOwnerLocal.current(ui)
            // Same missing-owner rule as the visibility picker: log, then return null before any
            // state slot is created.
            if (owner == null) {
                Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return null
            }
            val factory = ViewModelFactories.rememberFactory(OwnerDefaults.factoryOf(owner), ui)
            val extras = OwnerDefaults.extrasOf(owner)
            val viewModel = ViewModelLookup.viewModel(BlockedUsersViewModel::class, owner, factory, extras, ui) as BlockedUsersViewModel
            var itemsSlot = ui.rememberedValue()
            val empty = SlotMarkers.EMPTY
            if (itemsSlot === empty) {
                // Items start as EmptyItems.INSTANCE, loading as false and pending as true. With
                // these starting values the first pass takes the empty-list branch and, because
                // loading is false, shows the empty text rather than the loading text.
                itemsSlot = StateFactory.newState(EmptyItems.INSTANCE)
                ui.updateRememberedValue(itemsSlot)
            }
            val items = itemsSlot as MutableValueState
            var loadingSlot = ui.rememberedValue()
            if (loadingSlot === empty) {
                loadingSlot = StateFactory.newState(false)
                ui.updateRememberedValue(loadingSlot)
            }
            val loading = loadingSlot as MutableValueState
            var pendingSlot = ui.rememberedValue()
            if (pendingSlot === empty) {
                pendingSlot = StateFactory.newState(true)
                ui.updateRememberedValue(pendingSlot)
            }
            val pending = pendingSlot as MutableValueState
            var scopeSlot = ui.rememberedValue()
            if (scopeSlot === empty) {
                scopeSlot = EffectCalls.rememberedScope(EmptyCoroutineContext, ui)
                ui.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as CoroutineScope
            // The launched effect uses the constant key true, so its key never changes between
            // passes. The effect object itself is rebuilt only when the view model instance
            // changes.
            val effectKey = true
            val viewModelChanged = ui.changedInstance(viewModel)
            var effectSlot = ui.rememberedValue()
            if (viewModelChanged || effectSlot === empty) {
                // The effect receives the loading, pending and items states together with the view
                // model. Any value it writes into those states is what the branches below read on
                // a later pass. The trailing null is passed as is.
                effectSlot = BlockedUsersEffect(loading, pending, viewModel, items, null)
                ui.updateRememberedValue(effectSlot)
            }
            Effects.launched(ui, effectKey, effectSlot as Function2<*, *, *>)
            // Whether the current items are empty decides between placeholder and list. Each
            // branch opens its own replace group with a distinct key, so their slots never mix
            // when the choice flips.
            if ((items.value as List<*>).isEmpty()) {
                ui.startReplaceGroup(465072453)
                // An empty list while loading shows the loading text. An empty list when not
                // loading shows the empty text, inside its own nested group.
                if (loading.value as Boolean) {
                    ui.startReplaceGroup(465098431)
                    CenterText.showLoading(0, ui)
                    ui.endGroup(false)
                } else {
                    ui.startReplaceGroup(465145179)
                    CenterText.showEmpty(0, ui)
                    ui.endGroup(false)
                }
                ui.endGroup(false)
            } else {
                ui.startReplaceGroup(465210992)
                val list = items.value as List<*>
                // The list action captures the scope and view model, so it is rebuilt when either
                // instance changes. It also shares the loading, pending and items states with the
                // effect.
                val actionChanged = ui.changedInstance(scope) or ui.changedInstance(viewModel)
                var actionSlot = ui.rememberedValue()
                if (actionChanged || actionSlot === empty) {
                    actionSlot = BlockedUserAction(scope, loading, pending, viewModel, items, 5)
                    ui.updateRememberedValue(actionSlot)
                }
                // The list read once above is drawn together with the remembered action as a
                // Function0. endGroup(false) closes only the replace group opened for this branch.
                CenterText.showList(list, actionSlot as Function0<*>, ui, 0)
                ui.endGroup(false)
            }
        } else {
            ui.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a full-width column on the theme surface colour containing: an image, a description
     * with links, a random toggle, a biometrics toggle with an optional retry prompt, a validity
     * row shown only when biometrics is on, a note, and an account row. Returns Unit.
     */
    private fun renderSecuritySettings(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val ui = composerArg as UiComposer
        val flags = changedArg as Int
        if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            // The empty modifier is the base from which every size and padding modifier in this
            // method is built.
            val modifier = EmptyModifier.INSTANCE
            val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
            val colors = AppTheme.localColors
            // The background takes the surface colour from the current AppColors and a rectangle
            // shape.
            val columnModifier = BackgroundModifiers.background(fullWidth, (ui.consume(colors) as AppColors).surface, ClipShapes.RECTANGLE)
            val centerHorizontally = Alignments.centerHorizontally
            val policy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, centerHorizontally, ui, 48)
            val keyHash = ui.compoundKeyHash.hashCode()
            val locals = ui.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(ui, columnModifier)
            // Node emission order matters here. First start the node, then create it when
            // inserting or reuse it otherwise. Next set the measure policy, the locals and the key
            // hash, then call finishUpdates, and only then set the materialized modifier.
            // Everything drawn after this point belongs inside the column.
            ui.startNode()
            if (ui.inserting) {
                ui.createNode(NodeFactories.layoutNode)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(ui, policy, ComposeKeys.measurePolicy)
            NodeUpdater.set(ui, locals, ComposeKeys.locals)
            NodeUpdater.set(ui, keyHash, ComposeKeys.keyHash)
            NodeUpdater.finishUpdates(ui)
            NodeUpdater.set(ui, materialized, ComposeKeys.modifier)
            LayoutBasics.spacer(SizeModifiers.height(modifier, 36.0f), ui, 6)
            // The image is 92 wide and 83 high; the width modifier wraps the height modifier.
            Images.image(PainterResources.painterResource(2131231773, 0, ui), null, SizeModifiers.width(SizeModifiers.height(modifier, 83.0f), 92.0f), null, null, 0.0f, null, ui, 440, 120)
            LayoutBasics.spacer(SizeModifiers.height(modifier, 20.0f), ui, 6)
            val contextLocal = AlignmentHolder.context
            val context = ui.consume(contextLocal) as Context
            val description = StringResources.string(2132020155, ui)
            val links = arrayOf("https://app.example")
            val linkFontSize = SpUnits.sp(12)
            val linkColor = (ui.consume(colors) as AppColors).subtleText
            // The link style uses the subtle text colour at 12 sp; all other style fields are
            // passed exactly as given here.
            val linkStyle = TextStyleSpec(linkColor, linkFontSize, null, 0L, 0L, null, 3, 0L, null, 16744444)
            val descriptionModifier = PaddingModifiers.padding(modifier, 16.0f, 0.0f, 2)
            // OpenUrlAction receives taps on the links in the description. It is rebuilt only when
            // the context instance changes, and otherwise the stored action is reused.
            val contextChanged = ui.changedInstance(context)
            var urlSlot = ui.rememberedValue()
            val empty = SlotMarkers.EMPTY
            if (contextChanged || urlSlot === empty) {
                urlSlot = OpenUrlAction(context, 2)
                ui.updateRememberedValue(urlSlot)
            }
            AnnotatedTextView.renderAnnotatedText(descriptionModifier, description, links, null, linkStyle, urlSlot as Function1<*, *>, ui, 6)
            LayoutShortcuts.gap(modifier, 24.0f, ui, 6, true)
            LayoutBasics.spacer(SizeModifiers.height(modifier, 20.0f), ui, 6)
            val localContext = ui.consume(contextLocal) as Context
            // Biometrics and duration each have their own slot, holding a SharedPreferences from
            // PreferenceStore for the same context. Each is fetched only on the first pass, and
            // later passes reuse it even if the context changes.
            var biometricsPrefs = ui.rememberedValue()
            if (biometricsPrefs === empty) {
                biometricsPrefs = PreferenceStore.get(localContext)
                ui.updateRememberedValue(biometricsPrefs)
            }
            // Backed by the pref_biometrics key with a default of false. Its value later decides
            // whether the validity row is drawn.
            val biometrics = SettingsActions.boolState(biometricsPrefs as SharedPreferences, "pref_biometrics", false, ui, 432)
            var durationPrefs = ui.rememberedValue()
            if (durationPrefs === empty) {
                durationPrefs = PreferenceStore.get(localContext)
                ui.updateRememberedValue(durationPrefs)
            }
            // Duration state read from the second remembered preferences. Its value is treated
            // below as a number of milliseconds.
            val duration = SettingsActions.longState(durationPrefs as SharedPreferences, ui)
            var pendingSlot = ui.rememberedValue()
            if (pendingSlot === empty) {
                // Starts as null and is passed only to the biometrics toggle action.
                pendingSlot = StateFactory.newState(null)
                ui.updateRememberedValue(pendingSlot)
            }
            val pending = pendingSlot as MutableValueState
            // Unlike the two above, this SharedPreferences is fetched again on every pass instead
            // of being remembered. Its state reads the pref_random key with a default of false.
            val randomPrefs = PreferenceStore.get(ui.consume(contextLocal) as Context)
            val random = SettingsActions.boolState(randomPrefs, "pref_random", false, ui, 432)
            LayoutBasics.spacer(SizeModifiers.height(modifier, 16.0f), ui, 6)
            val randomTitle = StringResources.string(2132017952, ui)
            // The row's trailing content is built from the random state. The click action,
            // StateAction over that state, is rebuilt when changed reports a different random
            // state.
            val randomContent = ComposableLambdaFactory.create(731264206, ComposableContent(random, 10), ui)
            val randomChanged = ui.changed(random)
            var randomSlot = ui.rememberedValue()
            if (randomChanged || randomSlot === empty) {
                randomSlot = StateAction(random, 21)
                ui.updateRememberedValue(randomSlot)
            }
            ActionRow.show(null, randomContent, randomTitle, null, null, randomSlot as Function0<*>, ui, 48, 25)
            var promptSlot = ui.rememberedValue()
            if (promptSlot === empty) {
                // Controls whether RetryPrompt is drawn. It starts false and stays false until
                // something writes to it.
                promptSlot = StateFactory.newState(false)
                ui.updateRememberedValue(promptSlot)
            }
            val showPrompt = promptSlot as MutableValueState
            LayoutBasics.spacer(SizeModifiers.height(modifier, 16.0f), ui, 6)
            val biometricsTitle = StringResources.string(2132017869, ui)
            val biometricsContent = ComposableLambdaFactory.create(463335685, ComposableContent(biometrics, 11), ui)
            val toggleChanged = ui.changedInstance(localContext) or ui.changed(biometrics)
            var toggleSlot = ui.rememberedValue()
            if (toggleChanged || toggleSlot === empty) {
                // The toggle action receives the context, the pending state, the biometrics state
                // and the prompt flag, so it has access to all of them. It is rebuilt when the
                // context instance or the biometrics state changes.
                toggleSlot = SecurityToggleAction(localContext, pending, biometrics, showPrompt)
                ui.updateRememberedValue(toggleSlot)
            }
            val toggle = toggleSlot as Function0<*>
            val promptState: ValueState = showPrompt
            ActionRow.show(null, biometricsContent, biometricsTitle, null, null, toggle, ui, 48, 25)
            // When the prompt flag is true, RetryPrompt is shown with a SecurityInitEffect over
            // the context, the biometrics state and the prompt state as its callback. The else
            // branch opens and closes an empty group with its own key, so both outcomes leave a
            // group at this position.
            if (promptState.value as Boolean) {
                ui.startReplaceGroup(-2008199657)
                val retryChanged = ui.changed(biometrics) or ui.changedInstance(localContext)
                var retrySlot = ui.rememberedValue()
                if (retryChanged || retrySlot === empty) {
                    retrySlot = SecurityInitEffect(localContext, biometrics, promptState, 11)
                    ui.updateRememberedValue(retrySlot)
                }
                RetryPrompt.show(0, 2, ui, null, retrySlot as Function0<*>)
                ui.endGroup(false)
            } else {
                ui.startReplaceGroup(-2007293434)
                ui.endGroup(false)
            }
            // The navigator is read from the composition on every pass, whether or not the
            // validity row is drawn.
            val navigator = ui.consume(LocalSettings.key) as SettingsNavigator
            if (biometrics.value as Boolean) {
                ui.startReplaceGroup(-2007187104)
                // Stored duration is in milliseconds.
                val hours = (duration.value as Number).toLong() / 3.6E06f
                // hours is the Float quotient of the millisecond value by 3,600,000. Example:
                // 1,800,000 gives 0.5, so the minutes branch runs and (0.5 × 60).toInt() gives 30.
                // A value of 5,400,000 gives 1.5, which toInt truncates to 1 hour. Zero gives 0
                // minutes.
                val validFor: String
                // Below one hour the text counts minutes; otherwise it counts whole hours. Both
                // use a plural quantity string, with that same count as the quantity and as the
                // single format argument.
                if (hours < 1.0f) {
                    ui.startReplaceGroup(-2007061616)
                    val args = arrayOfNulls<Any>(1)
                    val minutes = (hours * 60.0f).toInt()
                    args[0] = minutes
                    validFor = StringResources.quantity(2131886081, minutes, args, ui)
                    ui.endGroup(false)
                } else {
                    ui.startReplaceGroup(-2006907329)
                    val args = arrayOfNulls<Any>(1)
                    val wholeHours = hours.toInt()
                    args[0] = wholeHours
                    validFor = StringResources.quantity(2131886080, wholeHours, args, ui)
                    ui.endGroup(false)
                }
                val validTitle = StringResources.string(2132017870, ui)
                val validContent = ComposableLambdaFactory.create(-1108523360, ExpiryTextAction(validFor, 2), ui)
                // Tapping the validity row runs a SettingActionFunction that wraps the navigator.
                // It is rebuilt only when the navigator instance changes.
                val navigatorChanged = ui.changedInstance(navigator)
                var openSlot = ui.rememberedValue()
                if (navigatorChanged || openSlot === empty) {
                    openSlot = SettingActionFunction(navigator, 11)
                    ui.updateRememberedValue(openSlot)
                }
                ActionRow.show(null, validContent, validTitle, null, null, openSlot as Function0<*>, ui, 48, 25)
                ui.endGroup(false)
            } else {
                ui.startReplaceGroup(-2006474042)
                ui.endGroup(false)
            }
            LayoutBasics.spacer(SizeModifiers.height(modifier, 8.0f), ui, 6)
            val ownerTitle = StringResources.string(2132020123, ui)
            // The note fills the width with 16 of horizontal padding and uses the subtle text
            // colour at 13 sp.
            val ownerModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), 16.0f, 0.0f, 2)
            val ownerFontSize = SpUnits.sp(13)
            TextComposables.text(ownerTitle, ownerModifier, (ui.consume(colors) as AppColors).subtleText, ownerFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 3120, 0, 131056)
            LayoutBasics.spacer(SizeModifiers.height(modifier, 16.0f), ui, 6)
            val accountTitle = StringResources.string(2132017318, ui)
            // The account row's click action wraps the context and is rebuilt when the context
            // instance changes. This row has no trailing content.
            val accountChanged = ui.changedInstance(localContext)
            var accountSlot = ui.rememberedValue()
            if (accountChanged || accountSlot === empty) {
                accountSlot = ContextAction(localContext, 9)
                ui.updateRememberedValue(accountSlot)
            }
            ActionRow.show(null, null, accountTitle, null, null, accountSlot as Function0<*>, ui, 0, 27)
        } else {
            ui.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Called for every kind. Each branch casts the receiver, composer and flags as it needs and
     * returns Unit, except that branches needing a ViewModelStoreOwner return null when none
     * exists. The values read at the top are shared by the layout branches below.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        val start = ArrangementTop.START
        val empty = SlotMarkers.EMPTY
        val top = ArrangementTop.TOP
        val nodeFactory = NodeFactories.layoutNode
        val modifier = EmptyModifier.INSTANCE
        // kind is widened to Int, so each byte value selects exactly one branch.
        return when (kind.toInt()) {
            0 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                // Same gate as in the render methods: draw only when shouldExecute allows it,
                // otherwise skip the group.
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(StringResources.string(2132018328, ui), null, Palette.white, SpUnits.sp(16), FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 200064, 0, 131026)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            // onSurface text at default size. Kind 2 shows the same string as bold white 16 sp
            // text.
            1 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(StringResources.string(2132017477, ui), null, (ui.consume(AppTheme.localColors) as AppColors).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 0, 0, 131066)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(StringResources.string(2132017477, ui), null, Palette.white, SpUnits.sp(16), FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 200064, 0, 131026)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                // Kind 3 never draws anything; it only skips when shouldExecute returns false.
                // Kinds 22 and 23 behave the same way.
                if (!ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(StringResources.string(2132017808, ui), null, (ui.consume(AppTheme.localColors) as AppColors).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 0, 0, 131066)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // White text inside a full-width row with start arrangement and vertically
                    // centred children. endGroup(true) closes the row node opened by startNode.
                    val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val policy = RowLayoutProvider.rowMeasurePolicy(start, Alignments.centerVertically, ui, 6)
                    val keyHash = ui.compoundKeyHash.hashCode()
                    val locals = ui.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(ui, fullWidth)
                    ui.startNode()
                    if (ui.inserting) {
                        ui.createNode(nodeFactory)
                    } else {
                        ui.useNode()
                    }
                    NodeUpdater.set(ui, policy, ComposeKeys.measurePolicy)
                    NodeUpdater.set(ui, locals, ComposeKeys.locals)
                    NodeUpdater.set(ui, keyHash, ComposeKeys.keyHash)
                    NodeUpdater.finishUpdates(ui)
                    NodeUpdater.set(ui, materialized, ComposeKeys.modifier)
                    TextComposables.text(StringResources.string(2132018089, ui), null, Palette.white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 384, 0, 131066)
                    ui.endGroup(true)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The same row as kind 5, with a different string. Kind 7 shows that string
                    // alone in the onSurface colour.
                    val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val policy = RowLayoutProvider.rowMeasurePolicy(start, Alignments.centerVertically, ui, 6)
                    val keyHash = ui.compoundKeyHash.hashCode()
                    val locals = ui.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(ui, fullWidth)
                    ui.startNode()
                    if (ui.inserting) {
                        ui.createNode(nodeFactory)
                    } else {
                        ui.useNode()
                    }
                    NodeUpdater.set(ui, policy, ComposeKeys.measurePolicy)
                    NodeUpdater.set(ui, locals, ComposeKeys.locals)
                    NodeUpdater.set(ui, keyHash, ComposeKeys.keyHash)
                    NodeUpdater.finishUpdates(ui)
                    NodeUpdater.set(ui, materialized, ComposeKeys.modifier)
                    TextComposables.text(StringResources.string(2132018126, ui), null, Palette.white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 384, 0, 131066)
                    ui.endGroup(true)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(StringResources.string(2132018126, ui), null, (ui.consume(AppTheme.localColors) as AppColors).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 0, 0, 131066)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // White text at default size, using the same string as kinds 1 and 2.
                    TextComposables.text(StringResources.string(2132017477, ui), null, Palette.white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 384, 0, 131066)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                // The receiver is an ItemScope. When the caller leaves both bits of 6 unset, the
                // flags record whether the scope changed: 4 for changed, 2 for unchanged.
                val itemScope = receiver as ItemScope
                val ui = composerArg as UiComposer
                var flags = changedArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (ui.changed(itemScope)) 4 else 2)
                }
                // The gate compares the bits under 0x13 with 18. For example, changedArg 16 with
                // an unchanged scope becomes 18 and gives false, while a changed scope gives 20,
                // which masks to 16 and gives true.
                if (ui.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // A centred box that fills the parent item at full width and holds a default
                    // circular progress indicator in the onSurface colour.
                    val itemModifier = ItemScope.fillParent(itemScope, SizeModifiers.fillMaxWidth(modifier, 1.0f))
                    val policy = LayoutBasics.boxPolicy(Alignments.center, false)
                    val keyHash = ui.compoundKeyHash.hashCode()
                    val locals = ui.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(ui, itemModifier)
                    ui.startNode()
                    if (ui.inserting) {
                        ui.createNode(nodeFactory)
                    } else {
                        ui.useNode()
                    }
                    NodeUpdater.set(ui, policy, ComposeKeys.measurePolicy)
                    NodeUpdater.set(ui, locals, ComposeKeys.locals)
                    NodeUpdater.set(ui, keyHash, ComposeKeys.keyHash)
                    NodeUpdater.finishUpdates(ui)
                    NodeUpdater.set(ui, materialized, ComposeKeys.modifier)
                    ProgressIndicators.circular(null, (ui.consume(AppTheme.localColors) as AppColors).onSurface, 0.0f, 0L, 0, ui, 0, 29)
                    ui.endGroup(true)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                // The receiver must be an ItemScope or the cast throws; its value is not used
                // otherwise.
                receiver as ItemScope
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // A full-width box padded with the values 0, 36, 0 and 20. It holds a progress
                    // indicator of size 20 with stroke width 2.
                    val paddedModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 36.0f, 0.0f, 20.0f, 5)
                    val policy = LayoutBasics.boxPolicy(Alignments.center, false)
                    val keyHash = ui.compoundKeyHash.hashCode()
                    val locals = ui.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(ui, paddedModifier)
                    ui.startNode()
                    if (ui.inserting) {
                        ui.createNode(nodeFactory)
                    } else {
                        ui.useNode()
                    }
                    NodeUpdater.set(ui, policy, ComposeKeys.measurePolicy)
                    NodeUpdater.set(ui, locals, ComposeKeys.locals)
                    NodeUpdater.set(ui, keyHash, ComposeKeys.keyHash)
                    NodeUpdater.finishUpdates(ui)
                    NodeUpdater.set(ui, materialized, ComposeKeys.modifier)
                    val progressColor = (ui.consume(AppTheme.localColors) as AppColors).onSurface
                    ProgressIndicators.circular(SizeModifiers.size(modifier, 20.0f), progressColor, 2.0f, 0L, 0, ui, 390, 24)
                    ui.endGroup(true)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                receiver as ItemScope
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Kinds 11 and 12 are identical: each draws only spacerForGlitchEffect.
                    CircularProgressBar.spacerForGlitchEffect(0, ui)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                receiver as ItemScope
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    CircularProgressBar.spacerForGlitchEffect(0, ui)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            13 -> {
                receiver as ItemScope
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // A fizzle spacer with height 20; the ItemScope receiver is cast but not used.
                    FizzleSpacer.spacerForFizzleEffect(ui, SizeModifiers.height(modifier, 20.0f))
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // An icon of size 20, followed by bold white 16 sp text built by spacedString
                    // with a 4 gap.
                    Images.image(PainterResources.painterResource(2131232109, 0, ui), null, SizeModifiers.size(modifier, 20.0f), null, null, 0.0f, null, ui, 440, 120)
                    TextComposables.text(LayoutShortcuts.spacedString(4.0f, 2132017425, ui, ui, modifier), null, Palette.white, SpUnits.sp(16), FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 200064, 0, 131026)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(StringResources.string(2132019925, ui), null, Palette.white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 384, 0, 131066)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // White text in medium weight at 14 sp. Kind 28 uses the same style with
                    // another string.
                    TextComposables.text(StringResources.string(2132018037, ui), null, Palette.white, SpUnits.sp(14), FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 200064, 0, 131026)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Blocked-users section: a column of spacers, an image and 14 sp subtle text
                    // padded by 20. It is closed by endGroup(true) before any state is read, so
                    // the rows and pages below are drawn after the column rather than inside it.
                    val centerHorizontally = Alignments.centerHorizontally
                    val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val policy = ColumnPolicies.columnMeasurePolicy(top, centerHorizontally, ui, 48)
                    val keyHash = ui.compoundKeyHash.hashCode()
                    val locals = ui.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(ui, fullWidth)
                    ui.startNode()
                    if (ui.inserting) {
                        ui.createNode(nodeFactory)
                    } else {
                        ui.useNode()
                    }
                    NodeUpdater.set(ui, policy, ComposeKeys.measurePolicy)
                    NodeUpdater.set(ui, locals, ComposeKeys.locals)
                    NodeUpdater.set(ui, keyHash, ComposeKeys.keyHash)
                    NodeUpdater.finishUpdates(ui)
                    NodeUpdater.set(ui, materialized, ComposeKeys.modifier)
                    LayoutBasics.spacer(SizeModifiers.height(modifier, 32.0f), ui, 6)
                    Images.image(PainterResources.painterResource(2131232100, 0, ui), null, null, null, null, 0.0f, null, ui, 56, 124)
                    LayoutBasics.spacer(SizeModifiers.height(modifier, 32.0f), ui, 6)
                    val textModifier = PaddingModifiers.padding(modifier, 20.0f, 0.0f, 2)
                    TextComposables.text(StringResources.string(2132019988, ui), textModifier, (ui.consume(AppTheme.localColors) as AppColors).subtleText, SpUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 3120, 0, 131056)
                    LayoutBasics.spacer(SizeModifiers.height(modifier, 32.0f), ui, 6)
                    ui.endGroup(true)
                    // The page flag starts true and loading starts false, so unless something else
                    // writes to them the first page is shown.
                    var firstPageSlot = ui.rememberedValue()
                    if (firstPageSlot === empty) {
                        firstPageSlot = StateFactory.newState(true)
                        ui.updateRememberedValue(firstPageSlot)
                    }
                    val showFirstPage = firstPageSlot as MutableValueState
                    var loadingSlot = ui.rememberedValue()
                    if (loadingSlot === empty) {
                        loadingSlot = StateFactory.newState(false)
                        ui.updateRememberedValue(loadingSlot)
                    }
                    val loading = loadingSlot as MutableValueState
                    var scopeSlot = ui.rememberedValue()
                    if (scopeSlot === empty) {
                        scopeSlot = EffectCalls.rememberedScope(EmptyCoroutineContext, ui)
                        ui.updateRememberedValue(scopeSlot)
                    }
                    val scope = scopeSlot as CoroutineScope
                    val owner = StoreOwnerLocal.current(ui)
                    // A missing owner logs and returns null after the column has already been
                    // drawn.
                    if (owner == null) {
                        Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return null
                    }
                    val factory = ViewModelFactories.rememberFactory(OwnerDefaults.factoryOf(owner), ui)
                    val extras = OwnerDefaults.extrasOf(owner)
                    val viewModel = ViewModelLookup.viewModel(BlockedUsersViewModel::class, owner, factory, extras, ui) as BlockedUsersViewModel
                    // The effect is keyed on Unit, so the key never changes. The effect object is
                    // rebuilt when the scope or view-model instance changes, and it receives the
                    // loading and page states together with the view model.
                    val effectKey = Unit
                    val effectChanged = ui.changedInstance(scope) or ui.changedInstance(viewModel)
                    var effectSlot = ui.rememberedValue()
                    if (effectChanged || effectSlot === empty) {
                        val effect = BlockedUsersLoadEffect(scope, loading, viewModel, showFirstPage, null)
                        ui.updateRememberedValue(effect)
                        effectSlot = effect
                    }
                    Effects.launched(ui, effectKey, effectSlot as Function2<*, *, *>)
                    // Loading takes priority over the page choice. While it is true, only a
                    // progress row with an empty title is shown, and its SimpleAction(17) click
                    // handler is stored once and never rebuilt.
                    if (loading.value as Boolean) {
                        ui.startReplaceGroup(642746529)
                        var clickSlot = ui.rememberedValue()
                        if (clickSlot === empty) {
                            clickSlot = SimpleAction(17)
                            ui.updateRememberedValue(clickSlot)
                        }
                        val onClick = clickSlot as Function0<*>
                        ActionRow.show(null, SharedLambdas.progress, "", null, null, onClick, ui, 197040, 25)
                        ui.endGroup(false)
                    } else if (showFirstPage.value as Boolean) {
                        ui.startReplaceGroup(643172500)
                        var switchSlot = ui.rememberedValue()
                        if (switchSlot === empty) {
                            switchSlot = StateAction(showFirstPage, 18)
                            ui.updateRememberedValue(switchSlot)
                        }
                        BlockedUsersScreens.firstPage(viewModel, switchSlot as Function0<*>, ui, 56)
                        ui.endGroup(false)
                    } else {
                        ui.startReplaceGroup(643281589)
                        var switchSlot = ui.rememberedValue()
                        if (switchSlot === empty) {
                            switchSlot = StateAction(showFirstPage, 19)
                            ui.updateRememberedValue(switchSlot)
                        }
                        BlockedUsersScreens.secondPage(viewModel, switchSlot as Function0<*>, ui, 56)
                        ui.endGroup(false)
                    }
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                receiver as ItemScope
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // A snackbar with a fixed string; the ItemScope receiver is cast but not used.
                    Snackbars.showSnackbar(StringResources.string(2132017552, ui), ui, 0)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Text colour and size come from the TextStyleSpec (onSurface colour at 14
                    // sp), not from the direct colour argument, which is passed as 0. Kind 20 is
                    // identical except for its string.
                    val title = StringResources.string(2132017295, ui)
                    val fontSize = SpUnits.sp(14)
                    val color = (ui.consume(AppTheme.localColors) as AppColors).onSurface
                    TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(color, fontSize, null, 0L, 0L, null, 0, 0L, null, 16777212), ui, 0, 0, 65534)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val title = StringResources.string(2132018053, ui)
                    val fontSize = SpUnits.sp(14)
                    val color = (ui.consume(AppTheme.localColors) as AppColors).onSurface
                    TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(color, fontSize, null, 0L, 0L, null, 0, 0L, null, 16777212), ui, 0, 0, 65534)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                // The receiver is the InsetPadding applied to the column. The changed-flag
                // handling is the same as in kind 9, with the padding as the compared value.
                val padding = receiver as InsetPadding
                val ui = composerArg as UiComposer
                var flags = changedArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (ui.changed(padding)) 4 else 2)
                }
                if (ui.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The column is padded by the insets and scrolls vertically using a remembered
                    // scroll state. Its measure policy places children from the top with start
                    // alignment.
                    val scrolled = Scrolling.vertical(PaddingModifiers.padding(modifier, padding), Scrolling.rememberState(ui), true)
                    val policy = ColumnPolicies.columnMeasurePolicy(top, Alignments.start, ui, 0)
                    val keyHash = ui.compoundKeyHash.hashCode()
                    val locals = ui.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(ui, scrolled)
                    ui.startNode()
                    if (ui.inserting) {
                        ui.createNode(nodeFactory)
                    } else {
                        ui.useNode()
                    }
                    NodeUpdater.set(ui, policy, ComposeKeys.measurePolicy)
                    NodeUpdater.set(ui, locals, ComposeKeys.locals)
                    NodeUpdater.set(ui, keyHash, ComposeKeys.keyHash)
                    NodeUpdater.finishUpdates(ui)
                    NodeUpdater.set(ui, materialized, ComposeKeys.modifier)
                    SettingsItems.sectionTitle(0, ui)
                    SettingsItems.sectionNote(0, ui)
                    var scopeSlot = ui.rememberedValue()
                    if (scopeSlot === empty) {
                        scopeSlot = EffectCalls.rememberedScope(EmptyCoroutineContext, ui)
                        ui.updateRememberedValue(scopeSlot)
                    }
                    val scope = scopeSlot as CoroutineScope
                    // Both toggles start true. TogglesLoadEffect, keyed on Unit and rebuilt only
                    // when the scope changes, receives both toggle states together with the scope.
                    var firstSlot = ui.rememberedValue()
                    if (firstSlot === empty) {
                        firstSlot = StateFactory.newState(true)
                        ui.updateRememberedValue(firstSlot)
                    }
                    val firstToggle = firstSlot as MutableValueState
                    var secondSlot = ui.rememberedValue()
                    if (secondSlot === empty) {
                        secondSlot = StateFactory.newState(true)
                        ui.updateRememberedValue(secondSlot)
                    }
                    val secondToggle = secondSlot as MutableValueState
                    val effectKey = Unit
                    val scopeChanged = ui.changedInstance(scope)
                    var effectSlot = ui.rememberedValue()
                    if (scopeChanged || effectSlot === empty) {
                        effectSlot = TogglesLoadEffect(scope, firstToggle, secondToggle, null)
                        ui.updateRememberedValue(effectSlot)
                    }
                    Effects.launched(ui, effectKey, effectSlot as Function2<*, *, *>)
                    // Each settings item gets trailing content over its own toggle and a
                    // ToggleAction in the shared scope, with index 0 or 1. The action is rebuilt
                    // when the scope instance changes.
                    val firstContent = ComposableLambdaFactory.create(-937712886, ComposableContent(firstToggle, 8), ui)
                    val firstChanged = ui.changedInstance(scope)
                    var firstActionSlot = ui.rememberedValue()
                    if (firstChanged || firstActionSlot === empty) {
                        firstActionSlot = ToggleAction(scope, firstToggle, 0)
                        ui.updateRememberedValue(firstActionSlot)
                    }
                    SettingsItems.item(firstContent, firstActionSlot as Function0<*>, StringResources.string(2132017481, ui), StringResources.string(2132019901, ui), ui, 6, 0)
                    val secondContent = ComposableLambdaFactory.create(-873225741, ComposableContent(secondToggle, 9), ui)
                    val secondChanged = ui.changedInstance(scope)
                    var secondActionSlot = ui.rememberedValue()
                    if (secondChanged || secondActionSlot === empty) {
                        secondActionSlot = ToggleAction(scope, secondToggle, 1)
                        ui.updateRememberedValue(secondActionSlot)
                    }
                    SettingsItems.item(secondContent, secondActionSlot as Function0<*>, StringResources.string(2132018209, ui), StringResources.string(2132019918, ui), ui, 6, 0)
                    val context = ui.consume(AlignmentHolder.context) as Context
                    // The two link rows use ContextAction with 7 and 8, and each is rebuilt when
                    // the context instance changes. The second sits in its own replace group.
                    val firstContextChanged = ui.changedInstance(context)
                    var firstLinkSlot = ui.rememberedValue()
                    if (firstContextChanged || firstLinkSlot === empty) {
                        firstLinkSlot = ContextAction(context, 7)
                        ui.updateRememberedValue(firstLinkSlot)
                    }
                    SettingsItems.item(null, firstLinkSlot as Function0<*>, StringResources.string(2132018224, ui), null, ui, 0, 9)
                    ui.startReplaceGroup(1255525120)
                    val secondContextChanged = ui.changedInstance(context)
                    var secondLinkSlot = ui.rememberedValue()
                    if (secondContextChanged || secondLinkSlot === empty) {
                        secondLinkSlot = ContextAction(context, 8)
                        ui.updateRememberedValue(secondLinkSlot)
                    }
                    SettingsItems.item(null, secondLinkSlot as Function0<*>, StringResources.string(2132018027, ui), null, ui, 0, 9)
                    // endGroup(false) closes the replace group opened above, and endGroup(true)
                    // then closes the scrolling column node. This order must mirror the order in
                    // which they were opened.
                    ui.endGroup(false)
                    ui.endGroup(true)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            22 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (!ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (!ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            // Kinds 24, 25 and 27 delegate to the private render methods, and their return value
            // (Unit or null) becomes invoke's result.
            24 -> renderVisibilityOptions(receiver, composerArg, changedArg)
            25 -> renderBlockedList(receiver, composerArg, changedArg)
            26 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Draws only the empty-state text, without any list or loading logic.
                    CenterText.showEmpty(0, ui)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            27 -> renderSecuritySettings(receiver, composerArg, changedArg)
            28 -> {
                val ui = composerArg as UiComposer
                val flags = changedArg as Int
                if (ui.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(StringResources.string(2132017336, ui), null, Palette.white, SpUnits.sp(14), FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 200064, 0, 131026)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every kind outside 0 to 28 ends up here, and the receiver may be a null
                // MessageData. The change mark for the message (2 or 4) is added to the flags just
                // as for the ItemScope in kind 9.
                val message = receiver as MessageData?
                val ui = composerArg as UiComposer
                var flags = changedArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (ui.changed(message)) 4 else 2)
                }
                if (ui.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // flags and 0xe keeps only bits 1 to 3, so the recorded mark for the message
                    // reaches boxContent while bit 0 and all higher bits are dropped.
                    DimenUtils.boxContent(message, null, null, ui, flags and 0xe)
                } else {
                    ui.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
