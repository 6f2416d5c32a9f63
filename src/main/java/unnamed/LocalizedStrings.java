package unnamed;

import android.content.Context;

public final class LocalizedStrings {
    private LocalizedStrings() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
