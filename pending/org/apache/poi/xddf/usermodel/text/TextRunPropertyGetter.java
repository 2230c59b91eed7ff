/*
 * Packs read and convert steps for text-run character properties into one Function, and the
 * selector picks the step. Read cases take a CTTextCharacterProperties and return a raw attribute
 * or child, such as kerning, size, caps, fonts, fill or underline. Convert cases take such a raw
 * value and return a user-level form: a Locale from a language tag, an XDDFColor from a color
 * container, an XDDFSolidFillProperties wrapper, an UnderlineType, or a percentage parsed from
 * STPercentage. Running a read case and then its converter, e.g. 27 then 28 for underline or 13
 * then 14 for the alternate language, takes a bean all the way to its exposed value.
 */
package org.apache.poi.xddf.usermodel.text;

import java.util.Locale;
import java.util.function.Function;

import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.xddf.usermodel.XDDFColor;
import org.apache.poi.xddf.usermodel.XDDFSolidFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextFont;
import org.openxmlformats.schemas.drawingml.x2006.main.STPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextCapsType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextStrikeType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextUnderlineType;

public final class TextRunPropertyGetter
implements Function
{
    public final int selector;
    
    public TextRunPropertyGetter(final int selector) {
        super();
        this.selector = selector;
    }
    
    @Override
    public final Object apply(final Object o) {
        // Any selector outside 0..28 runs the default, which passes an underline enum to
        // XDDFTextRun.c. Case 28 takes the same input type and maps it with UnderlineType.valueOf
        // instead.
        switch (this.selector) {
            default: {
                return XDDFTextRun.c((STTextUnderlineType.Enum)o);
            }
            case 0: {
                return ((CTTextCharacterProperties)o).getKern();
            }
            case 1: {
                // Cases 1, 6 and 8 each pass a boxed Integer to a different XDDFTextRun helper; a
                // Long or any other type throws ClassCastException.
                return XDDFTextRun.b((Integer)o);
            }
            case 2: {
                return ((CTTextCharacterProperties)o).getHlinkClick();
            }
            case 3: {
                // The x-getter yields the typed schema value instead of a plain int, the form a
                // parsing case such as 4 accepts.
                return ((CTTextCharacterProperties)o).xgetBaseline();
            }
            case 4: {
                return POIXMLUnits.parsePercent((STPercentage)o);
            }
            case 5: {
                return XDDFColor.forColorContainer((CTColor)o);
            }
            case 6: {
                return XDDFTextRun.e((Integer)o);
            }
            case 7: {
                return ((CTTextCharacterProperties)o).getSz();
            }
            case 8: {
                return XDDFTextRun.d((Integer)o);
            }
            case 9: {
                return ((CTTextCharacterProperties)o).getErr();
            }
            case 10: {
                return ((CTTextCharacterProperties)o).getCap();
            }
            case 11: {
                return XDDFTextRun.a((STTextCapsType.Enum)o);
            }
            case 12: {
                return ((CTTextCharacterProperties)o).getI();
            }
            case 13: {
                return ((CTTextCharacterProperties)o).getAltLang();
            }
            case 14: {
                // Locale.forLanguageTag does not throw on an ill-formed tag and keeps only its
                // well-formed leading part; a null tag throws NullPointerException.
                return Locale.forLanguageTag((String)o);
            }
            case 15: {
                return ((CTTextCharacterProperties)o).getSolidFill();
            }
            case 16: {
                // Each call creates a new wrapper around the given fill bean.
                return new XDDFSolidFillProperties((CTSolidColorFillProperties)o);
            }
            case 17: {
                return XDDFTextRun.j((STTextStrikeType.Enum)o);
            }
            case 18: {
                // Cases 18, 21, 23 and 25 each pass a CTTextFont, the type returned by the font
                // reads in 20, 22, 24 and 26, to a separate XDDFTextRun helper.
                return XDDFTextRun.i((CTTextFont)o);
            }
            case 19: {
                return ((CTTextCharacterProperties)o).getDirty();
            }
            case 20: {
                return ((CTTextCharacterProperties)o).getSym();
            }
            case 21: {
                return XDDFTextRun.h((CTTextFont)o);
            }
            case 22: {
                return ((CTTextCharacterProperties)o).getCs();
            }
            case 23: {
                return XDDFTextRun.f((CTTextFont)o);
            }
            case 24: {
                return ((CTTextCharacterProperties)o).getEa();
            }
            case 25: {
                return XDDFTextRun.g((CTTextFont)o);
            }
            case 26: {
                return ((CTTextCharacterProperties)o).getLatin();
            }
            case 27: {
                return ((CTTextCharacterProperties)o).getU();
            }
            case 28: {
                return UnderlineType.valueOf((STTextUnderlineType.Enum)o);
            }
        }
    }
}
