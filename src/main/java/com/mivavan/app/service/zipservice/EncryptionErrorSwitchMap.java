/*
 * Once at class load, builds a table indexed by ZipException.Type ordinal. Unsupported encryption
 * maps to 1, wrong password to 2 and unknown compression method to 3, and every other type stays
 * 0.
 */
package com.mivavan.app.service.zipservice;

import net.lingala.zip4j.exception.ZipException;

// Case table for switches over ZipException.Type
public abstract class EncryptionErrorSwitchMap {
    public static final int[] $SwitchMap$zip$ZipErrorType;

    static {
        int[] table = new int[ZipException.Type.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves only its own slot at
        // 0 without breaking class initialisation.
        try {
            table[ZipException.Type.UNSUPPORTED_ENCRYPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ZipException.Type.WRONG_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ZipException.Type.UNKNOWN_COMPRESSION_METHOD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zip$ZipErrorType = table;
    }
}
