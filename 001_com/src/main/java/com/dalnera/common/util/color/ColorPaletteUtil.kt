package com.dalnera.common.util.color

import android.graphics.Bitmap
import android.graphics.Color
import androidx.palette.graphics.Palette
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Stateless helpers that turn a bitmap's Palette into ARGB color lists, either returned directly
 * or handed to a callback.
 */
object ColorPaletteUtil {

    /** Minimum number of swatches a palette needs before colors are generated. */
    private const val GENERATED_COLORS_COUNT = 7

    /**
     * Maximum number of colors extracted by the Palette API.
     */
    private const val MAX_COLOR_COUNT = 32

    /**
     * Squared RGB distance below which two colors are treated as too similar to both be kept.
     */
    private const val COLOR_SIMILARITY_THRESHOLD = 5625.0 //square of 75

    /**
     * Determine the color stops based on the colors of a bitmap
     *
     * @param bitmap the bitmap used for palette generation
     * @param shouldIncludeBlackAndWhite whether to add white, white and black colors at the start
     *
     * @return an ArrayList with the color stops, empty if none could be determined
     */
    fun bitmapToColorStops(
        bitmap: Bitmap,
        shouldIncludeBlackAndWhite: Boolean = true
    ): ArrayList<Int> {
        // Runs Palette generation on the calling thread; at most 32 swatches come back.
        val palette = Palette.from(bitmap).maximumColorCount(MAX_COLOR_COUNT).generate()
        val swatches = palette.swatches
        val colorList = ArrayList<Int>()
        val vibrantColorsPresent = hasVibrantColors(palette)

        // Needs at least 7 swatches and one non-null vibrant swatch; otherwise the returned list
        // is empty.
        if (swatches.size >= GENERATED_COLORS_COUNT && vibrantColorsPresent) {
            val sortedSwatches = getSortedSwatches(unmodifiableSwatches = swatches)
            // The default initial swatches are dark vibrant, vibrant, light vibrant and one null,
            // so this yields exactly four distinct colors, darkest first.
            val finalSwatches = getFinalSwatchColors(palette, sortedSwatches)

            // If any of the four is near gray, black or white, the whole result is empty rather
            // than partly filled.
            if (monochromePresent(firstFourColors = finalSwatches)) {
                return colorList
            }

            if (shouldIncludeBlackAndWhite) {
                colorList.addAll(
                    listOf(Color.WHITE, Color.WHITE, Color.BLACK)
                )
            }

            colorList.addAll(finalSwatches)

            // Complements of the three darkest colors. With the prefix the list holds 3 + 4 + 3 =
            // 10 entries, without it 7.
            finalSwatches.subList(0, 3).forEach { colorStop ->
                colorList.add(getComplementaryColor(colorStop))
            }
        }
        return colorList
    }

    /**
     * Determine the color stops based on the colors of a bitmap, asynchronously
     *
     * @param bitmap the bitmap used for palette generation
     * @param generatedColorsCallback the callback to handle the generated colors
     * @param maxNumGeneratedColors the number of colors to generate
     * @param maxNumComplementaryColors the number of complementary colors to generate
     */
    fun bitmapToColorStopsAsync(
        bitmap: Bitmap,
        generatedColorsCallback: GeneratedColorsListCallback,
        maxNumGeneratedColors: Int = 4,
        maxNumComplementaryColors: Int = 3
    ) {
        Palette.from(bitmap).maximumColorCount(MAX_COLOR_COUNT)
            .generate(
                object : Palette.PaletteAsyncListener {
                    override fun onGenerated(palette: Palette?) {
                        // A null palette still gets exactly one callback, with an empty list.
                        if (palette == null) {
                            generatedColorsCallback.onColorListGenerated(ArrayList())
                            return
                        }

                        val swatches = palette.swatches
                        val colorList = ArrayList<Int>()

                        // Unlike the synchronous version, the threshold is the requested color
                        // count and no vibrant swatch is required.
                        if (swatches.size >= maxNumGeneratedColors) {

                            val sortedSwatches = getSortedSwatches(swatches)

                            val defaultSwatches = arrayListOf<Palette.Swatch?>(
                                palette.darkVibrantSwatch,
                                palette.vibrantSwatch,
                                palette.lightVibrantSwatch
                            )

                            // Pad defaultSwatches with nulls up to maxNumGeneratedColors; null
                            // entries are filled from the sorted swatches
                            if (maxNumGeneratedColors > defaultSwatches.size) {
                                // With the default of 4 one null is added; 6 would add three.
                                // Below 3 the list keeps its three vibrant entries.
                                repeat(maxNumGeneratedColors - defaultSwatches.size) {
                                    defaultSwatches.add(null)
                                }
                            }

                            // Get the final swatch color list
                            val finalSwatches = getFinalSwatchColors(
                                palette = palette,
                                swatches = sortedSwatches,
                                initialSwatches = defaultSwatches
                            )

                            // Now add the final swatches to colorList, removing monochromes
                            // and close values
                            for (currentColor in finalSwatches) {
                                // Near-monochrome colors are skipped one by one instead of
                                // emptying the result.
                                if (!closeToMonochromatic(currentColor)) {
                                    var isClose = false
                                    for (i in colorList) {
                                        val euclideanDistance =
                                            euclideanDistance(currentColor, i)
                                        // 5625 is 75 squared. Colors 40 apart in every channel
                                        // give 3 × 1600 = 4800 and the later one is dropped; 75
                                        // apart in one channel gives exactly 5625 and both are
                                        // kept.
                                        if (euclideanDistance < COLOR_SIMILARITY_THRESHOLD) {
                                            // break out of this inner for loop
                                            isClose = true
                                            break
                                        }
                                    }
                                    if (!isClose) {
                                        colorList.add(currentColor)
                                    }
                                }
                            }

                            // These are the complementary colors that we want to add to the list;
                            // get maxNumComplementaryColors complementary colors or as many as
                            // colorList has
                            val numLoop = if (maxNumComplementaryColors > colorList.size) {
                                colorList.size
                            } else {
                                maxNumComplementaryColors
                            }
                            // Reads only the original leading entries, darkest first, so the
                            // complements appended inside the loop are never themselves
                            // complemented.
                            for (i in 0 until numLoop) {
                                val complementaryColor =
                                    getComplementaryColor(colorList[i])
                                colorList.add(complementaryColor)
                            }
                        }
                        // Send the final color list out to be used by caller
                        generatedColorsCallback.onColorListGenerated(colorList)
                    }
                }
            )
    }

    /**
     * Calculate and return the squared euclidean distance between two colors, in rgb space.
     * Calculated from p=(r1,g1,b1) and q=(r2,g2,b2)
     * e.g. (r1-r2)^2 + (g1-g2)^2 + (b1-b2)^2
     */
    internal fun euclideanDistance(color1: Int, color2: Int): Double {

        // Alpha is ignored; only the low 24 bits are compared.
        val rDiff = ((color2 shr 16) and 0xFF) - ((color1 shr 16) and 0xFF)
        val gDiff = ((color2 shr 8) and 0xFF) - ((color1 shr 8) and 0xFF)
        val bDiff = ((color2 shr 0) and 0xFF) - ((color1 shr 0) and 0xFF)

        // Ranges from 0 for equal colors to 3 × 255² = 195075 for black against white.
        return rDiff.toDouble().pow(2.0) +
            gDiff.toDouble().pow(2.0) +
            bDiff.toDouble().pow(2.0)
    }

    /**
     * Checks whether any of the given colors is close to monochromatic.
     *
     * @param firstFourColors the final swatch colors of the palette
     */
    private fun monochromePresent(firstFourColors: ArrayList<Int>): Boolean {
        for (color in firstFourColors) {
            if (closeToMonochromatic(color)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns a copy of the swatches sorted from most to least colorful
     */
    internal fun getSortedSwatches(unmodifiableSwatches: List<Palette.Swatch>):
        List<Palette.Swatch> {
        // Sorting needs a mutable copy; the caller's list is left as it was.
        val sortedSwatches = ArrayList(unmodifiableSwatches)
        // The lambda parameters are swapped, so the order is descending: most colorful first.
        sortedSwatches.sortWith(
            Comparator { swatch2, swatch1 ->
                getColorfulness(swatch1).compareTo(getColorfulness(swatch2))
            }
        )
        return sortedSwatches
    }

    /**
     * Returns a number expressing the colorfulness of a Swatch's color
     */
    internal fun getColorfulness(swatch: Palette.Swatch): Int {
        // For an opaque color such as 0xFF3897F0, "%x" gives "ff3897f0"; dropping two characters
        // removes the alpha and leaves "3897f0".
        val hexColor = String.format("%x", swatch.rgb)
        val trimmedHexColor = hexColor.substring(2)
        val r = trimmedHexColor.substring(0, 2)
        val g = trimmedHexColor.substring(2, 4)
        val b = trimmedHexColor.substring(4)

        val rInt = Integer.parseInt(r, 16)
        val gInt = Integer.parseInt(g, 16)
        val bInt = Integer.parseInt(b, 16)

        val minRGB = min(rInt, (min(gInt, bInt)))
        val maxRGB = max(rInt, max(gInt, bInt))

        // Integer arithmetic. For 0x3897F0: min 56, max 240, (184 × 296) / 240 = 54464 / 240 =
        // 226. Any gray scores 0.
        return (maxRGB - minRGB) * (maxRGB + minRGB) / maxRGB
    }

    /**
     * Choose one color per initial swatch, sorted from darkest to lightest.
     *
     * Non-null initial swatches contribute their own color; null entries, and colors that are
     * already taken, are replaced by the next color from the sorted swatches.
     *
     * @param palette the palette
     * @param swatches the sorted swatches
     * @param initialSwatches the vibrant swatches for this palette, from dark to light
     */
    internal fun getFinalSwatchColors(
        palette: Palette,
        swatches: List<Palette.Swatch>,
        initialSwatches: ArrayList<Palette.Swatch?> = arrayListOf(
            palette.darkVibrantSwatch,
            palette.vibrantSwatch,
            palette.lightVibrantSwatch,
            null
        )
    ): ArrayList<Int> {
        val swatchPointer = initialSwatches
        if (swatches.size > swatchPointer.size) {
            swatchPointer.dropLast(swatches.size - swatchPointer.size)
        }
        val finalColors = ArrayList<Int>()

        // Index into the sorted swatches; each null entry, and each color already taken, consumes
        // the next sorted swatch, so no color appears twice.
        var nullIndex = 0
        for (i in swatchPointer) {
            // A null entry starts from swatches[nullIndex] and sets foundIt so the index is
            // advanced before the duplicate check.
            var swatchRgb = i?.rgb ?: swatches[nullIndex].rgb
            var foundIt = false
            if (i == null) foundIt = true

            while (true) {
                if (foundIt) {
                    foundIt = false
                    nullIndex++
                    continue
                }

                if (!finalColors.contains(swatchRgb)) {
                    finalColors.add(swatchRgb)
                    break
                }
                swatchRgb = swatches[nullIndex].rgb
                foundIt = true
            }
        }
        // Ascending luminance, so callers can rely on index 0 being the darkest color.
        finalColors.sortWith { color1, color2 ->
            Color.luminance(color1).compareTo(Color.luminance(color2))
        }

        return finalColors
    }

    /**
     * This function determines if a palette contains at least one of its light vibrant,
     * dark vibrant or vibrant swatches.
     */
    private fun hasVibrantColors(palette: Palette): Boolean {
        val vibrantSwatches = listOf(
            palette.lightVibrantSwatch,
            palette.darkVibrantSwatch,
            palette.vibrantSwatch
        )
        // True when at least one of the three vibrant swatches exists.
        return vibrantSwatches.any { it != null }
    }

    /**
     * Used to approximate whether a color is near monochromatic, i.e. it has a very low
     * saturation or a very low value.
     *
     * NOTE: classifying black and white as monochrome is debatable, however this is sufficient
     * to catch a generic and predictable set of colors that we know to be monochromatic.
     */
    internal fun closeToMonochromatic(color: Int): Boolean {

        var hsv = FloatArray(3)
        // Fills hue, saturation and value, the latter two in 0..1.
        Color.colorToHSV(color, hsv)

        // 0 to 1 range
        val saturation = hsv[1]
        val lightness = hsv[2]

        // Any gray, white or black has saturation 0. A color like 0xFF190000 has value 25/255 ≈
        // 0.098 and also counts.
        return saturation < 0.05 || lightness < 0.1
    }

    /** Find the complementary color using ColorUtil.
     *
     * @param currentColor int representation of the current color
     */
    fun getComplementaryColor(currentColor: Int): Int =
        ColorUtil.getComplementaryColor(currentColor)

    /**
     * Receives one list per request, possibly empty.
     */
    interface GeneratedColorsListCallback {
        fun onColorListGenerated(colorList: ArrayList<Int>)
    }
}
