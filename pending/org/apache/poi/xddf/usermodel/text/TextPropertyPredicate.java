/*
 * Gathers unrelated boolean tests into one Predicate, and the selector fixed at construction
 * chooses which test runs. Cases 0 to 8 test whether an attribute or child is set on
 * CTTextCharacterProperties. Cases 9 and 10 hand a text run or a document part to XSLF helpers,
 * and 11 checks that a File exists. Cases 12 through 23 pass annotations or classes to Hutool
 * annotation scanner helpers, 24 checks whether a Method is static, and 25 and the default pass a
 * Method to EnumConverter. Since the input type changes with the selector, each instance must be
 * applied to the element type its case expects.
 */
package org.apache.poi.xddf.usermodel.text;

import cn.hutool.core.annotation.scanner.AbstractTypeAnnotationScanner;
import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.annotation.scanner.FieldAnnotationScanner;
import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;
import cn.hutool.core.annotation.scanner.TypeAnnotationScanner;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.util.ModifierUtil;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.xslf.usermodel.XSLFDiagram;
import org.apache.poi.xslf.usermodel.XSLFSheet;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

public final class TextPropertyPredicate
implements Predicate
{
    public final int selector;
    
    public TextPropertyPredicate(final int selector) {
        super();
        this.selector = selector;
    }
    
    @Override
    public final boolean test(final Object o) {
        // Any selector outside 0..25, negative ones included, runs the default, which passes the
        // Method to EnumConverter.g. An argument of the wrong type throws ClassCastException
        // before any test runs.
        switch (this.selector) {
            default: {
                return EnumConverter.g((Method)o);
            }
            case 0: {
                return ((CTTextCharacterProperties)o).isSetSym();
            }
            case 1: {
                return ((CTTextCharacterProperties)o).isSetEa();
            }
            case 2: {
                return ((CTTextCharacterProperties)o).isSetLatin();
            }
            case 3: {
                return ((CTTextCharacterProperties)o).isSetSpc();
            }
            case 4: {
                return ((CTTextCharacterProperties)o).isSetU();
            }
            case 5: {
                return ((CTTextCharacterProperties)o).isSetLang();
            }
            case 6: {
                return ((CTTextCharacterProperties)o).isSetB();
            }
            case 7: {
                return ((CTTextCharacterProperties)o).isSetLn();
            }
            case 8: {
                return ((CTTextCharacterProperties)o).isSetHlinkMouseOver();
            }
            case 9: {
                return XSLFDiagram.d((CTRegularTextRun)o);
            }
            case 10: {
                return XSLFSheet.c((POIXMLDocumentPart)o);
            }
            case 11: {
                // Queries the file system on every call, so the result for the same File can
                // change between calls; a null argument throws NullPointerException.
                return ((File)o).exists();
            }
            case 12: {
                return AbstractTypeAnnotationScanner.h((Annotation)o);
            }
            case 13: {
                return AnnotationScanner.a((Annotation)o);
            }
            case 14: {
                return ElementAnnotationScanner.g((Annotation)o);
            }
            case 15: {
                return FieldAnnotationScanner.h((Annotation)o);
            }
            case 16: {
                // Cases 16 and 17 take a Class while 18 takes an Annotation, even though all three
                // call the same scanner class; the expected type follows the case, not the class
                // being called.
                return GenericAnnotationScanner.j((Class)o);
            }
            case 17: {
                return GenericAnnotationScanner.h((Class)o);
            }
            case 18: {
                return GenericAnnotationScanner.k((Annotation)o);
            }
            case 19: {
                return MetaAnnotationScanner.h((Annotation)o);
            }
            case 20: {
                return MetaAnnotationScanner.k((Annotation)o);
            }
            case 21: {
                return MethodAnnotationScanner.i((Class)o);
            }
            case 22: {
                return MethodAnnotationScanner.j((Method)o);
            }
            case 23: {
                return TypeAnnotationScanner.i((Class)o);
            }
            case 24: {
                // Takes a Method like cases 22, 25 and the default, so any of these can filter the
                // same stream of methods.
                return ModifierUtil.isStatic((Method)o);
            }
            case 25: {
                return EnumConverter.e((Method)o);
            }
        }
    }
}
