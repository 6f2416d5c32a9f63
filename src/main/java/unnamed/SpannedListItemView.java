/*
 * Passes all eleven constructor arguments unchanged and in the same order to ListItemViewBase,
 * adding no state or behaviour of its own.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.Pair;

public final class SpannedListItemView extends ListItemViewBase {

	public SpannedListItemView(ContainingDeclaration cd, ElementCollection sr, int prot, ItemLayout cli, boolean hh, Name fqNameConstant, Defaults9 dd, TargetResolver resolver, int mode, boolean middle, Pair pair) {
		super(cd, sr, prot, cli, hh, fqNameConstant, dd, resolver, mode, middle, pair);
	}
}
