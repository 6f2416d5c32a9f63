/*
 * Callback contract receiving a float scale and an integer step.
 */
package unnamed;

public interface ProgressListener3 {
    void setScale(float scale);
    void setStep(int step);
}
