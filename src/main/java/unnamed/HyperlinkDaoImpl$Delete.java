package unnamed;

/**
 * Deletes by hyperlink alone. All other fields of the entity are ignored.
 */
public final class HyperlinkDaoImpl$Delete extends AddressDeleter {

    public HyperlinkDaoImpl$Delete() {
    }

    public HyperlinkDaoImpl$Delete(int marker) {
    }

    @Override
    public final String getDeleteQuery() {
        return "DELETE FROM `hyperlinks` WHERE `hyperlink` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        Hyperlink value = (Hyperlink) entity;
        statement.getClass();
        value.getClass();
        statement.bindText(1, value.getHyperlink());
    }
}
