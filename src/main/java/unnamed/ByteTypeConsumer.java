/*
 * Callback that takes an object and acts on it according to a byte type fixed when the consumer is
 * built. For every type value, invoke casts its argument to CallbackTarget and calls getClass on
 * it.
 */
package unnamed;

public final class ByteTypeConsumer implements LifecycleEventMapper {

    /**
     * Type code that chooses the switch branch in invoke; it is set once and never changes.
     */
    public final byte type;

    public ByteTypeConsumer(byte type) {
        this.type = type;
    }

    /**
     * A non-CallbackTarget argument throws ClassCastException at the cast, before the switch is
     * reached.
     */
    @Override
    public final void invoke(Object o) {
        byte type = this.type;
        CallbackTarget target = (CallbackTarget) o;
        // Type values 0 to 28 each have their own case, and every other value, negative ones
        // included, falls to default. All branches run the same call, so the type value does not
        // change the result.
        switch (type) {
            case 0:
                // Calling getClass on null throws NullPointerException, so each branch rejects a
                // null target and has no other visible effect.
                target.getClass();
                break;
            case 1:
                target.getClass();
                break;
            case 2:
                target.getClass();
                break;
            case 3:
                target.getClass();
                break;
            case 4:
                target.getClass();
                break;
            case 5:
                target.getClass();
                break;
            case 6:
                target.getClass();
                break;
            case 7:
                target.getClass();
                break;
            case 8:
                target.getClass();
                break;
            case 9:
                target.getClass();
                break;
            case 10:
                target.getClass();
                break;
            case 11:
                target.getClass();
                break;
            case 12:
                target.getClass();
                break;
            case 13:
                target.getClass();
                break;
            case 14:
                target.getClass();
                break;
            case 15:
                target.getClass();
                break;
            case 16:
                target.getClass();
                break;
            case 17:
                target.getClass();
                break;
            case 18:
                target.getClass();
                break;
            case 19:
                target.getClass();
                break;
            case 20:
                target.getClass();
                break;
            case 21:
                target.getClass();
                break;
            case 22:
                target.getClass();
                break;
            case 23:
                target.getClass();
                break;
            case 24:
                target.getClass();
                break;
            case 25:
                target.getClass();
                break;
            case 26:
                target.getClass();
                break;
            case 27:
                target.getClass();
                break;
            case 28:
                target.getClass();
                break;
            default:
                target.getClass();
                break;
        }
    }

}
