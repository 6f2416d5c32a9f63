/*
 * A mutable holder for menu item values, which build turns into a Menu2.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.common.info.MenuStyle;

public final class MenuItemBuilder {
    public String title = "";
    public String subtitle;
    public final MenuStyle style = MenuStyle.Normal;
    public Function0 onClick;
    public Integer iconResId;
    public List items;
    public Boolean enabled;

    public final Menu2 build() {
        // The seventh argument is always null, and the style is always Normal.
        return new Menu2(this.title, this.subtitle, this.style, this.onClick, this.iconResId, this.items, null, this.enabled);
    }
}
