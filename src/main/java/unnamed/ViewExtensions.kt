package unnamed

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/** The color a theme attribute resolves to. */
fun Context.colorFromAttribute(attr: Int): Int = ContextUtil.getColorAttr(this, attr)

/** A text view's text color, as one color. */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** Loads the image at url (a file, content or web address) into the view. */
fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}
