package one.mixin.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import one.mixin.android.R;

/**
 * The chat screen's input bar: the text field (chat_et), the gallery button (chat_img_iv) and the
 * send button (chat_send_ib), its children in the layout. The send button (the primary click) hands the typed text, trimmed, to the
 * callback and clears the field; a blank field (only spaces, a full-width or no-break space too) sends nothing.
 */
public class ChatControlView extends LinearLayout {

    /** What the conversation screen does with the input bar's actions. */
    public interface Callback {
        void onSendClick(String text);
    }

    public EditText chatEt;
    public View chatSendIb;
    /** The gallery button (chat_img_iv): the conversation screen opens the media picker from it. */
    public View chatImgIv;
    @Nullable
    private Callback callback;

    public ChatControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        chatEt = findViewById(R.id.chat_et);
        chatSendIb = findViewById(R.id.chat_send_ib);
        chatImgIv = findViewById(R.id.chat_img_iv);
        chatSendIb.setOnClickListener(v -> onPrimaryClick(this));
    }

    @Nullable
    public Callback getCallback() {
        return callback;
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    /** The send button: sends the typed text, if any, and clears the field. */
    public static void onPrimaryClick(ChatControlView view) {
        String text = kotlin.text.StringsKt.trim((CharSequence) view.chatEt.getText().toString()).toString();
        if (text.isEmpty()) {
            return;
        }
        view.chatEt.setText("");
        if (view.callback != null) {
            view.callback.onSendClick(text);
        }
    }
}
