/*
 * Lists four input actions, in the ordinal order StartInput, StopInput, ShowKeyboard,
 * HideKeyboard.
 */
package unnamed;

public enum InputMethodAction {
	StartInput, StopInput, ShowKeyboard, HideKeyboard;
	
	private InputMethodAction() {}
}
