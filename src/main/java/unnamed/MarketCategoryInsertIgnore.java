/*
 * Room adapter that inserts a coin id and category pair into market_categories. OR IGNORE makes
 * SQLite skip a row that would break a constraint, instead of failing.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class MarketCategoryInsertIgnore extends androidx.room.EntityInsertAdapter<MarketCategoryRelation> {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, MarketCategoryRelation relation) {
        statement.bindText(1, relation.getCoinId());
        statement.bindLong(2, relation.getCategory());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `market_categories` (`coin_id`,`category`) VALUES (?,?)";
    }
}
