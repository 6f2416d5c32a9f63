package one.mixin.android.ui.player

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.preference.PreferenceManager
import unnamed.AppContext
import unnamed.DimenUtils

/**
 * The music player's floating window over other apps: dragged by its [unnamed.FloatingPlayerDragView],
 * a tap opens [MusicActivity] for [conversationId]. One instance at a time ([instance]).
 */
class FloatingPlayer(val isRestore: Boolean) {
    companion object {
        @JvmField
        var instance: FloatingPlayer? = null

        @JvmField
        val contextLazy: Lazy<Context> = lazy { AppContext.get() }

        @JvmField
        val state: Lazy<WindowManager> = lazy { contextLazy.value.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

        @JvmField
        val lazyInstance: Lazy<SharedPreferences> = lazy { PreferenceManager.getDefaultSharedPreferences(contextLazy.value) }
    }

    val windowManager: WindowManager
        get() = state.value

    val windowLayoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams(
            DimenUtils.dpToPx(80),
            DimenUtils.dpToPx(80),
            if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.TOP or Gravity.START }
    }

    /** The window's view while it is shown. */
    var floatingView: View? = null

    /** The conversation whose audio files the player plays. */
    var conversationId: String? = null

    /** Removes the window and forgets this player. */
    fun close() {
        floatingView?.let { view ->
            if (view.isAttachedToWindow) windowManager.removeViewImmediate(view)
        }
        floatingView = null
        synchronized(FloatingPlayer::class.java) {
            if (instance === this) instance = null
        }
    }
}
