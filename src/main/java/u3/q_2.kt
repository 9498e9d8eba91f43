package u3

/** The font of an HtmlTextStyle: compose's Font. */
typealias q_2 = androidx.compose.ui.text.font.Font
