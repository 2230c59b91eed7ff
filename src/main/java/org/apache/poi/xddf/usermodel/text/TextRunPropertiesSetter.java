/*
 * Binds one CTTextCharacterProperties bean to a Consumer that writes a single attribute or child
 * of it, chosen by the selector at construction. Each accept call casts the argument to the
 * setter's parameter type, unboxing booleans and ints, and writes it into the bean. Because the
 * bean is held by reference, the change is visible through every other reference to it.
 * TextRunPropertiesUnsetter removes the same properties, but its numbering differs in places:
 * hyperlink on mouse-over is 4 here and 5 there, and underline is 7 here and 4 there.
 */
package org.apache.poi.xddf.usermodel.text;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectContainer;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTOfficeArtExtensionList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextFont;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextCapsType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextStrikeType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextUnderlineType;

public final class TextRunPropertiesSetter
implements Consumer
{
    public final int selector;
    /**
     * Stored as given, so every accept call mutates this exact bean.
     */
    public final CTTextCharacterProperties properties;
    
    public TextRunPropertiesSetter(final CTTextCharacterProperties ctTextCharacterProperties, final int selector) {
        super();
        this.selector = selector;
        this.properties = ctTextCharacterProperties;
    }
    
    @Override
    public final void accept(final Object o) {
        // Any selector outside 0..26 takes the default and sets noProof. On a boolean or int case,
        // a null argument throws NullPointerException when unboxed, and a wrong type throws
        // ClassCastException.
        switch (this.selector) {
            default: {
                // Casting Object to boolean unboxes through Boolean, so only a Boolean argument
                // works here.
                final boolean booleanValue = (boolean)o;
                this.properties.setNoProof(booleanValue);
                return;
            }
            case 0: {
                this.properties.setLn((CTLineProperties)o);
                return;
            }
            case 1: {
                this.properties.setExtLst((CTOfficeArtExtensionList)o);
                return;
            }
            case 2: {
                this.properties.setCap((STTextCapsType.Enum)o);
                return;
            }
            case 3: {
                this.properties.setLang((String)o);
                return;
            }
            case 4: {
                this.properties.setHlinkMouseOver((CTHyperlink)o);
                return;
            }
            case 5: {
                final boolean booleanValue = (boolean)o;
                this.properties.setKumimoji(booleanValue);
                return;
            }
            case 6: {
                // The double cast unboxes an Integer, and the value is passed on with no range
                // check in this class.
                this.properties.setBaseline((int)(int)o);
                return;
            }
            case 7: {
                this.properties.setU((STTextUnderlineType.Enum)o);
                return;
            }
            case 8: {
                final boolean booleanValue = (boolean)o;
                this.properties.setB(booleanValue);
                return;
            }
            case 9: {
                this.properties.setHighlight((CTColor)o);
                return;
            }
            case 10: {
                final int intValue = (int)o;
                this.properties.setKern(intValue);
                return;
            }
            case 11: {
                final boolean booleanValue = (boolean)o;
                this.properties.setDirty(booleanValue);
                return;
            }
            case 12: {
                // Object-typed cases like this one hand the given bean straight to the setter;
                // null passes through the cast unchanged.
                this.properties.setEffectLst((CTEffectList)o);
                return;
            }
            case 13: {
                this.properties.setSpc((int)(int)o);
                return;
            }
            case 14: {
                this.properties.setStrike((STTextStrikeType.Enum)o);
                return;
            }
            case 15: {
                this.properties.setEffectDag((CTEffectContainer)o);
                return;
            }
            case 16: {
                this.properties.setBmk((String)o);
                return;
            }
            case 17: {
                final int intValue = (int)o;
                this.properties.setSz(intValue);
                return;
            }
            case 18: {
                this.properties.setAltLang((String)o);
                return;
            }
            case 19: {
                this.properties.setHlinkClick((CTHyperlink)o);
                return;
            }
            case 20: {
                this.properties.setSym((CTTextFont)o);
                return;
            }
            case 21: {
                this.properties.setCs((CTTextFont)o);
                return;
            }
            case 22: {
                this.properties.setEa((CTTextFont)o);
                return;
            }
            case 23: {
                this.properties.setLatin((CTTextFont)o);
                return;
            }
            case 24: {
                final boolean booleanValue = (boolean)o;
                this.properties.setI(booleanValue);
                return;
            }
            case 25: {
                final boolean booleanValue = (boolean)o;
                this.properties.setNormalizeH(booleanValue);
                return;
            }
            case 26: {
                final boolean booleanValue = (boolean)o;
                this.properties.setErr(booleanValue);
                return;
            }
        }
    }
}
