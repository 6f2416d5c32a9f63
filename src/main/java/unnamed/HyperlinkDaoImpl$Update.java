package unnamed;

/**
 * Plain update matched on hyperlink, paired with the plain insert in the upsert adapter. It has no
 * conflict clause.
 */
public final class HyperlinkDaoImpl$Update extends AddressDeleter {

    public HyperlinkDaoImpl$Update() {
    }

    public HyperlinkDaoImpl$Update(int marker) {
    }

    @Override
    public final String getDeleteQuery() {
        return "UPDATE `hyperlinks` SET `hyperlink` = ?,`site_name` = ?,`site_title` = ?,`site_description` = ?,`site_image` = ? WHERE `hyperlink` = ?";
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
        // Position 6 binds the WHERE key from the same entity. If no row has that hyperlink,
        // nothing is updated.
        statement.bindText(6, value.getHyperlink());
    }
}
