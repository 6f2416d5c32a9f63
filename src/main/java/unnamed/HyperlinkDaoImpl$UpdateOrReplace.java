package unnamed;

/**
 * Update that replaces any other row conflicting on a unique key. It extends AddressDeleter, so
 * the SQL is returned from getDeleteQuery.
 */
public final class HyperlinkDaoImpl$UpdateOrReplace extends AddressDeleter {

    public HyperlinkDaoImpl$UpdateOrReplace() {
    }

    public HyperlinkDaoImpl$UpdateOrReplace(int marker) {
    }

    @Override
    public final String getDeleteQuery() {
        return "UPDATE OR REPLACE `hyperlinks` SET `hyperlink` = ?,`site_name` = ?,`site_title` = ?,`site_description` = ?,`site_image` = ? WHERE `hyperlink` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        Hyperlink value = (Hyperlink) entity;
        statement.getClass();
        value.getClass();
        statement.bindText(1, value.getHyperlink());
        statement.bindText(2, value.getSiteName());
        statement.bindText(3, value.getSiteTitle());
        String bCategory = value.getSiteDescription();
        if (bCategory == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, bCategory);
        }

        String cPackage = value.getSiteImage();
        if (cPackage == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, cPackage);
        }
        // Position 6 is the WHERE key, taken from the same entity. The row is found by its own
        // hyperlink, and that column is written back unchanged.
        statement.bindText(6, value.getHyperlink());
    }
}
