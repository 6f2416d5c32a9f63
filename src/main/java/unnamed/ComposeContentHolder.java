/*
 * Runs a content lambda inside a Compose restart group, skipping it when the composer permits, and
 * gives the runtime a callback to rerun it on recomposition.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public abstract class ComposeContentHolder {
	static {
		DefaultValueFactory factory = new DefaultValueFactory((byte) 13);
		new LocalValueHolder(factory, (byte) 1);
	}

	public static final void renderContent(final ComposeStyle content, RenderCompose composer, final int changed) {
		composer.startRestartGroup(442516910);
		if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
			composer.startReplaceGroup(1766838549);
			composer.endReplaceGroup();
			composer.startReplaceGroup(1767392772);
			content.invoke(composer, 6);
			composer.endReplaceGroup();
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdateScope scope = composer.endRestartGroup();
		// endRestartGroup gives null when there is nothing to restart, so no callback is made
		// then.
		if (scope != null) {
			scope.updateScope(new RecomposeCallback(content, changed, (byte) 16));
		}

	}
}
