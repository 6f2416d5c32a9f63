/*
 * TextView base that routes all-caps, input filters and the transformation method through an
 * EmojiTextViewHelper, and wraps custom selection action-mode callbacks through TextViewCompat.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public abstract class EmojiTextView extends TextView {
	public boolean initialized;
	public EmojiTextViewHelper emojiHelper;

	@Override
	public void setAllCaps(boolean allCaps) {
		super.setAllCaps(allCaps);
		this.getEmojiTextViewHelper().setAllCaps(allCaps);
	}

	@Override
	public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
		ActionMode.Callback wrapped = TextViewCompat.wrapCustomSelectionActionModeCallback(this, actionModeCallback);
		super.setCustomSelectionActionModeCallback(wrapped);
	}

	@Override
	public void setFilters(InputFilter[] filters) {
		InputFilter[] amendedFilters = this.getEmojiTextViewHelper().getFilters(filters);
		super.setFilters(amendedFilters);
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The guard limits updateTransformationMethod to one call per instance.
		if (!this.initialized) {
			this.initialized = true;
			this.getEmojiTextViewHelper().updateTransformationMethod();
		}
	}

	/**
	 * Created lazily because the TextView constructor can call the overridden setFilters or
	 * setAllCaps before this subclass's constructor body runs; emojiHelper has no initializer, so
	 * a helper created then is kept.
	 */
	private EmojiTextViewHelper getEmojiTextViewHelper() {
		EmojiTextViewHelper helper = this.emojiHelper;
		if (helper == null) {
			helper = new EmojiTextViewHelper(this, true);
			this.emojiHelper = helper;
		}
		return helper;
	}
}
