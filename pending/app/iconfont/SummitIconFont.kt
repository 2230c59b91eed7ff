package app.iconfont

import android.graphics.Typeface
import com.meldevo.icon.R
import fonts.FontLoader
import icons.Icon
import icons.IconFont
import textlisteners.LazyValueFactory

public object SummitIconFont : IconFont {
  public override val mappingPrefix: String = "sif"

  public override val fontRes: Int = R.font.summiticonfont_font_v1_0_0

  /**
   * valueOf throws IllegalArgumentException when key matches no SifIcon constant.
   */
  public override fun getIcon(key: String): Icon = SifIcon.valueOf(key)

  /**
   * This is a getter, so every read calls FontLoader.load again.
   */
  public override val rawTypeface: Typeface
    get() = FontLoader.load(this)

  init {
    // 结果不保留
    lazy(LazyValueFactory(10))
  }
}
