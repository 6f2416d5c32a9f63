/*
 * URL span drawn without underline; a click opens the URL through ActivityNavigator, or, when a
 * callback is given, passes the URL to onTopicSubscribed instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public final class LinkSpan extends URLSpan {
	public final ViewEventListener callback;

	@Override
	public final void onClick(View widget) {
		widget.getClass();
		ViewEventListener listener = this.callback;
		if (listener == null) {
			Context context = widget.getContext();
			context.getClass();
			String url = this.getURL();
			url.getClass();
			ActivityNavigator.openUrl(context, url, null, 6);
		} else {
			String url = this.getURL();
			url.getClass();
			listener.onTopicSubscribed(url);
		}
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		ds.getClass();
		super.updateDrawState(ds);
		// Runs after super, so the underline turned on by URLSpan's drawing is switched off while
		// the link color stays.
		ds.setUnderlineText(false);
	}

	public LinkSpan(String url, ViewEventListener callback) {
		super(url);
		this.callback = callback;
	}
}
