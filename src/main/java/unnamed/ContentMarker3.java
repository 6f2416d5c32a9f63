/*
 * A marker interface that extends Subscription2 and adds no members of its own.
 */
package unnamed;

public interface ContentMarker3 extends Subscription2 {
}
