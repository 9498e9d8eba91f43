/*
 * Robolectric tests that need Android resources and pin the presentation mappers. They check how
 * schedule strings parse into date models and convert back, and that plan and card type names
 * match case-sensitively. They also check what a guest user may watch, how an HTML text style is
 * derived from a Compose style, and that the social icons resolve to real drawables.
 */
package com.lanvetec.presentation.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.sp
import com.lanvetec.app.R
import com.lanvetec.data.model.entity.UserTypeEntity
import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.PlanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DateTimeException
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    @Test
    fun scheduleMapperConversions() {
        // The string is split on spaces. As the asserts show, the first token is ignored, the
        // second is the weekday abbreviation and the third is an unpadded year-month-day, so
        // 2024-3-5 gives day 5 and month index 3.
        val model = "x Tue 2024-3-5".toScheduleModel(isEnabled = true)
        assertEquals(5, model.day)
        assertEquals(3, model.monthIndex)
        assertEquals("March", model.monthFullName)
        assertEquals("Tuesday", model.dayOfWeekFullName)
        assertEquals(LocalDate.of(2024, 3, 5), model.toLocalDate())
        assertEquals("Tuesday", model.toLocalDate().toScheduleModel().dayOfWeekFullName)
        assertEquals(ScheduleDateKey("Tue", 5, "3", 3, "2024"), model.toNormalUiModel().date)
        // Month 13 and a full weekday word such as Monday give an empty derived name instead of
        // throwing.
        assertEquals("", "x Monday 2024-13-5".toScheduleModel(false).monthFullName)
        assertEquals("", "x Monday 2024-1-5".toScheduleModel(false).dayOfWeekFullName)
        // Parsing accepts 30 February, and the DateTimeException only comes when toLocalDate
        // builds the real date. A string with no leading token fails on index access instead.
        assertTrue(runCatching { "x Mon 2024-2-30".toScheduleModel(false).toLocalDate() }.exceptionOrNull() is DateTimeException)
        assertTrue(runCatching { "Mon 2024-2-3".toScheduleModel(false) }.exceptionOrNull() is IndexOutOfBoundsException)
    }

    @Test
    fun planAndCardTypesParseExactly() {
        assertEquals(PlanType.Basic, PlanType.fromString("basic"))
        // Matching is case-sensitive, so Basic misses the lowercase match and falls through to
        // Premium. In the same way, DynamicTeam falls through to Standard below.
        assertEquals(PlanType.Premium, PlanType.fromString("Basic"))
        assertEquals("Season", PlanType.asString(PlanType.fromString("season")))
        assertEquals(CardType.DynamicTeam, CardType.fromString("dynamicteam"))
        assertEquals(CardType.Standard, CardType.fromString("DynamicTeam"))
    }

    @Test
    fun guestUserTypeAllowsNothing() {
        val guest = UserTypeEntity.getGuestUserType()
        // The guest gets all three resolutions and both content types, and every one is marked not
        // allowed.
        assertEquals(listOf(540, 720, 1080), guest.resolutions.map { it.resolution })
        assertTrue(guest.resolutions.none { it.isAllowed })
        assertEquals(listOf("VOD", "LIVE"), guest.allowedContents.map { it.type })
        assertFalse(guest.allowedContents.any { it.isAllowed })
    }

    @Test
    fun htmlTextStyleTakesSizeFromTheStyleAndTheGivenFont() {
        // The size comes from the style and the weight ends up on the resource font, while the
        // font file stays the same whatever the weight. With no colour given, the style defaults
        // to white.
        val style = HtmlTextStyle.toHtmlTextStyle(TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold), Color.Red)
        assertEquals(14.sp, style.size)
        assertEquals(Color.Red, style.color)
        val font = style.font as ResourceFont
        assertEquals(R.font.satoshi_black, font.resId)
        assertEquals(FontWeight.Bold, font.weight)
        assertEquals(FontStyle.Normal, font.style)
        assertEquals(Color.White, HtmlTextStyle.toHtmlTextStyle(TextStyle()).color)
    }

    @Test
    fun socialIconsResolve() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(listOf("Google", "Apple", "Facebook"), socials.map { it.name })
        // Each social entry's imageUrl holds a drawable resource id, so getDrawable must resolve
        // it in the test application.
        socials.forEach { assertNotNull(context.getDrawable(it.imageUrl)) }
        assertNotNull(context.getDrawable(2131231078))
    }
}
