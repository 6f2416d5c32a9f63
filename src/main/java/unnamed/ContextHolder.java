/*
 * Stores an Android Context that is chosen either by a mode byte or by an application-context
 * lookup. Mode 2 keeps the given context unchanged. Any other byte first checks with Guava
 * Preconditions that the context is non-null, then stores its application context. The
 * one-argument constructor prefers the application context but keeps the original when that lookup
 * returns null.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, byte b) {
        boolean z = true;

        switch (b) {
            case 2:
                this.context = context;
                return;

            case 3:
                if (context == null) {
                    z = false;
                }
                // checkArgument throws IllegalArgumentException with this message when z is false,
                // so the getApplicationContext call below never runs on a null context.
                com.google.common.base.Preconditions.checkArgument(z, "Context cannot be null");
                this.context =
                        context.getApplicationContext();
                return;

            default:
                if (context == null) {
                    z = false;
                }
                com.google.common.base.Preconditions.checkArgument(z, "Context cannot be null");
                this.context = context.getApplicationContext();
        }
    }


    public ContextHolder(Context appContext) {
        Context resolved;
        if(appContext.getApplicationContext() != null) {
            resolved = appContext.getApplicationContext();
        } else {
            resolved = appContext;
        }

        this.context = resolved;
    }
}
