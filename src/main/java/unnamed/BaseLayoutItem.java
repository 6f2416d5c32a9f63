/*
 * Abstract base that joins PermissionRequestBase with LayoutItemContract and declares no members
 * of its own.
 */
package unnamed;

public abstract class BaseLayoutItem extends PermissionRequestBase implements LayoutItemContract {
}
