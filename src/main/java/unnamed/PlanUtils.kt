/*
 * Groups separate helpers: a Compose panel describing a Plan, a conditional modifier, a view-tree
 * lookup, and conversions between HTTP request and response types. PlanContent lays out a bordered
 * column holding a row with the plan icon and a title/subtitle column, followed by one rate-limit
 * feature whose description depends on whether the plan is ADVANCE. toResponseData copies the
 * code, the two time fields, the headers grouped by lower-cased name and an optional body out of
 * an e2g. buildRequest copies a tuc's a and b and its flattened header pairs into a builder.
 */
package unnamed

import android.view.View
import one.mixin.android.R
import one.mixin.android.vo.Plan
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

const val ZERO = 0

fun PlanContent(plan: Plan, composer: ji7, changed: Int) {
    composer.startRestartGroup(-1617488829)
    // Bit 4 marks the plan as changed and bit 2 as unchanged; with changed = 0 and the same plan,
    // dirty is 2, so (dirty and 3) == 2 and the body may be skipped.
    val dirty = changed or (if (composer.changed(plan.ordinal)) 4 else 2)
    // When this check is false, the whole body is passed over and composer.skipToGroupEnd() runs instead.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val companion = sac.b
        val fillWidth = wrh.c(companion, 1.0f)
        val colorsLocal = AppTheme.localColors
        // The panel fills the width and gets the surface fill and the panel border from the theme
        // colours.
        val panelModifier = oso.r(
            eqk.q(
                fillWidth,
                (composer.consume(colorsLocal) as AppColors).surface,
                (composer.consume(colorsLocal) as AppColors).panelBorder,
                0.0f,
                12,
            ),
            20.0f,
            24.0f,
        )
        val columnHorizontal = ina.v1
        val columnVertical = ok0.c
        val columnPolicy = tf3.a(columnVertical, columnHorizontal, composer, 0)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = wuo.g(composer, panelModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = fy9.d2
        // A first composition creates the layout node; a recomposition reuses the existing one.
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = q8o.x
        j9o.e(composer, columnPolicy, setMeasurePolicy)
        val setLocals = q8o.w
        j9o.e(composer, columnLocals, setLocals)
        val setHash = q8o.y
        j9o.e(composer, columnHash, setHash)
        j9o.d(composer)
        val setModifier = q8o.v
        j9o.e(composer, columnModifier, setModifier)

        // Row: plan icon next to the title column
        val rowAlignment = ina.b0
        // The row uses ina.b0 for cross-axis alignment of the icon and the text.
        val rowPolicy = j8g.a(ok0.a, rowAlignment, composer, 48)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = wuo.g(composer, companion)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        j9o.e(composer, rowPolicy, setMeasurePolicy)
        j9o.e(composer, rowLocals, setLocals)
        mp2.s(rowHash, composer, setHash, composer)
        j9o.e(composer, rowModifier, setModifier)
        // The plan's change bits, masked with 0xe, are passed on so the icon can skip when the
        // plan did not change.
        PlanIcons.showPlanIconByType(plan, wrh.k(companion, 24.0f), composer, (dirty and 0xe) or 0x30)
        // A 12-unit spacer separates the icon from the text.
        rdp.c(composer, wrh.o(companion, 12.0f))

        // Title column
        val textColumnPolicy = tf3.a(columnVertical, columnHorizontal, composer, 0)
        val textColumnHash = composer.compoundKeyHash.hashCode()
        val textColumnLocals = composer.currentCompositionLocalMap
        val textColumnModifier = wuo.g(composer, companion)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        j9o.e(composer, textColumnPolicy, setMeasurePolicy)
        j9o.e(composer, textColumnLocals, setLocals)
        mp2.s(textColumnHash, composer, setHash, composer)
        j9o.e(composer, textColumnModifier, setModifier)
        val title = sfp.b(R.string.Trading_Partnership_Plan, composer)
        val titleSize = kph.f(16)
        val titleWeight = b17.i
        g0j.b(
            title, null, (composer.consume(colorsLocal) as AppColors).textPrimary, titleSize, titleWeight, null, 0L, null, 0L,
            0, false, 0, 0, null, null, composer, 199680, 0, 131026,
        )
        // The subtitle sits 4 units below the title.
        val subtitle = js6.i(4.0f, R.string.Powerful_API_for_Traders, composer, composer, companion)
        val subtitleSize = kph.f(14)
        g0j.b(
            subtitle, null, (composer.consume(colorsLocal) as AppColors).textAssist, subtitleSize, null, null, 0L, null, 0L,
            0, false, 0, 0, null, null, composer, 3072, 0, 131058,
        )
        rdp.c(composer, mp2.f(composer, true, true, companion, 16.0f))
        // The feature text is the refresh string for ADVANCE and the resources string for every
        // other plan.
        FeatureItems.FeatureItem(
            sfp.b(R.string.High_Rate_Limit, composer),
            sfp.b(if (plan == Plan.ADVANCE) R.string.High_Rate_Limit_refresh else R.string.High_Rate_Limit_resources, composer),
            R.drawable.ic_key,
            composer,
            0,
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Recomposes this content with the same arguments
        scope.updateScope(ComposeRestartLambda(plan, changed, 3.toByte()))
    }
}

fun thenIf(modifier: vac, enabled: Boolean, source: xkc): vac {
    // When enabled is false, sac.b, the same value PlanContent starts its modifiers from, is
    // chained on instead of lz6(source).
    return modifier.d(if (enabled) lz6(source) else sac.b)
}

// Walks up the view hierarchy until a view carries the owner tag.
fun findTaggedOwner(view: View): cig? {
    var current: View? = view
    while (current != null) {
        // The as? cast turns a tag of another type into null, so such views are passed over like
        // untagged ones.
        val owner = current.getTag(2131364112) as? cig
        if (owner != null) {
            return owner
        }
        val parent = rho.b(current)
        // A parent that is not a View ends the walk and the function returns null.
        current = parent as? View
    }
    return null
}

fun toResponseData(response: e2g): fvc {
    val code = response.s
    val sentAt = response.Z
    val receivedAt = response.b0
    val headers = response.w
    // Groups header values by lower-cased name
    val grouped = LinkedHashMap<String, Any>()
    val iterator = headers.iterator()
    while (iterator.hasNext()) {
        val pair = iterator.next() as Pair<*, *>
        val name = pair.first as String
        val value = pair.second as String
        // Names are folded with Locale.ROOT, so "Content-Type" and "content-type" share one list
        // and keep their arrival order; the map keeps first-seen name order.
        val key = name.lowercase(Locale.ROOT)
        var values: Any? = grouped[key]
        if (values == null) {
            values = fv0.o(grouped, key)
        }
        (values as MutableList<Any?>).add(value)
    }
    val responseHeaders = duc(kotlin.collections.a.j(grouped))
    val body = response.x
    val source = body?.H0()
    // If there is no body or it yields no source, the response data carries a null body.
    val responseBody = if (source != null) txh(source) else null
    return fvc(code, sentAt, receivedAt, responseHeaders, responseBody, response)
}

suspend fun buildRequest(request: tuc): fzf {
    val builder = f70(24.toByte())
    builder.T(request.a)
    builder.L(request.b, null)
    val headers = request.c
    // Twenty is only an initial capacity; the list grows for more headers.
    val namesAndValues = ArrayList<String>(20)
    for (entry in headers.a_4.entries) {
        val key = entry.key as String
        for (value in entry.value as List<String>) {
            sro.l(key)
            namesAndValues.add(key)
            // Names go in unchanged and values are trimmed; a header with three values adds six
            // entries, one name/value pair per value.
            namesAndValues.add(value.trim())
        }
    }
    // The flat list alternates name and value, which is the order the az7 array receives.
    builder.i = sro.f(az7(namesAndValues.toTypedArray()))
    return fzf(builder)
}
