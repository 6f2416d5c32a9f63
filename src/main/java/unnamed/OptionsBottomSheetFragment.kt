/*
 * Shows a titled list of options in a bottom sheet, reading the items and title lazily from the
 * fragment arguments, with a missing list becoming empty and a missing title becoming an empty
 * string. setupDialog inflates the layout, wires the close icon, and hands the items to an adapter
 * whose callback dismisses the sheet.
 */
package unnamed

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager

class OptionsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val items: ArrayList<OptionItem> by lazy {
        // requireArguments throws if the fragment was created without arguments.
        requireArguments().getParcelableArrayList<OptionItem>("items") ?: arrayListOf()
    }
    private val title: String by lazy {
        requireArguments().getString("title") ?: ""
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetOptionsBinding.inflate(requireActivity().layoutInflater, null, false)
    }

    private val adapter = ItemsAdapter {
        dismiss()
    }

    override fun setupDialog(
        dialog: Dialog,
        style: Int
    ) {
        super.setupDialog(dialog, style)
        contentView = binding.root
        (dialog as BottomSheetDialog).setContent(peekHeight())
        with(binding) {
            title.rightIv.setOnClickListener { dismiss() }
            // The qualified name is needed because the binding has its own title view, which
            // shadows the string inside this block.
            title.titleTv.text = this@OptionsBottomSheetFragment.title
            items.layoutManager = LinearLayoutManager(requireContext())
            items.adapter = adapter
            adapter.submitList(this@OptionsBottomSheetFragment.items)
        }
    }
}
