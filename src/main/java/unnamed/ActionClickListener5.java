/*
 * Handles clicks for two controls of a DetailFragment and picks the action from the id byte fixed
 * at construction. Id 0 runs the handler of the fragment's event holder, and does nothing if
 * either of them is missing. Every other id copies the text of the binding's text view to the
 * clipboard, then shows a long toast whose message comes from a string resource.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import one.mixin.android.extension.ToastDuration;

public final class ActionClickListener5 implements View.OnClickListener {
    public final byte id;
    public final DetailFragment fragment;

    public ActionClickListener5(DetailFragment detailFragment, byte b) {
        this.id = b;
        this.fragment = detailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.id;
        final DetailFragment detailFragment = this.fragment;
        switch (b) {
            case 0:
                MapOptions scheduler = DetailFragment.options;
                FragmentActivityHolder event = detailFragment.getEvent();
                if (event != null) {
                    ActionHandler3 handler = event.getHandler();
                    if (handler != null) {
                        handler.execute();
                        return;
                    }
                    return;
                }
                return;
            default:
                MapOptions scheduler2 = DetailFragment.options;
                Context context = detailFragment.getContext();
                if (context != null) {
                    // The clip gets no label. With no context, as when the fragment is detached,
                    // the copy is skipped but the toast below still shows.
                    ActivityNavigator.getClipboard(context).setPrimaryClip(ClipData.newPlainText(null, detailFragment.getBinding().textView.getText()));
                }
                ToastDuration duration = ToastDuration.Long;
                Context appContext = AppContext.appContext;
                String text = StringResources.get(AppContextSource.get(), 2132018807);
                // Below API 30 the toast is built here and its message text is centered
                if (Build.VERSION.SDK_INT >= 30) {
                    // From API 30 the toast is left to ToastSupport, which gets the same duration,
                    // application context and text.
                    ToastSupport.showOnApi30(duration, AppContextSource.get(), text);
                } else {
                    Toast toast = Toast.makeText(AppContextSource.get(), text, duration.getValue());
                    ((TextView) ToastSupport.findViewById(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }
                return;
        }
    }
}
