/*
 * Single-method interface for anything that can hand back a SourceInfo through getSource.
 */
package unnamed;

public interface SourceProvider
{
    SourceInfo getSource();
}
