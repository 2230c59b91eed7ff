/*
 * Supplies a default value for one of two composition locals and holds no state; classId 0 yields
 * the LocalIndication default and every other value the LocalOverscrollConfiguration one.
 */
package androidx.compose.foundation;

import ib.Function0;

public final class DefaultProvider implements Function0 {

    // Selects which call this instance makes.
    public final int classId;

    public DefaultProvider(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return IndicationKt.getLocalIndication$lambda$0();
            default:
                return OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration$lambda$0();
        }
    }

}
