package yp

import androidx.compose.ui.graphics.Color

/** The app's colours, in compose's Color: [text] is the text colour HtmlTextStyle defaults to. */
object AppColors {
    val text: Color = Color.White
}
