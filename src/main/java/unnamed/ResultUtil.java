package unnamed;

import android.content.Context;

public final class ResultUtil {
    private ResultUtil() {
    }

    public static Context appContext() {
        return AppContextProvider.get();
    }
}
