/*
 * Walks a parse tree and records each definition node in the caller's map, keyed by its label text
 * with matches of LabelPatterns.whitespace replaced by a space and then lowercased. List container
 * nodes are descended recursively and all other nodes are skipped. When two definitions produce
 * the same key, the first one visited is kept and later ones are ignored.
 */
package unnamed

import java.util.HashMap

class ParseTreeIndexer(
    val input: CharSequence,
    val resultsByKey: HashMap<String, ParsedEntry>
) : TreeVisitor() {

    override fun visit(node: Node) {
        when {
            // Definition node: indexed once under its normalized label
            node.type == InsetsController.definition -> {
                // first throws NoSuchElementException when a definition has no label child, which
                // aborts the whole visit; the destination lookup below behaves the same way.
                val nameText = LabelPatterns.whitespace
                    .replace(
                        node.children().first { it.type == InsetsController.label }.textIn(input),
                        " "
                    )
                    .lowercase()
                if (nameText !in resultsByKey) {
                    val value = BundleAndFieldUtils.normalize(
                        node.children().first { it.type == InsetsController.destination }.textIn(input),
                        true
                    )
                    // The title is optional: with no title child rawValue is null; otherwise its
                    // enclosing quote or parenthesis delimiters are stripped before formatting.
                    resultsByKey[nameText] = ParsedEntry(
                        type = node,
                        value = value,
                        rawValue = node.children()
                            .firstOrNull { it.type == InsetsController.title }
                            ?.textIn(input)
                            ?.let {
                                TitleFormatter.format(
                                    BundleAndFieldUtils.stripDelimiters(it, "\"\"", "''", "()"),
                                    true,
                                    true
                                )
                            })
                }
            }
            // Only list containers are recursed into, so definitions nested under any other node
            // type are never reached.
            node is BaseListAdapter -> node.nodes.forEach(::visit)
        }
    }
}
