/*
 * Holds a SignatureMarshalListener so that it can be registered wherever a DOM EventListener is
 * expected.
 */
package org.apache.poi.poifs.crypt.dsig;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

public final class SignatureMarshalEventListener
    implements EventListener
{
    public final SignatureMarshalListener listener;
    
    public SignatureMarshalEventListener(final SignatureMarshalListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void handleEvent(final Event event) {
    }
}
