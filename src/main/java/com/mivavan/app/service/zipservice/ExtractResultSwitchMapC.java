/*
 * Once at class load, fills a table from ExtractOperationResult ordinal to a case number:
 * WRONG_PASSWORD 1, DATAERROR 2, UNSUPPORTEDMETHOD 3, then CRCERROR through OK as 4 to 9. Results
 * with no entry keep 0, which none of the listed results uses.
 */
package com.mivavan.app.service.zipservice;

import net.sf.sevenzipjbinding.ExtractOperationResult;

// Case table for switches over ExtractOperationResult
public abstract class ExtractResultSwitchMapC {
    public static final int[] $SwitchMap$net$sf$sevenzipjbinding$ExtractOperationResult;

    static {
        // Sized from values() at runtime, so any ordinal can be looked up without going out of
        // bounds.
        int[] table = new int[ExtractOperationResult.values().length];
        // Each assignment is caught alone: a NoSuchFieldError for one constant leaves only its
        // slot at 0 and the rest are still filled.
        try {
            table[ExtractOperationResult.WRONG_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ExtractOperationResult.DATAERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ExtractOperationResult.UNSUPPORTEDMETHOD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[ExtractOperationResult.CRCERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[ExtractOperationResult.UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[ExtractOperationResult.HEADERS_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[ExtractOperationResult.UNEXPECTED_END.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            table[ExtractOperationResult.UNKNOWN_OPERATION_RESULT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // For example, OK gets 9 and UNEXPECTED_END gets 7.
        try {
            table[ExtractOperationResult.OK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$sf$sevenzipjbinding$ExtractOperationResult = table;
    }
}
