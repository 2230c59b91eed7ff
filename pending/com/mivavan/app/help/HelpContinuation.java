/*
 * Holds the suspended state of LoginHelper.execute: invokeSuspend stores the resumed value in
 * result, sets the top bit of label, then calls execute again with this object.
 */
package com.mivavan.app.help;

public final class HelpContinuation extends bb.c {
    Object state0;
    Object state1;

    int label;
    Object result;
    final LoginHelper loginHelper;

    public HelpContinuation(LoginHelper loginHelper, ab.f_2 continuation) {
        super(continuation);
        this.loginHelper = loginHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoginHelper.execute(this.loginHelper, null, null, this);
    }
}
