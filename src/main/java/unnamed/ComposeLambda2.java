/*
 * Implements one two-argument Kotlin function whose body is chosen by the byte $context, so a
 * single class serves many small function bodies that each capture two values. invoke casts
 * captureA, captureB and its own two arguments to the types the chosen case expects. Most cases
 * are Compose content that take a Composer plus an Integer of changed flags. Others compute grid
 * column sizes, set view padding, route paging results, send a signed reply or open a link. The
 * Compose cases either forward to another composable with recomputed flags or decide whether to
 * run and otherwise call skipToGroupEnd; every field is final, so an instance never changes
 * branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import one.mixin.android.ui.home.inscription.InscriptionActivity;
import one.mixin.android.ui.home.web3.market.MarketSearchFragment;
import one.mixin.android.ui.home.web3.market.MarketTopTab;
import one.mixin.android.ui.home.web3.trade.ExpiryOption;
import one.mixin.android.vo.EncryptCategory;
import one.mixin.android.vo.User;

/**
 * Each instance is bound at construction to one branch and two captured values; invoke may be
 * called many times and always runs the same case.
 */
public final class ComposeLambda2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final byte $context;
    /**
     * First captured value; invoke reads it into the local onLongClick, and each case casts it to
     * its own type, so a constructor must receive an object of the type that case expects or the
     * cast throws ClassCastException.
     */
    public final Object captureA;
    /**
     * Second captured value, read into the local onClick; the same casting rule applies as for
     * captureA.
     */
    public final Object captureB;

    /**
     * Builds a case-1 instance; the argument order is swapped relative to the fields: data goes to
     * captureA and menuState to captureB, which is how case 1 casts them back. The int argument is
     * not stored.
     */
    public ComposeLambda2(ContextMenuState menuState, ContextMenuData data, int ignored) {
        $context = 1;
        this.captureB = menuState;
        this.captureA = data;
    }

    /**
     * General constructor: b becomes $context, o is stored in captureA and o2 in captureB.
     */
    public ComposeLambda2(Object o, Object o2, byte b) {
        $context = b;
        captureA = o;
        captureB = o2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.$context;
        // Sentinel that rememberedValue returns when the current slot has never been written;
        // comparing against it detects first composition.
        Object empty = ComposerDefaults.Empty;
        User user = null;
        // Per-case intermediate result: the matched item in case 5 and the user in case 16. It
        // stays null when nothing is found.
        Object objectBoxOrDefault = null;
        // Always false, so the ternaries in cases 0, 19, 23, 25 and default reduce to
        // (changedFlags & 3) != 2.
        boolean forceExecute = false;
        Object onClick = this.captureB;
        Object onLongClick = this.captureA;
        switch (kind) {
            case 0:
                {
                    ContextMenuDataSource dataSource = (ContextMenuDataSource) onLongClick;
                    ContextMenuState menuState = (ContextMenuState) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    // shouldExecute receives bit 0 of changedFlags and whether the low two bits
                    // differ from 2; when it returns false, skipToGroupEnd keeps the group's
                    // previous output instead.
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2 ? true : forceExecute)) {
                        boolean changed = composer.changed(dataSource);
                        Object remembered = composer.rememberedValue();
                        // The derived state is rebuilt on first composition or when dataSource
                        // changed, then stored so later recompositions reuse the same State
                        // object.
                        if (changed || remembered == empty) {
                            remembered = StateFactory.derived(new ReferenceLambda(0, dataSource, ContextMenuDataSource.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    (byte) 7));
                            composer.updateRememberedValue(remembered);
                        }
                        // Reading the State's value during composition subscribes this group to
                        // it, so a change in the menu data recomposes this branch.
                        ContextMenuData data = (ContextMenuData) ((androidx.compose.runtime.State) remembered).getValue();
                        ContextMenuData defaultData = ContextMenuData.DEFAULT;
                        ContextMenuUi.show(menuState, data, composer, 64);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ContextMenuState menuState = (ContextMenuState) onClick;
                    ContextMenuData data = (ContextMenuData) onLongClick;
                    Composer composer = (Composer) obj;
                    // Forwards the captured pair to the shared context menu UI; obj2 is ignored
                    // and the flags come from updateChangedFlags.
                    ContextMenuUi.show(menuState, data, composer, ComposeFlags.updateChangedFlags(65));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ListSection section = (ListSection) onLongClick;
                    List list = (List) onClick;
                    Composer composer = (Composer) obj;
                    // Same forwarding pattern as case 1, for a list section and its list.
                    ListSectionContent.show(section, list, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ContentItem item = (ContentItem) onLongClick;
                    ContentScope scope = (ContentScope) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
                        // The item's content runs with the captured scope and zero changed flags,
                        // leaving skip decisions to the content itself.
                        item.content.invoke(scope, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ExpiryOption option = (ExpiryOption) onLongClick;
                    Function1 function = (Function1) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the expiry option and its callback to the row composable.
                    ExpiryOptionRow.show(option, function, composer, ComposeFlags.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    View view = (View) onLongClick;
                    Rect rect = (Rect) onClick;
                    Iterable items = (List) obj;
                    Rect bounds = (Rect) obj2;
                    // Finds the first item where kind is MAIN and isEligible holds, or that is
                    // flagged, or whose type is SYSTEM; && binds tighter than ||, so the flagged
                    // and SYSTEM tests apply whatever the region.
                    for (Object candidate : items) {
                        Item item = (Item) candidate;
                        if (item.kind() == Region.MAIN && LifecycleJobs.isEligible(item) || item.isFlagged()
                                || item.type() == Category.SYSTEM) {
                            objectBoxOrDefault = candidate;
                            break;
                        }
                    }
                    // When no item matched, null is what gets passed as the item here.
                    Rect rectInsetsFor = LifecycleJobs.insetsFor((Item) objectBoxOrDefault, bounds);
                    // Each side's padding is the captured base rect plus the computed inset; for
                    // example rect.left 16 and an inset left of 8 give a left padding of 24.
                    view.setPadding(rect.left + rectInsetsFor.left, rect.top + rectInsetsFor.top,
                            rect.right + rectInsetsFor.right, rect.bottom + rectInsetsFor.bottom);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Direction direction = (Direction) onLongClick;
                    Page page = (Page) onClick;
                    PagingPair pair = (PagingPair) obj;
                    PagingPair other = (PagingPair) obj2;
                    // PREPEND results go to pair, the first argument, and every other direction
                    // goes to other. A null page is still stored, clearing the previous one, but
                    // only non-null pages are emitted to pageFlow.
                    if (direction == Direction.PREPEND) {
                        pair.page = page;
                        if (page != null) {
                            pair.pageFlow.tryEmit(page);
                        }
                    } else {
                        other.page = page;
                        if (page != null) {
                            other.pageFlow.tryEmit(page);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Dialog dialog = (Dialog) onLongClick;
                    ComposableContent content = (ComposableContent) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the captured content to the dialog's own show method.
                    dialog.show(content, composer, ComposeFlags.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    InscriptionActivity inscriptionActivity = (InscriptionActivity) onLongClick;
                    Bitmap bitmap = (Bitmap) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    int stable = InscriptionActivity.stableFlags;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
                        // The two rememberedValue reads below are matched by slot position, so
                        // adding or removing a remember before them changes which stored value
                        // each call gets back.
                        ScopeOwner owner = (ScopeOwner) composer.consume(OwnerLocals.OWNER);
                        StoreOwner viewModelStoreOwner = LocalStoreOwner.get(composer);
                        // Without a ViewModelStoreOwner the error is logged and the method returns
                        // null before composing anything further.
                        if (viewModelStoreOwner == null) {
                            Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return objectBoxOrDefault;
                        }
                        ViewModelProvider.Factory defaultViewModelProviderFactory =
                                FactoryResolver.resolve(StoreOwnerDefaults.defaultFactory(viewModelStoreOwner), composer);
                        ViewModelExtras extras = StoreOwnerDefaults.defaultExtras(viewModelStoreOwner);
                        // The repository is resolved through the store owner using that owner's
                        // default factory and extras.
                        SwapRepository swapRepository = (SwapRepository) ViewModelLoader.get(
                                ClassLookup.factory.kotlinClass(SwapRepository.class), viewModelStoreOwner,
                                defaultViewModelProviderFactory, extras, composer);
                        String inscriptionHash = inscriptionActivity.getInscriptionHash();
                        // If this call yields a different flow instance from last time,
                        // changedInstance below is true and the collector lambda is rebuilt.
                        DataFlow flowFromAsset =
                                ((InscriptionDao) swapRepository.source.inscriptionDao).observeByHash(inscriptionHash);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // The holder starts as null, which keeps the visibility condition
                            // below false until a detail is stored in it.
                            remembered = MutableStates.of(null);
                            composer.updateRememberedValue(remembered);
                        }
                        androidx.compose.runtime.MutableState observableValue = (androidx.compose.runtime.MutableState) remembered;
                        String inscriptionHash2 = inscriptionActivity.getInscriptionHash();
                        boolean changed = composer.changedInstance(flowFromAsset) | composer.changedInstance(owner);
                        Object effect = composer.rememberedValue();
                        if (changed || effect == empty) {
                            effect = new CollectLambda(flowFromAsset, owner, observableValue, (byte) 0);
                            composer.updateRememberedValue(effect);
                        }
                        // The effect is keyed on the hash and the lifecycle owner, so changing
                        // either restarts it with the currently remembered lambda.
                        EffectRunner.launchWithKeys(inscriptionHash2, owner, (Function1) effect, composer);
                        InscriptionDetail detail = (InscriptionDetail) observableValue.getValue();
                        // The content is shown only when visibleState is true and a detail is
                        // present; the bitmap, activity and detail are captured into the animated
                        // content.
                        VisibilityAnimator.animatedVisibility(
                                (Boolean) inscriptionActivity.visibleState.getValue() && detail != null, null, null,
                                null, null,
                                ComposableLambdas.rememberComposableLambda(697046925,
                                        new ContentLambda(bitmap, inscriptionActivity, detail, (byte) 3), composer),
                                composer, 196608);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    objectBoxOrDefault = Unit.INSTANCE;
                    return objectBoxOrDefault;
                }
            case 9:
                {
                    ScreenState state = (ScreenState) onLongClick;
                    Function1 function = (Function1) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the screen state and its callback with recomputed changed flags.
                    ScreenStateContent.show(state, function, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Region region = (Region) onLongClick;
                    ComposableContent contentPadding = (ComposableContent) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the captured padding content to the region's own show method.
                    region.show(contentPadding, composer, ComposeFlags.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ToggleHost host = (ToggleHost) onLongClick;
                    Function2 content = (Function2) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
                        // The active flag is also the reusable group's key, so switching between
                        // true and false changes the group identity.
                        Boolean value = (Boolean) host.active.getValue();
                        boolean zBooleanValue = value;
                        composer.startReusableGroup(value);
                        boolean zChanged = composer.changed(zBooleanValue);
                        if (zBooleanValue) {
                            // When active, the content composes normally with zero changed flags.
                            content.invoke(composer, 0);
                        } else {
                            // Deactivation requires that no node has been emitted yet in this
                            // group; otherwise a runtime error is raised.
                            if (composer.nodeCount != 0) {
                                ComposeErrors.runtimeError("No nodes can be emitted before calling deactivateToEndGroup");
                            }
                            // While inserting there is no existing group to deactivate, so nothing
                            // is recorded.
                            if (!composer.getInserting()) {
                                if (!zChanged) {
                                    // Still inactive and unchanged: the reader skips over the old
                                    // group, leaving the earlier deactivation as it was.
                                    composer.skipReaderToGroupEnd();
                                } else {
                                    // Newly inactive: a DEACTIVATE operation is queued at the
                                    // current location, pending invalidations between currentGroup
                                    // and currentEnd are removed so deactivated content is not
                                    // recomposed, and the reader moves past the group.
                                    SlotReader reader = composer.reader;
                                    int start = reader.currentGroup;
                                    int end = reader.currentEnd;
                                    ChangeListWriter writer = composer.changeListWriter;
                                    writer.realizeOperationLocation(false);
                                    writer.changeList.operations.push(Operation.DEACTIVATE);
                                    InvalidationLists.removeRange(composer.invalidations, start, end);
                                    composer.reader.skipGroup();
                                }
                            }
                        }
                        // Leaving the group where reuse began ends reuse mode, and reusingGroup is
                        // reset to -1.
                        if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                            composer.reusingGroup = -1;
                            composer.reusing = false;
                        }
                        // Closes the group opened by startReusableGroup.
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    FixedColumns columns = (FixedColumns) onLongClick;
                    HorizontalSpacing crossAxisAlignment = (HorizontalSpacing) onClick;
                    DensityScope density = (DensityScope) obj;
                    Size2 constraints = (Size2) obj2;
                    // Columns share the full maximum width, so an unbounded width is reported
                    // through GridChecks.fail.
                    if (Size2.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                        GridChecks.fail("LazyVerticalGrid's width should be bound by parent.");
                    }
                    int iH = Size2.maxWidth(constraints.value);
                    int gap = density.roundToPx(crossAxisAlignment.spacing());
                    byte count = columns.count;
                    // Gaps are subtracted first and the rest split evenly, with one extra pixel
                    // each for the first remainder columns: width 100, 3 columns and gap 10 give
                    // available 80, base 26, remainder 2, sizes 27, 27, 26. count must be at least
                    // 1 because it is a divisor.
                    int available = iH - (count - 1) * gap;
                    int base = available / count;
                    int remainder = available % count;
                    ArrayList arrayList = new ArrayList<>(count);
                    for (int i6 = 0; i6 < count; i6++) {
                        arrayList.add(Integer.valueOf((i6 < remainder ? 1 : 0) + base));
                    }
                    int[] sizes = CollectionsKt.toIntArray(arrayList);
                    int[] outPositions = new int[sizes.length];
                    // The spacing places the sizes across the full width in left-to-right order,
                    // filling outPositions; sizes and positions are returned together.
                    crossAxisAlignment.arrange(density, iH, sizes, LayoutDirectionKind.Ltr, outPositions);
                    return new ResourceHolder(sizes, outPositions, (byte) 17);
                }
            case 13:
                {
                    ItemContentFactory factory = (ItemContentFactory) onLongClick;
                    CachedItemContent cached = (CachedItemContent) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
                        ItemProvider items2 = (ItemProvider) factory.itemProvider.invoke();
                        // The cached index is reused only while it is in range and still holds the
                        // same key; otherwise the key is looked up again. For example, lastIndex 5
                        // with 4 items falls back to getIndex(key).
                        int indexForKey = cached.lastIndex;
                        Object key2 = cached.key;
                        if (indexForKey >= items2.getItemCount() || !items2.getKey(indexForKey).equals(key2)) {
                            indexForKey = items2.getIndex(key2);
                            // -1 means the key is no longer present, and lastIndex keeps its old
                            // value in that case.
                            if (indexForKey != -1) {
                                cached.lastIndex = indexForKey;
                            }
                        }
                        if (indexForKey != -1) {
                            // The present and absent branches use distinct replace-group keys, so
                            // their slots never mix.
                            composer.startReplaceGroup(-1664741271);
                            SkippableItem.render(items2, factory.stateHolder, indexForKey, cached.key, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1664505826);
                            composer.endReplaceGroup();
                        }
                        // The remembered lambda is rebuilt when cached changes and launched as an
                        // effect keyed on the item's key.
                        boolean zChanged3 = composer.changedInstance(cached);
                        Object objV7 = composer.rememberedValue();
                        if (zChanged3 || objV7 == empty) {
                            objV7 = new DisposeLambda((byte) 4, cached);
                            composer.updateRememberedValue(objV7);
                        }
                        EffectRunner.launchWithKey(key2, (Function1) objV7, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ItemContentFactory factory = (ItemContentFactory) onLongClick;
                    ItemMeasurePolicy policy = (ItemMeasurePolicy) onClick;
                    SubcomposeScope scope = (SubcomposeScope) obj;
                    Size2 constraints = (Size2) obj2;
                    // Each measurement wraps the subcompose scope and factory in a fresh
                    // ItemMeasureScope and returns the policy's result directly.
                    return policy.measure(new ItemMeasureScope(factory, scope), constraints.value);
                }
            case 15:
                {
                    ComposableContent content = (ComposableContent) onLongClick;
                    ItemScope scope = (ItemScope) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
                        // Same pattern as case 3: the captured content runs in the captured item
                        // scope when execution is allowed.
                        content.invoke(scope, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    String requestId = (String) onLongClick;
                    LinkBottomSheetDialogFragment bottomSub = (LinkBottomSheetDialogFragment) onClick;
                    String signature = (String) obj;
                    // cid comes from AppContext; if it is null, nothing is sent below.
                    String str = AppContext.cid;
                    Account2 account = AccountCache.cachedAccount;
                    // The account is taken from the in-memory cache, otherwise parsed from the
                    // stored JSON preference and then cached; a missing or blank preference leaves
                    // it null.
                    if (account == null) {
                        Context context = AppContext.context;
                        String storedAccount = Utils.getPrefString("pref_session", 0, "pref_name_account", "");
                        if (storedAccount != null && !StringsKt.isBlank(storedAccount)) {
                            account = (Account2) Utils.fromJson(new AccountTypeToken(), storedAccount);
                            AccountCache.cachedAccount = account;
                        } else {
                            account = null;
                        }
                    }
                    // Without an account user stays null, which also blocks the send below.
                    if (account != null) {
                        user = Account2Users.toUser(account);
                        objectBoxOrDefault = user;
                    }
                    BytesCodecLog.INSTANCE.debug(Utils.builderOf("LinkBottomSheetDialogFragment requestId ", requestId,
                            ", cid ", str, ", sig ").append(signature).toString());
                    // A reply is sent only when requestId, cid and user are all non-null; in any
                    // other case the call does nothing beyond logging.
                    if (requestId != null && str != null && user != null) {
                        // The request id and signature are serialised to JSON, encoded, and sent
                        // to cid in the view model's scope with the PLAIN category.
                        String payload = JsonCodec.INSTANCE.toJson(
                                new LinkBottomSheetDialogFragment.SignedResponse(requestId, signature));
                        ConversationViewModel viewModel = bottomSub.getViewModel();
                        String encoded = Encoding.encode(payload);
                        MessageSender sender = viewModel.messageSender;
                        Scope scope = ViewModelScopes.of(viewModel);
                        EncryptCategory category = EncryptCategory.PLAIN;
                        int flags = MessageSender.defaultFlags;
                        sender.sendMessage(scope, str, user, encoded, category, null);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    RowState rowState = (RowState) onLongClick;
                    Function0 function = (Function0) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the row state and its action with recomputed changed flags.
                    StateRow.show(rowState, function, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    View view = (ComposeView) onLongClick;
                    SheetFragment sheetFragment = (SheetFragment) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
                        // The theme is derived from the ComposeView's context, and the sheet
                        // content is passed into it as a remembered composable lambda.
                        Context context = view.getContext();
                        AppTheme.apply(ContextUtils.themeOf(context), ComposableLambdas.rememberComposableLambda(790962795,
                                new SheetLambda(sheetFragment, (byte) 1), composer), composer, 48, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    HeaderSpec header = (HeaderSpec) onLongClick;
                    String text = (String) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2 ? true : forceExecute)) {
                        // Text is 14 sp; a non-null header sizes the text box to header.size and
                        // wraps its content, while with no header a padding modifier is used in
                        // place of the size.
                        long fontSize = SpUnits.sp(14);
                        Modifiers base = Modifiers.NONE;
                        TextContent.text(text, PaddingModifiers.padding(header != null
                                ? SizeModifiers.wrapContent(Sizing.withSize(base, header.size), null, 3)
                                : PaddingModifiers.padding(base, 0.0F, 7.0F, 1), 14.0F, 0.0F, 2), 0L, fontSize, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131060);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    MarketTopTab tab = (MarketTopTab) onLongClick;
                    Function1 function = (Function1) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the selected market tab and its callback with recomputed changed
                    // flags.
                    MarketTopTabs.show(tab, function, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    View view = (ComposeView) onLongClick;
                    MarketSearchFragment fragment = (MarketSearchFragment) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
                        // Same theming pattern as case 18, here wrapping the market search
                        // fragment's content.
                        Context context = view.getContext();
                        AppTheme.apply(ContextUtils.themeOf(context), ComposableLambdas.rememberComposableLambda(-1850727187,
                                new FragmentLambda((byte) 19, fragment), composer), composer, 48, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    SheetPanel panel = (SheetPanel) onLongClick;
                    ComposableContent content = (ComposableContent) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the captured content to the sheet panel's show method.
                    panel.show(content, composer, ComposeFlags.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    ListItemInfo info = (ListItemInfo) onLongClick;
                    ItemListFragment fragment = (ItemListFragment) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2 ? true : forceExecute)) {
                        String title = info.getTitle();
                        String query = fragment.query;
                        String subtitle = info.getSubtitle();
                        Integer indicator = info.getIndicator();
                        // The select callback is rebuilt only when the fragment instance changes,
                        // so the row receives the same lambda across recompositions.
                        boolean changedInstance = composer.changedInstance(fragment);
                        Object remembered = composer.rememberedValue();
                        if (changedInstance || remembered == empty) {
                            remembered = new SelectLambda(fragment, (byte) 3);
                            composer.updateRememberedValue(remembered);
                        }
                        ItemRowContent.show(title, query, subtitle, indicator, false, (Function1) remembered, composer,
                                24576, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    CardPanel panel = (CardPanel) onLongClick;
                    ComposableContent content = (ComposableContent) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the captured content to the card panel's show method.
                    panel.show(content, composer, ComposeFlags.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    StyleHolder holder = (StyleHolder) onLongClick;
                    ComposableContent content = (ComposableContent) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2 ? true : forceExecute)) {
                        // The holder's style is provided around the captured content, which is
                        // wrapped in a remembered composable lambda.
                        TextContent.provideStyle(holder.style, ComposableLambdas.rememberComposableLambda(905505767,
                                new WrapperLambda(content, (byte) 10), composer), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    BottomPanel panel = (BottomPanel) onLongClick;
                    ComposableContent content = (ComposableContent) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the captured content to the bottom panel's show method.
                    panel.show(content, composer, ComposeFlags.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ScreenState state = (ScreenState) onLongClick;
                    Function0 function = (Function0) onClick;
                    Composer composer = (Composer) obj;
                    // Forwards the screen state and its action to the action row with recomputed
                    // changed flags.
                    ScreenStateActions.show(state, function, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    LinkDialogFragment fragment = (LinkDialogFragment) onLongClick;
                    String source = (String) onClick;
                    // obj is unused and the URL comes from obj2; the link is opened with the
                    // fragment's host context, manager and lifecycle scope, and only then is the
                    // sheet dismissed.
                    String url = (String) obj2;
                    LinkOpener.open(url, fragment.requireHostContext(), source, fragment.getHostManager(),
                            LifecycleScopes.of(fragment.getOwnerLifecycle()), null, null, 112);
                    fragment.dismissSheet();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 action = (Function0) onLongClick;
                    Context context = (Context) onClick;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2 ? true : forceExecute)) {
                        // The confirm button captures action and the message captures context;
                        // both are remembered composable lambdas and are passed into the alert
                        // dialog, with NoOp as its first argument.
                        ComposableContent confirmButton = ComposableLambdas.rememberComposableLambda(-556093138,
                                new ActionLambda(action, (byte) 9), composer);
                        ComposableContent message = ComposableLambdas.rememberComposableLambda(-1636101339,
                                new ContextLambda(context, (byte) 5), composer);
                        AlertDialogs.show(NoOp.INSTANCE, null, confirmButton, message, null, 0L, 0L, composer, 3462, 114);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Behaves like the two-object constructor: b becomes $context, and the int argument is not
     * stored.
     */
    public ComposeLambda2(Object o, Object o2, int ignored, byte b) {
        $context = b;
        this.captureA = o;
        captureB = o2;
    }
}
