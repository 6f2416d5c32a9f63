/*
 * Builds a bottom-sheet text input dialog whose fields the caller sets before it is shown.
 * setupDialog copies most of them into the inflated view once, but allowEmpty and onConfirm are
 * read again on every edit and click. Typing re-checks the confirm button unless empty input is
 * allowed. The confirm button passes the current text to onConfirm, and the cancel button
 * dismisses the dialog.
 */
package unnamed

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class InputDialogFragment : BaseBottomSheetDialogFragment() {

    // Dialog content
    var subtitle: String? = null
    var hint: String? = null
    var text: String? = null
    var inputType: Int? = null

    // Lengths and length validation
    var allowEmpty: Boolean = false
    var maxLines: Byte = 1
    /**
     * The value -1 means no limit and no counter; any other value turns on the counter with that
     * maximum.
     */
    var maxLength: Int = -1

    // Confirmation
    var confirmEnabled: Boolean = true
    var onConfirm: ((String) -> Unit)? = null

    // Button labels
    val negativeLabelRes: Int = 2132017295
    var positiveLabelRes: Int = 2132018053

    /**
     * This lazy is not synchronized, and first access inflates the binding from the fragment's
     * context.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { InputDialogBinding.inflate(LayoutInflater.from(context)) }
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        contentView = binding.root

        binding.input.setText(text)
        binding.input.hint = hint
        binding.subtitle.text = subtitle

        if (inputType != null) {
            binding.input.inputType = inputType!!
        }

        var maxLines: Byte = maxLines
        // Caps the line count at 6, so maxLines 10 becomes 6. A value of 1 also switches the input
        // to single-line mode.
        if (maxLines > 6) {
            maxLines = 6
        }

        if (maxLines.toInt() == 1) {
            binding.input.isSingleLine = true
        }

        // This sets only the initial state; when allowEmpty is false, the watcher overrides it on
        // the first edit.
        binding.rightAction.isEnabled = confirmEnabled

        binding.input.maxLines = maxLines.toInt()

        if (maxLength != -1) {
            binding.inputLayout.isCounterEnabled = true
            binding.inputLayout.counterMaxLength = maxLength
        }

        // Places the cursor after any prefilled text.
        if (!text.isNullOrEmpty()) {
            binding.input.setSelection(text!!.length)
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Whitespace-only text such as "  " disables confirm.
                if (!allowEmpty) binding.rightAction.isEnabled = s.isNotEmpty() && s.isNotBlank()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.rightAction.setText(positiveLabelRes)
        binding.rightAction.setOnClickListener {
            onConfirm?.invoke(binding.input.text.toString())
        }

        binding.leftAction.setText(negativeLabelRes)
        binding.leftAction.setOnClickListener {
            dismiss()
        }

        val bottomSheet = dialog as BottomSheet
        bottomSheet.setContainerHeight(peekHeight())
        // Expands the sheet fully once it is shown; the design_bottom_sheet view may be absent,
        // hence the null check.
        bottomSheet.setOnShowListener {
            val sheet =
                bottomSheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
