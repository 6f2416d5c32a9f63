package unnamed;

/**
 * A source that hands its items to an emitter when asked (ContactsLoader: the phone book's
 * contacts).
 */
public interface SubscribeAction {
    void loadContacts(ItemEmitter emitter);
}
