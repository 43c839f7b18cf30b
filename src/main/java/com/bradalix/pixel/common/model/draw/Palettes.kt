/*
 * Maps a palette id string to a title string resource and to a list of ARGB color ints. Each
 * getter switches on id, comparing it by equality with the companion's id strings at the moment of
 * the call. An unrecognized id yields title 0 and an empty color list. isUnlock reports true for
 * every palette.
 */
package com.bradalix.pixel.common.model.draw

import android.graphics.Color
import com.bradalix.pixel.R

/**
 * id is fixed at construction and never validated, so an unknown value shows up only as the
 * fallback results below.
 */
class Palettes(private val id: String ) {

    /**
     * Computed on every read; any other id returns 0, which does not name a resource.
     */
    val titleResId: Int get() {
        return when(id) {
            ID_DEFAULT -> R.string.palettes_title_default
            ID_LIST1 -> R.string.palettes_title_1
            ID_LIST2 -> R.string.palettes_title_2
            ID_LIST3 -> R.string.palettes_title_3
            else -> 0
        }
    }

    /**
     * Always true whatever the id; the run block only returns that constant.
     */
    val isUnlock: Boolean
        get() {
            return kotlin.run {
                true
            }
        }

    /**
     * Builds a new ArrayList on every call, so callers may modify the result without affecting
     * later calls.
     */
    fun getColorList(): ArrayList<Int> {
        val colorIntegers: ArrayList<Int> = ArrayList()
        colorIntegers.addAll(when(id) {
            ID_DEFAULT -> {
                // These 31 entries are signed 32-bit ARGB ints, which are negative whenever the
                // top bit of the alpha byte is set. This is the same form Color.parseColor returns
                // for the six-digit hex entries below, which it gives alpha 0xFF.
                listOf(-6494030, -12948796, -12081688, -7345668,
                    -3235181, -1356494, -6998730, -1685894,
                    -1137449, -2932241, -7521927, -12515297,
                    -16444335, -12017767, -12950167, -15321828,
                    -16777216, -11908778, -7635551, -4668934,
                    -5259873, -8291215, -11125727, -6002651,
                    -1266612, -792205, -6646738, -10985189,
                    -12283066, -8594362, -9176625)
            }
            ID_LIST1 -> {
                // 27 colors. Color.parseColor throws IllegalArgumentException on a malformed
                // string, and that exception would escape getColorList.
                listOf(
                    Color.parseColor("#E0E6E2"),
                    Color.parseColor("#E7D5CB"),
                    Color.parseColor("#E8BDBA"),
                    Color.parseColor("#D79EAE"),
                    Color.parseColor("#DE95A6"),
                    Color.parseColor("#A18DB5"),
                    Color.parseColor("#766796"),
                    Color.parseColor("#69679C"),
                    Color.parseColor("#554682"),
                    Color.parseColor("#4C3E75"),
                    Color.parseColor("#372E5B"),
                    Color.parseColor("#45447F"),
                    Color.parseColor("#27456C"),
                    Color.parseColor("#7E9BBA"),
                    Color.parseColor("#97BADD"),
                    Color.parseColor("#6382A8"),
                    Color.parseColor("#7DA3CF"),
                    Color.parseColor("#8EB7E7"),
                    Color.parseColor("#ABCCE7"),
                    Color.parseColor("#DCC5E2"),
                    Color.parseColor("#FF698B"),
                    Color.parseColor("#F06B8A"),
                    Color.parseColor("#D56086"),
                    Color.parseColor("#CB5B85"),
                    Color.parseColor("#9F5899"),
                    Color.parseColor("#7A519E"),
                    Color.parseColor("#634565")
                )
            }
            ID_LIST2 -> {
                // 29 colors, each parsed again from #RRGGBB on every call rather than cached.
                listOf(
                    Color.parseColor("#665E8D"),
                    Color.parseColor("#6B81B6"),
                    Color.parseColor("#7FABD9"),
                    Color.parseColor("#9FCBED"),
                    Color.parseColor("#FBFEE3"),
                    Color.parseColor("#E7E4DC"),
                    Color.parseColor("#8C7378"),
                    Color.parseColor("#72556B"),
                    Color.parseColor("#583A6D"),
                    Color.parseColor("#4A234B"),
                    Color.parseColor("#6B2B51"),
                    Color.parseColor("#854163"),
                    Color.parseColor("#9B5062"),
                    Color.parseColor("#C27271"),
                    Color.parseColor("#D1927F"),
                    Color.parseColor("#DFB494"),
                    Color.parseColor("#E1CCA2"),
                    Color.parseColor("#D8DAB2"),
                    Color.parseColor("#B8DBA4"),
                    Color.parseColor("#8EC297"),
                    Color.parseColor("#76A393"),
                    Color.parseColor("#6E889B"),
                    Color.parseColor("#BD7A80"),
                    Color.parseColor("#D09A9A"),
                    Color.parseColor("#E3BEB6"),
                    Color.parseColor("#EFDAD0"),
                    Color.parseColor("#C27B8C"),
                    Color.parseColor("#A86083"),
                    Color.parseColor("#804777")
                )
            }
            ID_LIST3 -> {
                // 28 colors; the lists differ in length from palette to palette, so no fixed size
                // holds across them.
                listOf(
                    Color.parseColor("#52393E"),
                    Color.parseColor("#663D48"),
                    Color.parseColor("#8B4B4B"),
                    Color.parseColor("#9D6459"),
                    Color.parseColor("#A17E67"),
                    Color.parseColor("#C3B494"),
                    Color.parseColor("#D6D3A1"),
                    Color.parseColor("#CACDBC"),
                    Color.parseColor("#AFCBBF"),
                    Color.parseColor("#8DB3AD"),
                    Color.parseColor("#6D8B99"),
                    Color.parseColor("#566D7D"),
                    Color.parseColor("#2E4A62"),
                    Color.parseColor("#2B344D"),
                    Color.parseColor("#324A56"),
                    Color.parseColor("#38524F"),
                    Color.parseColor("#506D60"),
                    Color.parseColor("#6C876F"),
                    Color.parseColor("#8CA088"),
                    Color.parseColor("#BCC4A0"),
                    Color.parseColor("#AB907D"),
                    Color.parseColor("#9A776B"),
                    Color.parseColor("#885F5A"),
                    Color.parseColor("#282635"),
                    Color.parseColor("#3D3546"),
                    Color.parseColor("#555065"),
                    Color.parseColor("#65667C"),
                    Color.parseColor("#76839A")
                )
            }
            else -> listOf()
        })
        return colorIntegers
    }

    /**
     * The ids are var, not const, so reassigning one changes which id the when branches above
     * match, and this applies to existing instances too.
     */
    companion object {
        var ID_DEFAULT = "default"
        var ID_LIST1 = "colorList1"
        var ID_LIST2 = "colorList2"
        var ID_LIST3 = "colorList3"
    }
}
