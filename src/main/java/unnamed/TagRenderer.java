/*
 * Turns parsed document nodes into styled text by appending characters to the router's
 * SpannableBuilder and recording attributes and spans for each node. One class serves every node
 * type, and the byte kind picks a switch branch that casts the node to the expected type. Most
 * container branches share one pattern: record the current length, dispatch the children, then
 * call appendTypedValue with that start so the node's range covers what its children wrote.
 * Block-level branches put appendNewlineIfNeeded before the content and ensureNewline after it.
 * Images and checkboxes are delegated to an ElementRenderer looked up per node class.
 */
package unnamed;

import java.util.Objects;

public final class TagRenderer implements Renderable {
    /**
     * Shared instances cover kinds 0 to 10, and other kinds are created through the constructors.
     */
    public static final TagRenderer TEXT;
    public static final TagRenderer LINE_BREAK;
    public static final TagRenderer TEXT_TRIMMED;
    public static final TagRenderer LINE_BREAK_ALT;
    public static final TagRenderer RAW_TEXT;
    public static final TagRenderer SEQUENCE_START;
    public static final TagRenderer SEQUENCE_END;
    public static final TagRenderer PARAGRAPH;
    public static final TagRenderer SPAN;
    public static final TagRenderer IMAGE;
    public static final TagRenderer TABLE_CELL;

    /**
     * Selects the branch in render, and any value without its own case falls through to the
     * checkbox branch.
     */
    public final byte kind;

    static {
        TEXT = new TagRenderer((byte) 0);
        LINE_BREAK = new TagRenderer((byte) 1);
        TEXT_TRIMMED = new TagRenderer((byte) 2);
        LINE_BREAK_ALT = new TagRenderer((byte) 3);
        RAW_TEXT = new TagRenderer((byte) 4);
        SEQUENCE_START = new TagRenderer((byte) 5);
        SEQUENCE_END = new TagRenderer((byte) 6);
        PARAGRAPH = new TagRenderer((byte) 7);
        SPAN = new TagRenderer((byte) 8);
        IMAGE = new TagRenderer((byte) 9);
        TABLE_CELL = new TagRenderer((byte) 10);
    }

    // Variant that renders generic block nodes
    public TagRenderer(KindMarker marker) {
        // The marker argument is not read, and the kind is fixed at 26.
        this.kind = 26;
    }

    @Override
    public final void render(EventRouter router, Node2 node) {
        // A node whose runtime type does not match the cast in its branch makes render throw
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                InlineTextNode textNode = (InlineTextNode) node;
                TextTransformer transformer = (TextTransformer) ((DocumentState) router.owner).textTransformer;
                String tagName = textNode.tagName;
                String raw = textNode.literal;
                // trim leading and trailing whitespace
                int start = 0;
                // Any char up to and including the space character counts as whitespace. For "  ab
                // ", start moves to 2 and end to 3, so "ab" is kept. An empty or all-blank literal
                // ends with start = end + 1, which yields an empty string.
                int end = raw.length() - 1;
                boolean started = false;
                while (start <= end) {
                    char current = started ? raw.charAt(end) : raw.charAt(start);
                    boolean whitespace = current <= ' ';
                    if (!started) {
                        if (!whitespace) {
                            started = true;
                        } else {
                            start++;
                        }
                        continue;
                    }
                    if (!whitespace) break;
                    end--;
                }
                String transformed = raw.subSequence(start, end + 1).toString();
                // The trimmed literal and the tag name go through the document's transformer, and
                // a null result throws NullPointerException instead of being appended.
                CharSequence result = transformer.transform(tagName, transformed);
                Objects.requireNonNull(result);
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                // The length is taken before appending, so copySpansFrom can place the result's
                // spans at the offset where the result text starts.
                int length = builder.text.length();
                builder.copySpansFrom(length, result);
                builder.text.append(result);
                return;
            }
            case 1: {
                LineBreakNode lineBreak = (LineBreakNode) node;
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                // Each of these line-break kinds writes a single newline character and records no
                // span.
                builder.appendChar('\n');
                return;
            }
            case 2: {
                InlineTextNode textNode = (InlineTextNode) node;
                TextTransformer transformer = (TextTransformer) ((DocumentState) router.owner).textTransformer;
                String tagName = textNode.tagName;
                String raw = textNode.literal;
                // trim leading and trailing whitespace
                int start = 0;
                int end = raw.length() - 1;
                boolean started = false;
                while (start <= end) {
                    char current = started ? raw.charAt(end) : raw.charAt(start);
                    boolean whitespace = current <= ' ';
                    if (!started) {
                        if (!whitespace) {
                            started = true;
                        } else {
                            start++;
                        }
                        continue;
                    }
                    if (!whitespace) break;
                    end--;
                }
                String transformed = raw.subSequence(start, end + 1).toString();
                CharSequence result = transformer.transform(tagName, transformed);
                Objects.requireNonNull(result);
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                int length = builder.text.length();
                builder.copySpansFrom(length, result);
                builder.text.append(result);
                return;
            }
            case 3: {
                LineBreakNode lineBreak = (LineBreakNode) node;
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                builder.appendChar('\n');
                return;
            }
            case 4: {
                RawTextNode rawNode = (RawTextNode) node;
                String raw = rawNode.literal;
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                // Raw literals are appended verbatim, with no trimming, no transformation and no
                // span.
                builder.text.append(raw);
                return;
            }
            case 5: {
                ListItemNode item = (ListItemNode) node;
                // The start offset is captured before the children are dispatched, so the node's
                // range spans all of their output.
                int start = router.length();
                router.dispatchChildren(item);
                router.appendTypedValue(item, start);
                return;
            }
            case 6: {
                LeafElement element = (LeafElement) node;
                int start = router.length();
                router.dispatchChildren(element);
                router.appendTypedValue(element, start);
                return;
            }
            case 7: {
                EmptyBaseRepository repository = (EmptyBaseRepository) node;
                int start = router.length();
                router.dispatchChildren(repository);
                router.appendTypedValue(repository, start);
                return;
            }
            case 8: {
                TextNode2 text = (TextNode2) node;
                int start = router.length();
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                builder.text.append(text.literal);
                router.appendTypedValue(text, start);
                return;
            }
            case 9: {
                EmptyNode empty = (EmptyNode) node;
                // Kinds 9 and 14 only end the current line when needed and write no content.
                router.appendNewlineIfNeeded();
                return;
            }
            case 10: {
                LineBreakNode lineBreak = (LineBreakNode) node;
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                builder.appendChar('\n');
                return;
            }
            case 11: {
                HeadingNode heading = (HeadingNode) node;
                router.appendNewlineIfNeeded();
                int start = router.length();
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                // A no-break space gives the node a character to cover even though it has no
                // children.
                builder.appendChar('\u00A0');
                router.appendTypedValue(heading, start);
                router.ensureNewline(heading);
                return;
            }
            case 12: {
                LinkNode link = (LinkNode) node;
                router.appendNewlineIfNeeded();
                int start = router.length();
                router.dispatchChildren(link);
                AttributeSet2 attrs = (AttributeSet2) router.handler;
                Integer key = link.level;
                // The heading level is stored in the shared attribute set before appendTypedValue
                // reads the node's range.
                attrs.set(NodeAttributes.LEVEL, key);
                router.appendTypedValue(link, start);
                router.ensureNewline(link);
                return;
            }
            case 13: {
                LineBreakNode lineBreak = (LineBreakNode) node;
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                // Unlike the other line-break kinds, this one renders the break as a single space.
                builder.appendChar(' ');
                return;
            }
            case 14: {
                EmptyNode empty = (EmptyNode) node;
                router.appendNewlineIfNeeded();
                return;
            }
            case 15: {
                NodeVisitorAdapter adapter = (NodeVisitorAdapter) node;
                // The node counts as nested only when its grandparent is a ToggleableItem whose
                // enabled flag is true. A nested node skips both the leading and the trailing
                // newline, so it stays inline with the enclosing item.
                boolean nested = false;
                ListParent list = (ListParent) adapter.parent;
                if (list != null) {
                    ListParent grandparent = (ListParent) list.parent;
                    if (grandparent instanceof ToggleableItem) {
                        nested = ((ToggleableItem) grandparent).enabled;
                    }
                }
                if (!nested) {
                    router.appendNewlineIfNeeded();
                }
                int start = router.length();
                router.dispatchChildren(adapter);
                ((AttributeSet2) router.handler).set(NodeAttributes.ENABLED, nested);
                router.appendTypedValue(adapter, start);
                if (!nested) {
                    router.ensureNewline(adapter);
                }
                return;
            }
            case 16: {
                ImageNode imageNode = (ImageNode) node;
                int start = router.length();
                router.dispatchChildren(imageNode);
                // The URL is recorded after the children are rendered, so it is in the attribute
                // set when appendTypedValue runs.
                String url = imageNode.url;
                ((AttributeSet2) router.handler).set(NodeAttributes.URL, url);
                router.appendTypedValue(imageNode, start);
                return;
            }
            case 17: {
                ListItemNode item = (ListItemNode) node;
                int start = router.length();
                router.dispatchChildren(item);
                router.appendTypedValue(item, start);
                return;
            }
            case 18: {
                LeafElement element = (LeafElement) node;
                int start = router.length();
                router.dispatchChildren(element);
                router.appendTypedValue(element, start);
                return;
            }
            case 19: {
                QuoteNode quote = (QuoteNode) node;
                router.appendNewlineIfNeeded();
                int start = router.length();
                router.dispatchChildren(quote);
                router.appendTypedValue(quote, start);
                router.ensureNewline(quote);
                return;
            }
            case 20: {
                TextNode2 text = (TextNode2) node;
                int start = router.length();
                SpannableBuilder builder = (SpannableBuilder) router.registry;
                // The literal is framed by a no-break space on each side, and both spaces fall
                // inside the recorded range.
                builder.text.append('\u00A0').append(text.literal);
                builder.appendChar('\u00A0');
                router.appendTypedValue(text, start);
                return;
            }
            case 21: {
                InlineTextNode textNode = (InlineTextNode) node;
                // Kinds 21 and 22 delegate to NodeUtils.renderLiteral, and a code node passes no
                // tag name.
                NodeUtils.renderLiteral(router, textNode.tagName, textNode.literal, textNode);
                return;
            }
            case 22: {
                CodeNode code = (CodeNode) node;
                NodeUtils.renderLiteral(router, null, code.literal, code);
                return;
            }
            case 23: {
                InlineImageNode inline = (InlineImageNode) node;
                DocumentState state = (DocumentState) router.owner;
                ElementRenderer renderer = ((ServiceDelegate) state.serviceDelegate).getViewModel(InlineImageNode.class);
                // With no renderer registered for inline images, only the children are rendered
                // and no object span is attached.
                if (renderer == null) {
                    router.dispatchChildren(inline);
                } else {
                    int start = router.length();
                    router.dispatchChildren(inline);
                    // an element without content still needs a character to carry its span
                    if (start == router.length()) {
                        SpannableBuilder builder = (SpannableBuilder) router.registry;
                        builder.appendChar('\uFFFC');
                    }
                    // The IS_IMAGE attribute is true only when the direct parent is an ImageNode.
                    boolean isImage = inline.parent instanceof ImageNode;
                    ReportUtils reportUtils = (ReportUtils) state.reportUtils;
                    String altText = inline.altText;
                    Objects.requireNonNull(reportUtils);
                    AttributeSet2 attrs = (AttributeSet2) router.handler;
                    attrs.set(ImageAttributes.ALT_TEXT, altText);
                    attrs.set(ImageAttributes.IS_IMAGE, isImage);
                    attrs.set(ImageAttributes.SIZE, null);
                    // The renderer builds its object from the attributes set just above, and the
                    // object is attached from start to the current end.
                    router.appendObject(start, renderer.create(state, attrs));
                }
                return;
            }
            case 24: {
                VisitorDispatchNode dispatch = (VisitorDispatchNode) node;
                int start = router.length();
                AttributeSet2 attrs = (AttributeSet2) router.handler;
                router.dispatchChildren(dispatch);
                if (dispatch.parent instanceof SymbolNode) {
                    SymbolNode symbol = (SymbolNode) dispatch.parent;
                    // Ordered items take the parent's current counter and then advance it, so
                    // siblings are numbered in visit order. With count = 3, this item gets 3 and
                    // the next one gets 4.
                    int count = symbol.count;
                    attrs.set(NodeAttributes.LIST_STYLE, ListStyle.ORDERED);
                    attrs.set(NodeAttributes.ITEM_NUMBER, count);
                    symbol.count++;
                } else {
                    attrs.set(NodeAttributes.LIST_STYLE, ListStyle.BULLET);
                    // nesting depth: number of enclosing items of this kind
                    int depth = 0;
                    // Depth counts the ancestors that are VisitorDispatchNodes, starting from the
                    // direct parent. An item with one such ancestor gets depth 1.
                    Node2 parent = (ListParent) dispatch.parent;
                    while (parent != null) {
                        if (parent instanceof VisitorDispatchNode) depth++;
                        parent = parent.getParent();
                    }
                    attrs.set(NodeAttributes.BULLET_DEPTH, depth);
                }
                router.appendTypedValue(dispatch, start);
                // A line break is added only when another sibling follows, so the last item leaves
                // no trailing newline.
                if (dispatch.next != null) {
                    router.appendNewlineIfNeeded();
                }
                return;
            }
            case 25: {
                router.appendNewlineIfNeeded();
                int start = router.length();
                // Kind 25 uses the node only through the router, so it needs no cast and works for
                // any node type.
                router.dispatchChildren(node);
                router.appendTypedValue(node, start);
                router.ensureNewline(node);
                return;
            }
            case 26: {
                NodeVisitorAdapter adapter = (NodeVisitorAdapter) node;
                boolean enabled = false;
                ListParent list = (ListParent) adapter.parent;
                if (list != null) {
                    ListParent grandparent = (ListParent) list.parent;
                    if (grandparent instanceof ToggleableItem) {
                        enabled = ((ToggleableItem) grandparent).enabled;
                    }
                }
                if (!enabled) {
                    router.appendNewlineIfNeeded();
                }
                int start = router.length();
                router.dispatchChildren(adapter);
                ((AttributeSet2) router.handler).set(NodeAttributes.ENABLED, enabled);
                router.appendTypedValue(adapter, start);
                if (!enabled) {
                    router.ensureNewline(adapter);
                }
                return;
            }
            case 27: {
                EmptyBaseRepository repository = (EmptyBaseRepository) node;
                int start = router.length();
                router.dispatchChildren(repository);
                router.appendTypedValue(repository, start);
                return;
            }
            case 28: {
                PlainDataHolder data = (PlainDataHolder) node;
                router.appendNewlineIfNeeded();
                int start = router.length();
                router.dispatchChildren(data);
                // A fresh TableLayout object is attached over the table's full output rather than
                // a typed span.
                TableLayout span = new TableLayout();
                router.appendObject(start, span);
                router.ensureNewline(data);
                return;
            }
            default: {
                CheckboxNode checkbox = (CheckboxNode) node;
                int start = router.length();
                router.dispatchChildren(checkbox);
                AttributeSet2 attrs = (AttributeSet2) router.handler;
                // The checked flag is stored before the renderer lookup, so the attribute set
                // holds it even when no renderer exists.
                Boolean checked = checkbox.checked;
                attrs.set(CheckboxAttributes.CHECKED, checked);
                DocumentState state = (DocumentState) router.owner;
                ElementRenderer renderer = ((ServiceDelegate) state.serviceDelegate).getViewModel(CheckboxNode.class);
                // When a renderer is found, its object covers the children's range, and a newline
                // separates this checkbox from a following sibling.
                if (renderer != null) {
                    router.appendObject(start, renderer.create(state, attrs));
                    if (checkbox.next != null) {
                        router.appendNewlineIfNeeded();
                    }
                } else {
                    // Without a renderer, the missing class name is reported and the children's
                    // text stays with no checkbox object.
                    String name = CheckboxNode.class.getName();
                    Logger3.reportMissing(name);
                }
            }
        }
    }

    /**
     * Accepts any byte, and values without their own case are handled by the checkbox branch.
     */
    public TagRenderer(byte kind) {
        this.kind = kind;
    }
}
