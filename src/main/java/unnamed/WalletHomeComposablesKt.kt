/*
 * Renders one wallet home card from a shared CardContent state, picked by card type, and routes
 * taps to a WalletHomeCardListener. WalletHomeCard first decides whether to hand off to
 * BalanceCardContent or to draw nothing. Otherwise it builds a rounded, bordered frame with
 * per-type padding, adds a whole-card click only for cash, and dispatches on type to section
 * composables. The cash and balance helpers lay out their own rows. DefaultTextStyle drops font
 * padding for the cash title, and the two label composables draw assist-coloured text beside an
 * arrow icon.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import one.mixin.android.R
import one.mixin.android.ui.wallet.home.WalletHomeCardType
import one.mixin.android.ui.wallet.home.WalletHomeType
import one.mixin.android.ui.wallet.home.components.BalanceHeader
import one.mixin.android.ui.wallet.home.components.EmptyGuide

/**
 * A BALANCE card with a non-null balance goes to BalanceCardContent, which draws its own frame,
 * and the shared frame below is skipped. A BALANCE card with a null balance falls through and gets
 * the shared frame with BalanceHeader at 20.dp. A CASH card with a null cash emits nothing at all.
 */
@Composable
fun WalletHomeCard(
    type: WalletHomeCardType,
    state: CardContent,
    listener: WalletHomeCardListener,
) {
    // These are read once into locals so the null checks below can smart-cast them; positions also
    // feeds the section title and its more-than-three test.
    val balance = state.balance
    val positions = state.positions
    val cash = state.cash

    if (balance != null) {
        if (type == WalletHomeCardType.BALANCE) {
            BalanceCardContent(state, balance, listener)
            return
        }
    }
    if (type == WalletHomeCardType.CASH && cash == null) return

    // Section-style types get no outer padding here and leave spacing to the content they host.
    // BALANCE gets 20dp top and 12dp bottom, CASH gets a start inset 4dp narrower than its other
    // sides, and every remaining type gets 20dp all round.
    val contentPadding =
        if (type == WalletHomeCardType.POSITIONS || type == WalletHomeCardType.TOP_MOVERS ||
            type == WalletHomeCardType.TOKENS || type == WalletHomeCardType.COLLECTIBLES ||
            type == WalletHomeCardType.TRANSACTIONS || type == WalletHomeCardType.REFERRAL
        ) {
            Modifier
        } else if (type == WalletHomeCardType.BALANCE) {
            Modifier.padding(top = 20.dp, bottom = 12.dp)
        } else if (type == WalletHomeCardType.CASH) {
            Modifier.padding(start = 16.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
        } else {
            Modifier.padding(20.dp)
        }
    // The horizontal padding comes before clip, so the card sits 20dp in from the screen edges.
    // The clip then rounds the background and border drawn by cardBackground to 8dp corners.
    val cardModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .clip(RoundedCornerShape(8.dp))
        .cardBackground(LocalAppColors.current.backgroundColor, LocalAppColors.current.borderColor)
    // Only the cash card reacts to taps on the whole card
    val clickModifier =
        if (type == WalletHomeCardType.CASH && cash != null) {
            Modifier.clickable { listener.onCashClick() }
        } else {
            Modifier
        }

    // clickModifier is chained before contentPadding, so the tap area spans the padded interior
    // and not only the content.
    Column(cardModifier.then(clickModifier).then(contentPadding)) {
        when (type) {
            WalletHomeCardType.EMPTY_GUIDE -> {
                EmptyGuide(listener)
            }
            WalletHomeCardType.BALANCE -> {
                BalanceHeader(state, listener, 20.dp)
            }
            WalletHomeCardType.BANNER -> {
            }
            WalletHomeCardType.CASH -> {
                CashCardContent(cash, state.isEnabled)
            }
            WalletHomeCardType.ACCOUNTS -> {
            }
            WalletHomeCardType.POSITIONS -> {
                // The second argument is true only above three positions, so 4 gives true and 3
                // gives false. The same count is also the format argument of the title.
                WalletHomeSection(
                    stringResource(R.string.wallet_positions, positions),
                    positions > 3,
                    listener::onPositionsMore,
                    true,
                    header = { PositionsSummary(state) },
                ) {
                    PositionsContent(state, listener)
                }
            }
            WalletHomeCardType.TOP_MOVERS -> {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    ItemCarousel(
                        state.movers,
                        state.isEnabled,
                        listener::onTopMoversMore,
                        listener::onMoverClick,
                        R.string.wallet_top_movers_title,
                    )
                }
            }
            WalletHomeCardType.TOKENS -> {
                // Filtering on != true keeps tokens whose isHidden is null, so only an explicit
                // true hides a token.
                val tokens = state.tokens.filter { it.isHidden != true }
                val web3Tokens = state.web3Tokens.filter { it.isHidden != true }
                // A PRIVACY wallet checks its visible tokens, and any other wallet type checks its
                // visible web3 tokens. For example, a non-empty PRIVACY state with two visible
                // tokens gives true, while isEmpty true forces false whatever the lists hold.
                val hasTokens = !state.isEmpty && if (state.type == WalletHomeType.PRIVACY) {
                    tokens.isNotEmpty()
                } else {
                    web3Tokens.isNotEmpty()
                }
                // The more-than-three test uses state.tokenCount, not the size of the filtered
                // lists shown below.
                WalletHomeSection(
                    stringResource(R.string.wallet_tokens),
                    state.tokenCount > 3,
                    listener::onTokensMore,
                    true,
                    hasContent = hasTokens,
                    header = { TokensHeader(state) },
                ) {
                    TokensContent(state, tokens, listener, web3Tokens)
                }
            }
            WalletHomeCardType.COLLECTIBLES -> {
                // Collectibles pass flatContent and their own 20dp padding on all four sides,
                // because the outer Column adds none for this type.
                WalletHomeSection(
                    stringResource(R.string.wallet_collectibles),
                    state.collectibleCount > 3,
                    listener::onCollectiblesMore,
                    true,
                    flatContent = true,
                    contentPadding = PaddingValues(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
                ) {
                    CollectiblesContent(state, listener)
                }
            }
            WalletHomeCardType.TRANSACTIONS -> {
                WalletHomeSection(
                    stringResource(R.string.wallet_transactions),
                    state.transactionCount > 3,
                    listener::onTransactionsMore,
                    true,
                ) {
                    TransactionsContent(state, listener)
                }
            }
            WalletHomeCardType.REFERRAL -> {
                ReferralCard(listener)
            }
            WalletHomeCardType.SUPPORT -> {
            }
        }
    }
}

/**
 * Turning off includeFontPadding lets text height follow the given lineHeight rather than the
 * font's extra padding; the cash title uses this style.
 */
val DefaultTextStyle = TextStyle(
    platformStyle = PlatformTextStyle(includeFontPadding = false),
)

/**
 * Draws the same clipped, bordered 20dp-inset frame as WalletHomeCard around BalanceHeader, and
 * then a caption outside that frame with 10dp above and below. balance.title is a format resource
 * whose single argument is the wallet_value text. The same text is passed as the part to
 * highlight, and a tap on it is forwarded to onHighlightClick.
 */
@Composable
fun BalanceCardContent(state: CardContent, balance: Balance, listener: WalletHomeCardListener) {
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .cardBackground(LocalAppColors.current.backgroundColor, LocalAppColors.current.borderColor)
                .padding(20.dp),
        ) {
            BalanceHeader(state, listener)
        }
        Spacer(modifier = Modifier.height(10.dp))
        HighlightedTextWithClick(
            stringResource(balance.title, stringResource(R.string.wallet_value)),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            stringResource(R.string.wallet_value),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            fontSize = 12.sp,
            lineHeight = 12.sp,
            onClick = { listener.onHighlightClick(it) },
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Emits nothing when cash is null. Otherwise it draws a 42dp image, a 10dp gap and a column that
 * takes the remaining width. That column holds a title row, at least 18dp tall, ending in CashTag,
 * then 6dp of space, then the amount row.
 */
@Composable
fun CashCardContent(cash: CashInfo?, isEnabled: Boolean) {
    if (cash == null) return
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131232215),
            contentDescription = null,
            modifier = Modifier.size(42.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.heightIn(min = 18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is weighted and ellipsized to one line, so a long string shrinks
                // before CashTag loses any room.
                Text(
                    text = stringResource(R.string.wallet_cash_title),
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.textPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DefaultTextStyle
                )
                Spacer(modifier = Modifier.width(10.dp))
                CashTag()
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted amount fills the spare width and pushes the optional label to the
                // row's end at its natural size. The label, when present, is the single format
                // argument of a string resource and is drawn with isEnabled.
                CashAmount(cash.amount, Modifier.weight(1f))
                val label = cash.label
                if (label != null) {
                    Spacer(modifier = Modifier.width(10.dp))
                    CashLabel(stringResource(2132018661, label), isEnabled)
                }
            }
        }
    }
}

/**
 * With a null label, only the arrow is drawn. Otherwise the text is capped at 190dp, ellipsized to
 * one line and followed by a 6dp gap. The offsets shift drawing 4dp right without changing the
 * measured size, and Color.Unspecified keeps the drawable's own colours.
 */
@Composable
fun OptionalLabelWithIcon(label: SideLabel?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (label != null) {
            Text(
                text = label.text,
                modifier = Modifier.widthIn(max = 190.dp).offset(x = 4.dp),
                color = LocalAppColors.current.textAssist,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.size(16.dp).offset(x = 4.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Lays out the same row as OptionalLabelWithIcon when that one has a label, with the text always
 * present.
 */
@Composable
fun LabelWithIcon(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            modifier = Modifier.widthIn(max = 190.dp).offset(x = 4.dp),
            color = LocalAppColors.current.textAssist,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(6.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.size(16.dp).offset(x = 4.dp),
            tint = Color.Unspecified
        )
    }
}
