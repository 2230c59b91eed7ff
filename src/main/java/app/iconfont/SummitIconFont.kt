/*
 * Exposes a bundled icon font through IconFont: the "sif" prefix, its font resource, key lookup
 * via SifIcon.valueOf, a typeface fetched from FontLoader on each read, and a lazily built
 * character map.
 */
package app.iconfont

import android.graphics.Typeface
import com.meldevo.icon.R
import com.mikepenz.iconics.typeface.IIcon
import icons.IconFont
import textlisteners.LazyValueFactory

public object SummitIconFont : IconFont {
  public override val mappingPrefix: String = "sif"

  public override val fontRes: Int = R.font.summiticonfont_font_v1_0_0

  public override fun getIcon(key: String): IIcon = SifIcon.valueOf(key)

  public override val rawTypeface: Typeface
    get() = FontLoader.load(this)

  @Suppress("UNCHECKED_CAST")
  public override val characters: Map<String, Char> by lazy(LazyValueFactory(10) as () -> Map<String, Char>)
}
