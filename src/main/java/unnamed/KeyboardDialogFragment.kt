/*
 * Shows a bottom-sheet number keyboard for PIN entry with FLAG_SECURE set on its window. The flag
 * is added when the dialog is created and cleared in onDestroyView. Each key press goes to
 * pinSyringeView. The view's listener passes the current text to onInputChanged and closes the
 * sheet once the text reaches pinLength. The "args_title", "args_state" and "args_pin_length"
 * arguments control the title, the open-wallet button and automatic dismissal.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.view.isVisible
import one.mixin.android.widget.Keyboard

class KeyboardDialogFragment : BaseBottomSheetDialogFragment() {
    val fullscreen: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheet {
        val dialog = super.onCreateDialog(savedInstanceState)
        // FLAG_SECURE stops screenshots and stops the window appearing on non-secure displays
        // while a PIN is being typed.
        dialog.window?.addFlags((WindowManager.LayoutParams.FLAG_SECURE))
        return dialog
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the binding must be read first from a single
     * thread. After that, the same inflated view is reused.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        KeyboardDialogBinding.inflate(layoutInflater)
    }

    private val pinState by lazy {
        // This is null when the "args_state" argument is missing. A non-null value turns on the
        // open-wallet button in setupDialog.
        arguments?.getSerializable("args_state") as PinState?
    }

    private val pinLength by lazy {
        // requireArguments throws if the fragment has no arguments bundle. If the key is missing,
        // the length is 6.
        requireArguments().getInt("args_pin_length", 6)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.window?.clearFlags((WindowManager.LayoutParams.FLAG_SECURE))
        // Clearing the listener stops the callback from calling into this fragment after its view
        // is gone.
        actionCallback?.listener = null
    }

    var onInputChanged: ((input: String) -> Unit)? = null
    var actionCallback: KeyboardActionCallback? = null

    override fun isFullscreen(): Boolean = fullscreen

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        contentView = binding.root

        (dialog as BottomSheet).applyPeekHeight(peekHeight())

        with(binding) {
            arguments?.getString("args_title")?.let {
                // A blank or missing title leaves termsTv with its existing text.
                if (it.isNotBlank()) {
                    termsTv.text = it
                }
            }
            if (pinState != null) {
                openWallet.isVisible = isOpenWalletEnabled(requireContext())
                openWallet.setOnClickListener {
                    dismissNow()
                }
            }
            // A pinLength of 0 hides the guide and also turns off automatic dismissal in the
            // listener below.
            guideLinear.isVisible = pinLength != 0
            titleView.rightIv.setOnClickListener {
                dismiss()
            }
            pinSyringeView.setListener { text ->
                onInputChanged?.invoke(text)
                // onInputChanged runs first, so the caller sees the full text before the sheet
                // closes. For example, with pinLength 6 the sixth character triggers dismissNow.
                if (pinLength != 0 && text.length >= pinLength) {
                    dismissNow()
                }
            }
            keyboard.onKeyboardType(requireContext())
            // keyboardCallback is declared below, but property initializers run during
            // construction, so it already exists when setupDialog runs.
            keyboard.setOnClickKeyboardListener(keyboardCallback)
        }
    }

    private val keyboardCallback =
        object : Keyboard.OnClickKeyboardListener {
            override fun onKeyClick(text: String) {
                binding.pinSyringeView.onKeyDown(text)
            }
        }

    private val keyListener =
        object : DialogInterface.OnKeyListener {
            override fun onKey(
                dialog: DialogInterface?,
                keyCode: Int,
                event: KeyEvent?,
            ): Boolean {
                // The delete key triggers a back press and consumes the event. Every other key
                // returns false and is handled normally.
                return when (keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        activity?.onBackPressed()
                        true
                    }

                    else -> false
                }
            }
        }
}
