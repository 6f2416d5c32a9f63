/*
 * An abstract fragment that inflates its layout, finds the preview view, builds a CropController
 * with the subclass's analyzer and itself as callback, and starts the camera. onDestroyView
 * releases the controller.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView

abstract class CameraScanFragment<T> : BaseFragment2() {

    lateinit var rootView: View
    lateinit var previewView: PreviewView
    lateinit var cameraScan: CropController

    /**
     * The returned id goes to inflate in onCreateView, so subclasses can supply their own layout.
     */
    open fun getLayoutId(): Int {
        return 2131559001
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        rootView = inflater.inflate(getLayoutId(), group, false)
        // checkNotNull throws IllegalStateException if the layout has no view with
        // getPreviewViewId().
        previewView = checkNotNull(rootView.findViewById(getPreviewViewId()))
        // This must run before startCamera, because cameraScan is lateinit and initCameraScan is
        // what assigns it.
        initCameraScan()
        cameraScan.startCamera()
        return rootView
    }

    open fun getPreviewViewId(): Int {
        return 2131363432
    }

    /**
     * The method is final, so no subclass can skip release before the base teardown.
     */
    final override fun onDestroyView() {
        cameraScan.release()
        super.onDestroyView()
    }

    abstract fun getAnalyzer(): ScanAnalyzer?

    abstract fun onScanResult(result: ScanResult?)

    open fun initCameraScan() {
        val cropController = CropController(this, previewView)
        cropController.analyzer = getAnalyzer()
        cropController.callback = this
        cameraScan = cropController
    }
}
