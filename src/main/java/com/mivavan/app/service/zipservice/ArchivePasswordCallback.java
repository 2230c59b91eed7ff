/*
 * Answers 7-Zip-JBinding's password request with a fixed string, and returns an empty string when
 * none was given. Progress reports during opening are ignored. mode only affects toString: 1 wraps
 * the password in angle brackets, 2 returns it bare, and 0 or any other value keeps Object's
 * default text.
 */
package com.mivavan.app.service.zipservice;

import net.sf.sevenzipjbinding.IArchiveOpenCallback;
import net.sf.sevenzipjbinding.ICryptoGetTextPassword;

public final class ArchivePasswordCallback implements IArchiveOpenCallback, ICryptoGetTextPassword {
    public final int mode;
    public final String password;

    public ArchivePasswordCallback(String password, int mode) {
        this.mode = mode;
        this.password = password;
    }

    @Override
    public void setTotal(Long files, Long bytes) {}

    @Override
    public void setCompleted(Long files, Long bytes) {}

    @Override
    public String cryptoGetTextPassword() {
        return password != null ? password : "";
    }

    @Override
    public String toString() {
        String text;
        switch (this.mode) {
            case 0:
            default:
                text = super.toString();
                break;
            case 1:
                StringBuilder builder = new StringBuilder("<");
                // A null password gives "<null>" here.
                text = builder.append(this.password).append('>').toString();
                break;
            case 2:
                // With a null password this returns null, unlike cryptoGetTextPassword, which
                // returns "".
                text = this.password;
        }

        return text;
    }
}
