package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/** A dialog button's action chosen by kind; 10: the location screen's GPS prompt opens the location settings. */
class ClickListener(val kind: Int, val target: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            10 -> (target as android.app.Activity).startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
