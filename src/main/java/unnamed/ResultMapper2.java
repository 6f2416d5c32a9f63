/*
 * Maps a NameConstants value to an arbitrary result object.
 */
package unnamed;

public interface ResultMapper2 {
    Object map(NameConstants nameConstants);
}
