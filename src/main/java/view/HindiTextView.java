/*
 * A TextView that, in each of its three constructors, applies the typeface FontLoader returns for
 * its context and drops the default extra font padding.
 */
package view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import util.FontLoader;

public class HindiTextView extends TextView {

    public HindiTextView(Context context) { super(context); applyHindiFont(); }
    public HindiTextView(Context context, AttributeSet attrs) { super(context, attrs); applyHindiFont(); }
    public HindiTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); applyHindiFont(); }

    public void applyHindiFont() {
        Typeface face = FontLoader.getTypeface(getContext());
        this.setTypeface(face, Typeface.NORMAL);
        // Without this, TextView reserves extra space above and below the glyphs.
        setIncludeFontPadding(false);
    }
}
