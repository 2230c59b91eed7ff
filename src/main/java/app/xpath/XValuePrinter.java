/*
 * Produces a ToStringStyle rendering of one XValue. The constructor takes a snapshot of the static
 * defaultStyle and writes the style's opening text. toString then appends the closing text and
 * returns the buffer.
 */
package app.xpath;

import org.apache.commons.lang3.builder.ToStringStyle;
import org.seimicrawler.xpath.core.XValue;

public final class XValuePrinter {
    public final StringBuffer buffer;
    public final ToStringStyle style;
    public final XValue value;
    /**
     * Because it is read once per constructor, changing this style affects only printers created
     * afterwards.
     */
    public static volatile ToStringStyle defaultStyle = ToStringStyle.DEFAULT_STYLE;

    public XValuePrinter(XValue xValue) {
        ToStringStyle defaultStyle2 = defaultStyle;
        this.buffer = new StringBuffer(512);
        this.style = defaultStyle2;
        this.value = xValue;
        defaultStyle2.appendStart(this.buffer, xValue);
    }

    @Override
    public final String toString() {
        // Each call appends the closing text to the shared buffer again, so the result is built in
        // place, not recomputed.
        this.style.appendEnd(this.buffer, this.value);
        return this.buffer.toString();
    }
}
