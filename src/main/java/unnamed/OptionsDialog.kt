package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A page's options sheet: a column of rows, each a text whose click listener is given the sheet
 * (SwitchingClickListener's option kinds take it as their argument and dismiss it).
 */
class OptionsDialog(context: Context) : BottomSheetDialog(context) {
    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        setContentView(rows)
    }

    /** Adds a row showing [text]; a tap runs [onClick]. */
    fun addOption(text: CharSequence, onClick: View.OnClickListener): OptionsDialog {
        rows.addView(TextView(context).apply {
            this.text = text
            setPadding(48, 36, 48, 36)
            setOnClickListener(onClick)
        })
        return this
    }
}
