/*
 * Serves several callback interfaces from one class; kind chooses the behavior and enabled is the
 * flag passed on. accept and invoke forward enabled to a method of the cast argument, f adjusts a
 * view's top margin or bottom padding from window insets, and call passes a native pointer and the
 * flag to MediaStreamTrack.d.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import org.webrtc.MediaStreamTrack
import org.webrtc.NativeLifecycleLock

class MultiCallback(
    private val kind: Byte,
    private val enabled: Boolean
) : cel, iha, fy3, NativeLifecycleLock.NativePointerCallable {
    override fun accept(obj: Any?) {
        val player = obj as vxe
        // Any kind other than 5 or 6 calls C.
        when (kind.toInt()) {
            5 -> {
                player.o(enabled)
            }
            6 -> {
                player.A0(enabled)
            }
            else -> {
                player.C(enabled)
            }
        }
    }

    override fun f(view: View, insets: wgm, initialPadding: jj4): wgm {
        when (kind.toInt()) {
            0 -> {
                val impl = insets.a
                // When enabled, the top margin is just initialPadding.c; otherwise the larger top
                // value of impl.i(519) and impl.i(128) is added, so tops of 24 and 0 give c + 24.
                val topInset = if (enabled) {
                    0
                } else {
                    Math.max(impl.i(519).b, impl.i(128).b)
                }
                val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.setMargins(
                    marginLayoutParams.leftMargin,
                    initialPadding.c + topInset,
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin
                )
                view.layoutParams = marginLayoutParams
                // Both branches return the insets unchanged after adjusting the view.
                return insets
            }
            else -> {
                val bottomInset = insets.a.i(64).d
                // When disabled, the bottom padding stays initialPadding.e; when enabled, the
                // bottom of impl.i(64) is added, so e = 16 and a bottom of 48 give 64.
                val bottomPadding = if (enabled) initialPadding.e + bottomInset else initialPadding.e
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    bottomPadding
                )
                return insets
            }
        }
    }

    override fun invoke(obj: Any?) {
        val vwe = obj as vwe
        // Kind 3 calls t; kind 2 and every other kind call j.
        when (kind.toInt()) {
            2 -> {
                vwe.j(enabled)
            }
            3 -> {
                vwe.t(enabled)
            }
            else -> {
                vwe.j(enabled)
            }
        }
    }

    override fun call(l: Long): Any? {
        return MediaStreamTrack.d(l, enabled)
    }
}
