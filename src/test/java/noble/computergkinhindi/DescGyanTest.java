/*
 * Drives the note reader of the first section through Screens: stepping and its two boundaries, a
 * text zoom that survives going back and opening another note, and the favourite flag round trip
 * through the index list. The asserted texts are decrypted note contents, so these tests also
 * depend on the database and its key.
 */
package noble.computergkinhindi;

import static noble.computergkinhindi.Screens.*;
import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DescGyanTest {

    @Test
    public void noteReadsDecryptedStepsBetweenNotesAndKeepsItsZoom() {
        DescGyan gyan = openRow(section(R.id.home_comp), 0);
        assertEquals("कंप्यूटर का परिचय\n - - - - - -", gyan.title.getText().toString());
        assertTrue(gyan.note.getText().toString().startsWith("कंप्यूटर एक इलेक्ट्रॉनिक मशीन है"));

        // On the first note, prev only shows a toast and stays put.
        gyan.prev.performClick();
        assertEquals(gyan.getString(R.string.first), ShadowToast.getTextOfLatestToast());
        // Three steps from note 0 reach note 3, the last of the section's four.
        for (int i = 0; i < 3; i++) {
            gyan.next.performClick();
        }
        assertTrue(gyan.title.getText().toString().startsWith("इंटरनेट"));
        gyan.next.performClick();
        assertEquals(gyan.getString(R.string.last), ShadowToast.getTextOfLatestToast());
        assertTrue(gyan.title.getText().toString().startsWith("इंटरनेट"));
        gyan.prev.performClick();
        assertTrue(gyan.title.getText().toString().startsWith("सॉफ्टवेयर"));

        float size = gyan.note.getTextSize();
        gyan.zoomin.performClick();
        assertTrue(gyan.note.getTextSize() > size);
        float zoomed = gyan.note.getTextSize();

        gyan.onBackPressed();
        // Opening a different note after back keeps the zoomed size, so the zoom is not tied to
        // one note or one activity instance.
        DescGyan again = openRow(next(gyan), 1);
        assertEquals(zoomed, again.note.getTextSize(), 0.01);
        again.zoomout.performClick();
        // One zoom-out step returns exactly to the starting size, within 0.01.
        assertEquals(size, again.note.getTextSize(), 0.01);
    }

    @Test
    public void favMarksTheNoteTheIndexFlagsItAndFavAgainRemovesIt() {
        DescGyan gyan = openRow(section(R.id.home_comp), 2);
        gyan.fav.performClick();
        assertEquals(gyan.getString(R.string.bookmark_done), ShadowToast.getTextOfLatestToast());
        assertTrue(gyan.isFav);

        gyan.onBackPressed();
        IndexScreen index = next(gyan);
        for (int i = 0; i < 4; i++) {
            // Only row 2, the note marked above, shows the bookmark flag.
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row(index.listView, i).findViewById(R.id.category_book_flg).getVisibility());
        }

        gyan = openRow(index, 2);
        assertTrue(gyan.isFav);
        gyan.fav.performClick();
        assertEquals(gyan.getString(R.string.bookmark_removed), ShadowToast.getTextOfLatestToast());
        gyan.onBackPressed();
        index = next(gyan);
        for (int i = 0; i < 4; i++) {
            // After the second fav click no row is flagged, so fav toggles rather than only
            // adding.
            assertEquals(View.GONE, row(index.listView, i).findViewById(R.id.category_book_flg).getVisibility());
        }
    }
}
