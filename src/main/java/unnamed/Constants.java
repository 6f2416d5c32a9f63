/*
 * Holds one shared immutable list of five string constants.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public abstract class Constants {

  public static final ImmutableList EMPTY_VALUES =
      ImmutableList.of(
          "", "", "", "", "");
}
