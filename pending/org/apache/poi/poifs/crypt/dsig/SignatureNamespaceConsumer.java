/*
 * Adapts four routines to a BiConsumer of two strings, using the object captured at construction
 * as the first argument of each. Each accept call casts both arguments to String and forwards
 * them, with that target, to the routine the selector picks. The target's required type depends on
 * the selector, so a mismatched pair throws ClassCastException only when accept runs, not when the
 * object is built.
 */
package org.apache.poi.poifs.crypt.dsig;

import java.util.HashMap;
import java.util.function.BiConsumer;

import javax.xml.crypto.dsig.dom.DOMSignContext;

import org.w3c.dom.Element;

public final class SignatureNamespaceConsumer
implements BiConsumer
{
    public final int selector;
    /**
     * Typed only as Object: selector 0 needs a DOMSignContext, 1 an XPathNSContext, 2 a HashMap,
     * and any other value an Element.
     */
    public final Object target;
    
    public SignatureNamespaceConsumer(final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
    }
    
    @Override
    public final void accept(final Object str, final Object value) {
        switch (this.selector) {
            case 0: {
                putNamespace(str, value);
                return;
            }
            case 1: {
                SignaturePart.XPathNSContext.a((SignaturePart.XPathNSContext)this.target, (String)str, (String)value);
                return;
            }
            case 2: {
                SignatureInfo.b((HashMap)this.target, (String)str, (String)value);
                return;
            }
            default: {
                SignatureMarshalDefaultListener.c((Element)this.target, (String)str, (String)value);
                return;
            }
        }
    }
    
    /**
     * Serves only selector 0, and the cast to DOMSignContext happens here on each call rather than
     * in the constructor.
     */
    private final void putNamespace(final Object key, final Object value) {
        SignatureInfo.a((DOMSignContext)this.target, (String)key, (String)value);
    }
}
