/*
 * Single-method transform from one float to another.
 */
package unnamed;

public interface FloatMapper {
    float map(float f);
}
