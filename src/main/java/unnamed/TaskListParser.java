/*
 * Turns Markdown list items that begin with a checkbox marker into task list nodes during the tree
 * walk. The first paragraph's first text must match [x], [X] or a bracketed whitespace, followed
 * by whitespace. A TaskListItemNode then takes the item's place among its siblings. It holds a new
 * paragraph with the rest of the line and the following inlines, then the item's other blocks.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TaskListParser extends MarkdownVisitor {
	/**
	 * matches() needs the whole literal to fit. Since . stops at line breaks, text running past a
	 * newline fails, and so does a marker with no following space, as in [x]done.
	 */
	public static final Pattern CHECKBOX_PATTERN = Pattern.compile("^\\[([xX\\s])]\\s+(.*)");

	@Override
	public final void visit(ListItemNode node) {
		boolean isChecked = false;
		if (node.firstChild instanceof ParagraphNode&&node.firstChild.firstChild instanceof TextNode) {
			TextNode firstText = (TextNode) node.firstChild.firstChild;
			Matcher matcher = CHECKBOX_PATTERN.matcher(firstText.literal);
			if (matcher.matches()) {
				String isFirstTask = matcher.group(1);
				if ("x".equals(isFirstTask) || "X".equals(isFirstTask)) {
					isChecked = true;
				}

				TaskListItemNode checkBox = new TaskListItemNode(isChecked);
				 ParagraphNode taskText = new ParagraphNode();
				checkBox.unlink();
				// insert the task item right before the list item
				checkBox.previous = node.previous;
				if (checkBox.previous != null) {
					checkBox.previous.next = checkBox;
				}

				checkBox.next = node;
				node.previous = checkBox;
				checkBox.parent = node.parent;
				if (checkBox.previous == null) {
					checkBox.parent.firstChild = checkBox;
				}

				String remainingText = matcher.group(2);
				if (!TextUtils.isEmpty(remainingText)) {
					taskText.appendChild(new TextNode(remainingText));
				}

				MarkdownNode child;
				MarkdownNode nextChild;
				for(child = firstText.next; child != null; child = nextChild) {
					nextChild = child.next;
					taskText.appendChild(child);
				}

				checkBox.appendChild(taskText);

				MarkdownNode nextPText;
				for(child = node.firstChild.next; child != null; child = nextPText) {
					nextPText = child.next;
					checkBox.appendChild(child);
				}

				node.unlink();
				this.visitChildren(checkBox);
				return;
			}
		}

		this.visitChildren(node);
	}
}
