/*
 * Handler contract for BitmapSize requests: an acceptance test, a Result2 factory and an int
 * priority.
 */
package unnamed;

public interface TokenHandler {
    public static final MultiRoleHelper DEFAULT = new MultiRoleHelper((byte) 13);

    boolean accepts(BitmapSize balanceRequest);

    Result2 create(BitmapSize balanceRequest);

    int priority(BitmapSize request);
}
