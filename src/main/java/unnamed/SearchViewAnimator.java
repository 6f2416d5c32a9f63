/*
 * Runs one of three actions for a MaterialSearchView, chosen by kind. Kind 0 returns a height of
 * 70% of the screen. Kind 1 finishes opening the search: it hides the container and fades in the
 * text field and action button. Any other kind fades the container back in when search is closed.
 * Each fade lasts 150 ms and gets a SearchAnimatorListener whose tag tells which view it watches.
 */
package unnamed;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.widget.MaterialSearchView;

public final class SearchViewAnimator implements Function0 {
    public final MaterialSearchView searchView;
    public final byte kind;

    public SearchViewAnimator(MaterialSearchView materialSearchView, byte b) {
        this.kind = b;
        this.searchView = materialSearchView;
    }

    @Override
    public final Object invoke() {
        boolean z;
        byte i = this.kind;
        MaterialSearchView materialSearchView = this.searchView;
        switch (i) {
            case 0:
                int stable = MaterialSearchView.stable;
                Context context = materialSearchView.getContext();
                // Example: on a screen 2000 px tall this returns 1400.0, boxed as a Float.
                return Float.valueOf(ActivityNavigator.screenSize(context).y * 0.7f);
            case 1:
                SearchViewHolder2 searchViewHolder2 = materialSearchView.binding;
                // Only when search is open is the container hidden (GONE, alpha 0) and the edit
                // text shown. The keyboard is requested before the fade starts, and the fade goes
                // to full alpha from whatever alpha the view has.
                if (materialSearchView.searchOpen) {
                    FrameLayout frameLayout = (FrameLayout) searchViewHolder2.container;
                    ImageButton imageButton = (ImageButton) searchViewHolder2.actionButton;
                    AppCompatEditText editText = (AppCompatEditText) searchViewHolder2.editText;
                    frameLayout.setVisibility(8);
                    ((FrameLayout) searchViewHolder2.container).setAlpha(0.0f);
                    editText.setVisibility(0);
                    ViewUtils2.showKeyboard(editText);
                    ViewPropertyAnimator animate = editText.animate();
                    animate.setListener(new SearchAnimatorListener(animate, materialSearchView, (byte) 2));
                    animate.setDuration(150L).alpha(1.0f).start();
                    imageButton.setVisibility(0);
                    ViewPropertyAnimator animate2 = imageButton.animate();
                    animate2.setListener(new SearchAnimatorListener(animate2, materialSearchView, (byte) 3));
                    animate2.setDuration(150L).alpha(1.0f).start();
                }
                return Unit.INSTANCE;
            default:
                SearchViewHolder2 searchViewHolder22 = materialSearchView.binding;
                // Only when search is closed does the container fade in.
                if (!materialSearchView.searchOpen) {
                    FrameLayout frameLayout2 = (FrameLayout) searchViewHolder22.container;
                    if (frameLayout2.getVisibility() == 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    // A hidden container is first set to alpha 0 and made VISIBLE so the fade
                    // starts from transparent; a container already visible animates from its
                    // current alpha.
                    if (z) {
                        frameLayout2.setAlpha(0.0f);
                        frameLayout2.setVisibility(0);
                    }
                    ViewPropertyAnimator animate3 = frameLayout2.animate();
                    animate3.setListener(new SearchAnimatorListener(animate3, materialSearchView, (byte) 1));
                    animate3.setDuration(150L).alpha(1.0f).start();
                }
                return Unit.INSTANCE;
        }
    }
}
