/*
 * Turns an authorization's scopes into SelectableItem entries, each holding the scope and two
 * texts read from string resources. Each scope is compared by equality against the first eleven
 * entries of SelectableItem.supportedScopes in index order, and the first match picks its pair of
 * resource ids. A scope that matches none gets one fallback string as both texts. Output order
 * follows authorization.scopes, and a scope listed twice yields two items.
 */
package unnamed

import android.content.Context

object ModeOptionMapper {
    /**
     * Builds a new list on each call; an empty scopes list gives an empty list.
     */
    fun buildOptions(authorization: Authorization, context: Context): ArrayList<SelectableItem> {
        val list = ArrayList<SelectableItem>()
        list.addAll(
            authorization.scopes.map {
                val pair =
                    when {
                        // The branches are tested top-down, and supportedScopes[k] is read only
                        // when the earlier branches fail. If two supportedScopes entries were
                        // equal, only the lower index could ever match. An unmatched scope reads
                        // all eleven indexes, so the list must hold at least that many entries.
                        it == SelectableItem.supportedScopes[0] ->
                            Pair(
                                context.getString(2132017966),
                                context.getString(2132017224),
                            )

                        it == SelectableItem.supportedScopes[1] ->
                            Pair(
                                context.getString(2132017965),
                                context.getString(2132017223),
                            )

                        it == SelectableItem.supportedScopes[2] ->
                            Pair(
                                context.getString(2132018016),
                                context.getString(2132017228),
                            )

                        it == SelectableItem.supportedScopes[3] ->
                            Pair(
                                context.getString(2132017964),
                                context.getString(2132017221),
                            )

                        it == SelectableItem.supportedScopes[4] ->
                            Pair(
                                context.getString(2132017962),
                                context.getString(2132017218),
                            )

                        it == SelectableItem.supportedScopes[5] ->
                            Pair(
                                context.getString(2132017967),
                                context.getString(2132017225),
                            )

                        it == SelectableItem.supportedScopes[6] ->
                            Pair(
                                context.getString(2132017961),
                                context.getString(2132017219),
                            )

                        it == SelectableItem.supportedScopes[7] ->
                            Pair(
                                context.getString(2132017691),
                                context.getString(2132017226),
                            )

                        it == SelectableItem.supportedScopes[8] ->
                            Pair(
                                context.getString(2132017963),
                                context.getString(2132017220),
                            )

                        it == SelectableItem.supportedScopes[9] ->
                            Pair(
                                context.getString(2132017692),
                                context.getString(2132017227),
                            )

                        it == SelectableItem.supportedScopes[10] ->
                            Pair(
                                context.getString(2132017960),
                                context.getString(2132017222),
                            )

                        else ->
                            Pair(
                                context.getString(2132017822),
                                context.getString(2132017822),
                            )
                    }
                // The pair's first string becomes the second constructor argument and its second
                // string the third. For example, a scope equal to supportedScopes[2] becomes
                // SelectableItem(scope, string 2132018016, string 2132017228). A scope outside the
                // list gets string 2132017822 in both places.
                SelectableItem(it, pair.first, pair.second)
            },
        )
        return list
    }
}
