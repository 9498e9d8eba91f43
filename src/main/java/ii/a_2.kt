package ii

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** The font factory: [c] makes compose's Font from a font resource. */
object a_2 {
    fun c(resId: Int, weight: FontWeight, style: FontStyle): Font = Font(resId, weight, style)
}
