/*
 * Holds fixed opaque ARGB color ints for text, grouped by prefix; several names in different
 * groups share one value.
 */
package com.dalnera.common.util.color

/**
 * Easy reference for text colors.
 */
object TextColors {
    /**
     * A literal with the top byte set to FF is above Int.MAX_VALUE, so Kotlin types it as Long,
     * and toInt() keeps the same 32 bits as a negative Int, the form Android color APIs expect.
     * For example, 0xFFFE1D37 becomes a negative Int whose alpha byte is FF, so the color is fully
     * opaque. Every constant here uses this pattern.
     */
    const val BASEL_BRIGHT_RED = 0xFFFE1D37.toInt()
    const val BASEL_LIGHT_ORANGE = 0xFFFFC584.toInt()
    const val BASEL_DARK_ORANGE = 0xFFFF7A00.toInt()
    const val BASEL_CREAM = 0xFFFFF8C2.toInt()
    const val BASEL_YELLOW = 0xFFFFFF00.toInt()
    const val BASEL_LIGHT_GRAY = 0xFFD2D2D2.toInt()
    const val BASEL_GREEN_BLUE = 0xFF1CD164.toInt()
    const val BASEL_BLUE = 0xFF0095F6.toInt()
    const val BASEL_LIGHT_PINK = 0xFFFFABE1.toInt()
    const val BASEL_PASTEL_PINK = 0xFFFDD5FD.toInt()
    const val BASEL_TITLE_LIME_GREEN = 0xFFBFFF00.toInt()
    const val BASEL_TITLE_BRIGHT_RED = 0xFFFE0100.toInt()
    const val BASEL_TITLE_GOLD = 0xFFFFC93D.toInt()
    const val BASEL_TITLE_GREEN = 0xFF91D100.toInt()
    const val BASEL_TITLE_PINK = 0xFFFBABD6.toInt()
    const val BASEL_TITLE_CREAM = 0xFFFCF3E3.toInt()
    const val BASEL_TITLE_LIGHT_GREEN = 0xFFD5FCDE.toInt()
    const val BASEL_TITLE_PURPLE = 0xFF9B41FE.toInt()
    const val BASEL_NEON_GREEN = 0xFF09FF00.toInt()
    const val BASEL_PALE_GREEN_BLUE = 0xFF5AFAC7.toInt()
    const val BASEL_LIGHT_PURPLE = 0xFFAD88FC.toInt()
    const val BASEL_DEEP_PINK = 0xFFD300C5.toInt()
    /**
     * The BASEL_HSL_ entries form their own group within the BASEL_ set. BASEL_HSL_YELLOW has the
     * same value as BASEL_YELLOW, so the two compare equal and code cannot tell them apart by
     * value.
     */
    const val BASEL_HSL_RED = 0xFFFF0000.toInt()
    const val BASEL_PINK_RED = 0xFFFF0169.toInt()
    const val BASEL_ORANGE_YELLOW = 0xFFFFD600.toInt()
    const val BASEL_DARK_PURPLE = 0xFF37038B.toInt()
    const val BASEL_PURPLE_BLUE = 0xFF7638FA.toInt()
    const val BASEL_HSL_MAGENTA = 0xFFFF00FF.toInt()
    const val BASEL_HSL_GREEN = 0xFF00FF00.toInt()
    const val BASEL_NEW_YEARS_PURPLE = 0xFFC9A8FF.toInt()
    const val BASEL_HSL_CYAN = 0xFF00FFFF.toInt()
    const val BASEL_HSL_PURPLE = 0xFF8000FF.toInt()
    const val BASEL_HSL_YELLOW = 0xFFFFFF00.toInt()
    const val BASEL_HSL_ORANGE = 0xFFFF7F00.toInt()
    const val BASEL_HSL_BLUE = 0xFF0000FF.toInt()
    const val BASEL_WHITE = 0xFFFFFFFF.toInt()
    const val BASEL_BLACK = 0xFF000000.toInt()


    /**
     * The IG_ set repeats some BASEL_ values: IG_BLACK equals BASEL_BLACK and IG_WHITE equals
     * BASEL_WHITE. Changing a constant in one set does not change its twin in the other.
     */
    const val IG_BLACK = 0xFF000000.toInt()
    const val IG_DARK_GREY_3 = 0xFF262626.toInt()
    const val IG_DARK_GREY_2 = 0xFF363636.toInt()
    const val IG_DARK_GREY_1 = 0xFF555555.toInt()
    const val IG_MEDIUM_GREY_3 = 0xFF737373.toInt()
    const val IG_MEDIUM_GREY_2 = 0xFF999999.toInt()
    const val IG_MEDIUM_GREY_1 = 0xFFB2B2B2.toInt()
    const val IG_LIGHT_GREY_3 = 0xFFC7C7C7.toInt()
    const val IG_LIGHT_GREY_2 = 0xFFDBDBDB.toInt()
    const val IG_LIGHT_GREY_1 = 0xFFEFEFEF.toInt()
    const val IG_WHITE = 0xFFFFFFFF.toInt()
    /**
     * IG_NEW_YEAR_LAVENDER equals BASEL_PURPLE_BLUE, and IG_NEW_YEAR_PINK equals BASEL_DEEP_PINK.
     */
    const val IG_NEW_YEAR_LAVENDER = 0xFF7638FA.toInt()
    const val IG_NEW_YEAR_PINK = 0xFFD300C5.toInt()
    const val IG_NEW_YEAR_PURPLE = 0xFF430A8A.toInt()
    const val IG_NEW_YEAR_COLLAGE_PURPLE = 0xFF8486FF.toInt()
    const val IG_BLUE = 0xFF3897F0.toInt()
    const val IG_TURQUOISE = 0xFF00CED1.toInt()
    const val IG_GREEN = 0xFF70C050.toInt()
    const val IG_YELLOW = 0xFFFFC840.toInt()
    const val IG_ORANGE = 0xFFFD8D32.toInt()
    const val IG_PALE_ORANGE = 0xFFFFC382.toInt()
    const val IG_HALLOWEEN_ORANGE = 0xFFFF8400.toInt()
    /**
     * IG_HALLOWEEN_GREEN has the same value as BASEL_NEON_GREEN.
     */
    const val IG_HALLOWEEN_GREEN = 0xFF09FF00.toInt()
    const val IG_HALLOWEEN_PURPLE = 0xFF6126E7.toInt()
    const val IG_RED_PINK = 0xFFED858E.toInt()
    const val IG_ORANGE_RED = 0xFFED4956.toInt()
    const val IG_PINK = 0xFFFFD2D3.toInt()
    const val IG_RED = 0xFFED0013.toInt()
    const val IG_RED_PURPLE = 0xFFD10869.toInt()

    /**
     * The brown shades run from darkest to lightest, with beige last.
     */
    const val IG_DARK_BROWN = 0xFF432324.toInt()
    const val IG_BROWN = 0xFF996439.toInt()
    const val IG_LIGHT_BROWN = 0xFFD28F46.toInt()
    const val IG_BEIGE = 0xFFFFDBB4.toInt()

    const val IG_DARK_GREEN = 0xFF1C4A29.toInt()

    const val IG_PURPLE = 0xFFA307BA.toInt()
    const val IG_VALENTINES_RED = 0xFFFF0069.toInt()
    /**
     * IG_VALENTINES_PINK shares its value with IG_NEW_YEAR_PINK, IG_YEARBOOK_PURPLE and
     * BASEL_DEEP_PINK, so a when over these names would hit the first matching branch.
     */
    const val IG_VALENTINES_PINK = 0xFFD300C5.toInt()
    const val IG_VALENTINES_PURPLE = 0xFF690FD8.toInt()
    const val IG_YEARBOOK_BLUE = 0xFF32CCFF.toInt()
    const val IG_YEARBOOK_PURPLE = 0xFFD300C5.toInt()
    const val IG_YEARBOOK_YELLOW = 0xFFF4C359.toInt()
    const val IG_YEARBOOK_GREEN = 0xFF6CBB4E.toInt()
    const val IG_YEARBOOK_ORANGE = 0xFFEF8833.toInt()
}
