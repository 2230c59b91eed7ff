/*
 * Packs presence tests for DrawingML paragraph and character properties into one Predicate, and
 * the selector given at construction picks which test runs. Each case casts the argument to
 * CTTextParagraphProperties or CTTextCharacterProperties and asks whether a given attribute or
 * child is set. Callers can then tell an absent property from one that is present before reading
 * it with a getter. The predicate holds no state beyond the selector, so one instance can be
 * reused for any number of beans.
 */
package org.apache.poi.xddf.usermodel.text;

import java.util.function.Predicate;

import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;

public final class TextPropertyIsSetChecker
implements Predicate
{
    public final int selector;
    
    public TextPropertyIsSetChecker(final int selector) {
        super();
        this.selector = selector;
    }
    
    @Override
    public final boolean test(final Object o) {
        // Cases 0 through 12 expect paragraph properties, and 13 through 28 expect character
        // properties; a bean of the other kind throws ClassCastException. Any selector outside
        // 0..28, negative ones included, falls to the default, which calls isSetCs.
        switch (this.selector) {
            default: {
                return ((CTTextCharacterProperties)o).isSetCs();
            }
            case 0: {
                return ((CTTextParagraphProperties)o).isSetMarR();
            }
            case 1: {
                return ((CTTextParagraphProperties)o).isSetEaLnBrk();
            }
            case 2: {
                return ((CTTextParagraphProperties)o).isSetIndent();
            }
            case 3: {
                // Cases 3 and 7 hand the paragraph properties to XDDFTextParagraph.d and h and
                // return their answer unchanged.
                return XDDFTextParagraph.d((CTTextParagraphProperties)o);
            }
            case 4: {
                return ((CTTextParagraphProperties)o).isSetAlgn();
            }
            case 5: {
                return ((CTTextParagraphProperties)o).isSetSpcAft();
            }
            case 6: {
                return ((CTTextParagraphProperties)o).isSetLnSpc();
            }
            case 7: {
                return XDDFTextParagraph.h((CTTextParagraphProperties)o);
            }
            case 8: {
                return ((CTTextParagraphProperties)o).isSetRtl();
            }
            case 9: {
                return ((CTTextParagraphProperties)o).isSetLatinLnBrk();
            }
            case 10: {
                return ((CTTextParagraphProperties)o).isSetSpcBef();
            }
            case 11: {
                return ((CTTextParagraphProperties)o).isSetFontAlgn();
            }
            case 12: {
                // Tests the same defTabSz that TextPropertyGetter case 21 reads, so checking here
                // first tells whether that read has a value.
                return ((CTTextParagraphProperties)o).isSetDefTabSz();
            }
            case 13: {
                return ((CTTextCharacterProperties)o).isSetHighlight();
            }
            case 14: {
                return ((CTTextCharacterProperties)o).isSetStrike();
            }
            case 15: {
                return ((CTTextCharacterProperties)o).isSetNoProof();
            }
            case 16: {
                return ((CTTextCharacterProperties)o).isSetKumimoji();
            }
            case 17: {
                return ((CTTextCharacterProperties)o).isSetNormalizeH();
            }
            case 18: {
                return ((CTTextCharacterProperties)o).isSetBmk();
            }
            case 19: {
                return ((CTTextCharacterProperties)o).isSetKern();
            }
            case 20: {
                return ((CTTextCharacterProperties)o).isSetHlinkClick();
            }
            case 21: {
                return ((CTTextCharacterProperties)o).isSetBaseline();
            }
            case 22: {
                return ((CTTextCharacterProperties)o).isSetSz();
            }
            case 23: {
                return ((CTTextCharacterProperties)o).isSetErr();
            }
            case 24: {
                return ((CTTextCharacterProperties)o).isSetCap();
            }
            case 25: {
                return ((CTTextCharacterProperties)o).isSetI();
            }
            case 26: {
                return ((CTTextCharacterProperties)o).isSetDirty();
            }
            case 27: {
                return ((CTTextCharacterProperties)o).isSetAltLang();
            }
            case 28: {
                return ((CTTextCharacterProperties)o).isSetSolidFill();
            }
        }
    }
}
