/*
 * Click handler whose behaviour is set by a byte tag fixed at construction. Tag 0 calls i1 on the
 * provider; any other tag hides view e, shows view d and launches a LoadingStateCoroutine through
 * r4p.e.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final byte action;
    public final SellParamsProvider provider;

    public ButtonClickListener(SellParamsProvider sellParamsProvider, byte action) {
        this.action = action;
        this.provider = sellParamsProvider;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        SellParamsProvider sellParamsProvider = this.provider;
        switch (action) {
            case 0:
                sellParamsProvider.i1();
                return;
            default:
                // 4 is View.INVISIBLE, so e keeps its layout space; 0 is View.VISIBLE.
                sellParamsProvider.K1().e.setVisibility(4);
                sellParamsProvider.K1().d.setVisibility(0);
                r4p.e(sellParamsProvider, new LoadingStateCoroutine(sellParamsProvider, null));
                return;
        }
    }
}
