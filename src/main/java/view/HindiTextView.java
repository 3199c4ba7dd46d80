package view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import font.FontLoader;

public class HindiTextView extends TextView {

    public HindiTextView(Context context) { super(context); applyHindiFont(); }
    public HindiTextView(Context context, AttributeSet attrs) { super(context, attrs); applyHindiFont(); }
    public HindiTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); applyHindiFont(); }

    public void applyHindiFont() {
        Typeface face = FontLoader.loadTypeface(getContext());
        this.setTypeface(face, Typeface.NORMAL);
        setIncludeFontPadding(false);
    }
}
