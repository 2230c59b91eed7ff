/*
 * Exposes typography through a static composition local, so replacing the provided value
 * recomposes the whole providing subtree rather than only the readers.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SummitTypographyLocal {
    /**
     * The default is a new SummitTypography.
     */
    public static final ProvidableCompositionLocal<SummitTypography> LocalSummitTypography =
            CompositionLocalKt.staticCompositionLocalOf(() -> new SummitTypography());
}
