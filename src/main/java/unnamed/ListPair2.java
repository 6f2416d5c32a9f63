/*
 * Holds two untyped ArrayList fields as a public mutable pair.
 */
package unnamed;

import java.util.ArrayList;

public final class ListPair2
{
    public ArrayList firstList;
    public ArrayList secondList;
}
