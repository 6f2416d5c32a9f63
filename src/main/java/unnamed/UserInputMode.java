/*
 * Three input modes, Default, UserInput and PreventUserInput; the order of declaration fixes their
 * ordinals.
 */
package unnamed;

public enum UserInputMode {
    Default,
    UserInput,
    PreventUserInput;

    UserInputMode() {}
}
