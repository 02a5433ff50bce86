/*
 * Robolectric tests that reach the help and about screens through their main-menu tiles with
 * Screens.fromMenu. They check the titles, the pager's page count, each help page's heading and
 * loaded asset, and the about text.
 */
package com.dravolia.jonhar.dravolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravolia.jonhar.dravolia.MenuBantuan.BantuanActivity;
import com.dravolia.jonhar.dravolia.MenuBantuan.CustomPager;
import com.dravolia.jonhar.dravolia.MenuTentang.TentangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class BantuanTentangTest {

    @Test
    public void helpPagerShowsSixTitledPages() throws Exception {
        BantuanActivity bantuan = Screens.fromMenu(R.id.bt_bantuan);
        assertEquals("  Menu Bantuan", bantuan.getTitle().toString());
        ViewPager pager = bantuan.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        String[] titles = {"ICON APLIKASI", "MENU UTAMA", "MENU DAFTAR PENYAKIT", "MENU KONSULTASI",
                "MENU BANTUAN", "MENU TENTANG"};
        String[] pages = {"bantuan1", "bantuan11", "bantuan2", "bantuan3", "bantuan4", "bantuan5"};
        for (int page = 0; page < titles.length; page++) {
            // Switching without animation and then running the main looper lets the pager attach
            // that page's fragment before it is looked up.
            pager.setCurrentItem(page, false);
            Screens.idle();
            // instantiateItem hands back the fragment the adapter already holds for that position,
            // so its view is the one on screen.
            View shown = ((CustomPager) pager.getAdapter().instantiateItem(pager, page)).getView();
            assertEquals(titles[page], ((TextView) shown.findViewById(R.id.textView12)).getText().toString());
            String url = shadowOf((WebView) shown.findViewById(R.id.webView12)).getLastLoadedUrl();
            assertEquals("file:///android_asset/html/" + pages[page] + ".html", url);
            InputStream html = bantuan.getAssets().open(url.substring("file:///android_asset/".length()));
            assertTrue(new String(html.readAllBytes(), "UTF-8").contains("<p>"));
        }
    }

    @Test
    public void aboutScreenShowsItsTitleAndText() throws Exception {
        TentangActivity tentang = Screens.fromMenu(R.id.bt_tentang);
        // Read from the toolbar, because setSupportActionBar makes the activity title show there.
        assertEquals("  Menu Tentang", ((Toolbar) tentang.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(tentang.getString(R.string.tentang),
                ((TextView) tentang.findViewById(R.id.tentang)).getText().toString());
    }
}
