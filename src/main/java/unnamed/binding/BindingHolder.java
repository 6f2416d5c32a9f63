package unnamed.binding;

/** View binding PinScreenBinding implements (BindingHolder names a future elsewhere). */
public interface BindingHolder {
}
