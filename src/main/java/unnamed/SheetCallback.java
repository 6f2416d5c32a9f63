/*
 * Forwards sheet events to its fragment. A selection replaces the list in n1().b and then calls
 * o1(), and a dismissal calls a() on m1().b.
 */
package unnamed;

import java.util.List;

public final class SheetCallback implements SheetDismissListener {
	public final SheetFragment fragment;

	public SheetCallback(SheetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemsSelected(List items) {
		SheetFragment.a constants = SheetFragment.G1;
		this.fragment.n1().b = items;
		this.fragment.o1();
	}

	@Override
	public final void onDismiss() {
		SheetFragment.a constants = SheetFragment.G1;
		this.fragment.m1().b.a();
	}
}
