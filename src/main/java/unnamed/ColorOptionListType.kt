/*
 * Fixes the Options type parameter to a list of color custom infos.
 */
package unnamed

import com.android.customization.model.color.ColorCustomOption

class ColorOptionListType : Options<ArrayList<ColorCustomOption.ColorCustomInfo>>()
