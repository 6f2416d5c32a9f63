package unnamed;

/**
 * Plain insert with no conflict clause, paired with the plain update in the upsert adapter. A key
 * conflict makes this statement fail.
 */
public final class HyperlinkDaoImpl$Insert extends Flow2 {

    public HyperlinkDaoImpl$Insert() {
    }

    public HyperlinkDaoImpl$Insert(int marker) {
    }

    @Override
    public final String getInsertQuery() {
        return "INSERT INTO `hyperlinks` (`hyperlink`,`site_name`,`site_title`,`site_description`,`site_image`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        Hyperlink value = (Hyperlink) entity;
        statement.getClass();
        value.getClass();
        statement.bindText(1, value.getHyperlink());
        statement.bindText(2, value.getSiteName());
        statement.bindText(3, value.getSiteTitle());
        // Only description and image may be null. Positions 1 to 5 follow the column order in the
        // query.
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
