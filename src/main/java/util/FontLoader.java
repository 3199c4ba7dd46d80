package util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    private static Typeface typeface;

    // the Hindi typeface, loaded once from the assets
    public static Typeface getTypeface(Context ctx) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(ctx.getAssets(), "Lohit-Devanagari.ttf");
        }
        return typeface;
    }
}
