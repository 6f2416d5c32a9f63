/*
 * One path command that replays itself onto the given PathSink.
 */
package unnamed;

public interface PathStep {
    void writeTo(PathSink sink);
}
