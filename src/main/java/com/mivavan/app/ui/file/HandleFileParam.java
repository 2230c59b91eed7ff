/*
 * Carries the allowed file extensions for a file request, with equals, hashCode and toString built
 * around that one array.
 */
package com.mivavan.app.ui.file;

import java.util.Arrays;

import strings.StringUtils;

public final class HandleFileParam {
    public String[] allowExtensions;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Array equals compares references, so two params are equal only when they hold the very
        // same array object.
        return this == obj || ((obj instanceof HandleFileParam) && this.allowExtensions.equals(((HandleFileParam) obj).allowExtensions));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // 其余字段固定为 0 或 null，只有 allowExtensions 参与计算
        return com.mivavan.app.utils.HashCodes.combine(0, (Integer.hashCode(0) * 961 + Arrays.hashCode(this.allowExtensions)) * 29791, 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // Only allowExtensions varies in the output, and Arrays.toString prints null for a null
        // array.
        return StringUtils.concat("HandleFileParam(mode=0, title=null, allowExtensions=", Arrays.toString(this.allowExtensions), ", otherActions=null, fileData=null, requestCode=0, value=null)");
    }
}
