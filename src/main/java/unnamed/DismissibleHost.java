package unnamed;

/**
 * The Hilt bottom sheet built on InjectableFragment16; its dismiss() is the dialog fragment's.
 */
public abstract class DismissibleHost extends InjectableFragment16 {
}
