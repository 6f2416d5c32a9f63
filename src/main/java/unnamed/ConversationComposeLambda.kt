/*
 * Renders the body of MarketShareSheet. ConversationComposeLambda4 reads the current density and
 * provides a DensityValue built from it, with 1.0F as the second value, then hosts
 * ConversationComposeLambda. That lambda shows a themed MarketSelectionBottomSheet while
 * selectedMarket() is non-null. Otherwise it shows the QuoteViewModel chart for the sheet's quote,
 * with three remembered callbacks. One of them, ConversationComposeLambda2, writes price and
 * change values back into the sheet's views. ConversationComposeLambda3 calls Content again with
 * fresh changed flags.
 */
package unnamed

import kotlin.collections.firstOrNull

class ConversationComposeLambda(
    private val `this$0`: MarketShareSheet
) : Function2<UiComposer, Int, Unit> {
    override operator fun invoke(composer: UiComposer, int: Int) {
        // Two values decide whether the body runs: the low bit of int, and whether its two low
        // bits differ from 2. For int = 2 the second argument is false. When shouldExecute returns
        // false, the group is skipped.
        if (composer.shouldExecute(int and 1, (int and 3) != 2)) {
            val selectedMarket = this.`this$0`.selectedMarket()

            if (selectedMarket != null) {
                composer.startReplaceGroup(2048025737)
                ThemeDefaults.ThemedContent(
                    false,
                    LambdaHolders.rememberLambda(
                        877123060,
                        MarketSelectionBottomSheet(selectedMarket, this.`this$0`, 13),
                        composer
                    ),
                    composer,
                    48,
                    1
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2048662849)
                val timeRange = this.`this$0`.timeRange
                var assetId: String = this.`this$0`.quote().symbol()
                // A blank symbol falls back to the first alias. When aliases are null or empty,
                // firstOrNull gives null and assetId ends up blank.
                if (assetId.isBlank()) {
                    val list: List<*>? = this.`this$0`.quote().aliases()
                    val first = if (list != null) list.firstOrNull() as String? else null
                    assetId = first ?: ""
                }

                val empty = RememberSlots.empty

                // Each callback is rebuilt only when changed reports a different sheet or its slot
                // still holds the empty marker. Otherwise the instance stored on an earlier pass
                // is reused.
                val selectChanged = composer.changed(this.`this$0`)
                var onSelect = composer.rememberedValue()
                if (selectChanged || onSelect === empty) {
                    onSelect = MarketSheetCallback(this.`this$0`, 0)
                    composer.updateRememberedValue(onSelect)
                }

                val quoteChanged = composer.changed(this.`this$0`)
                var onQuote = composer.rememberedValue()
                if (quoteChanged || onQuote === empty) {
                    onQuote = ConversationComposeLambda2(this.`this$0`)
                    composer.updateRememberedValue(onQuote)
                }

                val dismissChanged = composer.changed(this.`this$0`)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = MarketSheetCallback(this.`this$0`, 1)
                    composer.updateRememberedValue(onDismiss)
                }

                QuoteViewModel(
                    timeRange,
                    assetId,
                    onSelect as Function1<*, *>,
                    onQuote as Function2<*, *, *>,
                    onDismiss as Function1<*, *>,
                    false,
                    composer,
                    196608,
                    0
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

class ConversationComposeLambda2(
    private val `this$0`: MarketShareSheet
) : Function2<String?, Float?, Unit> {

    override operator fun invoke(tv: String?, cr: Float?) {
        // A non-null price string from the chart is shown along with the change value passed with
        // it. With null, the view falls back to the quote's own priceText. For the 1D range the
        // change then comes from the quote's change() instead of cr.
        val v: Float? = if (tv != null) {
            this.`this$0`.binding().priceView.setText(
                this.`this$0`.formatPrice(tv)
            )

            cr
        } else {
            this.`this$0`.binding().priceView.setText(
                this.`this$0`.formatPrice(this.`this$0`.quote().priceText())
            )

            if (this.`this$0`.timeRange == "1D") {
                ApiHelper.toChangeValue(
                    this.`this$0`.quote().change()
                )
            } else {
                cr
            }
        }

        this.`this$0`.updateChange(v, false)
    }
}

class ConversationComposeLambda3(
    private val `this$0`: MarketShareSheet
) : Function2<UiComposer, Int, Unit> {

    override operator fun invoke(composer: UiComposer, int: Int) {
        // The incoming flags are ignored; Content is always called with ChangedFlags.update(1).
        this.`this$0`.Content(ChangedFlags.update(1), composer)
    }
}

class ConversationComposeLambda4(
    private val `this$0`: MarketShareSheet
) : Function2<UiComposer, Int, Unit> {

    override operator fun invoke(composer: UiComposer, int: Int) {
        if (composer.shouldExecute(int and 1, (int and 3) != 2)) {
            val local = ModifierKeys.density
            val density = (composer.consume(local) as Density2).density()
            LocalProviders.provideLocal(
                local.provides(DensityValue(density, 1.0F)),
                LambdaHolders.rememberLambda(
                    919296412,
                    ConversationComposeLambda(this.`this$0`),
                    composer
                ),
                composer,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
