/*
 * Callback base type whose subclasses take a LinkedEntry in onResult.
 */
package unnamed;

public abstract class ResultListener {
    public abstract void onResult(LinkedEntry entry);
}
