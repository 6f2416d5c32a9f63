/*
 * Pairs a Descriptor with an Observer in two final fields that the constructor sets once.
 */
package unnamed;

import unnamed.events.Observer;

public final class ValueHolderPair {
  public ValueHolderPair(Descriptor arg1, Observer arg2) {
    this.first = arg1;
    this.second = arg2;
  }

  public final Descriptor first;
  public final Observer second;
}
