package unnamed;

/**
 * What SessionIdPrefListener tells of the {@code pref_extension_session_id} preference: whether a
 * session id is stored.
 */
public interface ExtensionSessionOwner {
    void setSessionIdPresent(boolean present);
}
