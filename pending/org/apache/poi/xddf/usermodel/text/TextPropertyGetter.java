/*
 * Packs one-argument lookups over DrawingML text properties into a single Function, and the
 * selector fixed at construction chooses which lookup runs. Some cases read a value from a
 * CTTextParagraphProperties or CTTextCharacterProperties bean. Others convert a value that has
 * already been read: they parse an STCoordinate32 length, turn a boxed number into points with
 * Units.toPoints, map schema enums to the package's own enums, or wrap a CTHyperlink. The input
 * types show how cases pair up, e.g. case 11 returns the alignment enum that case 12 maps to
 * TextAlignment.
 */
package org.apache.poi.xddf.usermodel.text;

import java.util.function.Function;

import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.util.Units;
import org.openxmlformats.schemas.drawingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.STCoordinate32;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextAlignType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextFontAlignType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextStrikeType;

public final class TextPropertyGetter
implements Function
{
    public final int selector;
    
    public TextPropertyGetter(final int selector) {
        super();
        this.selector = selector;
    }
    
    @Override
    public final Object apply(final Object o) {
        // The input type depends on the selector, and an object of the wrong kind throws
        // ClassCastException. Any selector outside 0..28, negative ones included, falls to the
        // default, which reads getBmk from character properties.
        switch (this.selector) {
            default: {
                return ((CTTextCharacterProperties)o).getBmk();
            }
            case 0: {
                return POIXMLUnits.parseLength((STCoordinate32)o);
            }
            case 1: {
                // The argument is unboxed from a Long, so a null input throws NullPointerException
                // and an Integer input throws ClassCastException; case 3 is the int counterpart.
                return Units.toPoints((long)(Long)o);
            }
            case 2: {
                return ((CTTextParagraphProperties)o).getMarL();
            }
            case 3: {
                // Unboxes an Integer, so a Long here throws ClassCastException even though case 1
                // accepts one.
                return Units.toPoints((int)(Integer)o);
            }
            case 4: {
                // Cases 4, 6, 10 and 14 pass the paragraph properties unchanged to
                // XDDFTextParagraph helpers and return their result as is.
                return XDDFTextParagraph.k((CTTextParagraphProperties)o);
            }
            case 5: {
                return ((CTTextParagraphProperties)o).getHangingPunct();
            }
            case 6: {
                return XDDFTextParagraph.e((CTTextParagraphProperties)o);
            }
            case 7: {
                return ((CTTextParagraphProperties)o).getMarR();
            }
            case 8: {
                return ((CTTextParagraphProperties)o).getEaLnBrk();
            }
            case 9: {
                return ((CTTextParagraphProperties)o).getIndent();
            }
            case 10: {
                return XDDFTextParagraph.c((CTTextParagraphProperties)o);
            }
            case 11: {
                return ((CTTextParagraphProperties)o).getAlgn();
            }
            case 12: {
                // Maps the enum returned by case 11. Cases 20 and 24 do the same for the values
                // that cases 19 and 23 read.
                return TextAlignment.valueOf((STTextAlignType.Enum)o);
            }
            case 13: {
                return ((CTTextParagraphProperties)o).getLnSpc();
            }
            case 14: {
                return XDDFTextParagraph.j((CTTextParagraphProperties)o);
            }
            case 15: {
                return ((CTTextParagraphProperties)o).getRtl();
            }
            case 16: {
                return ((CTTextParagraphProperties)o).getLatinLnBrk();
            }
            case 17: {
                return ((CTTextParagraphProperties)o).getSpcBef();
            }
            case 18: {
                return ((CTTextParagraphProperties)o).getSpcAft();
            }
            case 19: {
                return ((CTTextParagraphProperties)o).getFontAlgn();
            }
            case 20: {
                return FontAlignment.valueOf((STTextFontAlignType.Enum)o);
            }
            case 21: {
                // The XMLBeans x-getter returns the typed schema object rather than the unwrapped
                // Java value, which is the form a parsing case such as 0 takes.
                return ((CTTextParagraphProperties)o).xgetDefTabSz();
            }
            case 22: {
                // Each call builds a new XDDFHyperlink around the given CTHyperlink.
                return new XDDFHyperlink((CTHyperlink)o);
            }
            case 23: {
                return ((CTTextCharacterProperties)o).getStrike();
            }
            case 24: {
                return StrikeType.valueOf((STTextStrikeType.Enum)o);
            }
            case 25: {
                return ((CTTextCharacterProperties)o).getNoProof();
            }
            case 26: {
                return ((CTTextCharacterProperties)o).getKumimoji();
            }
            case 27: {
                return ((CTTextCharacterProperties)o).getNormalizeH();
            }
            case 28: {
                return ((CTTextCharacterProperties)o).getHighlight();
            }
        }
    }
}
