/*
 * A final class with no members, so its instances carry no state.
 */
package unnamed.cronet;

public final class MarginSpec {
}
