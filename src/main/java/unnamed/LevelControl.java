/*
 * Declares reading a float level, testing whether a value is accepted, and resetting.
 */
package unnamed;

public interface LevelControl {
    boolean accepts(float arg);

    float getLevel();

    void reset();
}
