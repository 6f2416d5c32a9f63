/*
 * Static helpers for Compose text rendering and a few runtime utilities. Both render functions
 * follow the same restartable pattern. Each opens a restart group, computes dirty flags from which
 * arguments changed, and resolves a default style from the theme's accent color. It then builds an
 * annotated string once into the composer's remembered slot, draws it, and registers a restart
 * lambda that calls the function again. The rest wraps a flow through JobLifecycleHandler, checks
 * arrays for nulls, looks up span elements, and lazily creates a main-looper scheduler shared
 * through the volatile scheduler field.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object UiHelpers {

    @JvmField
    val sentinel = Sentinel()

    @JvmField
    @Volatile
    var scheduler: ExecutorService2? = null

    /**
     * Turns text with "**" markers into links. For "Read **terms** and **privacy**" with two
     * links, the shown text is "Read terms and privacy". The spans 5..10 and 15..22 each get the
     * resolved style and a "URL" range from links[0] and links[1].
     */
    @Suppress("FunctionName")
    @JvmStatic
    fun renderAnnotatedText(
        modifier: Modifier2,
        text: String,
        links: Array<String>,
        style: wxh,
        lineHeight: DpSizeValue,
        onLinkClick: (Int) -> Unit,
        composer: ji7,
        changed: Int
    ) {
        composer.startRestartGroup(-519711357)
        val dirty = changed or (if (composer.changed(text)) 32 else 16) or (if (composer.changedInstance(links)) 256 else 128) or 0x400 or
            (if (composer.changed(lineHeight)) 16384 else 8192) or (if (composer.changedInstance(onLinkClick)) 131072 else 65536)
        val resolvedStyle: wxh
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.startDefaults()
            val flags: Int
            // On a restart bit 1 of changed is set, so the style from the previous run is kept and
            // the defaults group is skipped.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                flags = dirty and 0x1c00.inv()
                resolvedStyle = style
            } else {
                // When bit 1 of changed is clear, or composer.defaultsInvalid is true, the passed style is
                // replaced by one built from the theme's accent color.
                val colors = composer.consume(ThemeDefaults.defaultTheme) as ColorScheme2
                resolvedStyle = wxh(colors.accent)
                flags = dirty and 0x1c00.inv()
            }
            composer.endDefaults()
            var remembered: Any? = composer.rememberedValue()
            val empty = ComposerConstants.empty
            // The annotated text is built only while the slot holds the empty marker, so later
            // recompositions reuse the first result.
            if (remembered === empty) {
                val annotatedText = StringBuilder(16)
                val ranges = ArrayList<QualifiedRange>()
                val source = StringBuilder(text)
                val boldSpans = ArrayList<Pair<Int, Int>>()
                // Strip each "**" pair and remember where the enclosed text starts and ends
                runCatching {
                    while (true) {
                        val start = source.indexOf("**")
                        if (start == -1) {
                            break
                        }
                        source.replace(start, start + 2, "")
                        // A "**" without a partner is removed but records no span: "a **b" becomes
                        // "a b".
                        val end = source.indexOf("**")
                        if (end >= 0) {
                            source.replace(end, end + 2, "")
                            boldSpans.add(Pair(start, end))
                        }
                    }
                }
                annotatedText.append(source.toString())
                // Each marked span gets the style and the link at the same position
                runCatching {
                    val spanCount = boldSpans.size
                    for (index in 0 until spanCount) {
                        val span = boldSpans[index]
                        val start = span.first
                        val end = span.second
                        ranges.add(QualifiedRange(resolvedStyle, start, end))
                        val link = links[index]
                        ranges.add(QualifiedRange(start, end, sfi(link), "URL"))
                    }
                }
                remembered = AnnotatedText(annotatedText.toString(), ranges.map { it.toRange(annotatedText.length) })
                composer.updateRememberedValue(remembered)
            }
            val annotated = remembered as AnnotatedText
            val handlerChanged = (flags and 0x70000) == 131072
            var clickHandler: Any? = composer.rememberedValue()
            // The click lambda is recreated when the onLinkClick flag bit shows a change or the
            // slot is still empty, so the newest callback is used.
            if (handlerChanged || clickHandler === empty) {
                clickHandler = { offset: Int -> onLinkClick(offset) }
                composer.updateRememberedValue(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            gqo.a(
                annotated,
                modifier,
                lineHeight,
                false,
                0,
                0,
                null,
                clickHandler as (Int) -> Unit,
                composer,
                0x36 or ((flags shr 6) and 0x380)
            )
        } else {
            composer.skipToGroupEnd()
            resolvedStyle = style
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda replays the call with changed or 1 and the resolved style, so the
            // next run takes the keep-style branch unless defaults are invalid.
            scope.updateScope { nextComposer: ji7, _: Int ->
                renderAnnotatedText(
                    modifier,
                    text,
                    links,
                    resolvedStyle,
                    lineHeight,
                    onLinkClick,
                    nextComposer,
                    InvokeDynamicSupport.updateChangedFlags(changed or 1)
                )
            }
        }
    }

    /**
     * Highlights every non-overlapping occurrence of query in text with the resolved style;
     * missing is passed to indexOf as its ignoreCase flag.
     */
    @Suppress("FunctionName")
    @JvmStatic
    fun renderHighlightedText(
        text: String,
        query: String?,
        missing: Boolean,
        modifier: wxh,
        badgeLines: DpSizeValue,
        maxLines: Int,
        rememberedValue: ji7,
        i: Int
    ) {
        var missing = missing
        rememberedValue.startRestartGroup(-145595752)
        val withText = i or (if (rememberedValue.changed(text)) 4 else 2)
        val dirty = (if ((i and 0x30) == 0) withText or (if (rememberedValue.changed(query)) 32 else 16) else withText) or
            0x580 or (if (rememberedValue.changed(badgeLines)) 16384 else 8192)
        val resolvedStyle: wxh
        if (rememberedValue.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            rememberedValue.startDefaults()
            val flags: Int
            if ((i and 1) != 0 && !rememberedValue.defaultsInvalid) {
                rememberedValue.skipToGroupEnd()
                resolvedStyle = modifier
                flags = dirty and 0x1c00.inv()
            } else {
                val colors = rememberedValue.consume(ThemeDefaults.defaultTheme) as ColorScheme2
                resolvedStyle = wxh(colors.accent)
                flags = dirty and 0x1c00.inv()
                // Whenever defaults are recomputed, matching becomes case-insensitive whatever the
                // argument said, and the restart lambda passes that updated value on.
                missing = true
            }
            rememberedValue.endDefaults()
            var remembered: Any? = rememberedValue.rememberedValue()
            if (remembered === ComposerConstants.empty) {
                val annotatedText = StringBuilder(16)
                val ranges = ArrayList<QualifiedRange>()
                annotatedText.append(text)
                // Highlight every occurrence of the query
                if (query != null && query.isNotBlank()) {
                    var start = text.indexOf(query, 0, missing)
                    while (start != -1) {
                        val end = query.length + start
                        ranges.add(QualifiedRange(resolvedStyle, start, end))
                        start = text.indexOf(query, query.length + start, missing)
                    }
                }
                remembered = AnnotatedText(annotatedText.toString(), ranges.map { it.toRange(annotatedText.length) })
                rememberedValue.updateRememberedValue(remembered)
            }
            TextComposables.render(
                remembered as AnnotatedText,
                null,
                0L,
                0L,
                0L,
                null,
                0L,
                maxLines,
                false,
                0,
                0,
                null,
                null,
                badgeLines,
                rememberedValue,
                6,
                0x30 or ((flags shl 9) and 0x1c00000),
                129022
            )
        } else {
            rememberedValue.skipToGroupEnd()
            resolvedStyle = modifier
        }
        val scope = rememberedValue.endRestartGroup()
        if (scope != null) {
            scope.updateScope { composer: ji7, _: Int ->
                renderHighlightedText(
                    text,
                    query,
                    missing,
                    resolvedStyle,
                    badgeLines,
                    maxLines,
                    composer,
                    InvokeDynamicSupport.updateChangedFlags(i or 1)
                )
            }
        }
    }

    /**
     * Bit 1 of i swaps the given context for EmptyCoroutineContext. For a StateFlow, the current
     * value is handed over before returning: to p on the main thread, to m elsewhere. Other flows
     * get no initial value here.
     */
    @JvmStatic
    fun collectLatestState(flow: Flow<*>, context: CoroutineContext, i: Int): oe4 {
        val resolvedContext = if ((i and 1) != 0) EmptyCoroutineContext else context
        val live = JobLifecycleHandler.createLiveData(resolvedContext, SeedEntry(flow, null, 27))
        if (flow is StateFlow<*>) {
            if (AppRuntime.getInstance().dispatcher.isMainThread()) {
                live.p(flow.value)
                return live
            }
            live.m(flow.value)
        }
        return live
    }

    /**
     * Checks only the first i entries and raises through Errors2.throwNull at the first null,
     * naming its index; i must not exceed os.size.
     */
    @JvmStatic
    fun requireNonNullElements(i: Int, os: Array<Any?>) {
        for (index in 0 until i) {
            if (os[index] == null) {
                Errors2.throwNull(HashCombiner.concat(index, "at index "))
                break
            }
        }
    }

    /**
     * Linear scan returning the first element whose node() equals node, or null; every element
     * must be a SpanElement or the cast throws.
     */
    @JvmStatic
    fun findSpan(collection: ElementCollection, node: Node3): SpanElement? {
        val iterator = collection.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if ((element as SpanElement).node() == node) {
                return element
            }
        }
        return null
    }

    /**
     * Double-checked creation: the unlocked read returns an existing scheduler, and the lock on
     * the class object ensures only one ExecutorService2 wrapping a main-looper Handler is built.
     */
    @JvmStatic
    val mainScheduler: ScheduledExecutorService
        get() {
            if (scheduler != null) {
                return scheduler!!
            }
            synchronized(UiHelpers::class.java) {
                if (scheduler == null) {
                    scheduler = ExecutorService2(Handler(Looper.getMainLooper()))
                }
            }
            return scheduler!!
        }

    /**
     * Looks up through getElement rather than scanning like findSpan, and reports whether that
     * returns non-null.
     */
    @JvmStatic
    fun hasSpan(collection: ElementCollection, node: Node3): Boolean {
        return collection.getElement(node) != null
    }
}
