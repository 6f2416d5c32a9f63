/*
 * Gathers many unrelated single-method roles in one class. The byte kind steers only
 * createComponent and fetchConfigValue, and every other override behaves the same for any kind.
 * The companion holds preset instances for kinds 21 and 23 to 29, so a caller chooses a config
 * value by choosing an instance. The other overrides are a subtitle parser factory that supports
 * nothing, stack-trace collapsing, nano-of-day extraction, typeface selection, task unwrapping and
 * a fixed preference summary. Static helpers bind a record to a 34-placeholder SQLite statement,
 * map protocol names, build two fragments from bit masks and parse link tokens.
 */
package unnamed
import androidx.sqlite.SQLiteStatement as SqliteStatement

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import android.os.Bundle
import android.util.Log
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.gms.tasks.Task
import java.io.IOException
import one.mixin.android.vo.User

class MultiRoleHelper(@JvmField val kind: Byte) :
    ConfigSource,
    TypefaceLoader,
    ComponentFactory,
    TokenHandler,
    OptionsProvider2,
    Converter,
    ResultTransformer,
    MeasurementFlagSource {
    /**
     * accepts rejects every format and create throws IllegalStateException for every format, so
     * this factory never produces a parser; priority is a fixed 1.
     */
    override fun accepts(format: BitmapSize): Boolean = false

    override fun create(format: BitmapSize): SubtitleParser =
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")

    override fun priority(format: BitmapSize): Int = 1

    /**
     * Kind 20 builds StoreService from the container's ContextStore and StoreDependency plus the
     * shared background executors. Kind 22 builds ContextStore from the container's Context. Any
     * other kind wraps the set of all RegisteredEntry bindings in an EntryPublisher.
     */
    override fun createComponent(componentContainer: ComponentContainer): Any {
        if (kind.toInt() == 20) {
            return StoreService(
                componentContainer.get(ContextStore::class.java) as ContextStore, BackgroundExecutors.instance(),
                componentContainer.get(StoreDependency::class.java) as StoreDependency
            )
        } else if (kind.toInt() == 22) {
            return ContextStore(componentContainer.get(Context::class.java) as Context, BackgroundExecutors.instance())
        } else {
            val set = componentContainer.setOf(QualifiedKey.of(RegisteredEntry::class.java))
            return EntryPublisher(set)
        }
    }

    /**
     * The return type is Any, so callers must cast to what their kind yields. Kind 23 gives a
     * String read through FlagHolder, 26 gives a Long, and 25, 27 and 28 give an Int narrowed from
     * a Long flag. Any other kind gives a String flag. In each branch the leading expressions run
     * first and their values are discarded.
     */
    override fun fetchConfigValue(): Any {
        return if (kind.toInt() == 23) {
            FlagDefaults.registered
            FlagRegistry.shared.holder.value as FlagHolder
            FlagHolder.flag.get() as String
        } else if (kind.toInt() == 25) {
            FlagDefaults.registered
            FlagCache.shared.get()
            (FlagReader.shared.longFlag(10L, 42, "measurement.sgtm.batch.retry_max_count").get() as Long).toInt()
        } else if (kind.toInt() == 26) {
            FlagDefaults.registered
            FlagCache.shared.get()
            FlagReader.shared.longFlag(500L, 28, "measurement.upload.minimum_delay").get() as Long
        } else if (kind.toInt() == 27) {
            FlagDefaults.registered
            FlagCache.shared.get()
            (FlagReader.shared.longFlag(4L, 17, "measurement.lifetimevalue.max_currency_tracked").get() as Long).toInt()
        } else if (kind.toInt() == 28) {
            FlagDefaults.registered
            FlagCache.shared.get()
            (FlagReader.shared.longFlag(27L, 23, "measurement.upload.max_item_scoped_custom_parameters").get() as Long)
                .toInt()
        } else {
            FlagDefaults.registered
            FlagCache.shared.get()
            FlagReader.shared.stringFlag(56, "measurement.rb.attribution.uri_authority", "google-analytics.com")
                .get() as String
        }
    }

    /**
     * Keeps at most ten consecutive copies of a repeating block of frames. map holds the last
     * index where each frame started a step. When a frame reappears at i, the frames from that
     * index up to i form a candidate block of length i - prevIndex. The block is used only if it
     * fits before the end and matches frame for frame. remaining counts copies of the current
     * block and starts at 1 for the copy written frame by frame.
     */
    override fun collapseStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val map: MutableMap<StackTraceElement, Int> = HashMap()
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        var remaining = 1
        var count = 0
        var i = 0
        while (i < elements.size) {
            val element: StackTraceElement = elements[i]
            val prevIndex = map[element]
            var next = i
            var collapsed = false
            if (prevIndex != null) {
                val length = i - prevIndex
                if (i + length <= elements.size) {
                    // the frames since the previous occurrence repeat right here
                    var matches = true
                    for (k in 0 until length) {
                        if (elements[prevIndex + k] != elements[i + k]) {
                            matches = false
                            break
                        }
                    }
                    // Example: a,b repeated twelve times and then c is 25 frames. The blocks at 2,
                    // 4 and so on up to 18 are copied while remaining climbs to 10. The blocks at
                    // 20 and 22 are dropped, which leaves 21 frames.
                    if (matches) {
                        // keep at most ten copies of a repeated block
                        if (remaining < 10) {
                            System.arraycopy(elements, i, buffer, count, length)
                            count += length
                            remaining++
                        }
                        // next lands on the block's last frame, so i = next + 1 skips the whole
                        // block, whether it was copied or dropped.
                        next = length - 1 + i
                        collapsed = true
                    }
                }
            }
            // A frame that does not start a repeat is always kept and ends any run, so remaining
            // goes back to 1.
            if (!collapsed) {
                buffer[count] = elements[i]
                count++
                remaining = 1
                next = i
            }
            map[element] = i

            i = next + 1
        }

        // When nothing was dropped, count equals the input size and the original array is returned
        // instead of the copy; an empty input returns itself.
        val result = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(buffer, 0, result, 0, count)
        @Suppress("UNCHECKED_CAST")
        return if (count < elements.size) result as Array<StackTraceElement> else elements
    }

    /**
     * Returns null instead of throwing when the source lacks NANO_OF_DAY.
     */
    override fun extractNanoOfDay(temporal: TemporalSource): Any? {
        val field = ChronoFieldAlias.NANO_OF_DAY
        return if (temporal.supports(field)) {
            TimeOfDay.ofNanoOfDay(temporal.longValue(field))
        } else {
            null
        }
    }

    /**
     * Only Normal weight with slant 0 returns Typeface.DEFAULT. Weights at or above Bold count as
     * bold, and only slant 1 counts as italic. So SemiBold with slant 1 gives ITALIC, W800 with
     * slant 0 gives BOLD, and Light with slant 0 gives NORMAL, not DEFAULT.
     */
    override fun loadTypeface(fontStyle: FontWeight, slant: Int): Typeface? {
        if (slant == 0 && fontStyle == FontWeight.Normal) {
            return Typeface.DEFAULT
        }
        val current: FontWeight = fontStyle
        val bold =
            if (current.compareTo(FontWeight.Bold) >= 0) true else false
        val italic: Boolean = slant == 1
        val style: Int
        style = if (italic && bold) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else if (italic) Typeface.ITALIC else Typeface.NORMAL
        return Typeface.defaultFromStyle(style)
    }

    /**
     * A task that is not successful, including one not yet complete, is logged only when the Rpc
     * tag allows DEBUG. It is then rethrown as IOException SERVICE_NOT_AVAILABLE with the task's
     * exception as cause.
     */
    @Throws(IOException::class)
    override fun awaitRpcBundle(task: Task<Bundle>): Bundle {
        return if (task.isSuccessful) {
            task.result
        } else {
            if (Log.isLoggable("Rpc", Log.DEBUG)) {
                Log.d("Rpc", "Error making request: " + task.exception)
            }
            throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
        }
    }

    /**
     * The summary never depends on the chosen value, and a preference that is not a ListPreference
     * makes the cast throw ClassCastException.
     */
    override fun getSummary(preference: Preference): CharSequence {
        // app string resource id
        return (preference as ListPreference).context
            .getString(2132019525)
    }

    /**
     * Kinds 23 to 29 each select a fetchConfigValue branch, while 21 falls to the final else in
     * both switching methods; sharedInstance starts null.
     */
    companion object {
        @JvmField
        var sharedInstance: MultiRoleHelper? = null
        @JvmField
        val typefaceResolver: MultiRoleHelper = MultiRoleHelper(21)
        @JvmField
        val stringConfigProvider: MultiRoleHelper = MultiRoleHelper(23)
        @JvmField
        val retryCountProvider: MultiRoleHelper = MultiRoleHelper(25)
        @JvmField
        val uploadDelayProvider: MultiRoleHelper = MultiRoleHelper(26)
        @JvmField
        val currencyLimitProvider: MultiRoleHelper = MultiRoleHelper(27)
        @JvmField
        val itemParamLimitProvider: MultiRoleHelper = MultiRoleHelper(28)
        @JvmField
        val uriAuthorityProvider: MultiRoleHelper = MultiRoleHelper(29)

        /**
         * Binds a SourceElement to placeholders 1 to 34 in a fixed order, with the id bound at
         * both 1 and 34. Enums go in by ordinal as 0 or 1, Booleans as 1 or 0, and nullable fields
         * as NULL. Input, output, network request and triggers go in as blobs. o must be a
         * SourceElement or the cast throws.
         */
        @JvmStatic
        fun writeEntity(statement: SqliteStatement, o: Any?) {
            val element = o as SourceElement
            val id = element.id
            statement.bindText(1, id)
            statement.bindLong(2, LongMath.stateToInt(element.state))
            statement.bindText(3, element.workerClassName)
            statement.bindText(4, element.inputMergerClassName)
            statement.bindBlob(5, DataCodec.toBytes(element.input))
            statement.bindBlob(6, DataCodec.toBytes(element.output))
            statement.bindLong(7, element.initialDelay)
            statement.bindLong(8, element.intervalDuration)
            statement.bindLong(9, element.flexDuration)
            statement.bindLong(10, element.runAttemptCount)
            val ordinal = element.backoffPolicy.ordinal
            statement.bindLong(
                11,
                if (ordinal != 0) {
                    // An ordinal other than 0 or 1 calls UnreachableCheck.fail. If that call
                    // returns, the return exits writeEntity with placeholders 11 to 34 unbound;
                    // quotaPolicy below does the same from 17.
                    if (ordinal != 1) {
                        UnreachableCheck.fail()
                        return
                    }
                    1L
                } else {
                    0L
                }
            )
            statement.bindLong(12, element.backoffDelay)
            statement.bindLong(13, element.lastEnqueueTime)
            statement.bindLong(14, element.minimumRetention)
            statement.bindLong(15, element.scheduleRequestedAt)
            statement.bindLong(16, if (element.expedited) 1L else 0L)
            statement.bindLong(
                17,
                when (element.quotaPolicy.ordinal) {
                    0 -> 0L
                    1 -> 1L
                    else -> {
                        UnreachableCheck.fail()
                        return
                    }
                }
            )
            statement.bindLong(18, element.periodCount)
            statement.bindLong(19, element.generation)
            statement.bindLong(20, element.nextScheduleOverride)
            statement.bindLong(21, element.overrideGeneration)
            statement.bindLong(22, element.stopReason)
            val str = element.traceTag
            if (str == null) {
                statement.bindNull(23)
            } else {
                statement.bindText(23, str)
            }
            val consent = element.interruptionBackoff
            // The nullable Boolean becomes 1, 0 or null, and null binds SQL NULL at 24.
            val num = if (consent != null) {
                if (consent) 1 else 0
            } else null
            if (num == null) {
                statement.bindNull(24)
            } else {
                statement.bindLong(24, num.toLong())
            }
            val config = element.constraints
            statement.bindLong(25, LongMath.networkTypeToInt(config.requiredNetworkType))
            statement.bindBlob(26, LongMath.requestToBytes(config.networkRequest))
            statement.bindLong(27, if (config.requiresCharging) 1L else 0L)
            statement.bindLong(28, if (config.requiresDeviceIdle) 1L else 0L)
            statement.bindLong(29, if (config.requiresBatteryNotLow) 1L else 0L)
            statement.bindLong(30, if (config.requiresStorageNotLow) 1L else 0L)
            statement.bindLong(31, config.triggerUpdateDelay)
            statement.bindLong(32, config.triggerMaxDelay)
            statement.bindBlob(33, LongMath.triggersToBytes(config.triggers))
            statement.bindText(34, id)
        }

        /**
         * Names must match exactly and case-sensitively, except that any string starting with h3,
         * such as h3-29, maps to HTTP_3. An unknown name goes to PlatformHelper2.failWith, and
         * null is returned if that call returns.
         */
        @JvmStatic
        fun parseProtocol(protocol: String): HttpVersion? {
            return if (protocol == "http/1.0") {
                HttpVersion.HTTP_1_0
            } else if (protocol == "http/1.1") {
                HttpVersion.HTTP_1_1
            } else if (protocol == "h2_prior_knowledge") {
                HttpVersion.H2_PRIOR_KNOWLEDGE
            } else if (protocol == "h2") {
                HttpVersion.HTTP_2
            } else if (protocol == "spdy/3.1") {
                HttpVersion.SPDY_3
            } else if (protocol == "quic") {
                HttpVersion.QUIC
            } else if (protocol.startsWith("h3")) {
                HttpVersion.HTTP_3
            } else {
                PlatformHelper2.failWith("Unexpected protocol: $protocol")
                null
            }
        }

        /**
         * i is a bit mask. A clear bit 1 makes args_for_scan_result true, and a set bit 2 forces
         * args_shortcut false. For example, i = 2 stores true and false, while i = 1 stores false
         * and the passed shortcut.
         */
        @JvmStatic
        fun newScanFragment(
            helper: MultiRoleHelper,
            shortcut: Boolean,
            i: Int,
        ): ScannerFragment {
            var shortcut = shortcut
            val forScanResult = (i and 1) == 0
            if ((i and 2) != 0) {
                shortcut = false
            }
            val fragment = ScannerFragment()
            fragment.arguments = Bundle().also {
                it.putBoolean("args_for_scan_result", forScanResult)
                it.putBoolean("args_shortcut", shortcut)
            }
            return fragment
        }

        /**
         * Bits 1, 2 and 16 of i null out user2, pin1 and pin2, while id1 and fromWho are always
         * stored. For example, i = 17 leaves args_user and args_identity_number null but keeps
         * args_pin.
         */
        @JvmStatic
        fun newVerificationFragment(
            helper: MultiRoleHelper,
            user2: User?,
            pin1: String?,
            id1: String?,
            fromWho: Int,
            pin2: String?,
            i: Int,
        ): FragmentHost {
            var user2 = user2
            var pin1 = pin1
            var pin2 = pin2
            if ((i and 1) != 0) {
                user2 = null
            }
            if ((i and 2) != 0) {
                pin1 = null
            }
            if ((i and 16) != 0) {
                pin2 = null
            }
            val fragment = FragmentHost()
            fragment.arguments = Bundle().also {
                it.putParcelable("args_user", user2)
                it.putString("args_pin", pin1)
                it.putString("args_verification_id", id1)
                it.putInt("args_from", fromWho)
                it.putString("args_identity_number", pin2)
            }
            return fragment
        }

        /**
         * Parses label(target title) at start and returns the closing token with label, TARGET,
         * TITLE and LINK runs, or null when the shape does not match. With a matcher each end
         * comes from matcher.find, and without one the tokens are scanned here. The label is
         * parsed again by parseLabel at the end, and its delegateRanges become the result's.
         */
        @JvmStatic
        fun resolveSegments(
            start: PathNode,
            matcher: PathMatcher?
        ): PathResult? {
            val startIndex = start.index
            var depth = 0
            // end of the leading label
            val labelEnd: PathNode? = if (matcher != null) {
                matcher.find(start, matcher.labelStops, 0)
            } else {
                PathUtilsKt.parseLabel(start)?.endNode
            }
            // The token after the label must be GROUP_OPEN. The two advances step past the label
            // end and that open token, and then one SPACE is skipped.
            if (labelEnd != null && labelEnd.nextType() == TokenTypes.GROUP_OPEN) {
                var node = labelEnd.advance().advance()
                if (node.type() == TokenTypes.SPACE) {
                    node = node.advance()
                }

                // target part, either bracketed or up to the balancing close token
                val target: PathResult?
                if (node.type() != TokenTypes.SPACE && node.type() != TokenTypes.GROUP_CLOSE) {
                    val targetStart = node.index
                    val bracketed = node.type() == TokenTypes.BRACKET_OPEN
                    if (matcher == null) {
                        var end = if (bracketed) node.advance() else node
                        while (end.type() != null) {
                            if (bracketed) {
                                if (end.type() == TokenTypes.BRACKET_CLOSE) {
                                    break
                                }
                            } else {
                                // depth counts nested GROUP_OPEN tokens. The scan stops on a token
                                // followed by whitespace, by nothing, or by GROUP_CLOSE at depth
                                // 0. For x(y) followed by the link's close, depth rises to 1,
                                // drops back at the inner close, and the scan stops on that inner
                                // close.
                                if (end.type() == TokenTypes.GROUP_OPEN) {
                                    depth++
                                }
                                val next = end.nextType()
                                if (TokenRawQueryHelper.isWhitespace(end.lookup(1)) || next == null) {
                                    break
                                }
                                if (next == TokenTypes.GROUP_CLOSE) {
                                    if (depth == 0) {
                                        break
                                    }
                                    depth--
                                }
                            }
                            end = end.advance()
                        }
                        // Running off the tokens or leaving groups unclosed yields no target. With
                        // targetStart 5 and end.index 8, the TARGET run is IntRange(5, 9).
                        target = if (end.type() != null && depth == 0) {
                            PathResult(
                                end,
                                ListFactory.of(TextRun(IntRange(targetStart, end.index + 1), ElementTypes.TARGET)),
                                EmptyList2.INSTANCE
                            )
                        } else {
                            null
                        }
                    } else {
                        val end = if (bracketed) {
                            matcher.find(
                                node,
                                (matcher.closingStops.getValue(TokenTypes.BRACKET_CLOSE) as TemporalMapping).value as IntArray,
                                1
                            )
                        } else {
                            matcher.find(node, matcher.targetStops.value as IntArray, 0)
                        }
                        target = if (end != null) {
                            PathResult(
                                end,
                                ListFactory.of(TextRun(IntRange(targetStart, end.index + 1), ElementTypes.TARGET)),
                                EmptyList2.INSTANCE
                            )
                        } else {
                            null
                        }
                    }
                } else {
                    // A missing target is allowed, and parsing goes on to the title and the
                    // closing token.
                    target = null
                }
                if (target != null) {
                    node = target.endNode.advance()
                    if (node.type() == TokenTypes.SPACE) {
                        node = node.advance()
                    }
                }

                // optional title part, closed by the matching delimiter
                val title: PathResult? = run titleBlock@{
                    if (node.type() == TokenTypes.SPACE) {
                        return@titleBlock null
                    }
                    val titleStart = node.index
                    // QUOTE and ALT_QUOTE close with the same token type and GROUP_OPEN with
                    // GROUP_CLOSE; any other token means no title.
                    val closing = when (node.type()) {
                        TokenTypes.QUOTE -> TokenTypes.QUOTE
                        TokenTypes.ALT_QUOTE -> TokenTypes.ALT_QUOTE
                        TokenTypes.GROUP_OPEN -> TokenTypes.GROUP_CLOSE
                        else -> return@titleBlock null
                    }
                    val end: PathNode
                    if (matcher != null) {
                        end = matcher.find(
                            node,
                            (matcher.closingStops.getValue(closing) as TemporalMapping).value as IntArray,
                            1
                        ) ?: return@titleBlock null
                    } else {
                        // The title ends at the first closing token, with no nesting, and reaching
                        // the end of the tokens gives no title.
                        var scan = node.advance()
                        while (scan.type() != null && scan.type() != closing) {
                            scan = scan.advance()
                        }
                        end = scan
                    }
                    if (end.type() != null) {
                        PathResult(
                            end,
                            ListFactory.of(TextRun(IntRange(titleStart, end.index + 1), ElementTypes.TITLE)),
                            EmptyList2.INSTANCE
                        )
                    } else {
                        null
                    }
                }
                if (title != null) {
                    node = title.endNode.advance()
                    if (node.type() == TokenTypes.SPACE) {
                        node = node.advance()
                    }
                }

                // Only a GROUP_CLOSE here completes the link; anything else returns null.
                if (node.type() == TokenTypes.GROUP_CLOSE) {
                    val label = PathUtilsKt.parseLabel(start)
                    if (label != null) {
                        val targetNodes = target?.nodes ?: EmptyList2.INSTANCE
                        val combined = label.nodes + targetNodes
                        val titleNodes = title?.nodes ?: EmptyList2.INSTANCE
                        val all = combined + titleNodes
                        // Runs come in the order label, target and title, followed by one LINK run
                        // from startIndex to node.index + 1.
                        val result = all + TextRun(IntRange(startIndex, node.index + 1), ElementTypes.LINK)
                        return PathResult(node, result, label.delegateRanges)
                    }
                }
            }
            return null
        }
    }
}
