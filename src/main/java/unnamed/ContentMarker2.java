/*
 * Marker interface that extends ContentMarker and declares no members of its own.
 */
package unnamed;

public interface ContentMarker2 extends ContentMarker
{
}
