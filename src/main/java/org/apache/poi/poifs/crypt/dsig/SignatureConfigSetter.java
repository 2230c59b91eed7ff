/*
 * Turns six String setters of SignatureConfig into a Consumer bound to one config, so a value can
 * be pushed into the chosen setting by any API that takes a Consumer. Any selector outside 0..4
 * sets the commitment type.
 */
package org.apache.poi.poifs.crypt.dsig;

import java.util.function.Consumer;

public final class SignatureConfigSetter
implements Consumer
{
    public final int selector;
    public final SignatureConfig config;
    
    public SignatureConfigSetter(final SignatureConfig signatureConfig, final int selector) {
        super();
        this.selector = selector;
        this.config = signatureConfig;
    }
    
    @Override
    public final void accept(final Object o) {
        // A non-String argument throws ClassCastException, while a null one passes through the
        // cast and reaches the setter as null.
        switch (this.selector) {
            default: {
                this.config.setCommitmentType((String)o);
                return;
            }
            case 0: {
                this.config.setExecutionTime((String)o);
                return;
            }
            case 1: {
                this.config.setXadesRole((String)o);
                return;
            }
            case 2: {
                this.config.setSignatureDescription((String)o);
                return;
            }
            case 3: {
                this.config.setXadesDigestAlgo((String)o);
                return;
            }
            case 4: {
                this.config.setCanonicalizationMethod((String)o);
                return;
            }
        }
    }
}
