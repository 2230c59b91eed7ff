/*
 * Maps each HSSFRecordTypes argument to its sid as a primitive int, and any other argument type
 * throws ClassCastException.
 */
package org.apache.poi.hssf.record;

import java.util.function.ToIntFunction;

public final class e2_2 implements ToIntFunction
{
    @Override
    public final int applyAsInt(Object recordType)
    {
        return (((HSSFRecordTypes) recordType).getSid());
    }
}
