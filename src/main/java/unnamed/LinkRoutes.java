/*
 * Holds a fixed set of analytics event names and maps a link scheme type to a link type string.
 */
package unnamed;

import kotlin.collections.SetsKt;
import java.util.Set;

public abstract class LinkRoutes {
    public static final Set analyticsEvents = SetsKt.setOf(new String[]{"sign_up_start", "sign_up_account_created", "login_start", "buy_start", "asset_receive_start", "asset_receive_end", "asset_receive_success", "trade_spot_start", "trade_spot_end", "trade_perps_open_start", "trade_perps_open_end", "trade_perps_close_start", "trade_perps_close_end", "asset_send_start", "asset_send_end"});

    public static String resolveLinkType(String schemeType) {
        // schema, scheme and url all map to url, app_card maps to itself, and any other value
        // falls through to perps_market_detail_adjust; a null argument throws.
        switch (schemeType) {
            case "schema":
            case "scheme":
            case "url":
                return "url";
            case "app_card":
                return "app_card";
        }
        return "perps_market_detail_adjust";
    }
}
