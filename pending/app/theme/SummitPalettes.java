/*
 * Holds the shared light palette as a static constant built once when the class loads; every
 * reader gets the same SummitColors instance, with isLight set to true.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class SummitPalettes {

    // --- 浅色定义 ---
    public static final SummitColors lightColors = new SummitColors(
            ColorKt.Color(4294440434L), ColorKt.Color(4294967295L), ColorKt.Color(4293979881L),
            ColorKt.Color(4286222214L), ColorKt.Color(4281545523L), ColorKt.Color(4284900966L),
            ColorKt.Color(4288256409L), ColorKt.Color(4292926678L), ColorKt.Color(4290276974L),
            ColorKt.Color(4287602298L), true
    );

    // 深色配色：构造后未保存
    static {
        // This static block runs once during class initialisation, after lightColors has been
        // assigned.
        new SummitColors(
                ColorKt.Color(4279900698L), ColorKt.Color(4281084972L), ColorKt.Color(4281874488L),
                ColorKt.Color(4287472537L), ColorKt.Color(4292927712L), ColorKt.Color(4289374890L),
                ColorKt.Color(4286019447L), ColorKt.Color(4282664004L), ColorKt.Color(4291790470L),
                ColorKt.Color(4289115537L), false
        );
    }
}
