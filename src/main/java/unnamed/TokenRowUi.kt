/*
 * Groups helpers used by the wallet and chat screens. A stored wallpaper index is read from
 * default preferences and mapped to either a custom wallpaper file or one of four light and dark
 * drawable pairs. The offset variant shifts the index first, depending on whether that file
 * exists. TokenSearchList collects tokens from a Hilt view model, optionally filters them by
 * chain, and draws one TokenItemRow chip per token in a horizontal list. The remaining helpers
 * stream-decode JSON from a reader, reject degenerate Rational values and append a ViewRequester
 * element to a modifier chain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Rational
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.CharArrayPoolBatchSize
import kotlinx.serialization.json.internal.InternalJsonReader
import kotlinx.serialization.json.internal.ReaderJsonLexer
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.WriteMode
import one.mixin.android.vo.safe.TokenItem
import java.math.BigDecimal

object TokenRowUi {

    /**
     * Returns 0 when no wallpaper index has been stored yet.
     */
    @JvmStatic
    fun getWallpaperIndex(context: Context): Int {
        val preferences = context.defaultSharedPreferences
        return preferences.getInt("WALLPAPER_INDEX", 0)
    }

    /**
     * Index -1 loads the custom wallpaper file, and 0 to 3 pick a fixed pair by night mode. Any
     * other index, or -1 with no file present, falls through to null.
     */
    @JvmStatic
    fun getWallpaperDrawable(context: Context, index: Int): Drawable? {
        val isNightMode = context.isNightMode()
        when (index) {
            -1 -> {
                val file = getWallpaperFile(context)
                if (file.exists()) {
                    return Drawable.createFromPath(file.path)
                }
            }

            0 -> {
                return context.getDrawable(if (isNightMode) 2131230966 else 2131230965)
            }

            1 -> {
                return context.getDrawable(if (isNightMode) 2131230964 else 2131230963)
            }

            2 -> {
                return context.getDrawable(if (isNightMode) 2131230960 else 2131230959)
            }

            3 -> {
                return context.getDrawable(if (isNightMode) 2131230962 else 2131230961)
            }
        }
        return null
    }

    /**
     * Shifts the index down by 2 when a custom wallpaper file exists, otherwise by 1. With the
     * file, index 1 becomes -1 (the custom file) and index 3 becomes 1. Without it, index 0
     * becomes -1, which then returns null because the file is absent.
     */
    @JvmStatic
    fun getWallpaperDrawableOffset(context: Context, index: Int): Drawable? {
        var nIndex = index
        if (getWallpaperFile(context).exists()) {
            nIndex -= 2
        } else {
            nIndex -= 1
        }
        return getWallpaperDrawable(context, nIndex)
    }

    /**
     * The chip is capped at a third of the screen width after 72dp is removed, using integer
     * division: a 432dp screen gives (432 - 72) / 3 = 120dp.
     */
    @JvmStatic
    @Composable
    fun TokenItemRow(token: TokenItem, onHorizontalClick: (TokenItem) -> Unit) {
        val context = LocalContext.current
        val quoteColorReversed = context.getBooleanPreference("pref_quote_color", false)
        val maxWidth = ((LocalConfiguration.current.screenWidthDp - 72) / 3).dp
        // Modifier order matters here: clip comes before clickable so the touch ripple is clipped
        // to the rounded shape, and padding comes after clickable so the padded area also takes
        // clicks.
        Row(
            modifier = Modifier
                .widthIn(max = maxWidth)
                .border(
                    BorderStroke(1.dp, LocalAppColors.current.textPrimary.copy(alpha = 0.06f)),
                    RoundedCornerShape(32.dp),
                )
                .clip(RoundedCornerShape(21.dp))
                .clickable {
                    onHorizontalClick.invoke(token)
                }
                .padding(start = 6.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(32.dp)) {
                CoilImage(
                    model = ImageRequest.Builder(context)
                        .data(token.iconUrl)
                        .transformations(CircleCropTransformation())
                        .build(),
                    placeholder = 2131231619,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                // The chain icon is overlaid at the bottom end of the 32dp box. Its
                // background-coloured fill and border form a ring that separates it from the token
                // icon under it.
                CoilImage(
                    model = ImageRequest.Builder(context)
                        .data(token.chainIconUrl)
                        .transformations(CircleCropTransformation())
                        .build(),
                    placeholder = 2131231619,
                    modifier = Modifier
                        .size(13.dp)
                        .align(Alignment.BottomEnd)
                        .clip(CircleShape)
                        .background(LocalAppColors.current.background)
                        .border(1.dp, LocalAppColors.current.background, CircleShape),
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Column {
                Text(
                    text = token.symbol,
                    color = LocalAppColors.current.textPrimary,
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // changeUsd holds a fraction that is scaled to a percentage: "0.0123" becomes
                // 1.2300. Text that does not parse falls back to zero, which is shown as "+" with
                // the rise colour.
                val percentChange = runCatching {
                    BigDecimal(token.changeUsd).multiply(BigDecimal(100))
                }.getOrDefault(BigDecimal.ZERO)
                // The "+" prefix is added only for values of zero or more, because negative values
                // already print their own minus sign.
                Text(
                    text = "${if (percentChange >= BigDecimal.ZERO) "+" else ""}${percentChange.formatDecimal()}%",
                    // The quote colour preference swaps the rise and fall colours
                    color = if (percentChange >= BigDecimal.ZERO) {
                        if (quoteColorReversed) LocalAppColors.current.walletRed else LocalAppColors.current.walletGreen
                    } else {
                        if (quoteColorReversed) LocalAppColors.current.walletGreen else LocalAppColors.current.walletRed
                    },
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun TokenSearchList(
        isMe: Boolean,
        query: String,
        onHorizontalClick: (TokenItem) -> Unit,
    ) {
        val context = LocalContext.current
        val viewModel = hiltViewModel<TokenListViewModel>()
        // Starts as an empty list until the view model's flow emits, so the first composition
        // renders nothing.
        val tokens by viewModel.tokens.collectAsState(initial = emptyList())
        // When isMe is true, only tokens whose chainId passes isSupportedChain are shown.
        val list = if (isMe) {
            tokens.filter { isSupportedChain(it.chainId) }
        } else {
            tokens
        }
        // With Unit as the key, loading runs once when the composable enters composition; a later
        // change of query does not start a new load.
        LaunchedEffect(Unit) {
            viewModel.loadTokens(context, query)
        }
        // The early return comes after the effect is registered, so loading still starts while
        // nothing is drawn for an empty list.
        if (list.isEmpty()) {
            return
        }
        AppTheme {
            LazyRow {
                items(list) { token ->
                    TokenItemRow(token, onHorizontalClick)
                }
            }
        }
    }

    /**
     * Decodes one value from the reader with a pooled character buffer. expectEof makes any
     * trailing content after the value fail the decode, and release in finally returns the buffer
     * even when decoding throws.
     */
    @JvmStatic
    internal fun <T> decodeByReader(
        json: Json,
        deserializer: DeserializationStrategy<T>,
        reader: InternalJsonReader,
    ): T {
        val lexer = ReaderJsonLexer(reader, CharArrayPoolBatchSize.take(), json.configuration)
        try {
            val result = StreamingJsonDecoder(json, WriteMode.OBJ, lexer, deserializer.descriptor, null)
                .decodeSerializableValue(deserializer)
            lexer.expectEof()
            return result
        } finally {
            lexer.release()
        }
    }

    /**
     * Returns true for NaN, zero and either infinity. A null argument and any finite nonzero
     * value, including negative ones, return false.
     */
    @JvmStatic
    fun isInvalidRational(rational: Rational?): Boolean {
        return rational == Rational.NaN ||
            rational == Rational.ZERO ||
            rational == Rational.NEGATIVE_INFINITY ||
            rational == Rational.POSITIVE_INFINITY
    }

    /**
     * The requester element is placed after every element already in the given modifier.
     */
    @JvmStatic
    fun withRequester(modifier: Modifier, requester: ViewRequester): Modifier {
        return modifier.then(ViewRequesterElement(requester))
    }
}
