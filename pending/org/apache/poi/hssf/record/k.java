/*
 * Lazily reads one of nine properties of a CFRuleBase, chosen by the selector: the condition type
 * and comparison, the options, a static helper's result, the three formatting blocks, or one of
 * the two formulas.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class k implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final CFRuleBase b;

    /**
     * Argument order here is selector then rule. Swapped arguments fail to compile, because the
     * types differ.
     */
    public k(int selector, CFRuleBase base)
    {
        this.a = selector;

        this.b = base;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getConditionType();
            }

            case 1: {
                return b.getComparisonOperation();
            }

            case 2: {
                return b.getOptions();
            }

            case 3: {
                return CFRuleBase.a(b);
            }

            case 4: {
                return b.getFontFormatting();
            }

            case 5: {
                return b.getBorderFormatting();
            }

            case 6: {
                return b.getPatternFormatting();
            }

            case 7: {
                return b.getFormula1();
            }

            // Selector 8 and any value outside 0 to 7 return the second formula.
            default: {
                return b.getFormula2();
            }
        }
    }
}
