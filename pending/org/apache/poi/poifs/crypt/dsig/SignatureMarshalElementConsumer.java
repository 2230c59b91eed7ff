/*
 * Adapts one of two static routines of SignatureMarshalDefaultListener into a Consumer of DOM
 * elements, so they can be passed to forEach-style iteration. The constructor captures a listener,
 * a DocumentTraversal and two maps. Each accept call forwards those, plus the element it receives,
 * to the routine that the selector picks.
 */
package org.apache.poi.poifs.crypt.dsig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.w3c.dom.Element;
import org.w3c.dom.traversal.DocumentTraversal;

public final class SignatureMarshalElementConsumer
implements Consumer
{
    public final int selector;
    public final SignatureMarshalDefaultListener listener;
    public final DocumentTraversal traversal;
    public final Map prefixes;
    public final Map uriMap;
    
    public SignatureMarshalElementConsumer(final SignatureMarshalDefaultListener listener, final DocumentTraversal traversal, final Map map, final Map uriMap, final int selector) {
        super();
        this.selector = selector;
        this.listener = listener;
        this.traversal = traversal;
        this.prefixes = map;
        this.uriMap = uriMap;
    }
    
    @Override
    public final void accept(final Object o) {
        // Selector 0 routes to a, which receives the URI map cast to HashMap, so with selector 0
        // uriMap must be a HashMap or the cast throws ClassCastException. Every other selector
        // value, negative ones included, routes to b, which takes the map as a plain Map.
        switch (this.selector) {
            default: {
                SignatureMarshalDefaultListener.b(this.listener, this.traversal, this.prefixes, this.uriMap, (Element)o);
                return;
            }
            case 0: {
                SignatureMarshalDefaultListener.a(this.listener, this.traversal, this.prefixes, (HashMap)this.uriMap, (Element)o);
                return;
            }
        }
    }
}
