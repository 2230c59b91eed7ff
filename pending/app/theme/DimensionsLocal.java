/*
 * Static composition local for dimensions whose fallback, used when no provider is present, comes
 * from LazyValueFactory case 3.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import textlisteners.LazyValueFactory;

public abstract class DimensionsLocal {
    public static final ProvidableCompositionLocal LocalSummitDimensions =
            CompositionLocalKt.staticCompositionLocalOf(new LazyValueFactory(3));
}
