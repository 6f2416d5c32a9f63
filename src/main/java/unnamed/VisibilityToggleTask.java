/*
 * Switches a SearchFragment between its progress and content views. Mode 0 hides progress and
 * shows content; any other mode does the reverse. If requireAttached throws IllegalStateException,
 * the task returns without touching the views.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class VisibilityToggleTask implements Runnable {
  public final byte mode;
  public final SearchFragment owner;

  public VisibilityToggleTask(SearchFragment owner, byte mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void run() {
    byte b = this.mode;
    SearchFragment searchFragment = this.owner;
    switch (b) {
      case 0:
        KProperty[] entries = SearchFragment.ENTRIES;
        try {
          searchFragment.requireAttached();
        } catch (IllegalStateException ignored) {
          return;
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        searchFragment.getBinding6().progressView.setVisibility(8);
        searchFragment.getBinding6().contentView.setVisibility(0);
        break;
      default:
        KProperty[] otherEntries = SearchFragment.ENTRIES;
        try {
          searchFragment.requireAttached();
        } catch (IllegalStateException ignored) {
          return;
        }
        searchFragment.getBinding6().progressView.setVisibility(0);
        searchFragment.getBinding6().contentView.setVisibility(8);
        break;
    }
  }
}
