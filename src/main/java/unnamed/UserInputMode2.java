/*
 * Three input modes whose declaration order fixes the ordinals Default 0, UserInput 1 and
 * PreventUserInput 2.
 */
package unnamed;

public enum UserInputMode2 {
    Default,
    UserInput,
    PreventUserInput;

    UserInputMode2() {
    }
}
