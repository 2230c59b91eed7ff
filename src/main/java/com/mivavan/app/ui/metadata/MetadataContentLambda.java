/*
 * Supplies the Compose content for the book metadata activity in two layers. The outer layer picks
 * a color scheme from the activity's source: the app theme helpers for BOOKSHELF, or the reading
 * config for READER. It then runs SummitTheme around an inner lambda of this same class with kind
 * 0. The inner layer remembers each callback the screen needs, each one wired to the activity, and
 * passes them with the view model to BookMetadataScreen.
 */
package com.mivavan.app.ui.metadata;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.core.content.ContextCompat;


import com.mivavan.app.R;
import com.mivavan.app.help.config.ReadBookConfig;

import functions.NoArgAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import functions.TwoArgAction;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.theme.ColorsLocal;
import app.theme.SummitColors;
import theme.ThemeColors;

// kind 0 draws the metadata screen, any other kind wraps it in the themed colors.
public final class MetadataContentLambda implements TwoArgAction {
    /**
     * 0 selects the screen layer, and any other value selects the theme layer.
     */
    public final int kind;
    public final BookMetadataActivity activity;

    public MetadataContentLambda(BookMetadataActivity bookMetadataActivity, int kind) {
        this.kind = kind;
        this.activity = bookMetadataActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        BookMetadataActivity activity = this.activity;
        switch (i) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // When the low two bits equal 2, no argument changed and no recompose is forced.
                // If the composer also allows skipping, the whole group is reused and nothing
                // below runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events run only while a composition trace is recording. Each start
                    // must pair with the end check that follows the screen call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1362217830, changed, -1, "com.mivavan.app.ui.metadata.BookMetadataActivity.onCreate.<anonymous>.<anonymous> (BookMetadataActivity.kt:68)");
                    }
                                        BookMetadataViewModel model = activity.getViewModel();
                    // Each remembered callback sits in its own replace group with a fixed key.
                    // This keeps the five remembered slots separate and in the same order on every
                    // pass.
                    composer.startReplaceGroup(-851371543);
                    boolean activityChanged = composer.changedInstance(activity);
                    Object rememberedAction = composer.rememberedValue();
                    // A callback is rebuilt only when the activity instance has changed or the
                    // slot is still empty on first composition. Otherwise the stored callback is
                    // reused, which keeps the screen's parameters stable across recompositions.
                    if (activityChanged || rememberedAction == Composer.Companion.getEmpty()) {
                        // The first callback passed to the screen finishes the activity.
                        rememberedAction = (NoArgAction) () -> {
                            activity.finish();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(rememberedAction);
                    }
                    NoArgAction noArgAction = (NoArgAction) rememberedAction;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-851370156);
                    boolean activityChanged1 = composer.changedInstance(activity);
                    Object rememberedFirst = composer.rememberedValue();
                    if (activityChanged1 || rememberedFirst == Composer.Companion.getEmpty()) {
                        // BookClickListener is created with kind 0 here and kind 1 in the next
                        // group, and the kind is the only thing that tells the two apart.
                        rememberedFirst = new BookClickListener(activity, 0);
                        composer.updateRememberedValue(rememberedFirst);
                    }
                    Function1 firstCallback = (Function1) rememberedFirst;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-851368396);
                    boolean activityChanged2 = composer.changedInstance(activity);
                    Object rememberedSecond = composer.rememberedValue();
                    if (activityChanged2 || rememberedSecond == Composer.Companion.getEmpty()) {
                        rememberedSecond = new BookClickListener(activity, 1);
                        composer.updateRememberedValue(rememberedSecond);
                    }
                    Function1 secondCallback = (Function1) rememberedSecond;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-851366570);
                    boolean activityChanged3 = composer.changedInstance(activity);
                    Object rememberedFile = composer.rememberedValue();
                    if (activityChanged3 || rememberedFile == Composer.Companion.getEmpty()) {
                        // The screen offers no convert action, so onConvert is never called.
                        rememberedFile = (Function1) book -> Unit.INSTANCE;
                        composer.updateRememberedValue(rememberedFile);
                    }
                    Function1 fileCallback = (Function1) rememberedFile;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-851364529);
                    boolean activityChanged4 = composer.changedInstance(activity);
                    Object rememberedText = composer.rememberedValue();
                    if (activityChanged4 || rememberedText == Composer.Companion.getEmpty()) {
                        // Casts the three untyped arguments to String, String and MetadataField
                        // before calling the activity's editField.
                        rememberedText = (Function3) (title, content, field) -> {
                            activity.editField((String) title, (String) content, (MetadataField) field);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(rememberedText);
                    }
                    Function3 textAction = (Function3) rememberedText;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-851359606);
                    boolean activityChanged5 = composer.changedInstance(activity);
                    Object rememberedSnapshot = composer.rememberedValue();
                    if (activityChanged5 || rememberedSnapshot == Composer.Companion.getEmpty()) {
                        // Deletes the given book through the activity and hands over the
                        // completion callback that the screen passes in.
                        rememberedSnapshot = (TwoArgAction) (book, onDone) -> {
                            activity.deleteBook((com.mivavan.app.data.entities.Book) book, (kotlin.jvm.functions.Function0) onDone);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(rememberedSnapshot);
                    }
                    TwoArgAction snapshotAction = (TwoArgAction) rememberedSnapshot;
                    composer.endReplaceGroup();
                    // The callbacks are passed by position, so their order must match the screen's
                    // parameter list. A changed value of 0 leaves the screen to compare its own
                    // arguments.
                    BookMetadataScreenKt.BookMetadataScreen(model, (kotlin.jvm.functions.Function0) noArgAction, firstCallback, secondCallback, fileCallback, textAction, (kotlin.jvm.functions.Function2) snapshotAction, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // This is the same skip check as in the screen layer.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1067573449, changed, -1, "com.mivavan.app.ui.metadata.BookMetadataActivity.onCreate.<anonymous> (BookMetadataActivity.kt:63)");
                    }
                    // The source decides where every color comes from. A null source would throw
                    // at the switch before any branch runs.
                    MetadataSource source = activity.source;
                    SummitColors mivavanColorScheme;
                    switch (source) {
                        case BOOKSHELF: {
                            // Bookshelf colors come from the app theme helpers and are converted
                            // from ARGB ints to Compose colors.
                            long background = ColorKt.Color(ThemeColors.backgroundColor(activity));
                            long secondaryBackground = ColorKt.Color(ThemeColors.secondaryBackgroundColor(activity));
                            long highlight = ColorKt.Color(ThemeColors.accentColor(activity));
                            long text = ColorKt.Color(ThemeColors.textColor(activity));
                            long secondaryText = ColorKt.Color(ThemeColors.infoColor(activity));
                            long textColorInMenu = ColorKt.Color(com.bumptech.glide.c.P(activity, "textColorInMenu",
                                    ContextCompat.getColor(activity, R.color.md_light_primary_text)));
                            long separator = ColorKt.Color(ThemeColors.separatorColor(activity));
                            // The red and green tones are fixed values, identical in both
                            // branches.
                            long redTone = ColorKt.Color(4290276974L);
                            long greenTone = ColorKt.Color(4287602298L);
                            // A background with relative luminance above 0.5 counts as light. For
                            // example, white gives 1.0 and is light, while black gives 0.0 and is
                            // dark.
                            boolean isLight = androidx.core.graphics.ColorUtils.calculateLuminance(ThemeColors.backgroundColor(activity)) > 0.5;
                            // The secondary background fills two adjacent slots of the scheme.
                            mivavanColorScheme = MetadataColors.summitColors(background, secondaryBackground, secondaryBackground, highlight, text, secondaryText, textColorInMenu, separator, redTone, greenTone, isLight);
                            break;
                        }
                        case READER: {
                            // Reader colors come from the shared reading config, so both branches
                            // fill the same scheme shape from different sources.
                            ReadBookConfig config = ReadBookConfig.INSTANCE;
                            long background = ColorKt.Color(config.getBgColorInMenu());
                            long secondaryBackground = ColorKt.Color(config.getBgColorSecondary());
                            long highlight = ColorKt.Color(config.getHighlightColor());
                            long text = ColorKt.Color(config.getTextColor());
                            long textColorInMenu = ColorKt.Color(config.getTextColorInMenu());
                            long separator = ColorKt.Color(config.getSeparatorColor());
                            long redTone = ColorKt.Color(4290276974L);
                            long greenTone = ColorKt.Color(4287602298L);
                            boolean isLight = androidx.core.graphics.ColorUtils.calculateLuminance(config.getBgColorInMenu()) > 0.5;
                            // In this branch, the menu text color fills both the secondary-text
                            // slot and the menu-text slot, and the menu background drives the
                            // light check.
                            mivavanColorScheme = MetadataColors.summitColors(background, secondaryBackground, secondaryBackground, highlight, text, textColorInMenu, textColorInMenu, separator, redTone, greenTone, isLight);
                            break;
                        }
                        default:
                            // Reached only when the source is a constant that neither case
                            // handles.
                            throw new NoWhenBranchMatchedException();
                    }
                    // rememberComposableLambda keeps one lambda object across recompositions,
                    // under the same key as the inner trace. The new MetadataContentLambda built
                    // on each pass only updates that lambda's body, so the theme's content
                    // parameter does not change.
                    ColorsLocal.SummitTheme(mivavanColorScheme, (kotlin.jvm.functions.Function2)
                            ComposableLambdaKt.rememberComposableLambda(1362217830, true, new MetadataContentLambda(activity, 0), composer,
                            54), composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
