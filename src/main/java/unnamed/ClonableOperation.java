/*
 * KeyRecord subtype whose newInstance returns a fresh ClonableOperation on each call.
 */
package unnamed;

public class ClonableOperation extends KeyRecord {
    @Override
    public NumberFormats newInstance() {
        return new ClonableOperation();
    }
}
