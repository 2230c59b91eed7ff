/*
 * Captures the arguments of a repository query so it can run later as a no-argument action. On
 * invoke it passes the stored chapter, request, sort order, offset and bounds to the app
 * repository's query. It returns what kotlin.collections.x.g1 yields for that result, with no null
 * fallback of its own.
 */
package app.reader;

import functions.NoArgAction;
import model.Bounds;

public final class QueryTask implements NoArgAction {
    public final BookSession session;
    public final Chapter2 chapter;
    public final kotlin.reflect.jvm.internal.impl.protobuf.o.a_2 request;
    /**
     * Despite its name, this field holds the SortOrder given to the constructor, and it is passed
     * through unchanged.
     */
    public final SortOrder filter;
    public final int offset;
    public final Bounds scope;

    public QueryTask(
            BookSession bookSession,
            Chapter2 chapter,
            kotlin.reflect.jvm.internal.impl.protobuf.o.a_2 request,
            SortOrder sortOrder,
            int offset,
            Bounds bounds) {
        this.session = bookSession;
        this.chapter = chapter;
        this.request = request;
        this.filter = sortOrder;
        this.offset = offset;
        this.scope = bounds;
    }

    @Override
    public final Object invoke() {
        return kotlin.collections.x.g1(this.session.context.app.repository.query(this.chapter, this.request, this.filter, this.offset, this.scope));
    }
}
