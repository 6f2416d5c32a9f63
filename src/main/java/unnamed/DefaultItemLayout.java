package unnamed;

import android.content.Context;

/**
 * Item layout whose only change is fixed layout and default-margin resource ids.
 */
public final class DefaultItemLayout extends BaseItemLayout {


    @Override
    public int getItemDefaultMarginResId() {
        return 2131165314;
    }


    @Override
    public int getItemLayoutResId() {
        return 2131558458;
    }

    public DefaultItemLayout(Context context) {
        super(context);
    }
}
