/*
 * Pins down text decoding, the Hindi typeface and the delegation done by the v7 DrawableWrapper.
 * The decode test builds its inputs with standard encoders. A pass shows that decodeText undoes
 * three Base64 layers, and that decryptText undoes AES in ECB mode with PKCS5 padding, keyed by
 * the TextDecoder.key that HomeScreen stores. Recorder keeps what the wrapper forwards to it so
 * each call can be checked.
 */
package noble.computergkinhindi;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.content.res.ColorStateList;
import android.support.v7.graphics.drawable.DrawableWrapper;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import util.TextDecoder;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void decodeTextTakesBase64OffThreeTimesAndDecryptionNeedsTheKey() throws Exception {
        String text = "abcdefgh12345678";
        // Three rounds of Base64, each over the previous round's UTF-8 bytes.
        for (int i = 0; i < 3; i++) {
            text = Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        }
        assertEquals("abcdefgh12345678", DatabaseHelper.decodeText(text));

        // HomeScreen is started only so that TextDecoder.key is set.
        HomeScreen home = Screens.home();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(TextDecoder.key.getBytes("UTF-8"), "AES"));
        String crypted = Base64.encodeToString(cipher.doFinal("कंप्यूटर".getBytes("UTF-8")), Base64.NO_WRAP);
        DatabaseHelper helper = new DatabaseHelper(home);
        assertEquals("कंप्यूटर", helper.decryptText(crypted));

        // A wrong key of valid length gives an empty result instead of an exception.
        TextDecoder.key = "abcdefgh12345678";
        assertEquals("", helper.decryptText(crypted));
        // A key too short for AES also gives an empty result.
        TextDecoder.key = "short";
        assertEquals("", helper.decryptText(crypted));
    }

    @Test
    public void hindiTextViewShowsTheHindiTypeface() {
        IndexScreen index = Screens.section(R.id.home_comp);
        assertTrue(index.titleView instanceof view.HindiTextView);
        // The shadow records the asset path passed to createFromAsset as the family name.
        ShadowLegacyTypeface typeface = Shadow.extract(index.titleView.getTypeface());
        assertEquals("Lohit-Devanagari.ttf", typeface.getFontDescription().getFamilyName());
    }

    /**
     * Records only the last canvas, the tint list and whether jumpToCurrentState ran; the other
     * overrides do nothing.
     */
    static class Recorder extends Drawable {
        Canvas drawn;
        ColorStateList tint;
        boolean jumped;

        @Override public void draw(Canvas canvas) { drawn = canvas; }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter colorFilter) { }
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
        @Override public void setTintList(ColorStateList tint) { this.tint = tint; }
        @Override public void jumpToCurrentState() { jumped = true; }
    }

    @Test
    public void wrappedDrawableGetsDrawStateBoundsAndTint() {
        Recorder inner = new Recorder();
        DrawableWrapper wrapper = new DrawableWrapper(inner);
        Canvas canvas = new Canvas();
        wrapper.draw(canvas);
        assertSame(canvas, inner.drawn);
        int[] pressed = {android.R.attr.state_pressed};
        wrapper.setState(pressed);
        assertArrayEquals(pressed, inner.getState());
        wrapper.setBounds(1, 2, 30, 40);
        assertEquals(new Rect(1, 2, 30, 40), inner.getBounds());
        // setTint reaches the inner drawable as a ColorStateList through setTintList, so its
        // default colour is checked.
        wrapper.setTint(0xff00ff00);
        assertEquals(0xff00ff00, inner.tint.getDefaultColor());
        wrapper.jumpToCurrentState();
        assertTrue(inner.jumped);
        assertSame(inner, wrapper.getWrappedDrawable());
    }
}
