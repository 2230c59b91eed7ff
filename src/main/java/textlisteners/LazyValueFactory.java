/*
 * Supplies default or freshly built values for lazy initialisers, choosing the value by the
 * integer type fixed at construction. invoke is the Function0 entry point, so composition locals
 * and similar lazy holders call it when they need a value. Most cases build a new object on each
 * call, cases 4 and 11 return shared static instances, and case 12 throws instead of returning.
 */
package textlisteners;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.VelocityTracker;

import app.iconfont.SifIcon;
import app.iconfont.SummitIconFont;
import app.theme.SummitDimensions;
import app.theme.SummitPalettes;
import app.theme.SummitTypography;

import appcontext.AppContextProvider;
import com.mivavan.app.constant.AppConst;
import com.mivavan.app.utils.UiThreadHolder;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;

public final class LazyValueFactory implements Function0<Object> {
    /**
     * Selects the switch case in invoke; cases 9 and 24, and any number outside the listed ones,
     * fall through to default and get a new VelocityTracker.
     */
    public final int type;

    public LazyValueFactory(int type) {
        this.type = type;
    }

    public final Object invoke() {
        Object strin;
        int type = this.type;
        switch (type) {
            case 0:
                return new Rect();
            case 1:
                return new Paint();
            case 2:
                return new Paint();
            case 3:
                return SummitDimensions.defaults();
            case 4:
                return SummitPalettes.lightColors;
            case 5:
                return new SummitTypography();
            case 6:
                return Boolean.TRUE;
            case 7:
                return Boolean.TRUE;
            case 8:
                return Boolean.TRUE;
            case 10:
                // Builds a name-to-glyph map over every SifIcon; LinkedHashMap keeps enum
                // declaration order, so iteration follows the order of the constants.
                SifIcon[] menuItems = SifIcon.values();
                // mapCapacity sizes the table so all entries fit without rehashing at the default
                // load factor, and the result is floored at 16; for 10 icons the computed capacity
                // stays below 16, so 16 is used.
                int number = MapsKt.mapCapacity(menuItems.length);
                if (number < 16) number = 16;
                LinkedHashMap part = new LinkedHashMap(number);
                for (SifIcon menuItem : menuItems) {
                    String name = menuItem.name();
                    Character menuItemCharacter = menuItem.getCharacter();
                    // Enum names are unique, so each icon adds exactly one entry and none
                    // overwrites another.
                    Pair pair = (new Pair(name, menuItemCharacter));
                    part.put(pair.getFirst(), pair.getSecond());
                }
                return part;
            case 11:
                return SummitIconFont.INSTANCE;
            case 12:
                // Throws when invoked, so a lookup that reaches this default fails loudly instead
                // of returning a placeholder.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 13:
                return UiThreadHolder.get();
            case 14:
                return new SparseArray();
            case 15:
                return new SparseArray();
            case 16:
                // Builds a new formatter on every call, using the default locale and time zone at
                // the moment of creation.
                return new SimpleDateFormat("HH:mm");
            case 17:
                return new SimpleDateFormat("yyyy/MM/dd HH:mm");
            case 18:
                // Reads the device's android_id setting; when it is null, the literal text "null"
                // is returned, so callers always get a non-null string.
                strin = Settings.System.getString(AppContextProvider.getContext().getContentResolver(), "android_id");
                if (strin == null) {
                    strin = "null";
                }
                return strin;
            case 19:
                return new AppConst.AppInfo(10058L, "1.0.8");
            case 20: {
                String string = "HH:mm";
                return new SimpleDateFormat(string);
            }
            case 21: {
                String day = "yyyy/MM/dd HH:mm";
                return new SimpleDateFormat(day);
            }
            case 22: {
                String href = "yy-MM-dd-HH-mm-ss";
                return new SimpleDateFormat(href);
            }
            case 23:
                // Same lookup and null fallback as case 18.
                strin = Settings.System.getString(AppContextProvider.getContext().getContentResolver(), "android_id");
                return strin == null ? "null" : strin;

            case 25:
                Paint textPaint;

                // A TextPaint held as a Paint; centre alignment makes drawText treat x as the
                // horizontal middle of the text.
                textPaint = new TextPaint();

                textPaint.setAntiAlias(true);

                textPaint.setTextAlign(Paint.Align.CENTER);

                return textPaint;
            case 26:
                // VelocityTracker.obtain takes an instance from the platform pool, which the
                // platform expects to be handed back through recycle().
                return VelocityTracker.obtain();
            default:
                return VelocityTracker.obtain();
        }
    }

}
