/*
 * Compose item-content callback: given an item scope, an index, a composer and change flags, it
 * renders SelectableRow for items[index]. The row is marked selected when the set contains that
 * item. A ToggleSelectionCallback over the set and the item is remembered in the composition and
 * handed to the row as onToggle. The two kinds run the same steps and differ only in the
 * replace-group key and the byte given to the callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import android.os.Parcelable;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectableListContent implements Function4 {

    public final byte kind;
    public final List items;
    public final Set assetsPrefResult;

    public SelectableListContent(List items, Set set, byte b) {
        this.kind = b;
        this.items = items;
        this.assetsPrefResult = set;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        EmptyMarker empty = CompositionDefaults.EMPTY;
        List items = this.items;
        int indexUnchangedFlag = 16;
        int scopeUnchangedFlag = 2;
        Set selected = this.assetsPrefResult;
        switch (kind) {
            case 0: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer $composer = (Composer) p2;
                int $changed = ((Number) p3).intValue();
                int dirty;
                // Bits 6 of $changed carry the caller's knowledge of the scope. When they are
                // zero, the composer is asked, giving 4 if the scope changed and 2 if not.
                if (($changed & 6) == 0) {
                    dirty = ($composer.changed(scope) ? 4 : scopeUnchangedFlag) | $changed;
                } else {
                    dirty = $changed;
                }
                // Bits 0x30 do the same for the index, giving 32 if it changed and 16 if not.
                if (($changed & 0x30) == 0) {
                    dirty |= $composer.changed(index) ? 32 : indexUnchangedFlag;
                }
                // With $changed 0 and neither argument changed, dirty is 2|16 = 18, and 18 & 0x93
                // is 18, not 146, so the second argument is true. It is false only when bits 2, 16
                // and 128 are set and bit 1 is clear.
                if (ComposerHelper.shouldExecute($composer, dirty & 1, (dirty & 0x93) != 146)) {
                    SelectableItem item = (SelectableItem) items.get(index);
                    $composer.startReplaceGroup(1827632912);
                    boolean isSelected = selected.contains(item);
                    // The non-short-circuit | evaluates both checks. A new callback is made when
                    // either instance changed or nothing has been remembered yet; otherwise the
                    // stored callback is reused.
                    boolean invalid = $composer.changedInstance(selected) | $composer.changedInstance(item);
                    Object value = $composer.rememberedValue();
                    if (invalid || value == empty) {
                        value = new ToggleSelectionCallback(selected, item, (byte) 0);
                        $composer.updateRememberedValue(value);
                    }
                    Function1 onToggle = (Function1) value;
                    Parcelable.Creator<SelectableItem> creator = SelectableItem.CREATOR;
                    SelectableRow.render(item, isSelected, onToggle, $composer, 8);
                    $composer.endReplaceGroup();
                } else {
                    // Skipping leaves the previously composed row in place.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer $composer = (Composer) p2;
                int $changed = ((Number) p3).intValue();
                int dirty;
                if (($changed & 6) == 0) {
                    dirty = ($composer.changed(scope) ? 4 : scopeUnchangedFlag) | $changed;
                } else {
                    dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    dirty |= $composer.changed(index) ? 32 : indexUnchangedFlag;
                }
                if (ComposerHelper.shouldExecute($composer, dirty & 1, (dirty & 0x93) != 146)) {
                    SelectableItem item = (SelectableItem) items.get(index);
                    $composer.startReplaceGroup(-1675319606);
                    boolean isSelected = selected.contains(item);
                    boolean invalid = $composer.changedInstance(selected) | $composer.changedInstance(item);
                    Object value = $composer.rememberedValue();
                    if (invalid || value == empty) {
                        // Byte 1 here, instead of 0, selects the callback's other kind.
                        value = new ToggleSelectionCallback(selected, item, (byte) 1);
                        $composer.updateRememberedValue(value);
                    }
                    Function1 onToggle = (Function1) value;
                    Parcelable.Creator<SelectableItem> creator = SelectableItem.CREATOR;
                    SelectableRow.render(item, isSelected, onToggle, $composer, 8);
                    $composer.endReplaceGroup();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
