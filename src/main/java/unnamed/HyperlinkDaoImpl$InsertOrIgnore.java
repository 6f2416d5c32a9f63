package unnamed;

/**
 * Same columns and binding as the replace variant. When a row conflicts, the existing row is kept
 * and the new one is skipped.
 */
public final class HyperlinkDaoImpl$InsertOrIgnore extends Flow2 {
    public HyperlinkDaoImpl$InsertOrIgnore() {
    }

    public HyperlinkDaoImpl$InsertOrIgnore(int marker) {
    }

    @Override
    public final String getInsertQuery() {
        return "INSERT OR IGNORE INTO `hyperlinks` (`hyperlink`,`site_name`,`site_title`,`site_description`,`site_image`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        Hyperlink value = (Hyperlink) entity;
        statement.getClass();
        value.getClass();
        statement.bindText(1, value.getHyperlink());
        statement.bindText(2, value.getSiteName());
        statement.bindText(3, value.getSiteTitle());
        // Positions 1 to 5 must match the column order in the query. Only description and image
        // may be null.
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
