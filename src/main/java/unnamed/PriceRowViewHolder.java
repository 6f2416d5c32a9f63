/*
 * Binds one list row through ListItemBinding2: avatar, a title built from iconUrl and avatarUrl,
 * the time text, a formatted amount line and a status line. The status line shows either an
 * open-now label or a fiat market-cap value with a signed percentage, and the sparkline argument
 * picks between the two. Both branches rewrite the status view's RelativeLayout rules, so a
 * recycled holder does not keep the other branch's anchoring.
 */
package unnamed;

import one.mixin.android.R;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.Objects;

public abstract class PriceRowViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding2 binding;

    public PriceRowViewHolder(ListItemBinding2 binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    public final void bindRow(String name, String symbol, String amount, String priceChange, String percentChange, String avatarUrl, String iconUrl, String countdownSeconds, String sparkline, String volume, BigDecimal marketCap, String symbolUrl) {
        StringHelpers.validateRow(name, symbol, priceChange, percentChange, avatarUrl);
        Objects.requireNonNull(iconUrl);
        Objects.requireNonNull(sparkline);
        Objects.requireNonNull(volume);
        Objects.requireNonNull(marketCap);
        ListItemBinding2 listItemBinding = this.binding;
        TextView textView = listItemBinding.subtitleText;
        TextView textView2 = listItemBinding.statusText;
        listItemBinding.avatarImage.bind(symbol, amount, symbolUrl);
        listItemBinding.timeText.setText(percentChange);
        StringBuilder sb = new StringBuilder();
        sb.append(iconUrl);
        sb.append(" ");
        sb.append(avatarUrl);
        listItemBinding.titleText.setText(sb.toString());
        String formattedGroup = RowFormatter.format(name, priceChange, countdownSeconds);
        TextView textView3 = listItemBinding.amountText;
        // 8 is View.GONE and 0 is View.VISIBLE; the amount line is hidden when formatting gives
        // null or a non-empty symbolUrl is present.
        textView3.setVisibility((formattedGroup == null || (symbolUrl != null && symbolUrl.length() != 0)) ? 8 : 0);
        if (formattedGroup != null) {
            textView3.setText(formattedGroup);
        }
        // Only the exact string "0" selects the open-now layout; any other value takes the
        // market-cap branch.
        boolean isZero = sparkline.equals("0");
        RelativeLayout.LayoutParams layoutParams = null;
        if (isZero) {
            textView2.setText(R.string.open_now);
            ViewGroup.LayoutParams layoutParams2 = textView2.getLayoutParams();
            if (layoutParams2 instanceof RelativeLayout.LayoutParams) {
                layoutParams = (RelativeLayout.LayoutParams) layoutParams2;
            }
            if (layoutParams != null) {
                // In RelativeLayout, rule 4 is ALIGN_BASELINE, 3 is BELOW and 15 is
                // CENTER_VERTICAL, so the label drops its sibling anchoring and is centred
                // vertically with no top margin.
                layoutParams.removeRule(4);
                layoutParams.removeRule(3);
                layoutParams.addRule(15);
                layoutParams.topMargin = 0;
                textView2.setLayoutParams(layoutParams);
            }
            // The percentage view is hidden, and the method returns before the market-cap text and
            // percentage are set.
            textView.setVisibility(8);
            return;
        }
        ViewGroup.LayoutParams layoutParams3 = textView2.getLayoutParams();
        if (layoutParams3 instanceof RelativeLayout.LayoutParams) {
            layoutParams = (RelativeLayout.LayoutParams) layoutParams3;
        }
        if (layoutParams != null) {
            layoutParams.removeRule(15);
            // Re-anchors the status text to a sibling by baseline and converts 2dp to pixels; for
            // example, density 3.0 gives a 6px top margin.
            layoutParams.addRule(4, 2131362089);
            layoutParams.topMargin = (int) (2.0f * listItemBinding.rootView.getResources().getDisplayMetrics().density);
            textView2.setLayoutParams(layoutParams);
        }
        textView2.setText(FiatRateCache.symbol() + HexCodec.formatPlain(marketCap));
        if (volume.length() > 0) {
            // new BigDecimal throws NumberFormatException for non-numeric text. Zero counts as
            // positive for styling, and the value is scaled by 100, so "0.05" becomes 5.00 before
            // the "%" suffix is added.
            BigDecimal priceChange2 = new BigDecimal(volume);
            boolean isPositive = priceChange2.compareTo(BigDecimal.ZERO) >= 0;
            BigDecimal percentChange2 = priceChange2.multiply(new BigDecimal(100));
            Objects.requireNonNull(percentChange2);
            LinkTextStyler.applyStyle(textView, StringHelpers.appendSuffix(HexCodec.formatPercent(percentChange2), "%"), isPositive);
            textView.setVisibility(0);
        } else {
            // Empty volume hides the percentage view, so text from an earlier bind does not stay
            // visible.
            textView.setVisibility(8);
        }
    }
}
