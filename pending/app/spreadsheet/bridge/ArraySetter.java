/*
 * Sets one value on one target per call, picking one of twenty-five operations by an integer code
 * fixed at construction. Most codes replace the element at a zero-based position in a repeated
 * child list of an XMLBeans-backed OOXML or schema object, taking an Integer index first and the
 * new element second. The remaining codes treat the two arguments as a key and value for a string
 * array, an attributed string, a URL connection's request headers, or one of two static helpers.
 * Both fields are final, so one instance always performs the same operation on the same target.
 */
package app.spreadsheet.bridge;

import java.awt.font.TextAttribute;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.text.AttributedString;
import java.util.function.BiConsumer;

import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.poi.hslf.model.textproperties.TextProp;
import org.apache.poi.hslf.model.textproperties.TextPropCollection;
import org.apache.xmlbeans.impl.xb.xmlconfig.Extensionconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.DownloadedSchemaEntry;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.FieldDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.LocalSimpleType;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFileRecoveryPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAttr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTComment;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLsdException;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtListItem;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSettingsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

/**
 * The raw BiConsumer lets one class stand in for many unrelated setters, so the compiler checks no
 * argument types and every check happens through the casts inside accept.
 */
public final class ArraySetter implements BiConsumer {
    /**
     * Operation selector: 0 through 23 have explicit cases, and any other value, negative ones
     * included, reaches the default branch.
     */
    public final int kind;
    /**
     * Typed as Object because the cases use unrelated receiver classes; it must be the class the
     * chosen kind casts to, or accept throws ClassCastException before anything is changed.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a mismatched target and kind only shows up on the first accept
     * call.
     */
    public ArraySetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object first, Object second) {
        // In every indexed case first is cast to Integer and unboxed, so a null index throws
        // NullPointerException and a non-Integer throws ClassCastException.
        switch (this.kind) {
            // Example: kind 0 with first = 2 puts second in the third file-recovery slot of the
            // workbook, since positions count from zero.
            case 0:
                ((CTWorkbookImpl) this.target).setFileRecoveryPrArray(((Integer) first).intValue(), (CTFileRecoveryPr) second);
                return;
            case 1:
                ((CTAbstractNumImpl) this.target).setLvlArray(((Integer) first).intValue(), (CTLvl) second);
                return;
            case 2:
                ((CTCommentsImpl) this.target).setCommentArray(((Integer) first).intValue(), (CTComment) second);
                return;
            case 3:
                ((CTCustomXmlPrImpl) this.target).setAttrArray(((Integer) first).intValue(), (CTAttr) second);
                return;
            case 4:
                ((CTEndnotesImpl) this.target).setEndnoteArray(((Integer) first).intValue(), (CTFtnEdn) second);
                return;
            case 5:
                ((CTFootnotesImpl) this.target).setFootnoteArray(((Integer) first).intValue(), (CTFtnEdn) second);
                return;
            case 6:
                ((CTLatentStylesImpl) this.target).setLsdExceptionArray(((Integer) first).intValue(), (CTLsdException) second);
                return;
            case 7:
                ((CTNumImpl) this.target).setLvlOverrideArray(((Integer) first).intValue(), (CTNumLvl) second);
                return;
            // Cases 8 and 9 call the same method name on two different classes, as do cases 3 and
            // 12; the kind alone decides which class the target is cast to, so swapping the codes
            // fails even though the arguments fit.
            case 8:
                ((CTSdtComboBoxImpl) this.target).setListItemArray(((Integer) first).intValue(), (CTSdtListItem) second);
                return;
            case 9:
                ((CTSdtDropDownListImpl) this.target).setListItemArray(((Integer) first).intValue(), (CTSdtListItem) second);
                return;
            case 10:
                ((CTSdtEndPrImpl) this.target).setRPrArray(((Integer) first).intValue(), (CTRPr) second);
                return;
            case 11:
                ((CTSettingsImpl) this.target).setAttachedSchemaArray(((Integer) first).intValue(), (CTString) second);
                return;
            case 12:
                ((CTSmartTagPrImpl) this.target).setAttrArray(((Integer) first).intValue(), (CTAttr) second);
                return;
            case 13:
                ((CTStylesImpl) this.target).setStyleArray(((Integer) first).intValue(), (CTStyle) second);
                return;
            case 14:
                ((CTTabsImpl) this.target).setTabArray(((Integer) first).intValue(), (CTTabStop) second);
                return;
            case 15:
                ((CTTblGridBaseImpl) this.target).setGridColArray(((Integer) first).intValue(), (CTTblGridCol) second);
                return;
            // Not indexed: the target is a StringWriter and both arguments must be Strings, passed
            // unchanged with the writer to a static method.
            case 16:
                TarArchiveOutputStream.a((StringWriter) this.target, (String) first, (String) second);
                return;
            case 17:
                // Here the value comes first and the index second.
                String[] strings = (String[]) this.target;
                // The cast and the array store are plain Java, so an index outside 0 to length
                // minus 1 throws ArrayIndexOutOfBoundsException, and a null value is stored as
                // null.
                String str = (String) first;
                strings[((Integer) second).intValue()] = str;
                return;
            case 18:
                // first must be a String and second a TextProp; both go with the collection to a
                // static method.
                TextPropCollection.b((TextPropCollection) this.target, (String) first, (TextProp) second);
                return;
            case 19:
                ((AttributedString) this.target).addAttribute((TextAttribute) first, second);
                return;
            case 20:
                ((HttpURLConnection) this.target).setRequestProperty((String) first, (String) second);
                return;
            case 21:
                ((ExtensionconfigImpl) this.target).setInterfaceArray(((Integer) first).intValue(), (Extensionconfig.Interface) second);
                return;
            case 22:
                ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl) this.target).setEntryArray(((Integer) first).intValue(), (DownloadedSchemaEntry) second);
                return;
            case 23:
                ((KeybaseImpl) this.target).setFieldArray(((Integer) first).intValue(), (FieldDocument.Field) second);
                return;
            // An unknown kind is not rejected: it is tried as the union simple-type setter and
            // fails with ClassCastException unless the target is a UnionImpl.
            default:
                ((UnionDocumentImpl.UnionImpl) this.target).setSimpleTypeArray(((Integer) first).intValue(), (LocalSimpleType) second);
                return;
        }
    }
}
