/*
 * Pairs a key with its own new ViewModelStore and a disposable flag, and supplies equals, hashCode
 * and toString over those fields.
 */
package unnamed;

public final class StoreEntry {

  public final Object key;
  public final androidx.lifecycle.ViewModelStore store;
  public boolean isDisposable;

  public StoreEntry(Object obj) {
    this.key = obj;
    this.store = new androidx.lifecycle.ViewModelStore();
    this.isDisposable = false;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof StoreEntry)) {
      StoreEntry entry = (StoreEntry) obj;
      // The store is compared by identity, and each entry creates its own store, so an entry
      // equals only itself.
      return this.key.equals(entry.key) && this.store == entry.store && this.isDisposable == entry.isDisposable;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the 31-multiplier scheme, with 961 being 31 squared; a null key throws
    // NullPointerException here and in equals.
    return Boolean.hashCode(this.isDisposable) + ((this.store.hashCode() + (this.key.hashCode() * 31)) * 961);
  }

  @Override
  public final String toString() {
    boolean z = this.isDisposable;
    StringBuilder sb = new StringBuilder("Entry(key=");
    sb.append(this.key);
    sb.append(", store=");
    sb.append(this.store);
    // refCount is always printed as 0.
    sb.append(", refCount=0, isDisposable=");
    return sb.append(z).append(")").toString();
  }
}
