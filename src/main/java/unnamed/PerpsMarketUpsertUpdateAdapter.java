/*
 * Updates the markets row with the BadgeItem's market id using a plain UPDATE. This is the second
 * half of the DAO's upsert, run after the paired insert hits a unique conflict. Indexes 1 to 30
 * fill the SET list in createQuery's column order, and index 31 fills the WHERE clause.
 */
package unnamed;

public final class PerpsMarketUpsertUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public PerpsMarketUpsertUpdateAdapter() {}

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement stmt, Object value) {
        BadgeItem entity = (BadgeItem) value;
        // The key appears in SET as well; index 31 carries the same id, so the row keeps its key.
        stmt.bindText(1, entity.getMarketId());
        stmt.bindText(2, entity.getDisplaySymbol());
        stmt.bindText(3, entity.getTokenSymbol());
        stmt.bindText(4, entity.getQuoteSymbol());
        stmt.bindText(5, entity.getMarkPrice());
        // Price scale, quantity scale, leverage, funding interval and 1d volume score are bound as
        // integers; the rest as text.
        stmt.bindLong(6, entity.getPriceScale());
        stmt.bindLong(7, entity.getQuantityScale());
        stmt.bindLong(8, entity.getLeverage());
        stmt.bindText(9, entity.getIconUrl());
        stmt.bindText(10, entity.getCategory());
        stmt.bindText(11, JsonListConverters.toJson(entity.getTags()));
        stmt.bindText(12, entity.getFundingRate());
        stmt.bindLong(13, entity.getFundingIntervalHours());
        stmt.bindText(14, entity.getNextFundingAt());
        stmt.bindText(15, entity.getOpenInterest());
        stmt.bindText(16, entity.getMinAmount());
        stmt.bindText(17, entity.getMinOrderValue());
        stmt.bindText(18, entity.getMaxAmount());
        stmt.bindText(19, entity.getLast());
        stmt.bindText(20, entity.getVolume());
        stmt.bindLong(21, entity.getTradeVolumeScore1d());
        stmt.bindText(22, entity.getHigh());
        stmt.bindText(23, entity.getLow());
        stmt.bindText(24, entity.getOpen());
        stmt.bindText(25, entity.getChange());
        stmt.bindText(26, entity.getBidPrice());
        stmt.bindText(27, entity.getAskPrice());
        stmt.bindText(28, entity.getCreatedAt());
        stmt.bindText(29, entity.getUpdatedAt());
        // Null descriptions JSON becomes SQL NULL instead of text.
        String descriptionsJson = JsonMapConverters.toJson(entity.getDescriptions());
        if (descriptionsJson == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindText(30, descriptionsJson);
        }

        // Placeholder 31 selects the row; with no matching id the statement changes nothing.
        stmt.bindText(31, entity.getMarketId());
    }

    @Override
    public final String createQuery() {
        // Unlike the update adapter in the other file, there is no OR REPLACE, so a uniqueness
        // conflict here fails the statement.
        return "UPDATE `markets` SET `market_id` = ?,`display_symbol` = ?,`token_symbol` = ?,`quote_symbol` = ?,`mark_price` = ?,`price_scale` = ?,`quantity_scale` = ?,`leverage` = ?,`icon_url` = ?,`category` = ?,`tags` = ?,`funding_rate` = ?,`funding_interval_hours` = ?,`next_funding_at` = ?,`open_interest` = ?,`min_amount` = ?,`min_order_value` = ?,`max_amount` = ?,`last` = ?,`volume` = ?,`trade_volume_score_1d` = ?,`high` = ?,`low` = ?,`open` = ?,`change` = ?,`bid_price` = ?,`ask_price` = ?,`created_at` = ?,`updated_at` = ?,`descriptions` = ? WHERE `market_id` = ?";
    }

    /**
     * The int argument is ignored.
     */
    public PerpsMarketUpsertUpdateAdapter(int i) {}
}
