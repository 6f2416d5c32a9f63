/*
 * Navigation bar item view that supplies fixed resource ids to the base class for its default
 * margin and its item layout.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public final class DefaultItemLayout extends NavigationBarItemView {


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
