/*
 * Groups Compose helpers that render back-stack entries, a dropdown menu and a clickable row, plus
 * non-UI helpers that convert dp to pixels, build a Cronet User-Agent string and turn plain values
 * or entities into wzm objects. renderItems filters the back-stack list and passes both the
 * filtered and the full list to renderEntries, which registers one lifecycle effect per entry. The
 * only mutable shared state is cachedVersionCode, which buildUserAgent reads and writes under
 * lock. wrapValue and convertEntity recurse into nested maps, lists and child entities.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.Locale

/**
 * 工具方法集合：界面组合函数、User-Agent 构建和值转换。
 */
object ChatUiUtils {
    /**
     * Package version code cached across calls. 0 means it has not been read yet, so an app whose
     * version code really is 0 is looked up again on every call.
     */
    @JvmField
    var cachedVersionCode = 0

    /**
     * Monitor held around both the check and the store of cachedVersionCode, so only one caller at
     * a time queries the package manager.
     */
    @JvmField
    val lock = Any()

    /**
     * 为回退栈中可见的条目逐个渲染内容。
     *
     * 非预览模式下只保留生命周期至少为 STARTED 的条目。
     *
     * @param navigator 提供回退栈和过渡中条目的导航器
     */
    @Composable
    fun renderItems(navigator: sf5) {
        val saveableStateHolder = d5p.f()
        // Reading value below makes this composable recompose whenever the list held by this state
        // changes.
        val zIndicesState = cdp.c(navigator.b().e)
        val zIndices = zIndicesState.value
        val isAnyResume = py8.a.current
        // Keyed on the list itself, so the filter runs again only when a new list arrives. When
        // isAnyResume is true every entry is kept; otherwise entries whose lifecycle state
        // compares below c6a.STARTED are dropped.
        val anyResumeZIndices = remember(zIndices) {
            dwh().apply { addAll(zIndices.filter { isAnyResume || it.Y.i >= c6a.STARTED }) }
        }
        // Receives the filtered list to maintain and the full list, so entries that are currently
        // filtered out still get a lifecycle effect.
        renderEntries(anyResumeZIndices, zIndicesState.value)
        val itemsState = cdp.c(navigator.b().f)
        // Remembered once for the whole composition and shared by every item's content and by pf5
        // below.
        val itemsList = remember { dwh() }

        for (item in anyResumeZIndices) {
            // Unchecked cast: an entry whose e is not an rf5 throws ClassCastException here.
            val setting = item.e as rf5
            // Keyed on navigator and item, so each entry keeps its own handler until either of
            // them changes.
            val args = remember(navigator, item) {
                ItemClickHandler(navigator, item, 16.toByte())
            }
            tq3.a(
                args,
                setting.x,
                fuo.e(1129586364, os(item, navigator, saveableStateHolder, itemsList, setting, 1.toByte()))
            )
        }

        val transitioningItems = itemsState.value
        // Rebuilt only when itemsState or navigator changes; it gets the same itemsList that the
        // item contents above use.
        val updatedItem = remember(itemsState, navigator) {
            pf5(itemsState, navigator, itemsList, null, 0.toByte())
        }
        dv5.f(transitioningItems, itemsList, updatedItem)
    }

    /**
     * 为每个条目的生命周期注册效果，用于维护可见条目列表。
     *
     * @param visibleEntries 可见条目列表
     * @param entries 全部条目
     */
    @Composable
    fun renderEntries(visibleEntries: dwh, entries: List<tpc>) {
        val isAnyResume = py8.a.current
        for (entry in entries) {
            val lifecycle = entry.Y
            val effect = remember(isAnyResume, visibleEntries, entry) {
                nf5(entry, visibleEntries, isAnyResume)
            }
            dv5.b(lifecycle, effect)
        }
    }

    /**
     * 渲染下拉菜单。
     *
     * 根据展开状态对缩放和透明度做过渡动画。
     *
     * @param density 展开状态
     * @param isExpand 传给图层变换的状态
     * @param hoverInteractionSource 传给内容的状态
     * @param contentModifier 内容修饰符
     * @param content 可组合的内容
     */
    @Composable
    fun drawDropDownMenu(
        density: fmc,
        isExpand: dmc,
        hoverInteractionSource: omg,
        contentModifier: vac,
        content: yj3,
    ) {
        // Both animated values below take their start from expandedAlpha.a.D0() and their end from
        // expandState.value.
        val expandedAlpha = pap.n(density, "DropDownMenu")
        val expandedArrowTransition = expandedAlpha.a
        val expandState = expandedAlpha.d
        // Runs between 0.8 and 1, and an end is 1 when its state is true. The spec depends on
        // whether expandedAlpha.f() reports a false-to-true change, so opening and closing animate
        // differently.
        val alpha = pap.g(
            expandedAlpha,
            if (expandedArrowTransition.D0()) 1.0f else 0.8f,
            if (expandState.value) 1.0f else 0.8f,
            if (expandedAlpha.f().f(false, true)) sn7.i(120, 0, us5.b, 2) else sn7.i(1, 74, null, 4),
            sap.a
        )
        // Same pattern with ends 0 and 1, so a closed menu settles at 0 and an open one at 1.
        // Opening and closing again use different specs.
        val offsetY = pap.g(
            expandedAlpha,
            if (expandedAlpha.a.D0()) 1.0f else 0.0f,
            if (expandState.value) 1.0f else 0.0f,
            if (expandedAlpha.f().f(false, true)) sn7.i(30, 0, null, 6) else sn7.i(75, 0, null, 6),
            sap.a
        )

        // Rebuilt only when one of the two animated state objects changes; vp8 receives isExpand
        // together with both values.
        val onExpandedChange = remember(alpha, offsetY) {
            vp8(
                isExpand,
                alpha,
                offsetY,
                1.toByte()
            )
        }

        val dropdownModifier = djo.g(sac.b, onExpandedChange)

        qno.a(
            dropdownModifier,
            fuo.e(-707086267, vh6(contentModifier, hoverInteractionSource, content, 20.toByte()))
        )
    }

    /**
     * 渲染可点击的整行条目。
     *
     * 行宽铺满，最小宽度 280，内容使用主题文字样式。
     *
     * @param close 点击时的回调
     * @param modifier 条目修饰符
     * @param innerPadding 内边距
     * @param content 条目内容
     */
    @Composable
    fun renderSheet(
        close: () -> Unit,
        modifier: vac,
        innerPadding: wmd,
    content: yj3,
    ) {
        // Built from the inside out: the click wrapper with close as its callback, then a fill
        // fraction of 1.0f, then the wrh.n constraint with 280, and innerPadding last.
        val dialogModifier = oso.p(
            wrh.n(
                wrh.c(ybb.a(modifier, null, a5g.a(6, true), true, null, close, 24), 1.0f),
                280.0f,
                0.0f,
                8
            ),
            innerPadding
        )

        Row(
            modifier = dialogModifier,
            verticalAlignment = ina.b0
        ) {
            // The content is wrapped so that it runs inside g0j.a with pck.b.current.g.
            g0j.a(pck.b.current.g, fuo.e(-77738101, no(content, 12.toByte())))
        }
    }

    /**
     * 将 dp 值换算为像素。
     */
    fun dpToPx(context: Context, value: Float): Int =
        TypedValue.applyDimension(1, value, context.resources.displayMetrics).toInt()

    /**
     * 构建 Cronet 使用的 User-Agent 字符串。
     *
     * 版本号只读取一次并缓存。
     */
    @Suppress("DEPRECATION")
    fun buildUserAgent(context: Context, source: ki4, cronetVersion: String): String {
        val builder = StringBuilder()
        // The bare "AndroidHttpClient" prefix is used only for the platform source, and only while
        // the flag from dcn.v(context) is false or missing. Every other case uses the package name
        // and version code.
        if (source == ki4.CRONET_SOURCE_PLATFORM &&
            !dcn.v(context).getBoolean("android.net.http.UseLegacyDefaultUserAgent", false)
        ) {
            builder.append("AndroidHttpClient")
        } else {
            builder.append(context.packageName)
            builder.append('/')
            var version: Int
            synchronized(lock) {
                version = cachedVersionCode
                // On the first call, the version is read from the package manager and then stored.
                // Later calls reuse the stored value.
                if (version == 0) {
                    val packageManager = context.packageManager
                    val packageName = context.packageName
                    try {
                        version = packageManager.getPackageInfo(packageName, 0).versionCode
                        cachedVersionCode = version
                    } catch (e: PackageManager.NameNotFoundException) {
                        // The app's own package not being found is reported as
                        // IllegalStateException.
                        throw IllegalStateException("Cannot determine package version")
                    }
                }
            }
            builder.append(version)
        }
        // With package pkg, version code 7, release R, locale en_US, model M, build id B and
        // Cronet version V, the result is pkg/7 (Linux; U; Android R; en_US; M; Build/B;
        // Cronet/V).
        builder.append(" (Linux; U; Android ")
        builder.append(Build.VERSION.RELEASE)
        builder.append("; ")
        builder.append(Locale.getDefault().toString())
        val model = Build.MODEL
        // An empty model or build id adds no segment, so no empty "; " part appears.
        if (model.length > 0) {
            builder.append("; ")
            builder.append(model)
        }
        val buildId = Build.ID
        if (buildId.length > 0) {
            builder.append("; Build/")
            builder.append(buildId)
        }
        return builder.append("; Cronet/").append(cronetVersion).append(')').toString()
    }

    /**
     * 将普通对象（字符串、数字、布尔、Map、List）转换为对应的值对象。
     */
    fun wrapValue(value: Any?): wzm {
        // null maps to wzm.q1, which is a different constant from the wzm.p1 that convertEntity
        // returns for a null entity.
        if (value == null) {
            return wzm.q1
        }
        if (value is String) {
            return x2n(value)
        }
        // Double, Long and Int all become an otm over a Double. Other number types, such as Float
        // or Short, fall through to the exception.
        if (value is Double) {
            return otm(value)
        }
        if (value is Long) {
            // Longs above 2^53 lose precision here; for example, 9007199254740993 becomes
            // 9007199254740992.0.
            return otm(value.toDouble())
        }
        if (value is Int) {
            return otm(value.toDouble())
        }
        if (value is Boolean) {
            return uqm(value)
        }
        // Each value is wrapped before its key is checked, so a null key still has its value
        // converted (which can throw) before it is skipped. A non-String key is stored under
        // toString(), so 5 goes under "5". Keys with the same string form are both passed to
        // result.j, in iteration order.
        if (value is Map<*, *>) {
            val result = rxm()
            for (key in value.keys) {
                val entry = wrapValue(value[key])
                if (key != null) {
                    result.j(if (key !is String) key.toString() else key, entry)
                }
            }
            return result
        }
        if (value is List<*>) {
            // Elements are wrapped recursively in order, and each is handed to result.A with
            // result.x() as the first argument.
            val result = ppm()
            for (item in value) {
                val element = wrapValue(item)
                result.A(result.x(), element)
            }
            return result
        }
        // Any other type, including arrays and Sets, ends here.
        throw IllegalArgumentException("Invalid value type")
    }

    /**
     * 将实体按其类型转换为对应的值对象。
     */
    fun convertEntity(entity: hmo?): wzm {
        if (entity == null) {
            return wzm.p1
        }
        // The branch is z() minus one: a z() of 2 selects the string case, 3 the number case, 4
        // the boolean case and 5 the children case. Any other value throws.
        when (entity.z() - 1) {
            1 -> {
                // When t() is false, the string case returns wzm.x1 instead of building an x2n.
                if (entity.t()) {
                    return x2n(entity.u())
                }
                return wzm.x1
            }
            2 -> {
                if (entity.x()) {
                    return otm(entity.y())
                }
                // The number and boolean cases without a value still return a wrapper, built with
                // null.
                return otm(null)
            }
            3 -> {
                if (entity.v()) {
                    return uqm(entity.w())
                }
                return uqm(null)
            }
            4 -> {
                // Children are converted recursively in order and paired with entity.s() in the
                // q0n.
                val children = ArrayList<wzm>()
                for (child in entity.r()) {
                    children.add(convertEntity(child))
                }
                return q0n(entity.s(), children)
            }
            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }
}
