/*
 * Gives index access to the test entries of an XmlBeans tests document as a Function. The argument
 * must be a boxed Integer. Kind 0 reads the test at the index, and any other kind inserts a new
 * test there and returns it.
 */
package velrivex.adapters;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;

public final class TestAccessor implements Function {
    
    public final TestsDocumentImpl.TestsImpl tests;
    public final int kind;
    
    public TestAccessor(TestsDocumentImpl.TestsImpl tests, int kind) {
        this.kind = kind;
        this.tests = tests;
    }

    @Override
    public final Object apply(Object x) {
        int idx = (int) x;
        switch (kind) {
            case 0: return tests.getTestArray(idx);
            default: return tests.insertNewTest(idx);
        }
    }
    
}
