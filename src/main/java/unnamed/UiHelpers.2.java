/*
 * Collects unrelated static helpers: four Compose functions (a back button, a list row, a
 * searchable list screen and a colored surface), a separator-aware list builder, a quicksort over
 * indices, and an insertion-ordered set copy. Each composable follows the same protocol. It opens
 * a restart group, decides from change bits whether to run its body or skip to the group end, then
 * registers a lambda that reruns it with the same arguments. sortSuffixes orders entries only
 * through compareSuffixes and passes it the same two scratch CodeText buffers, which both rely on
 * being overwritten per comparison.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class UiHelpers {

    /**
     * Emits an icon button showing the back arrow; a click runs a DispatchAction over the current
     * BackLocals value. With no other parameters, skipping depends only on $changed, and the body
     * may be skipped only when $changed is 0.
     */
    public static final void BackHandler(int $changed, Composer $composer) {
        $composer.startRestartGroup(1866065572);
        if (ComposerHelper.shouldExecute($composer, $changed & 1, $changed != 0)) {
            SupplierResult backHandlerPlatform = (SupplierResult) $composer.consume(BackLocals.CURRENT);
            boolean invalid$iv2 = $composer.changedInstance(backHandlerPlatform);
            Object it$iv = $composer.rememberedValue();
            // The action is rebuilt when the consumed value is a different instance, so clicks
            // always reach the current provider; otherwise the remembered action is reused.
            if (invalid$iv2 || it$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                it$iv = new DispatchAction(backHandlerPlatform, (byte) 1);
                $composer.updateRememberedValue(it$iv);
            }
            IconButtons.iconButton((Function0) it$iv, null, false, IconContents.BACK_ARROW, $composer, 24576, 14);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures $changed so that a recomposition reruns this function
            // with the same mask.
            endRestartGroup.updateScope(new RestartLambda((byte) 20, $changed));
        }
    }

    /**
     * Draws one clickable row: a square thumbnail, a 16-unit gap, then a column holding the accent
     * text above the item number. Each argument has a 3-bit change slot at bits 1–3, 4–6 and 7–9.
     * A changed argument sets 4, 32 or 256; an unchanged one sets 2, 16 or 128.
     */
    public static final void DrawListItem(String accent, DisplayItem item, Function1 onClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1784273504);
        int $dirty = $changed | ($composer.changed(accent) ? 4 : 2) | ($composer.changedInstance(item) ? 32 : 16)
                | ($composer.changedInstance(onClick) ? 256 : 128);
        // If nothing changed, $dirty is 2 | 16 | 128 = 146, which matches under the 0x93 mask, so
        // the body may be skipped. A changed argument sets its 4, 32 or 256 bit instead, which
        // leaves one of the compared bits clear.
        if (ComposerHelper.shouldExecute($composer, $dirty & 1, ($dirty & 0x93) != 146)) {
            HorizontalAlignment alignmentHorizontal$iv = DummyTypeContext.MINUS_ONE_ANCHOR;
            VerticalArrangement arrangementVertical$iv = androidx.compose.ui.Alignment.Companion.getTop();
            ColumnMeasurePolicy measurePolicy$iv = ColumnImpl.measurePolicy(arrangementVertical$iv, alignmentHorizontal$iv, $composer, 0);
            int compositeKeyHash$iv = $composer.getCompoundKeyHash();
            NodeHolder currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
            Config2 modifier$iv = ModifierDefaults.EMPTY;
            Config2 paramQualifierModifier$iv = ComposedModifier.materialize($composer, modifier$iv);
            // Every layout node here follows the same order. It starts the node, creates it only
            // while inserting and otherwise reuses the existing one, then sets measure policy,
            // locals, composite key hash and modifier.
            $composer.startNode();
            boolean inserting$iv = $composer.getInserting();
            NodeFactory factory$iv = ComposeNodes.CONSTRUCTOR;
            if (inserting$iv) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposeSetter setMeasurePolicy$iv = DispatchingValue.SET_MEASURE_POLICY;
            ComposeUpdater.set($composer, measurePolicy$iv, setMeasurePolicy$iv);
            ComposeSetter setLocals$iv = DispatchingValue.SET_LOCALS;
            ComposeUpdater.set($composer, currentCompositionLocalMap$iv, setLocals$iv);
            Integer valueOf = compositeKeyHash$iv;
            ComposeSetter composeSetter$iv = DispatchingValue.MESSAGE_INFO_ELEVEN;
            ComposeUpdater.set($composer, valueOf, composeSetter$iv);
            ComposeUpdater.updateCompositeKeyHash($composer);
            ComposeSetter composeSetter$iv2 = DispatchingValue.SET_MODIFIER;
            ComposeUpdater.set($composer, paramQualifierModifier$iv, composeSetter$iv2);
            // The click lambda is rebuilt only when onClick's slot reads changed (256) or item is
            // a different instance. Otherwise an unchanged row keeps its remembered PairLambda.
            boolean invalid$iv6 = ($dirty & 896) == 256;
            boolean invalid$iv7 = ($dirty & 112) == 32 || $composer.changedInstance(item);
            boolean invalid$iv8 = invalid$iv6 | invalid$iv7;
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv8 || it$iv2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                it$iv2 = new PairLambda(onClick, item, (byte) 9);
                $composer.updateRememberedValue(it$iv2);
            }
            Config2 modifier$iv3 = SizeModifiers.fillMaxWidth(Card.clickable(modifier$iv, false, null, null, (Function0) it$iv2, 15), 1.0f);
            // Padding is chained after clickable, so the padded space still lies inside the click
            // area.
            Config2 modifier$iv4 = PaddingModifiers.padding(PaddingModifiers.padding(modifier$iv3, 0.0f, 4.0f, 1), 20.0f, 0.0f, 2);
            VerticalAlignment alignmentVertical$iv = DummyTypeContext.ZERO_FACTOR;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy$iv2 = Spacers.measurePolicy(androidx.compose.ui.Alignment.Companion.getStart(), alignmentVertical$iv, $composer, 48);
            int compositeKeyHash$iv2 = $composer.getCompoundKeyHash();
            NodeHolder currentCompositionLocalMap$iv2 = $composer.getCurrentCompositionLocalMap();
            Config2 materializedModifier$iv = ComposedModifier.materialize($composer, modifier$iv4);
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy$iv2, setMeasurePolicy$iv);
            ComposeUpdater.set($composer, currentCompositionLocalMap$iv2, setLocals$iv);
            ListUtils.setCompositeKeyHash(compositeKeyHash$iv2, $composer, composeSetter$iv, $composer);
            ComposeUpdater.set($composer, materializedModifier$iv, composeSetter$iv2);
            // A width of 42 with aspect ratio 1 makes the thumbnail box a 42 by 42 square.
            Config2 boxModifier$iv = AspectRatioModifiers.aspectRatio(SizeModifiers.size(modifier$iv, 42.0f), 1.0f);
            MeasurePolicy maxIntrinsicMeasurePolicy$iv2 = Spacers.measurePolicy(DummyTypeContext.TOP_LEFT, false);
            int compositeKeyHash$iv3 = $composer.getCompoundKeyHash();
            NodeHolder it$iv3 = $composer.getCurrentCompositionLocalMap();
            Config2 $this$background33MinOrNull_u24lambda_u248 = ComposedModifier.materialize($composer, boxModifier$iv);
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, maxIntrinsicMeasurePolicy$iv2, setMeasurePolicy$iv);
            ComposeUpdater.set($composer, it$iv3, setLocals$iv);
            ListUtils.setCompositeKeyHash(compositeKeyHash$iv3, $composer, composeSetter$iv, $composer);
            ComposeUpdater.set($composer, $this$background33MinOrNull_u24lambda_u248, composeSetter$iv2);
            // Placeholder items draw a letter avatar from the image string; other items load
            // item.getImage() into a clipped area. The two branches use distinct replace-group
            // keys, which keeps their slots apart when an item switches from one branch to the
            // other.
            if (item.isPlaceholder()) {
                $composer.startReplaceGroup(2086438256);
                AvatarViews.letterAvatar(item.getImage(), item.getImage(), Background.clip(SizeModifiers.FILL_MAX_SIZE, Palette.roundedCorners(8.0f)), SpanUnitUtil.sp(6), $composer, 3072);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(2086802599);
                String imageUrl$iv$iv = item.getImage();
                Config2 modifier$iv5 = Background.clip(SizeModifiers.fillMaxWidth(modifier$iv, 1.0f).then(SizeModifiers.FILL_HEIGHT), Palette.roundedCorners(8.0f));
                WindowUtil.loadImage(imageUrl$iv$iv, 2131231843, modifier$iv5, null, $composer, 0, 8);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            EmptySpace.spacer($composer, SizeModifiers.width(modifier$iv, 16.0f));
            ColumnMeasurePolicy measurePolicy$iv3 = ColumnImpl.measurePolicy(arrangementVertical$iv, alignmentHorizontal$iv, $composer, 0);
            int compositeKeyHash$iv4 = $composer.getCompoundKeyHash();
            NodeHolder currentCompositionLocalMap$iv3 = $composer.getCurrentCompositionLocalMap();
            Config2 column33MinOrNull$iv = ComposedModifier.materialize($composer, modifier$iv);
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy$iv3, setMeasurePolicy$iv);
            ComposeUpdater.set($composer, currentCompositionLocalMap$iv3, setLocals$iv);
            ListUtils.setCompositeKeyHash(compositeKeyHash$iv4, $composer, composeSetter$iv, $composer);
            ComposeUpdater.set($composer, column33MinOrNull$iv, composeSetter$iv2);
            FontWeight weight$iv = FontWeight.EMPHASIS;
            LocalKey colorsKey$iv = BooleanFactory.LOCAL_COLORS;
            long titleColor = ((ColorScheme) $composer.consume(colorsKey$iv)).onSurface;
            long jK = SpanUnitUtil.sp(14);
            // The title is the accent string at 14 sp in the onSurface color. Passing $dirty & 0xe
            // forwards accent's change slot, so the text call can skip on its own.
            TextComposables.text(accent, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpecs.of(titleColor, jK, weight$iv, 0L, 0L, null, 0, 0, 0L, null, 16777208), $composer, $dirty & 0xe, 0, 65534);
            String text2 = StringJoins.concat(item.getNumber(), "#");
            long subtitleColor = ((ColorScheme) $composer.consume(colorsKey$iv)).onSurfaceVariant;
            long jH = SpanUnitUtil.sp(12);
            // The subtitle uses 12 sp in onSurfaceVariant and passes a change mask of 0, so no
            // change information is forwarded.
            TextComposables.text(text2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpecs.of(subtitleColor, jH, weight$iv, 0L, 0L, null, 0, 0, 0L, null, 16777208), $composer, 0, 0, 65534);
            EmptySpace.spacer($composer, ListUtils.endNodesWithSpacing($composer, true, true, modifier$iv, 20.0f));
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures all three arguments and the original $changed, not the
            // computed $dirty.
            endRestartGroup.updateScope(new UiHelpers2(accent, item, onClick, $changed, (byte) 11));
        }
    }

    /**
     * Resolves an ItemListViewModel from the current ViewModelStoreOwner and collects that model's
     * items and selection for itemId as state. It keeps a saveable filter string and passes the
     * filtered list, the states and both callbacks to ItemListContent inside the theme. The change
     * slots are itemId at bits 1–3, onItemClick at 4–6 and onDismiss at 7–9.
     */
    public static final void SearchableList(int $changed, Composer $composer, String itemId, Function0 onDismiss, Function1 onItemClick) {
        $composer.startRestartGroup(793664559);
        int $dirty = $changed | ($composer.changed(itemId) ? 4 : 2) | ($composer.changedInstance(onItemClick) ? 32 : 16)
                | ($composer.changedInstance(onDismiss) ? 256 : 128);
        if (ComposerHelper.shouldExecute($composer, $dirty & 1, ($dirty & 0x93) != 146)) {
            ViewModelOwner vmStoreOwner$iv = LocalOwners.current($composer);
            // Without an owner, the failure is reported through Logger3.fail and the function
            // returns before any content is emitted.
            if (vmStoreOwner$iv == null) {
                Logger3.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            SimpleAllocator key$iv$iv = ViewModelKeys.key(OwnerDefaults.factory(vmStoreOwner$iv), $composer);
            ExtrasBundle extras$iv = OwnerDefaults.extras(vmStoreOwner$iv);
            ItemSource itemSource$iv = ((ItemListViewModel) ViewModelResolver.get(ReflectionBridge.FACTORY.kotlinClass(ItemListViewModel.class), vmStoreOwner$iv, key$iv$iv, extras$iv, $composer)).repository.itemSource;
            // Until the collected sources emit, the items start as an empty list and the selection
            // starts as null.
            androidx.compose.runtime.MutableState itemsState$iv = StateCollectors.collect(((ItemSourceImpl) itemSource$iv).itemsFor(itemId), EmptyList.INSTANCE, $composer);
            androidx.compose.runtime.MutableState queryState$iv = StateCollectors.collect(((ItemSourceImpl) itemSource$iv).selectedFor(itemId), null, $composer);
            Object[] keys$iv$iv = new Object[0];
            Object it$iv = $composer.rememberedValue();
            // The initial-value factory for the filter is created only while the slot is empty and
            // is reused after that.
            if (it$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                it$iv = new StateFactoryLambda((byte) 11);
                $composer.updateRememberedValue(it$iv);
            }
            androidx.compose.runtime.MutableState filterState$iv = (androidx.compose.runtime.MutableState) SaveableState.remember(keys$iv$iv, (Function0) it$iv, $composer, 48);
            String title2$iv = StringResources.string(2132019917, $composer);
            Iterable value$iv$iv = (List) itemsState$iv.getValue();
            ArrayList destination$iv$iv = new ArrayList<>();
            // A blank filter keeps every item; otherwise the item number has to contain it
            for (Object element$iv$iv : value$iv$iv) {
                DisplayItem item = (DisplayItem) element$iv$iv;
                // Example: filter "12" keeps numbers 12 and 3120 but not 21. The match ignores
                // case, because the third argument is true.
                if (StringsKt.isBlank((CharSequence) filterState$iv.getValue()) ? true
                        : StringsKt.contains(String.valueOf(item.getNumber()), (CharSequence) filterState$iv.getValue(), true)) {
                    destination$iv$iv.add(element$iv$iv);
                }
            }
            ItemListContent content = new ItemListContent(destination$iv$iv, queryState$iv, onItemClick, onDismiss, filterState$iv, title2$iv, itemsState$iv);
            BooleanFactory.applyTheme(false, ComposableLambdas.create(-1641367470, content, $composer), $composer, 48, 1);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ItemListRestart(itemId, onItemClick, onDismiss, $changed, (byte) 0));
        }
    }

    /**
     * Wraps content in a colored surface with optional leading and trailing slots; when a shape is
     * given, the surface is also clickable. $default marks omitted arguments: 4 is leading, 8
     * trailing, 0x10 shape and 0x20 containerColor. Omitted ones become null,
     * IconContents.DEFAULT_TRAILING, null and the theme's surface color.
     */
    public static final void ColoredSurface(Function2 content, Config2 modifier, ComposableLambda leading, ComposableLambda trailing, Shape shape, long containerColor, long contentColor, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(1024942157);
        // Setting 0x30 marks the modifier's slot without comparing the modifier against the
        // previous call.
        int i3 = $changed | 0x30;
        int leadingDefault = $default & 4;
        ComposableLambda leading2;
        if (leadingDefault != 0) {
            i3 = $changed | 0x1b0;
            leading2 = leading;
        } else if (($changed & 0x180) == 0) {
            leading2 = leading;
            i3 |= $composer.changedInstance(leading) ? 256 : 128;
        } else {
            leading2 = leading;
        }
        int trailingDefault = $default & 8;
        ComposableLambda trailing2;
        if (trailingDefault != 0) {
            i3 |= 0xc00;
            trailing2 = trailing;
        } else if (($changed & 0xc00) == 0) {
            trailing2 = trailing;
            i3 |= $composer.changedInstance(trailing) ? 2048 : 1024;
        } else {
            trailing2 = trailing;
        }
        int shapeDefault = $default & 0x10;
        int i4;
        Shape shape2;
        if (shapeDefault != 0) {
            i4 = i3 | 0x6000;
            shape2 = shape;
        } else {
            shape2 = shape;
            i4 = i3 | ($composer.changedInstance(shape) ? 16384 : 8192);
        }
        int colorBits;
        if (($default & 0x20) == 0 && $composer.changedValue(containerColor)) {
            colorBits = 131072;
        } else {
            colorBits = 65536;
        }
        int $dirty = i4 | colorBits | 0x80000;
        Config2 config22;
        // A skip requires bit 0 to be clear and the low bit of every slot to be set (0x92492).
        // Because 0x80000 is always ORed in, the contentColor slot never stands in the way of a
        // skip.
        if (ComposerHelper.shouldExecute($composer, $dirty & 1, (0x92493 & $dirty) != 599186)) {
            $composer.startDefaults();
            Config2 clickModifier = ModifierDefaults.EMPTY;
            int $dirty2;
            // On a forced restart while the defaults are still valid, skipToGroupEnd passes over
            // the defaults group and the given modifier is used. The color slots are cleared from
            // the mask.
            if (($changed & 1) != 0 && !$composer.defaultsInvalid()) {
                $composer.skipToGroupEnd();
                config22 = modifier;
                $dirty2 = (($default & 0x20) != 0 ? $dirty & ~0x70000 : $dirty) & ~0x380000;
            } else {
                if (leadingDefault != 0) {
                    leading2 = null;
                }
                if (trailingDefault != 0) {
                    trailing2 = IconContents.DEFAULT_TRAILING;
                }
                if (shapeDefault != 0) {
                    shape2 = null;
                }
                if (($default & 0x20) != 0) {
                    containerColor = ((ColorScheme) $composer.consume(BooleanFactory.LOCAL_COLORS)).surface;
                    $dirty &= ~0x70000;
                }
                // Whenever this branch runs, contentColor is taken from the theme's onSurface.
                contentColor = ((ColorScheme) $composer.consume(BooleanFactory.LOCAL_COLORS)).onSurface;
                $dirty2 = $dirty & ~0x380000;
                config22 = clickModifier;
            }
            $composer.endDefaults();
            // A shape makes the surface clickable, using a remembered interaction source, a
            // remembered no-op handler and that shape. The empty replace group in the other branch
            // keeps the group layout paired across both paths.
            if (shape2 != null) {
                $composer.startReplaceGroup(1129739100);
                Object it$iv$iv$iv = $composer.rememberedValue();
                EmptyValue placeholder$iv$iv$iv = androidx.compose.runtime.Composer.Companion.getEmpty();
                // Reuses the remembered interaction source and calls ListUtils.createRemembered
                // only when the slot is empty.
                InteractionTracker interactionSource$iv = (InteractionTracker) (it$iv$iv$iv == placeholder$iv$iv$iv ? ListUtils.createRemembered($composer) : it$iv$iv$iv);
                Object onClick$iv = $composer.rememberedValue();
                if (onClick$iv == placeholder$iv$iv$iv) {
                    onClick$iv = new NoOpLambda((byte) 23);
                    $composer.updateRememberedValue(onClick$iv);
                }
                clickModifier = Card.clickableWith(clickModifier, interactionSource$iv, false, null, shape2, (Function0) onClick$iv, 444);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1129964501);
                $composer.endReplaceGroup();
            }
            Config2 coloredSurfaceModifier = config22.then(clickModifier);
            ComposableLambda wrappedContent = ComposableLambdas.create(822719369, new SurfaceContent(trailing2, leading2, content, (byte) 0), $composer);
            // The expression $dirty2 >> 9 & 0x380 moves containerColor's slot from bits 16–18 down
            // to bits 7–9 for surface. For example, a changed color (131072) becomes 256.
            SurfaceLayout.surface(coloredSurfaceModifier, SurfaceShapes.DEFAULT, containerColor, contentColor, null, 0.0f, wrappedContent, $composer, 0x1b0030 | $dirty2 >> 9 & 0x380, 16);
        } else {
            $composer.skipToGroupEnd();
            config22 = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved arguments together with the original
            // $changed and $default masks.
            endRestartGroup.updateScope(new SurfaceRestart(content, config22, leading2, trailing2, shape2, containerColor, contentColor, $changed, $default));
        }
    }

    /** Collects the items below the node, dropping leading, repeated and trailing separators and items rejected by a filter. */
    public static final FilterResult buildFilteredList(TraversableNode excludes) {
        AddFilterList vListBuilder$iv = new AddFilterList();
        FunctionReferenceAdapter2 addFilter$iv = new FunctionReferenceAdapter2(1, vListBuilder$iv, AddFilterList.class, "addFilter",
                "addFilter$androidx_compose_foundation_foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 6);
        SwitchLambda collect$iv = new SwitchLambda((byte) 9, vListBuilder$iv);
        SwitchLambda predicate$iv = new SwitchLambda(collect$iv, addFilter$iv);
        // The visit is what fills vListBuilder's items and filters lists, which the loop below
        // reads.
        TraversalHelpers.visit(excludes, FilterNodeKeys.TRAVERSAL_KEY, predicate$iv);
        ItemList result$iv = new ItemList();
        ItemList this_$iv = vListBuilder$iv.items;
        Object[] content$iv = this_$iv.content;
        int size$iv = this_$iv.size;
        boolean atStart = true;
        Item last = null;
        Token separator = Token.SEPARATOR;
        // Separators are matched by identity with Token.SEPARATOR. Leading separators are dropped
        // while atStart holds, and a separator that directly follows an accepted separator is
        // dropped. Every other item must pass each filter, and a single false rejects it. Example:
        // [SEP, a, SEP, SEP, b, SEP] becomes [a, SEP, b, SEP] before the trailing step.
        for (int i = 0; i < size$iv; i++) {
            Item convention$iv = (Item) content$iv[i];
            if (!atStart || convention$iv != separator) {
                boolean accepted = convention$iv != separator || last != separator;
                if (accepted && convention$iv != separator) {
                    ItemList filters$iv = vListBuilder$iv.filters;
                    Object[] filterContent$iv = filters$iv.content;
                    int filterCount$iv = filters$iv.size;
                    for (int j = 0; j < filterCount$iv; j++) {
                        if (!(Boolean) ((Function1) filterContent$iv[j]).invoke(convention$iv)) {
                            accepted = false;
                            break;
                        }
                    }
                }
                if (accepted) {
                    result$iv.add(convention$iv);
                    last = convention$iv;
                }
                atStart = false;
            }
        }
        // Repeated separators are never added, so at most one trailing separator can exist and
        // removing the last element is enough. For example, with b rejected by a filter, [a, SEP,
        // b] ends up as [a].
        if ((Item) (!result$iv.isEmpty() ? result$iv.content[result$iv.size - 1] : null) == separator) {
            result$iv.removeAt(result$iv.size - 1);
        }
        ListView listView = result$iv.view;
        // The view is created and stored on the result, so later reads of result$iv.view return
        // this same object.
        if (listView == null) {
            listView = new ListView((byte) 0, result$iv);
            result$iv.view = listView;
        }
        return new FilterResult(listView);
    }

    /**
     * Compares two entries' code sequences place by place, then by length, returning negative,
     * zero or positive. An index with a non-null entry in sourceCodeInfos uses that entry's spec;
     * any other index is read from sourceCodes into its scratch buffer, which this call
     * overwrites. Example: ab against abc match in both places, so Integer.compare(2, 3) decides
     * and returns -1.
     */
    public static int compareSuffixes(int index, int other, SourceCodeTable sourceCodes, SourceCodeInfo[] sourceCodeInfos, CodeText tmpText1, CodeText tmpText2) {
        int length = sourceCodeInfos.length;
        boolean isBuiltIn$iv = index < length && sourceCodeInfos[index] != null;
        boolean isBuiltIn$iv2 = other < sourceCodeInfos.length && sourceCodeInfos[other] != null;
        int length1;
        if (isBuiltIn$iv) {
            length1 = sourceCodeInfos[index].getSpec().length();
        } else {
            sourceCodes.read(tmpText1, index);
            length1 = tmpText1.length();
        }
        int length2;
        if (isBuiltIn$iv2) {
            length2 = sourceCodeInfos[other].getSpec().length();
        } else {
            sourceCodes.read(tmpText2, other);
            length2 = tmpText2.length();
        }
        int min = Math.min(length1, length2);
        for (int i11 = 0; i11 < min; i11++) {
            int charAt$iv;
            if (isBuiltIn$iv) {
                charAt$iv = sourceCodeInfos[index].getSpec().codeAt(i11);
            } else {
                charAt$iv = tmpText1.codeAt(i11);
            }
            int charAt$iv2;
            if (isBuiltIn$iv2) {
                charAt$iv2 = sourceCodeInfos[other].getSpec().codeAt(i11);
            } else {
                charAt$iv2 = tmpText2.codeAt(i11);
            }
            if (charAt$iv != charAt$iv2) {
                return charAt$iv < charAt$iv2 ? -1 : 1;
            }
        }
        return Integer.compare(length1, length2);
    }

    /** Quicksort of the suffix indices with a median-of-three pivot. */
    public static void sortSuffixes(int[] suffixes, SourceCodeTable sourceCodes, SourceCodeInfo[] sourceCodeInfos, CodeText tmpText1, CodeText tmpText2, int start, int end) {
        // Sorts the inclusive range start..end in place; a range of one entry or none returns at
        // once.
        if (start >= end) {
            return;
        }
        int mid = (start + end) >>> 1;
        // These three compare-and-swaps order the start, mid and end entries so the median ends up
        // at mid. Example: [c, a, b] becomes [a, b, c].
        if (compareSuffixes(suffixes[mid], suffixes[start], sourceCodes, sourceCodeInfos, tmpText1, tmpText2) < 0) {
            int tmp = suffixes[start];
            suffixes[start] = suffixes[mid];
            suffixes[mid] = tmp;
        }
        if (compareSuffixes(suffixes[end], suffixes[start], sourceCodes, sourceCodeInfos, tmpText1, tmpText2) < 0) {
            int tmp2 = suffixes[start];
            suffixes[start] = suffixes[end];
            suffixes[end] = tmp2;
        }
        if (compareSuffixes(suffixes[end], suffixes[mid], sourceCodes, sourceCodeInfos, tmpText1, tmpText2) < 0) {
            int tmp3 = suffixes[mid];
            suffixes[mid] = suffixes[end];
            suffixes[end] = tmp3;
        }
        // Moving the pivot to end lets the loop partition start..end-1, collecting entries smaller
        // than the pivot at start..i.
        int pivotValue = suffixes[mid];
        suffixes[mid] = suffixes[end];
        suffixes[end] = pivotValue;
        int i = start - 1;
        for (int j = start; j < end; j++) {
            if (compareSuffixes(suffixes[j], pivotValue, sourceCodes, sourceCodeInfos, tmpText1, tmpText2) < 0) {
                i++;
                int tmp5 = suffixes[i];
                suffixes[i] = suffixes[j];
                suffixes[j] = tmp5;
            }
        }
        // Swapping into i + 1 puts the pivot in its final place, so the recursive calls cover
        // start..i and i+2..end and leave it out. When partitions are uneven, the recursion depth
        // grows with the size of the range.
        int swapArrayIndices$iv6 = i + 1;
        int tmp6 = suffixes[swapArrayIndices$iv6];
        suffixes[swapArrayIndices$iv6] = suffixes[end];
        suffixes[end] = tmp6;
        sortSuffixes(suffixes, sourceCodes, sourceCodeInfos, tmpText1, tmpText2, start, i);
        sortSuffixes(suffixes, sourceCodes, sourceCodeInfos, tmpText1, tmpText2, i + 2, end);
    }

    public static final ObjectSet copySet(ObjectSet $this$copy) {
        int size = $this$copy.size;
        // An empty source returns the shared ObjectSets.ZERO rather than a new set, so callers
        // must not assume they get a fresh instance.
        if (size == 0) {
            return ObjectSets.ZERO;
        }
        ObjectSet copy = new ObjectSet(size);
        Object[] elements = $this$copy.elements;
        long[] links = $this$copy.links;
        int next;
        // Follows the insertion-order links from the head entry
        for (int i = $this$copy.head; i != Integer.MAX_VALUE; i = next) {
            // The next index is stored in the 31 bits starting at bit 31 of links[i], and
            // Integer.MAX_VALUE ends the chain. Example: links[i] = 5L << 31 gives next = 5.
            // Adding elements in this order keeps the source's insertion order.
            next = (int) (links[i] >> 31 & 0x7fffffffL);
            copy.add(elements[i]);
        }
        return copy;
    }
}
