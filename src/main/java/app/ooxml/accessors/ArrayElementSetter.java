/*
 * Writes one element into an indexed child array of a generated XML bean. An integer code chooses
 * both the bean's concrete class and which setter runs. Each instance is built once with a target
 * and a code, then handed out as a plain BiConsumer, so callers pass only an index and the new
 * element. Codes 0 to 28 each pick one setter, and every other code falls to the default branch.
 * Nothing is checked until accept runs, and there the casts decide whether the target and the code
 * fit together.
 */
package app.ooxml.accessors;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.FileDesc;
import org.apache.xmlbeans.impl.xb.ltgfmt.TestCase;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideIdListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideMasterIdListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTTLTimeCondition;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBorder;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCacheField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCalcCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCellWatch;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfRule;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTComment;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTControl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomWorkbookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataValidation;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExtension;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalReference;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;

/**
 * Both fields are final and accept only reads them, so one instance always drives the same setter
 * on the same bean, however often it is called.
 */
public final class ArrayElementSetter implements BiConsumer {
    // selects the target's concrete type and which array element accept sets
    public final int op;
    /**
     * Declared as the common XmlBeans base class; accept narrows it to the concrete class that op
     * names, so a target of any other class fails there with ClassCastException.
     */
    public final XmlComplexContentImpl target;

    /**
     * Stores the pair without validation; a target of the wrong class for op, or a null target,
     * only surfaces when accept is first called.
     */
    public ArrayElementSetter(XmlComplexContentImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    /**
     * Unboxes o to an int index, so o must be an Integer: null throws NullPointerException and any
     * other type throws ClassCastException. o2 is cast to the element type of the chosen array and
     * can be rejected the same way. For example, op 13 with (2, col) casts target to CTColsImpl
     * and calls setColArray(2, col), which sets the third column entry.
     */
    @Override
    public final void accept(Object o, Object o2) {
        // Each case ends with break, so exactly one setter runs. The last branch is default, so
        // any code outside 0 to 28, including a negative one, lands on the external sheet data row
        // setter.
        switch (op) {
            // Codes 0 to 2 target presentation lists: slide ids, slide master ids and animation
            // time conditions.
            case 0:
                ((CTSlideIdListImpl) target).setSldIdArray((int) o, (CTSlideIdListEntry) o2);
                break;
            case 1:
                ((CTSlideMasterIdListImpl) target).setSldMasterIdArray((int) o, (CTSlideMasterIdListEntry) o2);
                break;
            case 2:
                ((CTTLTimeConditionListImpl) target).setCondArray((int) o, (CTTLTimeCondition) o2);
                break;
            // Codes 3 and 4 target nested implementation classes from the XmlBeans test-format
            // schema rather than office document types.
            case 3:
                ((TestCaseImpl.FilesImpl) target).setFileArray((int) o, (FileDesc) o2);
                break;
            case 4:
                ((TestsDocumentImpl.TestsImpl) target).setTestArray((int) o, (TestCase) o2);
                break;
            // From code 5 onward, every target is a spreadsheet type, and the codes follow the
            // alphabetical order of the implementation class names.
            case 5:
                ((CTBookViewsImpl) target).setWorkbookViewArray((int) o, (CTBookView) o2);
                break;
            case 6:
                ((CTBordersImpl) target).setBorderArray((int) o, (CTBorder) o2);
                break;
            case 7:
                ((CTCacheFieldsImpl) target).setCacheFieldArray((int) o, (CTCacheField) o2);
                break;
            case 8:
                ((CTCalcChainImpl) target).setCArray((int) o, (CTCalcCell) o2);
                break;
            // Codes 9 and 11 pass the same CTXf element to a setter named setXfArray, but code 9
            // works on CTCellStyleXfsImpl and code 11 on CTCellXfsImpl. The code must therefore
            // match the target's class, not the element type.
            case 9:
                ((CTCellStyleXfsImpl) target).setXfArray((int) o, (CTXf) o2);
                break;
            case 10:
                ((CTCellWatchesImpl) target).setCellWatchArray((int) o, (CTCellWatch) o2);
                break;
            case 11:
                ((CTCellXfsImpl) target).setXfArray((int) o, (CTXf) o2);
                break;
            case 12:
                ((CTColFieldsImpl) target).setFieldArray((int) o, (CTField) o2);
                break;
            case 13:
                ((CTColsImpl) target).setColArray((int) o, (CTCol) o2);
                break;
            case 14:
                ((CTCommentListImpl) target).setCommentArray((int) o, (CTComment) o2);
                break;
            case 15:
                ((CTConditionalFormattingImpl) target).setCfRuleArray((int) o, (CTCfRule) o2);
                break;
            case 16:
                ((CTControlsImpl) target).setControlArray((int) o, (CTControl) o2);
                break;
            case 17:
                ((CTCustomPropertiesImpl) target).setCustomPrArray((int) o, (CTCustomProperty) o2);
                break;
            case 18:
                ((CTCustomSheetViewsImpl) target).setCustomSheetViewArray((int) o, (CTCustomSheetView) o2);
                break;
            case 19:
                ((CTCustomWorkbookViewsImpl) target).setCustomWorkbookViewArray((int) o, (CTCustomWorkbookView) o2);
                break;
            case 20:
                ((CTDataBarImpl) target).setCfvoArray((int) o, (CTCfvo) o2);
                break;
            case 21:
                ((CTDataFieldsImpl) target).setDataFieldArray((int) o, (CTDataField) o2);
                break;
            case 22:
                ((CTDataValidationsImpl) target).setDataValidationArray((int) o, (CTDataValidation) o2);
                break;
            // Codes 23 and 26 both call setDefinedNameArray, but the external variant at 26 takes
            // CTExternalDefinedName, so an ordinary CTDefinedName passed with code 26 fails the o2
            // cast.
            case 23:
                ((CTDefinedNamesImpl) target).setDefinedNameArray((int) o, (CTDefinedName) o2);
                break;
            case 24:
                ((CTDxfsImpl) target).setDxfArray((int) o, (CTDxf) o2);
                break;
            case 25:
                ((CTExtensionListImpl) target).setExtArray((int) o, (CTExtension) o2);
                break;
            case 26:
                ((CTExternalDefinedNamesImpl) target).setDefinedNameArray((int) o, (CTExternalDefinedName) o2);
                break;
            case 27:
                ((CTExternalReferencesImpl) target).setExternalReferenceArray((int) o, (CTExternalReference) o2);
                break;
            // Code 28 and the default work at two levels of external data: code 28 sets one cell
            // inside an external row, while the default sets a whole row inside the external sheet
            // data.
            case 28:
                ((CTExternalRowImpl) target).setCellArray((int) o, (CTExternalCell) o2);
                break;
            default:
                ((CTExternalSheetDataImpl) target).setRowArray((int) o, (CTExternalRow) o2);

        }
    }

}
