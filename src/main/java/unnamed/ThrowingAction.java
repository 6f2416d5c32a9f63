/*
 * A callback that receives an ActionState and may throw any exception.
 */
package unnamed;

public interface ThrowingAction {
    void run(ActionState actionState) throws Exception;
}
