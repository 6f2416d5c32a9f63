/*
 * Two intrinsic size choices, Min and Max, with an empty constructor.
 */
package unnamed;

public enum IntrinsicSize {
    Min,
    Max;
    
    IntrinsicSize() {
    }
}
