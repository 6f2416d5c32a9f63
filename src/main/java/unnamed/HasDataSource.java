/*
 * FlowOwnerBase extension that also exposes a MultiTypeHolder through getDataSource.
 */
package unnamed;

public interface HasDataSource extends FlowOwnerBase {
  MultiTypeHolder getDataSource();
}
