/*
 * Robolectric tests of the disease list and detail screens, each opened from the main menu. They
 * check the list order, the name search toggled from the toolbar, the detail page's HTML and
 * picture, and the glossary dialogs reached through the WebView's JavaScript bridge.
 */
package com.dravolia.jonhar.dravolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravolia.jonhar.dravolia.MenuDaftarPenyakit.PenyakitPadiActivity;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.DetailPenyakitActivity;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.PenyakitPadi;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.WebAppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PenyakitTest {
    /**
     * The disease names in the order the list shows them with no search active.
     */
    static final String[] ALL = {"Blas", "Hawar Daun Bakteri (Kresek)", "Hawar Pelepah", "Tungro", "Bercak Coklat"};

    /**
     * Reads names from the adapter rather than the drawn rows, so items that are off screen are
     * included too.
     */
    static List<String> shown(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((PenyakitPadi) list.getAdapter().getItem(i)).getNama());
        }
        return names;
    }

    /**
     * Calls the menu handler directly with the search item. The first call opens the search field
     * in the action bar's custom view, and the next call closes it.
     */
    static EditText toggleSearch(PenyakitPadiActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_search));
        return activity.getSupportActionBar().getCustomView().findViewById(R.id.edtSearch);
    }

    @Test
    public void listShowsEveryDiseaseInFileOrder() throws Exception {
        PenyakitPadiActivity activity = Screens.fromMenu(R.id.bt_data_penyakit);
        ListView list = activity.findViewById(R.id.list_penyakit);
        assertEquals(java.util.Arrays.asList(ALL), shown(list));
        // getView with a null convertView inflates a new row, here for index 3, Tungro.
        TextView row = list.getAdapter().getView(3, null, list).findViewById(R.id.nama);
        assertEquals("Tungro", row.getText().toString());
    }

    @Test
    public void searchFiltersByNameAndClosingBringsAllBack() throws Exception {
        PenyakitPadiActivity activity = Screens.fromMenu(R.id.bt_data_penyakit);
        ListView list = activity.findViewById(R.id.list_penyakit);
        // Search ignores case: hAWAR keeps just the two names containing Hawar, in list order.
        toggleSearch(activity).setText("hAWAR");
        assertEquals(java.util.Arrays.asList(ALL[1], ALL[2]), shown(list));

        // The click position counts within the filtered list: position 1 there is Hawar Pelepah,
        // which is ALL[2].
        list.performItemClick(null, 1, 1);
        DetailPenyakitActivity detail = Screens.next(activity);
        assertEquals("Hawar Pelepah", ((PenyakitPadi) detail.getIntent().getParcelableExtra("penyakit")).getNama());

        toggleSearch(activity);
        assertEquals(java.util.Arrays.asList(ALL), shown(list));
        // Reopens the search before Back; Back still leaves the full list and finishes the screen.
        toggleSearch(activity);
        activity.onBackPressed();
        assertEquals(java.util.Arrays.asList(ALL), shown(list));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailShowsEveryFieldOfTheTappedDisease() throws Exception {
        PenyakitPadiActivity activity = Screens.fromMenu(R.id.bt_data_penyakit);
        ListView list = activity.findViewById(R.id.list_penyakit);
        list.performItemClick(null, 3, 3);
        DetailPenyakitActivity detail = Screens.next(activity);

        PenyakitPadi tungro = detail.getIntent().getParcelableExtra("penyakit");
        String html = shadowOf(detail.<android.webkit.WebView>findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h2>Tungro</h2>") && html.contains(tungro.getDeskripsi()));
        // Every symptom and every variety must appear as its own list item in the HTML.
        for (String[] field : new String[][]{tungro.getGejala(), tungro.getPadi()}) {
            for (String text : field) {
                assertTrue(text, html.contains("<li>" + text + "</li>"));
            }
        }
        // A solusi line with no glossary term stays plain, while karbofuran becomes a call to the
        // Android bridge.
        assertTrue(html.contains("<li>Cabut dan benamkan tanaman sakit ke dalam tanah.</li>"));
        assertTrue(html.contains("Android.showDialog('karbofuran')"));
        assertEquals(R.drawable.tungro, shadowOf(((ImageView) detail.findViewById(R.id.gambar))
                .getDrawable()).getCreatedFromResId());
    }

    /**
     * Opens the first disease, Blas, and calls the bridge object registered as Android directly
     * with the term, as a link click would. The resulting dialog is found by using the term as its
     * tag.
     */
    static DialogFragment glosary(String term) throws Exception {
        PenyakitPadiActivity activity = Screens.fromMenu(R.id.bt_data_penyakit);
        ((ListView) activity.findViewById(R.id.list_penyakit)).performItemClick(null, 0, 0);
        DetailPenyakitActivity detail = Screens.next(activity);
        ShadowWebView web = shadowOf(detail.<android.webkit.WebView>findViewById(R.id.webView));
        ((WebAppInterface) web.getJavascriptInterface("Android")).showDialog(term);
        Screens.idle();
        return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(term);
    }

    @Test
    public void glossaryTermShowsItsDescription() throws Exception {
        DialogFragment dialog = glosary("benomyl");
        assertTrue(dialog instanceof GlosaryDialogFragment);
        assertEquals(dialog.getString(R.string.glosary_benomyl),
                ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void searchAndGlossaryMissesShowNothing() throws Exception {
        PenyakitPadiActivity activity = Screens.fromMenu(R.id.bt_data_penyakit);
        // padi matches no disease name, so the filtered list is empty.
        toggleSearch(activity).setText("padi");
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_penyakit)).getAdapter().getCount());

        // The capitalised Fungisida still opens a dialog, but its message is empty.
        DialogFragment dialog = glosary("Fungisida");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("", ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
