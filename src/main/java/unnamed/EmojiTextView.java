package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.widget.TextView;

public abstract class EmojiTextView extends TextView {
	public boolean initialized;
	public EmojiHelper emojiHelper;

	@Override
	public void setAllCaps(boolean allCaps) {
		super.setAllCaps(allCaps);
		// Super runs first, then the helper mirrors the same caps setting.
		this.getEmojiTextViewHelper().impl.setAllCaps(allCaps);
	}

	@Override
	public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
		ActionMode.Callback wrapped = WireUtil.wrapCallback(actionModeCallback, this);
		super.setCustomSelectionActionModeCallback(wrapped);
	}

	@Override
	public void setFilters(InputFilter[] filters) {
		// Filters pass through the helper before TextView receives them.
		InputFilter[] amendedFilters = this.getEmojiTextViewHelper().impl.getFilters(filters);
		super.setFilters(amendedFilters);
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The initialized flag ensures the transformation update runs only once.
		if (!this.initialized) {
			this.initialized = true;
			this.getEmojiTextViewHelper().impl.updateTransformationMethod();
		}
	}

	/**
	 * Created lazily because TextView's constructor can call overridden setters before this
	 * subclass's fields are assigned.
	 */
	private EmojiHelper getEmojiTextViewHelper() {
		EmojiHelper helper = this.emojiHelper;
		if (helper == null) {
			helper = new EmojiHelper(this, true);
			this.emojiHelper = helper;
		}
		return helper;
	}
}
