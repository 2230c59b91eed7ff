/*
 * Adapts thirty fixed one-argument operations to java.util.function.Consumer, so code that only
 * calls accept can run a call bound to a stored target. The constructor fixes the target and a
 * selector code, and each accept call dispatches on that selector. Each branch casts the stored
 * target and the incoming argument to the types it needs. Selectors 0 to 15 remove an indexed
 * child from a WordprocessingML bean, and the rest call static helpers or instance methods on
 * other library types.
 */
package accessors;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.compress.archivers.Lister;
import org.apache.commons.compress.archivers.dump.DumpArchiveEntry;
import org.apache.commons.compress.archivers.dump.DumpArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.harmony.pack200.CPMethodOrField;
import org.apache.commons.compress.harmony.pack200.CPSignature;
import org.apache.commons.compress.harmony.pack200.CpBands;
import org.apache.poi.hsmf.datatypes.Chunk;
import org.apache.poi.hsmf.datatypes.ChunkGroup;
import org.apache.poi.hsmf.datatypes.NameIdChunks;
import org.apache.poi.poifs.crypt.dsig.services.RevocationData;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.jsoup.parser.Tag;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStyleImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

/**
 * Raw Consumer type: accept receives a plain Object, so no type checking happens until the casts
 * inside the switch run, and whoever builds an instance must pair the target's class with the
 * right selector.
 */
public final class ActionConsumer implements Consumer {
    // Picks which call accept() makes on the target.
    public final int selector;
    /**
     * Typed as Object because the required class depends on the selector: an XMLBeans impl for 0
     * to 15, a HashMap for 20, arrays for 21 and 22, a BitSet for 25 and a Map.Entry for the
     * default branch.
     */
    public final Object target;

    /**
     * Nothing here checks that target suits selector; a mismatch only shows up as a
     * ClassCastException on the first accept call.
     */
    public ActionConsumer(final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // Selector 5, for example, casts target to CTFootnotesImpl and o to Integer, which is then
        // auto-unboxed for removeFootnote; a null o throws NullPointerException, and a Long o
        // throws ClassCastException.
        switch (selector) {
            case 0 -> ((CTAbstractNumImpl) target).removeLvl((Integer) o);
            case 1 -> ((CTColumnsImpl) target).removeCol((Integer) o);
            case 2 -> ((CTCommentsImpl) target).removeComment((Integer) o);
            case 3 -> ((CTCustomXmlPrImpl) target).removeAttr((Integer) o);
            case 4 -> ((CTEndnotesImpl) target).removeEndnote((Integer) o);
            case 5 -> ((CTFootnotesImpl) target).removeFootnote((Integer) o);
            case 6 -> ((CTLatentStylesImpl) target).removeLsdException((Integer) o);
            case 7 -> ((CTNumImpl) target).removeLvlOverride((Integer) o);
            case 8 -> ((CTSdtComboBoxImpl) target).removeListItem((Integer) o);
            case 9 -> ((CTSdtDropDownListImpl) target).removeListItem((Integer) o);
            case 10 -> ((CTSdtEndPrImpl) target).removeRPr((Integer) o);
            case 11 -> ((CTSmartTagPrImpl) target).removeAttr((Integer) o);
            case 12 -> ((CTStyleImpl) target).removeTblStylePr((Integer) o);
            case 13 -> ((CTStylesImpl) target).removeStyle((Integer) o);
            case 14 -> ((CTTabsImpl) target).removeTab((Integer) o);
            case 15 -> ((CTTblGridBaseImpl) target).removeGridCol((Integer) o);
            // Cases 16 to 22, 25, 26 and the default call static helpers that take the target as
            // an explicit argument instead of invoking a method on it.
            case 16 -> Lister.a((Lister) target, (TarArchiveEntry) o);
            case 17 -> DumpArchiveInputStream.a((DumpArchiveInputStream) target, (DumpArchiveEntry) o);
            case 18 -> ZipFile.a((ZipFile) target, (ZipArchiveEntry) o);
            case 19 -> CpBands.d((CpBands) target, (CPSignature) o);
            // The target must be a HashMap here, not a CpBands instance, even though the helper is
            // declared on CpBands.
            case 20 -> CpBands.i((HashMap) target, (CPMethodOrField) o);
            // This is the one branch where the argument is passed before the target, following the
            // helper's parameter types: String first, String[] second.
            case 21 -> NameIdChunks.a((String) o, (String[]) target);
            case 22 -> NameIdChunks.b((long[]) target, (Long) o);
            case 23 -> ((ChunkGroup) target).record((Chunk) o);
            case 24 -> ((RevocationData) target).addCRL((byte[]) o);
            case 25 -> SlideShowExtractor.e((BitSet) target, (String) o);
            case 26 -> SlideShowExtractor.j((com.zaxxer.sparsebits.o) target, (String) o);
            // Cases 27 and 28 pass o on without a cast, so any object, including null, reaches
            // setValue as given.
            case 27 -> ((CharacterPropertyFetcher) target).setValue(o);
            case 28 -> ((ParagraphPropertyFetcher) target).setValue(o);
            // Every selector outside 0 to 28, including negative ones, lands here, so a bad
            // selector does not fail at the switch but at the Map.Entry and Tag casts, or runs
            // this call if the types happen to fit.
            default -> Tag.e((Map.Entry) target, (Tag) o);
        }
    }
}
