/*
 * Shows a bottom sheet listing apps. Three lazy fields supply the app list, the inflated views and
 * the adapter, and the u1 override wires them together. The u1 and w0 overrides each pick a
 * version-specific insets controller to style the system bars. u1 takes the light flag from
 * ContextExtensions.isLightMode, and w0 takes it from the inverse of ActivityUtils.isNightMode.
 */
package unnamed

import one.mixin.android.R

import android.app.Dialog
import android.os.Build
import android.view.Window
import android.view.WindowManager

class AppListDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Built by AppListInitializer with selector 0, and its value is read as a nullable ArrayList
     * of AppItem.
     */
    val apps = lazy(AppListInitializer(this, 0.toByte()))
    /**
     * NONE mode adds no locking, so the first read must not race across threads; the value is cast
     * to AppListBinding.
     */
    val binding = lazy(LazyThreadSafetyMode.NONE, BindingFactory(this))
    /**
     * Uses the same initializer class with selector 1, and its value is read as an AppListAdapter.
     */
    val adapter = lazy(AppListInitializer(this, 1.toByte()))
    var callback: LambdaDispatcher? = null

    companion object {
        var current: AppListDialogFragment? = null
    }

    override fun m1(): Int = R.style.MixinBottomSheetDialog

    override fun o0() {
        super.o0()
        // Clears the shared companion reference whenever this override runs.
        current = null
    }

    override fun u1(dialog: Dialog, style: Int) {
        super.u1(dialog, style)

        dialog.window?.let { window: Window ->
            val view = ContextExtensions.isLightMode(U0())

            val windowInsetsCompat = ViewController(window.decorView)
            val controller: InsetsController =
                when {
                    // The first matching branch wins: SDK 35 and above, then 30 and above,
                    // otherwise the legacy controller.
                    Build.VERSION.SDK_INT >= 35 -> InsetsControllerApi35(window, windowInsetsCompat)
                    Build.VERSION.SDK_INT >= 30 -> InsetsControllerApi30(window, windowInsetsCompat)
                    else -> InsetsControllerLegacy(window, windowInsetsCompat)
                }
            controller.setLightStatusBars(view)
            controller.setLightNavigationBars(view)
        }

        // The first read of binding.value here inflates the layout through BindingFactory.
        this.setContentView((binding.value as AppListBinding).rootView)
        (dialog as SheetDialog).setHeight(this.peekHeight())
        (binding.value as AppListBinding).rvApps.adapter = adapter.value as AppListAdapter
        (binding.value as AppListBinding).ivClose.setOnClickListener(DialogClickListener(11.toByte(), this))
        val appListAdapter = adapter.value as AppListAdapter
        val appList = apps.value as ArrayList<AppItem>?
        appListAdapter.apps = appList
        appList?.let {
            // Appends every app's id to the adapter's ids collection; nothing is added when the
            // list is null.
            appListAdapter.ids.addAll(it.map { app -> app.appId() })
        }
    }

    override fun w0() {
        // A BadTokenException from the superclass call is swallowed so that the bar styling below
        // still runs.
        try {
            super.w0()
        } catch (e: WindowManager.BadTokenException) {
        }
        l1()?.window?.let { window ->
            val view = !ActivityUtils.isNightMode(U0())
            val windowInsetsCompat = ViewController(window.decorView)
            val controller: InsetsController =
                when {
                    Build.VERSION.SDK_INT >= 35 -> InsetsControllerApi35(window, windowInsetsCompat)
                    Build.VERSION.SDK_INT >= 30 -> InsetsControllerApi30(window, windowInsetsCompat)
                    else -> InsetsControllerLegacy(window, windowInsetsCompat)
                }
            controller.setLightStatusBars(view)
            controller.setLightNavigationBars(view)
        }
    }
}
