/*
 * Immutable pair of strings whose constructor throws through getClass on a null for either, before
 * any field is set.
 */
package unnamed;

public final class NamePair {

    public final String first;

    public final String second;

    public NamePair(String first, String second) {
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }

}
