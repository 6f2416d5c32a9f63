/*
 * Element that exposes a source handle and metadata and can produce a copy.
 */
package unnamed;

public interface VersionedSource extends BaseElement {

  SourceHandle getSource();

  VersionedSource copy();

  SourceMetadata getMetadata();
}
