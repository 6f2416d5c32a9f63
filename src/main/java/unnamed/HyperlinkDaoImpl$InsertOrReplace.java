package unnamed;

/**
 * Insert that replaces any row conflicting on a unique key, so saving an existing hyperlink
 * overwrites its site fields.
 */
public final class HyperlinkDaoImpl$InsertOrReplace extends Flow2 {

    public HyperlinkDaoImpl$InsertOrReplace() {
    }

    public HyperlinkDaoImpl$InsertOrReplace(int marker) {
    }

    @Override
    public final String getInsertQuery() {
        return "INSERT OR REPLACE INTO `hyperlinks` (`hyperlink`,`site_name`,`site_title`,`site_description`,`site_image`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        Hyperlink value = (Hyperlink) entity;
        statement.getClass();
        value.getClass();
        statement.bindText(1, value.getHyperlink());
        statement.bindText(2, value.getSiteName());
        statement.bindText(3, value.getSiteTitle());
        // Positions 1 to 5 follow the column order in the query. Only description and image may be
        // null, and they are bound as SQL NULL.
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
    }
}
