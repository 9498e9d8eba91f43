/*
 * Bundles a text size, colour and font for HTML text, built from a Compose TextStyle whose weight
 * and style become a resource-backed Font.
 */
package com.lanvetec.presentation.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import com.lanvetec.app.R

import yp.AppColors

data class HtmlTextStyle(
    val size : TextUnit = TextUnit.Unspecified,
    val color : Color = Color.Unspecified,
    val font : Font? = null,
){
    companion object {
        /**
         * Reads only fontSize, fontWeight and fontStyle from textStyle. A missing weight or style
         * falls back to Normal. The colour defaults to AppColors.text and the font resource
         * defaults to R.font.satoshi_black.
         */
        fun toHtmlTextStyle(
            textStyle: TextStyle,
            color: Color = AppColors.text,
            fontFamily: Int = R.font.satoshi_black
        ): HtmlTextStyle {
            return HtmlTextStyle(
                size = textStyle.fontSize,
                color = color,
                font = Font(
                    fontFamily,
                    textStyle.fontWeight ?: FontWeight.Normal,
                    textStyle.fontStyle ?: FontStyle.Normal
                )
            )
        }
    }
}
