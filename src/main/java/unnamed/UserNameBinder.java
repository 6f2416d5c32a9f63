/*
 * A callback that, given a NameTextView, sets the stored user as its name, applies the stored text
 * color and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.User;
import one.mixin.android.widget.NameTextView;

public final class UserNameBinder implements Function1<NameTextView, Unit> {
    public final int textColor;
    public final User user;

    public UserNameBinder(User user, int textColor) {
        this.user = user;
        this.textColor = textColor;
    }

    @Override
    public final Unit invoke(NameTextView view) {
        view.setName(user);
        view.setTextColor(textColor);
        return Unit.INSTANCE;
    }
}
