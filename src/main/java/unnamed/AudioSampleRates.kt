/*
 * Shows a wallet balance card in Compose and provides helpers that build a function descriptor,
 * order members by specificity, pick audio sample rates and scale a bit rate. AmountSummary loads
 * its distribution data through the view model when the screen resumes or the type changes. It
 * then multiplies the loaded total by the cached fiat rate for display. resolveSampleRates derives
 * a target rate, passes it to findSupportedSampleRate to probe it against AudioRecord and
 * AudioFormat, and logs the resolved pair. computeBitrate, the descriptor builder and the ordering
 * helper share no state with the rest.
 */
package unnamed

import android.media.AudioFormat
import android.media.AudioRecord
import android.util.Rational
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.math.BigDecimal
import java.util.LinkedList
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import one.mixin.android.vo.WalletCategory

/**
 * Displays the total balance, the distribution bar and the legend. All three come from one
 * loadDistribution(type) call, which runs again whenever refreshKey or type changes.
 */
@Composable
fun AmountSummary(
    walletInfoViewModel: WalletInfoViewModel = hiltViewModel(),
    type: String?,
) {
    // These start empty and zero, so the bar, the legend and a total of zero show until the first
    // load finishes.
    val distributions = remember { mutableStateOf(emptyList<AssetDistribution>()) }
    val balance = remember { mutableStateOf(BigDecimal.ZERO) }
    val showTip = remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Bumped on resume so that the data below is loaded again
    val refreshKey = remember { mutableIntStateOf(0) }
    // The effect is keyed on the owner, so a new owner gets a fresh observer, and onDispose
    // removes the old one so it stops counting resumes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The effect below already runs with key 0 at first composition, so the first
                // ON_RESUME moves the key to 1 and starts the load a second time.
                refreshKey.intValue++
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // A change to either key cancels the running block and starts it again with the new values.
    LaunchedEffect(refreshKey.value, type) {
        // The result is destructured into the item list and the raw total, which is then converted
        // by the fiat rate at display time.
        val (items, total) = walletInfoViewModel.loadDistribution(type)
        distributions.value = items
        balance.value = total
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .cardBackground(LocalComposeColors.current.background, LocalComposeColors.current.border)
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(2132018250),
                color = LocalComposeColors.current.textPrimary,
            )
            Spacer(modifier = Modifier.width(4.dp))

            // The info icon is shown only for non-watch wallets
            if (type != "watch") {
                // The Box anchors the popup to the icon, so the offset below is measured from the
                // icon's position.
                Box {
                    Icon(
                        painter = painterResource(2131232156),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp).clickable { showTip.value = true },
                        tint = LocalComposeColors.current.textMinor,
                    )
                    if (showTip.value) {
                        // The offsets are converted to pixels with the current density, for
                        // example at density 2.0 the popup sits at x = -48 and y = 8.
                        val x = with(LocalDensity.current) { (-24).dp.toPx() }.toInt()
                        // The message depends on the type: MIXIN_SAFE gets one string, a null type
                        // gets another, and any other type gets a third. The dismiss lambda clears
                        // showTip.
                        TipPopup(
                            stringResource(
                                if (type == WalletCategory.MIXIN_SAFE.value) 2132020162
                                else if (type == null) 2132020161
                                else 2132020014
                            ),
                            { showTip.value = false },
                            IntOffset(x, with(LocalDensity.current) { 4.dp.toPx() }.toInt()),
                            24.dp,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(verticalAlignment = Alignment.Bottom) {
            // The BigDecimal is built from the rate's text form, so the product keeps the decimal
            // digits the rate prints with.
            val rate = BigDecimal(FiatRateCache.rate().toString())
            // BigDecimal multiply adds the scales of its operands, for example a balance of 2.5
            // and a rate of 7.2 give 18.00. The product is computed again on every recomposition.
            val total = balance.value.multiply(rate)

            Text(
                text = total.toDisplayString(),
                color = LocalComposeColors.current.textPrimary,
                fontSize = 30.sp,
                fontWeight = FontStyles.emphasis,
                fontFamily = FontFamilies.from(AppFonts.numberFont()),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = FiatRateCache.currencyCode(),
                color = LocalComposeColors.current.textMinor,
                fontSize = 12.sp
            )
        }

        Spacer(modifier = Modifier.height(17.dp))

        // The bar and the legend read the same list, so they always reflect the same load.
        DistributionBar(distributions.value)

        Spacer(modifier = Modifier.height(12.dp))

        DistributionLegend(distributions.value, null)
    }
}

/**
 * Builds an InvokeFunction whose value parameters mirror the leading type parameters of
 * functionClass and whose return type is the default type of its last type parameter. An empty
 * type parameter list makes last() throw, and a null defaultType() makes the !! throw.
 */
fun produceLookupTypeArguments(
    functionClass: FunctionClass,
    check: Boolean,
): InvokeFunction {

    val typeParameters = functionClass.typeParameters
    val result = InvokeFunction(functionClass, null, 1, check)
    val receiver = functionClass.receiverParameter()
    val empty = emptyList<Nothing>()
    // Only the leading type parameters of kind 2 become value parameters
    val leading = typeParameters.takeWhile { (it as TypeParameter).variance() == 2 }
    // The index from withIndex becomes the parameter index, so positions run 0, 1, 2 with no gaps.
    // The names T and E are replaced, and any other name is lowercased with ROOT so the result
    // does not depend on the device locale.
    var valueParameters = leading.withIndex().map { indexed ->
        val parameter = indexed.value as TypeParameter
        ValueParameter(result, null, indexed.index, Annotations.EMPTY,
            Name.identifier(
                when (val asString = parameter.getName().asString()) {
                    "T" -> "instance"
                    "E" -> "receiver"
                    else -> asString.lowercase(Locale.ROOT)
                }
            ), parameter.defaultType()!!, false, false, false, null, SourceElement.NO_SOURCE)
    }
    // Both of the empty list arguments share the same emptyList instance.
    receiver.let { receiverParameter ->
        result.initialize(null, receiverParameter, empty, empty, valueParameters, (typeParameters.last() as TypeParameter).defaultType(), 4, Visibilities.PUBLIC)
    }
    result.synthesizedParameterNames = true
    return result
}

/**
 * Collections of size 0 or 1 are returned as the same instance. Larger ones are drained group by
 * group into a SmallSet, so an element added twice appears once.
 */
fun <H : Any> sortByDependency(collection: Collection<H>, selector: (H) -> CallableMember): Collection<H> {
    return if (collection.size <= 1) {
        collection
    } else {
        val complexCycle = list@ {
            val queue = LinkedList(collection)
            val result = SmallSet<H>()

            // The loop ends only if extractBothWays removes elements from the queue, because
            // nothing else here shrinks it.
            while (!queue.isEmpty()) {
                val current = queue.first()
                val before = SmallSet<H>()

                // extractBothWays returns the group related to the head, and its callback collects
                // elements into before.
                val result1 = Overrides.extractBothWays(current, queue, selector) { before.add(it) }

                val allDependencies: List<H> = result1
                // A group of one with nothing collected is added on its own.
                if (allDependencies.size == 1 && before.isEmpty()) {
                    result.add(allDependencies.single())
                } else {
                    // Otherwise the most specific member of the group is chosen. Every member that
                    // it is not more specific than is collected first, and the chosen member is
                    // added after them.
                    val nodesWithoutDependencies = Overrides.mostSpecific(allDependencies, selector)
                    val def = selector(nodesWithoutDependencies)

                    for (dependsOn in allDependencies) {
                        if (!Overrides.isMoreSpecific(def, selector(dependsOn)))
                            before.add(dependsOn)
                    }

                    if (!before.isEmpty()) {
                        result.addAll(before)
                    }

                    result.add(nodesWithoutDependencies)
                }
            }
            result
        }
        complexCycle()
    }
}

/**
 * Returns the requested rate if it probes as supported. Otherwise it tries the common rates,
 * nearest first, and falls back to 44100. For example, a target of 22050 with a list holding 8000,
 * 16000 and 44100 tries 16000, then 8000, then 44100.
 */
fun findSupportedSampleRate(channelCount: Int, sampleRate: Int): Int {
    // The list is built only after the first failure, so a supported target never pays for
    // sorting.
    var commonRates: MutableList<Int>? = null

    var currentRate = sampleRate
    var attempt = 0

    while (true) {
        // A rate or channel count of zero or less skips probing and goes straight to the list of
        // common rates.
        if (currentRate > 0 && channelCount > 0) {
            // Any count above one is probed as stereo, for example 6 channels.
            val channelMask = if (channelCount == 1) {
                AudioFormat.CHANNEL_IN_MONO
            } else {
                AudioFormat.CHANNEL_IN_STEREO
            }
            val minBufferSize = AudioRecord.getMinBufferSize(
                currentRate,
                channelMask,
                AudioFormat.ENCODING_PCM_16BIT
            )
            // getMinBufferSize returns a negative error code for parameters it rejects, so only a
            // positive size counts as a pass.
            if (minBufferSize > 0) {
                try {
                    // The built format is discarded. It serves only as a check, because build()
                    // throws IllegalArgumentException for values it rejects.
                    AudioFormat.Builder()
                        .setSampleRate(currentRate)
                        .setChannelMask(channelMask)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build()
                    return currentRate
                } catch (e: IllegalArgumentException) {
                    // fall through to loop continuation
                }
            }
        }

        logger.debug(
            "AudioConfigUtil",
            "Sample rate $currentRate Hz is not supported by audio source with channel count $channelCount and source format ${2}"
        )

        // Try common sample rates, the ones closest to the target first
        if (commonRates == null) {
            logger.debug(
                "AudioConfigUtil",
                "Trying common sample rates in proximity order to target $sampleRate Hz"
            )
            commonRates = ArrayList(AudioConstants.COMMON_SAMPLE_RATES).apply {
                // sortWith is stable, so rates at equal distance from the target keep their
                // original order.
                sortWith(compareBy { abs(it - sampleRate) })
            }
        }

        // Each failure uses up one slot in the list, so at most 1 + size rates are probed, and the
        // target may be probed again if the list contains it.
        if (attempt < commonRates.size) {
            currentRate = commonRates[attempt]
        } else {
            break
        }
        attempt++
    }

    // Common rates didn't work either, fall back to sample rate of 44100.
    logger.debug(
        "AudioConfigUtil", "No sample rate found or supported by " +
                "audio source." + " Falling back to default sample rate of " + 44100 + " Hz"
    )
    // This rate is returned without being probed.
    return 44100
}

    /**
 * Resolves capture and encoder sample rate for a given encoder sample rate.
 */
fun resolveSampleRates(
        encoderRate: Int,
        channelCount: Int,
        ratio: Rational?,
): CaptureEncodeRates =
    (if(ratio == null) {
        // Without a ratio, the probed rate is used for both values of the pair.
        val encRate = findSupportedSampleRate(channelCount, encoderRate)
        val capRate = encRate
        encRate to capRate
    } else {
            // With a valid ratio, the target is the ratio times encoderRate, rounded. For example,
            // a ratio of 2/1 and 24000 give 48000.
            val targetCaptureRate: Int = if (isInvalidRational(ratio)) {
            logger.warn(
                "CaptureEncodeRates",
                "Invalid capture-to-encode ratio: $ratio"
            )
                encoderRate
            } else {
                (ratio.floatValue() * encoderRate).roundToInt()
            }

            val encRate = findSupportedSampleRate(channelCount,
                targetCaptureRate)

            // An invalid ratio is checked and warned about again here, so it logs two warnings. A
            // valid ratio divides the probed rate back, for example 48000 / 2 gives 24000.
            val capRate = if (isInvalidRational(ratio)) {
            logger.warn(
                "CaptureEncodeRates",
                "Invalid capture-to-encode ratio: $ratio"
            )
            encRate
        } else {
            (encRate / ratio.floatValue()).roundToInt()
        }

        // The pair is logged in the order (probed rate, divided rate), and that same order is
        // passed to CaptureEncodeRates.
        encRate to capRate
    }).also { (encRate, capRate) ->
        logger.debug(
            "AudioConfigUtil",
            "Resolved capture/encode sample rate ${encRate}Hz/${capRate}Hz," +
                " [target sample rate: $encoderRate, channel count: $channelCount, " +
                "source format: ${2}, " +
                "capture to encode sample rate ratio: $ratio]"
        )
    }.let { (encRate, capRate) -> CaptureEncodeRates(encRate, capRate) }

/**
 * Scales a base bit rate by the channel count ratio and the sample rate ratio.
 */
fun computeBitrate(
        baseBitrate: Int,
        channelCount: Int,
        baseChannelCount: Int,
        sampleRate: Int,
        baseSampleRate: Int,
): Int =
    Rational(channelCount, baseChannelCount).let { channelCountRatio ->
        val sampleRateRatio = Rational(sampleRate, baseSampleRate)
        (baseBitrate * channelCountRatio.toDouble()).let { intermediateBitrate ->
            (intermediateBitrate * sampleRateRatio.toDouble()).toInt().also { totalBitrate ->
                logger.debug(
                    "AudioConfigUtil",
                    if (logger.isLoggable(3, "AudioConfigUtil")) {
                        "Base Bitrate(${baseBitrate}bps) * Channel Count Ratio($channelCount / " +
                            "$baseChannelCount)" +
                            " * Sample Rate Ratio($sampleRate / $baseSampleRate" +
                            ") = $totalBitrate"
                    } else {
                        ""
                    }
                )
            }
        }
    }

/**
 * Top-level vals are created once when the file is first initialized, and every use shares the
 * same instance.
 */
val lambdaWithBorder = ComposableContent(-1571120048, false, BorderedContent())

/**
 * This is built the same way as the previous value, but it wraps a ByteFactory and uses a
 * different integer key.
 */
val lambdaPlain = ComposableContent(-1455401925, false, ByteFactory(24))
