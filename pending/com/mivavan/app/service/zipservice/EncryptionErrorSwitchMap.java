package com.mivavan.app.service.zipservice;

import zip.ZipErrorType;

// Case table for switches over ZipErrorType
public abstract class EncryptionErrorSwitchMap {
    public static final int[] $SwitchMap$zip$ZipErrorType;

    static {
        int[] table = new int[ZipErrorType.values().length];
        try {
            table[ZipErrorType.UNSUPPORTED_ENCRYPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ZipErrorType.WRONG_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ZipErrorType.UNKNOWN_COMPRESSION_METHOD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zip$ZipErrorType = table;
    }
}
