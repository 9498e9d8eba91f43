package yp

import androidx.compose.ui.graphics.Color

/** The app's colours, in compose's Color: [b] is the text colour HtmlTextStyle defaults to. */
object a_2 {
    val b: Color = Color.White
}
