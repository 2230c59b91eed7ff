/*
 * Groups static accessors for platform graphics enum constants and casts with one kind-tagged
 * object. That object serves as a color-space transfer function, pause callback, text inclusion
 * strategy, visual transformation and interpolator. invoke, isIncluded and getInterpolation switch
 * on the kind stored at construction, and any kind one of them does not match takes that method's
 * default branch. filter and shouldPause ignore the kind, and the static helpers read no state.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;
import android.graphics.Shader;
import android.view.ScrollCaptureSession;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

public final class a_2 implements DoubleFunction, ShouldPauseCallback, TextInclusionStrategy, VisualTransformation, Interpolator {
    /**
     * Only 13 to 18, 23, 24, 27 and 28 select a specific branch, and each applies only within one
     * method; for example, kind 13 passed to getInterpolation gets Transition.f.
     */
    public final int a;

    public a_2(int kind) {
        a = kind;
    }

    /**
     * Each static accessor returns one fixed platform enum constant and touches no instance state.
     */
    public static android.graphics.BlendMode a() {
        return android.graphics.BlendMode.XOR;
    }

    public static ColorSpace.Named b() {
        return ColorSpace.Named.BT2020_HLG;
    }

    public static Shader.TileMode c() {
        return Shader.TileMode.DECAL;
    }

    /**
     * These casts are unchecked, so a non-matching argument throws ClassCastException, while null
     * is returned as null.
     */
    public static ScrollCaptureSession d(Object obj) {
        return (ScrollCaptureSession) obj;
    }

    public static ContentCaptureSession e(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static android.graphics.BlendMode f() {
        return android.graphics.BlendMode.PLUS;
    }

    public static ColorSpace.Named g() {
        return ColorSpace.Named.BT2020_PQ;
    }

    public static android.graphics.BlendMode h() {
        return android.graphics.BlendMode.MODULATE;
    }

    public static android.graphics.BlendMode i() {
        return android.graphics.BlendMode.SCREEN;
    }

    public static android.graphics.BlendMode j() {
        return android.graphics.BlendMode.OVERLAY;
    }

    public static android.graphics.BlendMode k() {
        return android.graphics.BlendMode.DARKEN;
    }

    public static android.graphics.BlendMode l() {
        return android.graphics.BlendMode.LIGHTEN;
    }

    public static android.graphics.BlendMode m() {
        return android.graphics.BlendMode.COLOR_DODGE;
    }

    @Override
    public TransformedText filter(AnnotatedString annotatedString) {
        // The kind is not consulted, so every instance applies the same transformation.
        return VisualTransformation.Companion.a(annotatedString);
    }

    @Override
    public float getInterpolation(float f) {
        // Kind 27 uses Transition.a and 28 uses Transition.h; every other kind uses Transition.f.
        switch (a) {
            case 27:
                return Transition.a(f);
            case 28:
                return Transition.h(f);
            default:
                return Transition.f(f);
        }
    }

    @Override
    public double invoke(double d) {
        // The mapping of kinds 13 to 18 onto ColorSpaces helpers is not alphabetical: 13 goes to
        // b, 14 to e, 15 to c, 16 to f, 17 to d and 18 to a. Any other kind uses Rgb.e.
        switch (a) {
            case 13:
                return ColorSpaces.b(d);
            case 14:
                return ColorSpaces.e(d);
            case 15:
                return ColorSpaces.c(d);
            case 16:
                return ColorSpaces.f(d);
            case 17:
                return ColorSpaces.d(d);
            case 18:
                return ColorSpaces.a(d);
            default:
                return Rgb.e(d);
        }
    }

    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        // Kind 23 uses Companion.c and 24 uses Companion.a, and any other kind uses Companion.b;
        // both rectangles are passed through in their original order.
        switch (a) {
            case 23:
                return TextInclusionStrategy.Companion.c(rect, rect2);
            case 24:
                return TextInclusionStrategy.Companion.a(rect, rect2);
            default:
                return TextInclusionStrategy.Companion.b(rect, rect2);
        }
    }

    @Override
    public boolean shouldPause() {
        // The kind is ignored, so every instance returns the same pause decision.
        return LayoutNodeSubcompositionsState.a();
    }
}
