package org.apache.poi.hssf.record;

import java.util.function.Supplier;

/**
 * Supplier that holds no record and calls a static no-argument accessor; selector 0 uses
 * ExternalNameRecord, and any other selector uses IndexRecord.
 */
public final class j0_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public j0_2(int selector)
    {
        this.a = selector;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                // POI's lambda behind this accessor returns null
                return null;
            }

            default: {
                // POI's lambda behind this accessor returns null
                return null;
            }
        }
    }
}
