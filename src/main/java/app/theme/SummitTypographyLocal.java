package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import textlisteners.LazyValueFactory;

public abstract class SummitTypographyLocal {
    /**
     * The default comes from LazyValueFactory type 5, a new SummitTypography.
     */
    public static final ProvidableCompositionLocal LocalSummitTypography =
            CompositionLocalKt.staticCompositionLocalOf(new LazyValueFactory(5));
}
