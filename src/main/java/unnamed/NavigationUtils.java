/*
 * Static helpers that share no state with one another. createOptions sorts and prunes byte-string
 * options, then builds a flat int trie by calling writeNode. writeNode emits select nodes
 * (positive branch count) and scan nodes (negative run length) into a BufferSink, placing children
 * after their parent and referring to them by negated absolute offsets. findNavController looks
 * for a NavController through parent fragments, then the fragment's view, then a dialog's decor
 * view. drawSelectedItems draws a rounded, bordered, clickable box whose row depends on the set's
 * size.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import android.app.Dialog;
import android.os.UserManager;
import android.view.View;
import android.view.Window;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class NavigationUtils {
    public static final int NO_FLAGS
            = 0;

    // Encodes the sorted options as a trie of ints into sink, recursing into child nodes.
    public static void writeNode(long base, BufferSink sink, int pos, ArrayList eints, int start, int stop, ArrayList ends) {
        // Requires a non-empty range; an empty one logs a warning and writes nothing.
        if (start < stop) {
            // Every entry in the range must be at least pos bytes long; otherwise the node is
            // abandoned with a warning.
            for (int i = start; i < stop; i++) {
                if (((EdKeyBytes) eints.get(i)).length() < pos) {
                    Logger3.warn("Failed requirement.");
                    return;
                }
            }
            EdKeyBytes firstTrie = (EdKeyBytes) eints.get(start), lastTrie = (EdKeyBytes) eints.get(stop - 1);
            // -1 records that no option ends exactly at this node.
            int firstCopy = -1;

            // Sorting puts an entry that ends at pos first. Its original index becomes the node's
            // prefix match, and the entry is left out of the branches below.
            if (pos == firstTrie.length()) {
                firstCopy = ((Number) ends.get(start)).intValue();
                start++;
                firstTrie = (EdKeyBytes) eints.get(start);
            }

            // Differing bytes at pos in the first and last entries mean several branches, giving a
            // select node. Equal bytes mean, by sort order, that every entry in the range shares
            // that byte, giving a scan node.
            if (firstTrie.byteAt(pos) != lastTrie.byteAt(pos)) {
                // Counts distinct bytes at pos by counting changes between sorted neighbours; for
                // example, "ab", "ac" and "ad" at pos 1 give 3.
                int prefix = 1;
                for (int i = start + 1; i < stop; i++) {
                    if (((EdKeyBytes) eints.get(i - 1)).byteAt(pos) != ((EdKeyBytes) eints.get(i)).byteAt(pos)) {
                        prefix++;
                    }
                }
                // a is this node's absolute int position (base plus the ints already in sink)
                // moved past the two header ints. b then skips one byte int and one result int per
                // branch, landing where the first child node will sit.
                final long a = ((sink.size / 4L) + base) + 1 + 1;
                final long b = a + (prefix << 1);
                // Select node layout: branch count, prefix match, the distinct bytes in ascending
                // order, then one result int per byte.
                sink.writeInt(prefix);
                sink.writeInt(firstCopy);
                for (int i = start; i < stop; i++) {
                    byte branch = ((EdKeyBytes) eints.get(i)).byteAt(pos);
                    if (i == start || branch != ((EdKeyBytes) eints.get(i - 1)).byteAt(pos)) {
                        // Masked to 0..255 so bytes above 0x7f are stored unsigned.
                        sink.writeInt(0xff & branch);
                    }
                }
                // Children go into a separate buffer so all of this node's result ints stay
                // contiguous; the buffer is appended after the last of them.
                BufferSink childNodes = new BufferSink();
                int from = start;
                while (from < stop) {
                    byte rangeByte = ((EdKeyBytes) eints.get(from)).byteAt(pos);
                    int to = from + 1;
                    int end;
                    while (to < stop && rangeByte == ((EdKeyBytes) eints.get(to)).byteAt(pos)) {
                        to++;
                    }
                    end = to;

                    // A branch holding one entry that ends right after this byte becomes a leaf
                    // storing that option's original index directly.
                    if (from + 1 == end && pos + 1 == ((EdKeyBytes) eints.get(from)).length()) {

                        sink.writeInt(((Number) ends.get(from)).intValue());
                    } else {

                        // Otherwise the result is the child's negated absolute position (b plus
                        // the ints already in childNodes), so a reader tells a child pointer from
                        // a leaf index by its sign. Passing b as base keeps the child's own
                        // offsets absolute.
                        sink.writeInt((int) ((childNodes.size / 4L) + b) * -1);
                        writeNode(b, childNodes, pos + 1, eints, from, end, ends);
                    }
                    from = end;
                }
                sink.writeBuffer(childNodes);
            } else {

                // Length of the run shared by the first and last entries from pos, capped at the
                // shorter of the two; sorted order makes the run common to every entry between
                // them.
                int scanByteCount = 0;
                for (int i = pos, end = Math.min(firstTrie.length(), lastTrie.length()); i < end; i++) {
                    if (firstTrie.byteAt(i) != lastTrie.byteAt(i)) {
                        break;
                    }
                    scanByteCount++;
                }

                final long a = ((sink.size / 4L) + base) + 1 + 1;
                // b lies past the run bytes and the single result int, which is where the only
                // child will start.
                final long b = (a + scanByteCount) + 1;
                // Scan node layout: negated run length, prefix match, the run bytes, then one
                // result int.
                sink.writeInt(-scanByteCount);
                sink.writeInt(firstCopy);
                int end = pos + scanByteCount;
                for (int i = pos; i < end; i++) {
                    sink.writeInt(0xff & firstTrie.byteAt(i));
                }
                // With one entry left, that entry must end exactly where the run ends, and its
                // index becomes the result; otherwise an error is logged and the node stops short.
                if (start + 1 == stop) {
                    if (end != ((EdKeyBytes) eints.get(start)).length()) {
                        Logger3.error("Check failed.");
                        return;
                    }
                    sink.writeInt(((Number) ends.get(start)).intValue());
                    return;
                }
                BufferSink childNodes = new BufferSink();
                // childNodes is still empty, so this pointer is simply -b.
                sink.writeInt((int) ((childNodes.size / 4L) + b) * -1);
                writeNode(b, childNodes, end, eints, start, stop, ends);
                sink.writeBuffer(childNodes);
            }
        } else {
            Logger3.warn("Failed requirement.");
        }
    }

    public static AlertViewModel findNavController(androidx.fragment.app.Fragment owner) {
        // First search up the ownership hierarchy of our direct fragment
        androidx.fragment.app.Fragment findFragment = owner;
        // Each step checks the fragment itself, then the fragment reached through N().A, before
        // moving on to M(); the loop ends when M() yields null.
        while (findFragment != null) {
            if (findFragment instanceof NavHostFragment) {
                return ((NavHostFragment) findFragment).getNavController();
            }
            androidx.fragment.app.Fragment primaryNavigation = findFragment.N().A;
            if (primaryNavigation instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavigation).getNavController();
            }
            findFragment = findFragment.M();
        }

        // If the owner fragment does not have a NavController, it may have an owning
        // view in which the NavController may have been set
        final View findView = owner.S();
        // The view fallback uses the original owner, not the last fragment reached in the loop.
        if (findView != null) {
            return NavigationProvider.getNavController(findView);
        }

        // If the owner fragment is part of a view that is not a direct descendant of
        // a view that contains the NavController (such as having the NavController
        // view set in the Activity), it may be a DialogFragment with a separate owning
        // Dialog.
        final androidx.fragment.app.Fragment dfragment = owner;
        // Only fragments of type androidx.fragment.app.h get the dialog fallback, and only when
        // l1() gives a dialog whose window has a decor view.
        if (dfragment instanceof androidx.fragment.app.h) {
            final Dialog dialog = ((androidx.fragment.app.h) dfragment).l1();
            if (dialog != null) {
                final Window w = dialog.getWindow();
                if (w != null) {
                    final View findDialogView = w.getDecorView();
                    if (findDialogView != null) {
                        return NavigationProvider.getNavController(findDialogView);
                    }
                }
            }
        }

        // Reached when none of the three sources produced a result; the message is logged and null
        // is returned.
        Logger3.error(BuilderAppender.buildMessage(owner, "Fragment ", " does not have a NavController set"));
        return null;
    }

    public static ImmutablePairList createOptions(final EdKeyBytes... options) {
        // No options yield a trie of just {0, -1}: a select node with zero branches and no prefix
        // match.
        if (options.length == 0) {
            return new ImmutablePairList(new EdKeyBytes[0], new int[]{
                    0,
                    -1
            });
        }
        // A sorted copy drives the trie, while options keeps the caller's order, which supplies
        // the indices stored in leaves.
        final ArrayList edInts = ByteArrayFormatter.toList(options);
        Collections2.sort(edInts);
        // ends[i] will hold the original index of the option at sorted position i, and -1 until
        // that is assigned.
        final ArrayList ends = new ArrayList(edInts.size());
        for (int i = 0, size = edInts.size(); i < size; i++) {
            ends.add(-1);
        }
        for (int i = 0; i < options.length; i++) {
            final EdKeyBytes o = options[i];
            final int index = ListFactory.indexOf(edInts, o);
            ends.set(index, i);
        }
        // After sorting, an empty option would come first, so checking index 0 is enough; it is
        // refused with a warning and null.
        if (((EdKeyBytes) edInts.get(0)).length() <= 0) {
            Logger3.warn("the empty byte string is not a supported option");
            return null;
        }
        // Options that start with an earlier option sort directly after it. An equal-length match
        // is a duplicate and aborts with null. A longer match listed later in options is removed,
        // because the shorter option already ends on that path as a prefix match. For ["ab",
        // "abc"], "abc" is dropped; for ["abc", "ab"], both stay.
        for (int a = 0; a < edInts.size(); ) {
            final EdKeyBytes aInt = (EdKeyBytes) edInts.get(a);
            int b;
            for (b = a + 1; b < edInts.size() && ((EdKeyBytes) edInts.get(b)).rangeEquals(0, aInt, aInt.length()); b++) {
                final EdKeyBytes bInt = (EdKeyBytes) edInts.get(b);
                if (bInt.length() == aInt.length()) {
                    ErrorThrower4.throwWithMessage(bInt, "duplicate option: ");
                    return null;
                } else if (((Number) ends.get(b)).intValue() > ((Number) ends.get(a)).intValue()) {
                    edInts.remove(b);
                    ((Number) ends.remove(b)).intValue();
                    // Steps back so the loop header revisits the position the removed entry
                    // occupied.
                    b--;
                }
            }
            a++;
        }
        final BufferSink trieBytes = new BufferSink();
        // For ["ab", "ac"], the root is a scan node -1, -1, 97 with pointer -4. At offset 4 a
        // select node 2, -1, 98, 99 follows, with leaves 0 and 1, for ten ints in all.
        writeNode(0L, trieBytes, 0, edInts, 0, edInts.size(), ends);
        // Each int takes four bytes in the sink, so this gives the int count.
        int trieInts = (int) (trieBytes.size / 4L);
        final int[] trie = new int[trieInts];
        for (int i = 0; i < trieInts; i++) {
            trie[i] = trieBytes.readInt();
        }
        // The returned list gets its own copy of the options array alongside the trie.
        return new ImmutablePairList(Arrays.copyOf(options, options.length), trie);
    }

    /**
     * Volatile, so a change made on one thread is seen by reads on other threads without locking.
     */
    public static volatile boolean isMixcashInit = false;

    public static UserManager userManager;

    /**
     * Built once at class initialisation and shared by every reader of this field.
     */
    public static final ComposableLambdaImpl lambdaCache = new ComposableLambdaImpl(1366764037, false, new NavigationContentLambda((byte) 5));

    public static final void drawSelectedItems(final Set set, final Function0 function0, Composer composer, final int n) {
        final androidx.compose.ui.Alignment.Horizontal center_HORIZONTAL = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        // Opens a restart group so this block can be re-run on its own; endRestartGroup at the end
        // closes it.
        composer.startRestartGroup(-1804155381);
        // Change bits are 4 or 2 for set changed or unchanged, and 32 or 16 for function0, merged
        // with the caller's bits in n.
        final int n2 = n | (composer.changed(set) ? 4 : 2) | (composer.changedInstance(function0) ? 32 : 16);
        // The body runs unless both inputs read as unchanged with bit 0 clear. For n = 0 and no
        // changes, n2 is 0x12, so the test is false and the composer may skip.
        if (ComposerHelper.shouldExecute(composer, n2 & 0x1, (n2 & 0x13) != 0x12)) {
            // The interaction source is created on first composition, when EMPTY comes back, and
            // the remembered instance is reused afterwards.
            final Object rememberEventChannel = composer.rememberedValue();
            final Object empty = ComposerConstants.EMPTY;
            final MutableInteractionSource eventChannel = (MutableInteractionSource) (rememberEventChannel == empty
                    ? BuilderFinisher.rememberEventChannel(composer) : rememberEventChannel);
            final ProvidableCompositionLocal defaultTheme = ColorUtils.defaultTheme;
            final long background = ((ColorScheme2) composer.consume(defaultTheme)).background;
            final ColorAlignment empty_MARKER = ListModifiers.EMPTY_MARKER;
            final Modifier modifier = Modifier.Companion;
            final Modifier background2 = BackgroundModifiers.background(modifier, background, empty_MARKER);
            // The click handler is rebuilt only when function0's bits equal 32 (changed) or
            // nothing is stored yet, and it is then saved with updateValue.
            final int n6 = (n2 & 0x70) == 32 ? 1 : 0;
            Object clickHandler = composer.rememberedValue();
            if (n6 != 0 || clickHandler == empty) {
                clickHandler = new ClickHandler(function0, (byte) 28);
                composer.updateValue(clickHandler);
            }
            // Modifier order: background first, then clickable, then a 1-unit border in a 24-unit
            // rounded shape.
            final Modifier clickable = SlotTableUtils.clickable(background2, eventChannel, null, false, null, (Function0) clickHandler, 28);
            final RoundedShape shape = ClipShapes.rounded(24.0f);
            final Modifier border = PasswordStrengthStore.border(clickable, 1.0f, ((ColorScheme2) composer.consume(defaultTheme)).border, shape);
            final androidx.compose.ui.layout.MeasurePolicy style = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            final int intValue = composer.getCompoundKeyHash();
            final CompositionLocals currentCompositionContext = composer.getCurrentCompositionLocalMap();
            final Modifier rememberWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, border);
            // Node pattern repeated below: create the node on first insert or reuse the existing
            // one, then set measure policy, composition locals, key hash and modifier.
            composer.startReusableNode();
            final boolean inserting = composer.getInserting();
            final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            final NodeUpdater setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, style, setMeasurePolicy);
            final NodeUpdater setComposition = ComposeKeys.SET_COMPOSITION;
            ComposerHelper.set(composer, currentCompositionContext, setComposition);
            final Integer hash = intValue;
            final NodeUpdater setHash = ComposeKeys.SET_HASH;
            ComposerHelper.set(composer, hash, setHash);
            ComposerHelper.sync(composer);
            final NodeUpdater setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, rememberWrapped, setModifier);
            // A null or empty set shows placeholder text. One element shows its title and
            // subtitle, and more show chips for the whole set plus a formatted count. Every layout
            // ends with the same trailing image.
            final Collection collection = (Collection) set;
            final androidx.compose.foundation.layout.Arrangement.Horizontal start = ArrangementTop.START;
            if (collection != null && !collection.isEmpty()) {
                if (set.size() == 1) {
                    // Each case uses its own replaceable group key, so switching between cases
                    // replaces the row content instead of reusing it.
                    composer.startReplaceableGroup(907215314);
                    final Modifier paddingSymmetric = ColorPacking.paddingSymmetric(modifier, 14.0f, 9.0f);
                    final androidx.compose.ui.layout.MeasurePolicy create = RowLayoutProvider.create(start, center_HORIZONTAL, composer, 48);
                    final int intValue2 = composer.getCompoundKeyHash();
                    final CompositionLocals currentCompositionContext2 = composer.getCurrentCompositionLocalMap();
                    final Modifier rememberWrapped2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddingSymmetric);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, create, setMeasurePolicy);
                    ComposerHelper.set(composer, currentCompositionContext2, setComposition);
                    ComposerHelper.set(composer, intValue2, setHash);
                    ComposerHelper.set(composer, rememberWrapped2, setModifier);
                    final Iterable iterable = (Iterable) set;
                    // Title and subtitle both come from the first element, which in a one-element
                    // set is its only element.
                    final String title = ((AlertAction2) CollectionsKt.first(iterable)).title;
                    final Modifier iconModifier = BackgroundModifiers.clip(LayoutModifiers.paddingAllRounded(modifier, 20.0f), ClipShapes.DEFAULT_SHAPE);
                    ComposeUiHelpers2.IconTextRow(title, 2131231619, iconModifier, null, composer, 0, 8);
                    LoadingIndicator.Spacer(composer, LayoutModifiers.paddingHorizontalAll(modifier, 4.0f));
                    final String subtitle = ((AlertAction2) CollectionsKt.first(iterable)).subtitle;
                    final long sp = SpUnits.sp(14);
                    TextComposables.Text(subtitle, null, ((ColorScheme2) composer.consume(defaultTheme)).textColor, sp, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 131058);
                    LoadingIndicator.Spacer(composer, LayoutModifiers.paddingHorizontalAll(modifier, 4.0f));
                    final Modifier alignCenter = LayoutModifiers.alignCenter(modifier, 3);
                    ImageComposable.Image(PainterResources.painterResource(2131232115, 0, composer), null, alignCenter, ColorPacking.Unspecified, composer, 3512, 0);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(908211096);
                    final Modifier paddingSymmetric2 = ColorPacking.paddingSymmetric(modifier, 14.0f, 9.0f);
                    final androidx.compose.ui.layout.MeasurePolicy create2 = RowLayoutProvider.create(start, center_HORIZONTAL, composer, 48);
                    final int intValue3 = composer.getCompoundKeyHash();
                    final CompositionLocals currentCompositionContext3 = composer.getCurrentCompositionLocalMap();
                    final Modifier rememberWrapped3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddingSymmetric2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, create2, setMeasurePolicy);
                    ComposerHelper.set(composer, currentCompositionContext3, setComposition);
                    ComposerHelper.set(composer, intValue3, setHash);
                    ComposerHelper.set(composer, rememberWrapped3, setModifier);
                    // The chip content receives the whole set through ChipListContent.
                    ChipGroupHelper.render(null, LambdaFactory.composable(-893789552, new ChipListContent(set, (byte) 0), composer), composer, 48);
                    LoadingIndicator.Spacer(composer, LayoutModifiers.paddingHorizontalAll(modifier, 4.0f));
                    // The set's size is the only format argument.
                    final String formatString = StringResources.formatString(2132019533, new Object[] { set.size() }, composer);
                    final long sp2 = SpUnits.sp(14);
                    TextComposables.Text(formatString, null, ((ColorScheme2) composer.consume(defaultTheme)).textColor, sp2, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 131058);
                    LoadingIndicator.Spacer(composer, LayoutModifiers.paddingHorizontalAll(modifier, 4.0f));
                    final Modifier alignCenter2 = LayoutModifiers.alignCenter(modifier, 3);
                    ImageComposable.Image(PainterResources.painterResource(2131232115, 0, composer), null, alignCenter2, ColorPacking.Unspecified, composer, 3512, 0);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceableGroup(906481265);
                final Modifier paddingSymmetric3 = ColorPacking.paddingSymmetric(modifier, 14.0f, 9.0f);
                final androidx.compose.ui.layout.MeasurePolicy create3 = RowLayoutProvider.create(start, center_HORIZONTAL, composer, 48);
                final int intValue4 = composer.getCompoundKeyHash();
                final CompositionLocals currentCompositionContext4 = composer.getCurrentCompositionLocalMap();
                final Modifier rememberWrapped4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddingSymmetric3);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, create3, setMeasurePolicy);
                ComposerHelper.set(composer, currentCompositionContext4, setComposition);
                ComposerHelper.set(composer, intValue4, setHash);
                ComposerHelper.set(composer, rememberWrapped4, setModifier);
                final String stringWithSpacing = StringHelpers.stringWithSpacing(4.0f, 2132017247, composer, composer, modifier);
                final long sp3 = SpUnits.sp(14);
                TextComposables.Text(stringWithSpacing, null, ((ColorScheme2) composer.consume(defaultTheme)).textColor, sp3, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131058);
                LoadingIndicator.Spacer(composer, LayoutModifiers.paddingHorizontalAll(modifier, 4.0f));
                final Modifier alignCenter3 = LayoutModifiers.alignCenter(modifier, 3);
                ImageComposable.Image(PainterResources.painterResource(2131232115, 0, composer), null, alignCenter3, ColorPacking.Unspecified, composer, 3512, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer box node; each branch has already closed its own row node before
            // ending its group.
            composer.endNode();
        } else {
            // Nothing is emitted when skipping, and the previous output stays in place.
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A returned scope is given a ScopeUpdater holding set, function0 and the original n, so
        // the composable can recompose with the same arguments.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeUpdater(set, function0, n, (byte) 12));
        }
    }

}
