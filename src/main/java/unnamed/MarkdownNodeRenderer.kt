/*
 * Renders one markdown syntax node as HTML into the ScopeContext, and the kind byte given at
 * construction picks the output form. Text is read from the source string str through NodeUtils
 * and HtmlTextUtils. Elements are opened with openTag against the node and closed either with
 * closeTag or with literal closing markup.
 */
package unnamed

class MarkdownNodeRenderer(val kind: Byte) : NodeRenderer {

    /**
     * options is not stored; only kind decides the output.
     */
    constructor(options: RenderOptions, kind: Byte) : this(kind)

    override fun render(kc: ScopeContext, str: String, node: Node) {
        when (kind.toInt()) {
            0 -> { // pre
                // The node's leading spaces, capped at 10, set the indent removed from each code
                // line; a fence indented by 2 spaces gives indent 2.
                val indent = NodeUtils.text(node, str).commonPrefixWith(" ".repeat(10)).length
                kc.append("<pre>")

                val nodes = node.children.let {
                    // A trailing child of type LAST is dropped before the scan.
                    if (it.last().type == NameConstants.LAST)
                        it.subList(0, it.size - 1)
                    else
                        it
                }

                // start becomes true at the first FENCE child, which opens the code tag; that
                // fence itself is not written, only ADDED and FENCE children after it.
                var start = false
                var isDiff = false
                val classes = ArrayList<String>()
                var endWithAdded = false
                for (child in nodes) {
                    if (start && listOf(NameConstants.ADDED, NameConstants.FENCE).contains(
                            child.type
                        )
                    ) {
                        val line = HtmlTextUtils.trimIndents(indent, HtmlTextUtils.leafText(child, str))
                        // Spans are used only for ADDED lines in diff or patch blocks; a line with
                        // neither sign is written bare.
                        if (isDiff && child.type == NameConstants.ADDED) {
                            // mark diff lines by their leading sign
                            when {
                                line.startsWith("+") -> "line-added"
                                line.startsWith("-") -> "line-deleted"
                                else -> null
                            }?.let { clazz ->
                                kc.openTag(child, "span", "class=\"code-line $clazz\"", selfClosing = false)
                                kc.append(line)
                                kc.closeTag("span")
                            } ?: kc.append(line)
                        } else {
                            kc.append(line)
                        }
                        // Records whether the last written child was ADDED, so that one newline is
                        // appended after the loop.
                        endWithAdded = child.type == NameConstants.ADDED
                    }
                    if (!start && child.type == NameConstants.CODE_START) {
                        // The language is the escaped info text, trimmed and cut at its first
                        // whitespace; "kotlin title" gives class="language-kotlin".
                        val lang = if (child.type == NameConstants.EMPTY_INFO) {
                            ""
                        } else {
                            HtmlEscaper.escape(NodeUtils.text(child, str), true, true)
                        }.toString().trim().let {
                            val spaceIndex = it.indexOfFirst { c -> Whitespace.isSpace(c) }
                            if (spaceIndex != -1) it.substring(0, spaceIndex) else it
                        }
                        isDiff = lang == "diff" || lang == "patch"
                        classes.add(
                            "class=\"language-$lang\"",
                        )
                    }
                    if (!start && child.type == NameConstants.FENCE) {
                        kc.openTag(node, "code", *classes.toTypedArray(), selfClosing = false)
                        start = true
                    }
                }
                // Without any FENCE child the code element is still opened, so the literal closing
                // markup has a match.
                if (!start) {
                    kc.openTag(node, "code", *classes.toTypedArray(), selfClosing = false)
                }
                if (endWithAdded) {
                    kc.append("\n")
                }
                kc.append("</code></pre>")
            }
            1 -> { // code
                // First and last children are left out and the rest are joined and trimmed; fewer
                // than two children makes subList throw.
                val content = node
                    .children
                    .subList(1, node.children.size - 1)
                    .joinToString(separator = "", transform = NodeTextTransform(str, 0.toByte()))
                    .trim()
                kc.openTag(node, "code", selfClosing = false)
                kc.append(content)
                kc.closeTag("code")
            }
            2 -> {
                kc.append(NodeUtils.text(node, str))
            }
            3 -> { // autolink
                val fullText = NodeUtils.text(node, str)
                val content = HtmlEscaper.escape(fullText.subSequence(1, fullText.length - 1), true, false)
                kc.openTag(
                    node,
                    "a",
                    "href=\"" + UrlSanitizer.sanitizeUrl(LinkDestinations.normalize(fullText, false)) + "\"",
                    selfClosing = false
                )
                kc.append(content)
                kc.closeTag("a")
            }
            4 -> {
            }
            5 -> { // code block
                kc.append("<pre>")
                kc.openTag(node, "code", selfClosing = false)
                // TEXT children go through trimIndents with indent 4; each FENCE child adds a
                // newline, and one more newline ends the block.
                for (child in node.children) {
                    if (child.type == NameConstants.TEXT) {
                        kc.append(HtmlTextUtils.trimIndents(4, HtmlTextUtils.leafText(child, str)))
                        continue
                    }
                    if (child.type == NameConstants.FENCE) {
                        kc.append("\n")
                    }
                }
                kc.append("\n")
                kc.closeTag("code")
                kc.append("</pre>")
            }
            6 -> {
                kc.append("<hr />")
            }
            7 -> {
                kc.append("<br />")
            }
            8 -> {
                // If the node already contains link open or close elements, its text is written as
                // is, with no anchor.
                val labelString = NodeUtils.text(node, str)
                if (NodeUtils.findAny(
                        node,
                        ElementTypes.LINK_OPEN,
                        ElementTypes.LINK_CLOSE
                    ) != null
                ) {
                    kc.append(labelString)
                } else {
                    val index = labelString.indexOf('/')
                    // keep destinations that already carry a scheme
                    val destination = if (index > 0 && index + 1 < labelString.length && labelString[index - 1] == ':' && labelString[index + 1] == '/') {
                        labelString
                    } else {
                        "http://$labelString"
                    }
                    // The label is escaped; the destination is only normalized and sanitized.
                    val label = HtmlEscaper.escape(labelString, true, false)
                    kc.openTag(
                        node,
                        "a",
                        "href=\"" + UrlSanitizer.sanitizeUrl(LinkDestinations.normalize(destination, false)) + "\"",
                        selfClosing = false
                    )
                    kc.append(label)
                    kc.closeTag("a")
                }
            }
            9 -> { // html block
                // FENCE and HTML_CONTENT children are copied without escaping, then one newline
                // follows.
                node.children.forEach { child ->
                    if (listOf(
                        NameConstants.FENCE,
                        NameConstants.HTML_CONTENT
                    ).contains(
                        child.type
                    )
                    ) {
                        kc.append(NodeUtils.text(child, str))
                    }
                }
                kc.append("\n")
            }
            10 -> {
                // Writes nothing unless an INDENT child exists; then it writes the escaped text
                // from its first non-space character, or an empty string if the text is all
                // whitespace.
                if (NodeUtils.find(node, InlineTypes.INDENT) != null) {
                    val text = NodeUtils.text(node, str)
                    var line: CharSequence = ""
                    var index = 0
                    while (index < text.length) {
                        if (!Whitespace.isSpace(text[index])) {
                            line = text.subSequence(index, text.length)
                            break
                        }
                        index += 1
                    }
                    kc.append(HtmlEscaper.escape(line, false, false))
                }
            }
            else -> {
                val indent = NodeUtils.find(node, InlineTypes.INDENT) != null
                // check throws IllegalStateException when fewer than two children exist, because
                // the first and last are skipped.
                check(node.children.size >= 2)
                val joined = node.children.subList(1, node.children.size - 1).joinToString(
                    "",
                    transform = CodeSpanTransform(this, str, indent)
                )
                // Non-blank content loses one space only when both ends have one, so " a " becomes
                // "a" but " a" stays; blank content is kept whole.
                val line: CharSequence = if (!joined.isBlank()) {
                    // drop one surrounding space on each side
                    if (joined.length >= 2 && joined.startsWith(" ") && joined.endsWith(" ")) {
                        joined.subSequence(1, joined.length - 1)
                    } else {
                        joined.subSequence(0, joined.length)
                    }
                } else {
                    joined
                }
                kc.openTag(node, "code", selfClosing = false)
                kc.append(line)
                kc.closeTag("code")
            }
        }
    }
}
