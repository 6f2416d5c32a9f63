/*
 * Builds a full-screen share sheet for one market: either a perps market when a MarketsArgs
 * argument is present, or a spot MarketItem otherwise. onViewCreated fills the price card from
 * whichever source applies. adjustSheetLayout sizes and scales the square card to the space
 * available, and it runs again on pre-draw, on resume and on every size change. Each action button
 * goes through perform, which snapshots scaleLayout to a PNG in the cache directory. The "chat"
 * action forwards that PNG as an app card built by buildShareMessage; every other action opens a
 * picture share popup. The shareBusy flag stops a second action from starting while an image is
 * being saved.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.api.referral.ReferralShareInfo
import one.mixin.android.vo.market.MarketItem

class MarketShareSheet : HiltFragmentBase7() {

    @Inject
    lateinit var chainTracker: ChainTracker

    @Inject
    lateinit var referralRepository: ReferralRepository

    override val fullScreen: Boolean = true

    private var referralShareInfo: ReferralShareInfo? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MarketShareLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Reading this throws if the ARG_MARKET argument is missing, because of the `!!`, so the spot
     * branches need the argument even when marketInfo is set.
     */
    private val marketItem: MarketItem by lazy {
        requireArguments().getSerializable(ARG_MARKET)!! as MarketItem
    }

    /**
     * Starts at "1D" and is replaced in onViewCreated by the "type" argument when one is given.
     */
    private var timeRange = "1D"

    /**
     * Optional argument; when it is non-null, every branch in this class treats the sheet as a
     * perps market instead of a spot item.
     */
    private val marketInfo: MarketsArgs? by lazy {
        requireArguments().getParcelableCompat(ARG_MARKET_INFO, MarketsArgs::class.java)
    }

    private val marketSlug: String by lazy {
        marketItem.coinId
    }

    /**
     * These flags decide shareBusy and the action layout visibility through setActionsVisible and
     * refreshActionsVisibility; composeInitialized makes sure the Compose content is set only once
     * per view.
     */
    private var pendingRefresh = true
    private var shareBusy = false
    private var shareLoaded = false
    private var composeInitialized = false

    override fun onTimeRangeChanged(range: String) {
    }

    @Composable
    override fun ComposeContent() {
    }

    /**
     * Peek height is the real screen height minus the status bar, so the sheet opens at full
     * height.
     */
    override fun getPeekHeight(view: View): Int =
        requireContext().realScreenHeight() - view.statusBarHeight()

    /**
     * A perps market links to the trade page keyed by marketId, and a spot market links to the
     * markets page keyed by coinId. buildShareMessage appends extra query parameters to the perps
     * form with '&', which relies on that form already having a query string.
     */
    private fun getShareUrl(): String {
        val info = marketInfo
        return if (info != null) {
            "https://mixin.one/trade?type=perps&market=${info.marketId}"
        } else {
            "https://mixin.one/markets/$marketSlug"
        }
    }

    private fun setupComposeView() {
        // Guarded because onStart can run several times for the same view; onDestroyView clears
        // the flag so a recreated view gets its content again.
        if (composeInitialized) return
        composeInitialized = true
        binding.coinGlView.also { composeView ->
            composeView.setContent {
                MixinAppTheme {
                    CoinRotationContent()
                }
            }
        }
    }

    /**
     * Picks a square size for scaleLayout that leaves at least 96dp under its content, sets
     * shareContainer to that leftover height, then scales scaleLayout so it fits imageContainer.
     * It returns early until the card has been measured (width 0), because every later size
     * derives from it.
     */
    private fun adjustSheetLayout() {
        if (view == null) return
        val cardView = binding.shareCardView
        if (cardView.width == 0) {
            return
        }
        val parentLinearLayout = binding.contentView.parent as? View ?: return
        val rootView = parentLinearLayout.parent as? View ?: return

        val scaleLayout = binding.scaleLayout
        val cardLLP = binding.shareContainer.layoutParams
        val oldCardHeight = cardLLP.height

        var centerViewSize = 335.dp
        // Grow the square card until the bottom area below it is at least 96dp high
        for (i in 0 until 3) {
            val bottomBarHeight = 96.dp
            // Zeroing the container height first means measuredHeight covers only the content
            // above it.
            cardLLP.height = 0
            scaleLayout.measure(
                View.MeasureSpec.makeMeasureSpec(centerViewSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED
            )
            val deltaHeight = bottomBarHeight - (centerViewSize - scaleLayout.measuredHeight)
            if (deltaHeight <= 0) {
                break
            }
            centerViewSize += deltaHeight
        }
        cardLLP.height = 0
        scaleLayout.measure(
            View.MeasureSpec.makeMeasureSpec(centerViewSize, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        // The remeasure at the final size gives the exact leftover height, raised to 96dp if the
        // loop ran out of rounds first.
        var bottomViewNewHeight = centerViewSize - scaleLayout.measuredHeight
        val bottomBarHeight = 96.dp
        if (bottomViewNewHeight < bottomBarHeight) {
            bottomViewNewHeight = bottomBarHeight
        }
        cardLLP.height = bottomViewNewHeight
        // When nothing changed, the code measures and lays out directly instead of calling
        // requestLayout. This avoids queuing another layout pass that would fire the size listener
        // again.
        if (oldCardHeight == bottomViewNewHeight &&
            scaleLayout.layoutParams.width == centerViewSize &&
            scaleLayout.layoutParams.height == centerViewSize
        ) {
            scaleLayout.measure(
                View.MeasureSpec.makeMeasureSpec(centerViewSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(centerViewSize, View.MeasureSpec.EXACTLY)
            )
            scaleLayout.layout(
                scaleLayout.left,
                scaleLayout.top,
                scaleLayout.left + centerViewSize,
                scaleLayout.top + centerViewSize,
            )
        } else {
            scaleLayout.updateLayoutParams {
                width = centerViewSize
                height = centerViewSize
            }
            binding.shareContainer.requestLayout()
        }

        val imageContainer = binding.imageContainer
        // The card's inner width is the largest size the coin image may take.
        val coinHorizontalHeight = cardView.width - cardView.paddingStart - cardView.paddingEnd

        // Uses the root height, capped by behavior's m when that value is positive.
        val cardParentHeight =
            rootView.height.coerceAtMost(behavior?.m?.takeIf { it > 0 } ?: Int.MAX_VALUE)
        val extraSpace =
            cardParentHeight - parentLinearLayout.paddingTop - parentLinearLayout.paddingBottom
        val cardTopHeight = binding.topInfoLayout.top
        val bottomInfoHeight =
            binding.topInfoLayout.getChildAt(0).height + cardTopHeight - imageContainer.height
        // The space left for the image is the usable height minus what the content already uses
        // outside the image area.
        val leaveSpace =
            extraSpace - (binding.contentView.height + bottomInfoHeight - binding.topInfoLayout.bottom)
        // The target is clamped between min(200dp, inner width) and the inner width. Example: with
        // an inner width of 320dp, a leaveSpace of 150dp gives 200dp and a leaveSpace of 400dp
        // gives 320dp.
        val targetCoinHeight =
            leaveSpace.coerceIn(200.dp.coerceAtMost(coinHorizontalHeight), coinHorizontalHeight)
        if (imageContainer.layoutParams.width != targetCoinHeight || imageContainer.layoutParams.height != targetCoinHeight) {
            imageContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                width = targetCoinHeight
                height = targetCoinHeight
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        val coinContent = binding.scaleLayout
        // Example: 320 / 381 ≈ 0.84. The pivot sits at the top-start corner (the right edge in
        // RTL), so the scaled content stays aligned with the image container's start edge.
        val scale = targetCoinHeight / centerViewSize.toFloat()
        coinContent.pivotX = if (imageContainer.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            centerViewSize.toFloat()
        } else {
            0f
        }
        coinContent.pivotY = 0f
        coinContent.scaleX = scale
        coinContent.scaleY = scale
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The root returned here is binding.contentView rather than a freshly inflated view, so
        // the lazy binding and the visible view are the same objects.
        val contentView = binding.contentView
        setRoundViewOutline(11.dp, contentView, true, false)
        return contentView
    }

    override fun getTheme(): Int = 2132082714

    override fun onDestroyView() {
        composeInitialized = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Posted so it runs after the card has a layout pass and a non-zero width.
        binding.shareCardView.post { adjustSheetLayout() }
    }

    override fun onStart() {
        super.onStart()
        // The Compose view is made visible and given content only once it is attached to a window.
        // If it is not attached yet, a one-shot listener removes itself and does this on attach.
        binding.coinGlView.also { composeView ->
            if (composeView.isAttachedToWindow) {
                composeView.visibility = View.VISIBLE
                setupComposeView()
            } else {
                composeView.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.visibility = View.VISIBLE
                        v.removeOnAttachStateChangeListener(this)
                        setupComposeView()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        timeRange = arguments?.getString("type") ?: "1D"
        val info = marketInfo
        // Perps branch: it shows the display symbol, a leverage tag in a blue capsule and the mark
        // price, and hides the coin badge.
        if (info != null) {
            binding.coinNameTextView.text = info.displaySymbol
            binding.tagTextView.isVisible = true
            binding.tagTextView.setBackgroundResource(R.drawable.capsule_blue)
            binding.tagTextView.setPadding(
                3.dp,
                binding.tagTextView.paddingTop,
                3.dp,
                binding.tagTextView.paddingBottom
            )
            binding.tagTextView.text = getString(R.string.market_max_leverage, info.leverage)
            binding.coinIconView.badge.visibility = View.GONE
            binding.coinIconView.bg.loadImage(
                info.iconUrl, R.drawable.ic_avatar_place_holder
            )
            binding.priceTextView.text = formatPerpsPrice(info.markPrice, info.quoteSymbol)
            bindChangeRate(info.priceChangePercent().toFloat(), true)
        } else {
            binding.coinNameTextView.text = marketItem.name
            // The rank tag is shown only when marketCapRank is not blank; the change rate is N/A
            // when the 24h percentage does not parse.
            binding.tagTextView.isVisible = marketItem.marketCapRank.isNotBlank()
            binding.tagTextView.text = "#${marketItem.marketCapRank}"
            binding.coinIconView.loadMarketIcon(marketItem)
            binding.priceTextView.text = formatUsdPrice(marketItem.currentPrice)
            bindChangeRate(marketItem.priceChangePercentage24H.toFloatOrNull(), true)
        }

        // The composition is disposed when the view leaves the window, and onStart sets the
        // content again on the next attach.
        binding.coinGlView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )

        val cardView = binding.shareCardView
        cardView.doOnPreDraw {
            adjustSheetLayout()
        }

        // Only a real change in width or height triggers a relayout; moves alone are ignored.
        binding.contentView.addOnLayoutChangeListener { _, left, top, right, bottom, oL, oT, oR, oB ->
            val w = right - left
            val h = bottom - top
            val oldW = oR - oL
            val oldH = oB - oT
            if (w != oldW || h != oldH) {
                adjustSheetLayout()
            }
        }

        bindReferralHint()

        // Every button goes through perform with an action key; only "chat" is handled differently
        // there.
        with(binding) {
            longTextView.setOnClickListener { perform(it, "long") }
            shortTextView.setOnClickListener { perform(it, "short") }
            settingsButton.setOnClickListener { perform(it, "settings") }
            shareButton.setOnClickListener { perform(it, "share") }
            shareChatButton.setOnClickListener { perform(it, "chat") }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            updateMarket()
        }
    }

    /**
     * Snapshots the current scaleLayout into shareImageView, clears pendingRefresh and recomputes
     * the action flags.
     */
    private fun updateMarket() {
        val bitmap = binding.scaleLayout.captureBitmap()
        renderShareCard(bitmap)
        pendingRefresh = false
        refreshActionsVisibility()
    }

    /**
     * The argument only sets shareBusy; the action layout visibility follows shareLoaded alone.
     */
    private fun setActionsVisible(visible: Boolean) {
        shareBusy = visible
        binding.actionLayout.visibility = if (shareLoaded) View.VISIBLE else View.GONE
    }

    private fun refreshActionsVisibility() {
        setActionsVisible(shareLoaded || pendingRefresh || binding.shareImageView.drawable == null)
    }

    /**
     * Chooses the title and description from referralShareInfo. With no info or a blank code it
     * shows the default title, and a placeholder code shows the no-code text on two lines. A real
     * code is highlighted in bold with a fixed ARGB color, applied only where indexOf finds it in
     * the formatted string.
     */
    private fun renderShareCard(bitmap: Bitmap) {
        val info = referralShareInfo
        val code = info?.code
        if (info == null || code.isNullOrBlank()) {
            binding.descriptionTextView.isVisible = true
            binding.descriptionTextView.minLines = 1
            binding.referralTitleTextView.text = getString(R.string.Mixin_Ring)
            binding.descriptionTextView.text = getString(R.string.market_share_card_title)
        } else {
            binding.referralTitleTextView.text = info.title
            binding.referralTitleTextView.applyBoldStyle()
            binding.descriptionTextView.isVisible = true
            binding.descriptionTextView.minLines = if (code.isPlaceholderCode()) 2 else 1
            binding.descriptionTextView.text = if (code.isPlaceholderCode())
                getString(R.string.referral_share_no_code)
            else {
                val shareText = getString(R.string.referral_share_label1, code)
                val start = shareText.indexOf(code)
                SpannableString(shareText).apply {
                    if (start >= 0) {
                        setSpan(
                            ForegroundColorSpan(0xFFFFEE70.toInt()),
                            start,
                            start + code.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            start + code.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            }
        }
        binding.shareImageView.setImageBitmap(bitmap)
    }

    /**
     * Shows the generic referral label unless a real code exists; the code is then shown in bold
     * wallet blue when it appears in the formatted string.
     */
    private fun bindReferralHint() {
        val code = referralShareInfo?.code
        val label = binding.referralLabelTextView
        label.text = if (code.isNullOrBlank() || code.isPlaceholderCode()) {
            getString(R.string.market_share_referral_label)
        } else {
            val copiedCodeText = getString(R.string.referral_share_copied_code, code)
            val start = copiedCodeText.indexOf(code)
            if (start >= 0) {
                SpannableString(copiedCodeText).apply {
                    val end = start + code.length
                    setSpan(
                        ForegroundColorSpan(requireContext().getColor(R.color.wallet_blue)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            } else {
                copiedCodeText
            }
        }
    }

    /**
     * A null rate shows N/A with no direction. With round set, the text comes from
     * BigDecimal.rounding plus "%"; otherwise it has two decimals, for example 3.456 becomes
     * "3.46%". A rate of exactly 0 is styled as up.
     */
    private fun bindChangeRate(rate: Float?, round: Boolean) {
        if (rate == null) {
            binding.changeRateTextView.setStyle(
                content = getString(R.string.N_A), up = null
            )
            return
        }
        val text = if (round) {
            BigDecimal(rate.toDouble()).rounding() + "%"
        } else {
            String.format("%.2f%%", rate)
        }
        binding.changeRateTextView.setStyle(
            content = text, up = rate >= 0
        )
    }

    /**
     * The price is multiplied by the cached fiat rate and prefixed with its symbol, so "2.5" at
     * rate 7 formats 17.5. Any parse failure falls back to N/A.
     */
    private fun formatUsdPrice(price: String): String =
        runCatching {
            val formatted = BigDecimal(price).multiply(BigDecimal(FiatRateCache.rate())).priceFormat()
            FiatRateCache.symbol() + formatted
        }.getOrElse { getString(R.string.N_A) }

    /**
     * Used as the cache file name. Characters outside [A-Za-z0-9._-] become '_', so "BTC/USDT"
     * becomes "BTC_USDT", and an empty name becomes "market".
     */
    private val sanitizedMarketName: String
        get() {
            val name = marketInfo?.symbol ?: marketItem.name
            return name.replace(Regex("[^A-Za-z0-9._-]"), "_").ifBlank { "market" }
        }

    /**
     * Builds the app card JSON that the "chat" action forwards, with cover as the saved image
     * path.
     */
    private fun buildShareMessage(cover: String): ForwardMessage {
        val info = marketInfo
        if (info != null) {
            val cardId = info.iconUrl
            val priceText = getString(
                R.string.market_share_price_title,
                info.displaySymbol
            )
            val referralHint = getString(
                R.string.market_share_referral_hint,
                info.displaySymbol,
                getString(2132017876)
            )
            val perpsGuide = getString(
                R.string.market_share_perps_app_guide,
                info.leverage
            )
            val perpsToday = getString(
                R.string.market_share_perps_app_today,
                formatPerpsPrice(info.markPrice, info.quoteSymbol)
            )
            val perpsApr = getString(
                R.string.market_share_perps_app_apr,
                info.apr.toBigDecimalOrNull()?.numberFormat() ?: info.apr
            )
            val description = listOf(
                referralHint,
                perpsGuide,
                perpsToday,
                perpsApr,
            ).joinToString("\n")
            // The long and short buttons reuse the perps share URL with action and side parameters
            // appended; the third button opens the plain share URL.
            val buttons = listOf(
                AppCardItem(
                    getString(R.string.market_share_open_long_action),
                    "#50BD5C",
                    "${getShareUrl()}&action=open&side=long"
                ),
                AppCardItem(
                    getString(R.string.market_share_open_short_action),
                    "#DB454F",
                    "${getShareUrl()}&action=open&side=short"
                ),
                AppCardItem(
                    getString(R.string.market_share_action_button),
                    "#3D75E3",
                    getShareUrl()
                ),
            )
            val card = ConversationArgs(
                "YOUR_APP_ID",
                cardId,
                cover,
                null,
                priceText,
                description,
                null,
                null,
                true,
                buttons,
            )
            return ForwardMessage(MessageCardType.AppCard, JsonHelper.gson.toJson(card))
        }
        val identityNumber = Session.getAccount()?.identityNumber
        val link = { input: String, output: String ->
            swapUrl(input, output, identityNumber)
        }
        // Takes the first asset id, or an empty string when there are none. An empty id removes
        // both the buy and the sell button, leaving only the open-link button.
        var assetId: String? = marketItem.assetIds?.firstOrNull() ?: ""
        // Each figure falls back to its raw string (or "N/A" for the rate) when it does not parse
        // as a number.
        val marketCap = runCatching {
            BigDecimal(marketItem.marketCap).multiply(BigDecimal(FiatRateCache.rate())).numberFormat()
        }.getOrElse { marketItem.marketCap }
        val price = runCatching {
            BigDecimal(marketItem.currentPrice).multiply(BigDecimal(FiatRateCache.rate())).numberFormatCompact()
        }.getOrElse { marketItem.currentPrice }
        val changedRate = runCatching {
            BigDecimal(marketItem.priceChangePercentage24H).rounding() + "%"
        }.getOrElse { "N/A" }
        val iconUrl = marketItem.iconUrl
        val title = getString(R.string.market_share_price_title, marketItem.name)
        // The combined description is passed through truncate with a limit of 128.
        val description = truncate(
            128,
            buildString {
                append(getString(R.string.market_share_referral_hint, marketItem.symbol, marketItem.name)).append('\n')
                append(getString(R.string.price_usd, FiatRateCache.symbol() + marketCap)).append('\n')
                append(getString(R.string.market_share_perps_app_today, FiatRateCache.symbol() + price)).append('\n')
                append(getString(R.string.market_share_24h_change, changedRate))
            }
        )
        val buyButton = assetId?.takeIf { it.isNotBlank() }?.let {
            AppCardItem(
                getString(R.string.market_share_title, marketItem.name),
                "#00B86B",
                link("4d8c508b-91c5-375b-92b0-ee702ed2dac5", it)
            )
        }
        if (assetId.isNullOrBlank()) {
            assetId = null
        }
        val sellButton = assetId?.let {
            AppCardItem(
                getString(2132019856, marketItem.name),
                "#DB454F",
                link(it, "4d8c508b-91c5-375b-92b0-ee702ed2dac5")
            )
        }
        val buttons = listOfNotNull(
            buyButton,
            sellButton,
            AppCardItem(
                getString(R.string.market_share_action_button),
                "#3D75E3",
                getShareUrl()
            ),
        )
        val card = ConversationArgs(
            "YOUR_APP_ID",
            iconUrl,
            cover,
            null,
            title,
            description,
            null,
            null,
            true,
            buttons,
        )
        return ForwardMessage(MessageCardType.AppCard, JsonHelper.gson.toJson(card))
    }

    /**
     * The bitmap is captured on the calling thread and only the PNG compression runs on IO. The
     * same market always writes to the same cache file, replacing the previous image.
     */
    private suspend fun saveShareImage(): File {
        val bitmap = binding.scaleLayout.captureBitmap()
        val file = File(requireContext().cacheDir, "$sanitizedMarketName.png")
        withContext(Dispatchers.IO) {
            file.outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        return file
    }

    private fun perform(
        view: View,
        action: String,
    ) {
        // shareBusy blocks repeated taps until the image is saved, then setActionsVisible(false)
        // clears it before the share runs.
        if (shareBusy) return
        setActionsVisible(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val imageFile = saveShareImage()
            setActionsVisible(false)
            if (action == "chat") {
                forward(buildShareMessage(imageFile.absolutePath))
            } else {
                shareImage(view, imageFile)
            }
        }
    }

    /**
     * The context is read before dismiss so the popup can still be shown after the sheet closes;
     * if the fragment has no context, nothing happens.
     */
    private fun shareImage(view: View, imageFile: File) {
        val ctx = context ?: return
        dismiss()
        ctx.showSharePicturePopupWindow(
            anchorView = view,
            bitmap = null,
            file = imageFile,
            shareText = getShareUrl(),
        )
    }

    /**
     * The share screen is opened with a single forwarded message before the sheet is dismissed.
     */
    private fun forward(message: ForwardMessage) {
        ForwardActivity.show(
            requireContext(),
            arrayListOf(message),
        )
        dismiss()
    }
}
