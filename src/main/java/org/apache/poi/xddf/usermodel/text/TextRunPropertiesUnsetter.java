/*
 * Binds one CTTextCharacterProperties bean to a Runnable that removes a single attribute or child
 * from it, and the selector given at construction fixes which one. It takes no input, so it fits
 * anywhere a Runnable is accepted. It mirrors TextRunPropertiesSetter, which writes the same
 * properties, but the numbering only partly agrees: cases 0 to 3 match, while underline is 7 there
 * and 4 here. Each class must therefore get its own selector value.
 */
package org.apache.poi.xddf.usermodel.text;

import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

public final class TextRunPropertiesUnsetter
implements Runnable
{
    public final int selector;
    /**
     * Held by reference, so each run call edits this same shared bean.
     */
    public final CTTextCharacterProperties properties;
    
    public TextRunPropertiesUnsetter(final CTTextCharacterProperties ctTextCharacterProperties, final int selector) {
        super();
        this.selector = selector;
        this.properties = ctTextCharacterProperties;
    }
    
    @Override
    public final void run() {
        // Any selector outside 0..26, negative ones included, falls to the default and removes
        // err. The setter's default writes noProof instead, which this class removes under 26.
        switch (this.selector) {
            default: {
                this.properties.unsetErr();
                return;
            }
            case 0: {
                this.properties.unsetLn();
                return;
            }
            case 1: {
                this.properties.unsetExtLst();
                return;
            }
            case 2: {
                this.properties.unsetCap();
                return;
            }
            case 3: {
                this.properties.unsetLang();
                return;
            }
            case 4: {
                this.properties.unsetU();
                return;
            }
            case 5: {
                this.properties.unsetHlinkMouseOver();
                return;
            }
            case 6: {
                this.properties.unsetKumimoji();
                return;
            }
            case 7: {
                this.properties.unsetBaseline();
                return;
            }
            case 8: {
                this.properties.unsetB();
                return;
            }
            case 9: {
                this.properties.unsetHighlight();
                return;
            }
            case 10: {
                this.properties.unsetKern();
                return;
            }
            case 11: {
                this.properties.unsetDirty();
                return;
            }
            case 12: {
                this.properties.unsetEffectLst();
                return;
            }
            case 13: {
                this.properties.unsetSpc();
                return;
            }
            case 14: {
                this.properties.unsetStrike();
                return;
            }
            case 15: {
                // AltLang is 15 here but 18 in the setter; the effect container, bmk and sz each
                // sit one slot higher here than in the setter as well.
                this.properties.unsetAltLang();
                return;
            }
            case 16: {
                this.properties.unsetEffectDag();
                return;
            }
            case 17: {
                this.properties.unsetBmk();
                return;
            }
            case 18: {
                this.properties.unsetSz();
                return;
            }
            case 19: {
                this.properties.unsetHlinkClick();
                return;
            }
            case 20: {
                this.properties.unsetSym();
                return;
            }
            case 21: {
                this.properties.unsetCs();
                return;
            }
            case 22: {
                this.properties.unsetEa();
                return;
            }
            case 23: {
                this.properties.unsetLatin();
                return;
            }
            case 24: {
                this.properties.unsetI();
                return;
            }
            case 25: {
                this.properties.unsetNormalizeH();
                return;
            }
            case 26: {
                this.properties.unsetNoProof();
                return;
            }
        }
    }
}
