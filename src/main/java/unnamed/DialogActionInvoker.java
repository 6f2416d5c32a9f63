/*
 * Captures every argument of a ProfitLossCard call and, when invoked with a Composer, runs
 * ConfigWriter.ProfitLossCard with those stored values and returns Unit. Holding the values lets
 * the same call be repeated on each invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogActionInvoker implements Function2 {
    public final String title;
    public final String message;
    public final int action;
    public final boolean isSelected;
    public final String filterText;
    public final String sortText;
    public final String queryText;
    public final String tagsText;
    public final String totalLabel;
    public final String totalValue;
    public final String changeLabel;
    public final String changeValue;
    public final String percentLabel;
    public final String percentValue;
    public final String footerText;
    public final BigDecimal count;
    public final Function1 actionProvider;
    public final Function0 filter;
    public final boolean isActive;
    public final boolean hasData;

    /**
     * Parameter names do not match the fields they fill: isLoading is stored in hasData, content
     * in actionProvider and loading in filter, while filter, sort, query and tags go to the
     * matching Text fields.
     */
    public DialogActionInvoker(String title, String message, int action, boolean isSelected, boolean isActive, String filter, String sort, String query, String tags, String totalLabel, String totalValue, String changeLabel, String changeValue, String percentLabel, String percentValue, String footerText, BigDecimal count, boolean isLoading, Function1 content, Function0 loading, int flags) {
        this.title = title;
        this.message = message;
        this.action = action;
        this.isSelected = isSelected;
        this.isActive = isActive;
        this.filterText = filter;
        this.sortText = sort;
        this.queryText = query;
        this.tagsText = tags;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.changeLabel = changeLabel;
        this.changeValue = changeValue;
        this.percentLabel = percentLabel;
        this.percentValue = percentValue;
        this.footerText = footerText;
        this.count = count;
        this.hasData = isLoading;
        this.actionProvider = content;
        this.filter = loading;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
    	Composer composer = (Composer) p1;
        // The changed-flags argument is derived from mixBits(1) on every call, not kept from
        // construction.
        int changedFlags = TypeCaptureUtils.mixBits(1);
        // Arguments are positional and many are Strings, so reordering them here would still
        // compile but shift the text shown in the card; keep this order in step with the
        // parameters of ProfitLossCard.
        ConfigWriter.ProfitLossCard(title, message, action, isSelected, isActive, filterText, sortText, queryText, tagsText, totalLabel, totalValue, changeLabel, changeValue, percentLabel, percentValue, footerText, count, hasData, actionProvider, filter,
            composer, changedFlags);
        return Unit.INSTANCE;
    }
}
