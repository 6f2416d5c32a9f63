/*
 * A class with no fields or methods; each instance carries no state.
 */
package unnamed;

public class EventRecord {
}
