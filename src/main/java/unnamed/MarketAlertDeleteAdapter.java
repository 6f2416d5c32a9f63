/*
 * Statement adapter that deletes a market alert by binding its alert_id as the only parameter of a
 * DELETE; the entity's other fields are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MarketAlertDeleteAdapter extends StatementDeleteOrUpdateAdapter {
    public MarketAlertDeleteAdapter() {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        MarketAlert alert = (MarketAlert) obj;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(alert, "entity");
        statement.bindText(1, alert.getAlertId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `market_alerts` WHERE `alert_id` = ?";
    }

    /**
     * The variant is not stored, so this builds the same adapter as the no-argument constructor.
     */
    public MarketAlertDeleteAdapter(int variant) {
    }
}
