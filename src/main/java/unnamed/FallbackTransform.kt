/*
 * A link transform whose behaviour is chosen by mode. In mode 0 it resolves a link by looking up
 * the text of its label node in the delegate's LinkDefinitions, then entity-decodes the
 * destination and title. Any other mode wraps a delegate LinkTransform and passes the destination
 * it returns through UrlSanitizer. applyResult forwards to the delegate only in mode 1 and
 * otherwise uses the superclass, so in a mode other than 0 or 1, transform still goes through the
 * delegate while applyResult does not.
 */
package unnamed

import java.util.Locale

class FallbackTransform(val mode: Byte, val delegate: Any?) : LinkTransform() {
    override fun transform(node: Node, text: String): OrderedListItem? {
        when (mode.toInt()) {
            // Resolves the link through the definitions map held by the delegate.
            0 -> {
                // With no LINK_LABEL child there is nothing to look up, so the node yields no
                // result.
                val v2Href = node.children().firstOrNull { it.type == InsetsController.LINK_LABEL } ?: return null
                val marker = delegate as LinkDefinitions
                // Matches of SPACE_PATTERN become a single space, and the text is lowercased with
                // Locale.ROOT, so the lookup key does not depend on the device's default locale.
                val norm = LinkDefinitions.SPACE_PATTERN.replace(NodeTextUtil.textInNode(v2Href, text), " ").lowercase(Locale.ROOT)
                val def = marker.definitions[norm] ?: return null
                // When there is no separate LINK_TEXT child, the label node also serves as the
                // visible text.
                val labelPart = node.children().firstOrNull { it.type == InsetsController.LINK_TEXT } ?: v2Href
                val sanitizedUrl = EntityDecoder.decode(def.destination, true, true)
                val sanitizedTitle = def.title?.let { EntityDecoder.decode(it, true, true) }
                return OrderedListItem(labelPart, sanitizedUrl, sanitizedTitle)
            }
            // Wraps the delegate and sanitizes the destination it produces.
            else -> {
                // A null result from the delegate is passed on unchanged, so nothing is sanitized.
                val inner = (delegate as LinkTransform).transform(node, text) ?: return null
                val sanitizedUrl = UrlSanitizer.sanitizeUrl(inner.destination)
                return OrderedListItem(inner.label, sanitizedUrl, inner.title)
            }
        }
    }

    override fun applyResult(scope: ScopeContext, text: String, node: Node, info: OrderedListItem?) {
        when (mode.toInt()) {
            1 -> {
                val inner = delegate as LinkTransform
                inner.applyResult(scope, text, node, info)
            }
            else -> {
                super.applyResult(scope, text, node, info)
            }
        }
    }
}
