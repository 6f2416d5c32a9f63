/*
 * Two-value outcome of a submit step, either SUCCESS or END_OF_BODY, with an empty constructor.
 */
package unnamed;

public enum SubmitStatus {
    SUCCESS, END_OF_BODY;

    SubmitStatus() {
    }
}
