package unnamed;

/** The hyperlinks DAO: saves link previews (replacing a row with the same link) and finds one by its link. */
public interface HyperlinkDao extends Listener {
    void save(Object[] value);

    Hyperlink findByHyperlink(String value);
}
