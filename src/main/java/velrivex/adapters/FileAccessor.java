/*
 * Gives index access to the file entries under an XmlBeans test case, shaped as a Function. Kind 0
 * reads the file at the index. Any other kind inserts a new file there and returns it.
 */
package velrivex.adapters;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;

public final class FileAccessor implements Function {
    
    public final TestCaseImpl.FilesImpl files;
    public final int kind;
    
    public FileAccessor(TestCaseImpl.FilesImpl files, int kind) {
        this.kind = kind;
        this.files = files;
    }

    @Override
    public final Object apply(Object x) {
        int idx = (int) x;
        switch (kind) {
            case 0: return files.getFileArray(idx);
            default: return files.insertNewFile(idx);
        }
    }
    
}
