/*
 * Checks the start screen: its six icons, the decode key it stores in TextDecoder.key, and for
 * each of the four sections the title, row count and first decrypted row, plus back returning
 * home. Rate and more apps open market intents while a network is active, but start nothing and
 * show a toast when it is not.
 */
package noble.computergkinhindi;

import static noble.computergkinhindi.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.TextDecoder;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startShowsSixIconsAndSetsTheKey() {
        // The static key is cleared first, so the value checked below must come from this start.
        TextDecoder.key = null;
        HomeScreen home = home();
        for (int id : new int[] {R.id.home_comp, R.id.home_bank, R.id.home_practice, R.id.home_exam, R.id.home_rate, R.id.home_moreapp}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // The key is whatever DatabaseHelper.decodeText makes of the data string resource.
        assertEquals(DatabaseHelper.decodeText(home.getString(R.string.data)), TextDecoder.key);
        // Its 16 characters match the AES key length RulesTest relies on.
        assertEquals(16, TextDecoder.key.length());
    }

    @Test
    public void eachSectionListsItsDecryptedItemsAndBackReturnsHome() {
        int[] icons = {R.id.home_comp, R.id.home_bank, R.id.home_practice, R.id.home_exam};
        int[] titles = {R.string.title_comp, R.string.title_bank, R.string.title_practice, R.string.title_exam};
        String[] firstRows = {"कंप्यूटर का परिचय", "कंप्यूटर के मूल तत्व", "कंप्यूटर के मूल तत्व", "परीक्षा सेट 1"};
        // Row counts per section in icon order: 4 computer, 2 bank, 2 practice, 2 exam.
        int[] sizes = {4, 2, 2, 2};
        for (int s = 0; s < icons.length; s++) {
            IndexScreen index = section(icons[s]);
            assertEquals(index.getString(titles[s]), index.titleView.getText().toString());
            assertEquals(sizes[s], index.listView.getAdapter().getCount());
            assertEquals(firstRows[s], text(row(index.listView, 0), R.id.category_lv_txt_title));

            // Back runs through the ad route, so next advances the looper before reading the
            // started intent.
            index.onBackPressed();
            assertTrue(next(index) instanceof HomeScreen);
        }
    }

    @Test
    public void rateAndMoreAppsOpenTheMarketOnlineAndSayNoInternetOffline() {
        HomeScreen home = home();
        home.findViewById(R.id.home_rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=noble.computergkinhindi", rate.getDataString());
        home.findViewById(R.id.home_moreapp).performClick();
        assertEquals("market", shadowOf(home).getNextStartedActivity().getData().getScheme());

        // With no active network the online check fails for both icons.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int id : new int[] {R.id.home_rate, R.id.home_moreapp}) {
            // Resetting the toasts makes the latest toast belong to this click alone.
            ShadowToast.reset();
            home.findViewById(id).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals(home.getString(R.string.no_intentnet), ShadowToast.getTextOfLatestToast());
        }
    }
}
