/*
 * Provides one shared composable lambda that draws LoadingBoxContent inside a BoxScope.
 */
package com.mivavan.app.ui.metadata;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MetadataComposables {
    /**
     * It is created once at class load with tracking off, since it captures no state. The key
     * identifies its group in the composition, and the scope, composer and changed flags pass
     * straight through.
     */
    public static final ComposableLambda metadataComposable = ComposableLambdaKt.composableLambdaInstance(
            -1493634435,
            false,
            (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>)
                    (scope, composer, changed) -> {
                        LoadingBoxContentKt.LoadingBoxContent(scope, composer, changed);
                        return kotlin.Unit.INSTANCE;
                    }
    );
}
