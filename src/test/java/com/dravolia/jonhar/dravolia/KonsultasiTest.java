/*
 * Robolectric tests of the consultation flow. consult opens Konsultasi from the main menu, picks a
 * variety and a method, and returns the started screen. tap and text drive and read its Ya and
 * Tidak questions. diagnosisThenDetail checks that the result dialog's disease and the detail
 * screen it opens agree.
 */
package com.dravolia.jonhar.dravolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravolia.jonhar.dravolia.MenuKonsultasi.DetailPenyakitActivity;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.KonsultasiActivity;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.KonsultasiBerdasarkanGejalaActivity;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.KonsultasiBerdasarkanPenyakitActivity;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.Padi;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.PenyakitPadi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KonsultasiTest {

    /** Opens Konsultasi from the main menu, picks the variety and taps a method's button. */
    static <T extends Activity> T consult(int variety, int method) throws Exception {
        // Each call builds a fresh main menu, so earlier consultations leave no state behind.
        KonsultasiActivity menu = Screens.fromMenu(R.id.bt_konsultasi);
        ((Spinner) menu.findViewById(R.id.spinnerPadi)).setSelection(variety);
        menu.findViewById(method).performClick();
        // Screens.next starts the activity the menu asked for last, which is the one the tapped
        // button chose.
        return Screens.next(menu);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper lets work posted by the click, such as showing a dialog fragment,
        // finish before the next read.
        Screens.idle();
    }

    /** The diagnosis dialog's disease, after its detail button has opened that disease. */
    static String diagnosisThenDetail(AppCompatActivity activity, String tag) throws Exception {
        // The symptom screen tags its dialog "Hasil Diagnosa" and the disease screen tags it "-",
        // so callers pass the tag.
        DialogFragment result = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        String shown = ((TextView) result.getDialog().findViewById(R.id.penyakit)).getText().toString();
        result.getDialog().findViewById(R.id.detail).performClick();
        DetailPenyakitActivity detail = Screens.next(activity);
        String nama = ((PenyakitPadi) detail.getIntent().getParcelableExtra("penyakit")).getNama();
        // The dialog text must end with the name in double quotes. Tapping detail must both open
        // that disease and finish the consultation screen.
        assertTrue(shown, shown.endsWith("\"" + nama + "\""));
        assertTrue(activity.isFinishing());
        return nama;
    }

    @Test
    public void menuListsEveryVarietyAndHandsTheChosenOneOn() throws Exception {
        KonsultasiActivity menu = Screens.fromMenu(R.id.bt_konsultasi);
        Spinner spinner = menu.findViewById(R.id.spinnerPadi);
        // padi.json gives three varieties, the third being Inpari 32; the loop below covers the
        // first two with both methods.
        assertEquals(3, spinner.getCount());
        assertEquals("Inpari 32", spinner.getItemAtPosition(2));

        int[] buttons = {R.id.btGejala, R.id.btPenyakit};
        Class<?>[] methods = {KonsultasiBerdasarkanGejalaActivity.class, KonsultasiBerdasarkanPenyakitActivity.class};
        for (int variety = 0; variety < 2; variety++) {
            for (int m = 0; m < buttons.length; m++) {
                Activity consultation = consult(variety, buttons[m]);
                assertEquals(methods[m], consultation.getClass());
                Padi padi = consultation.getIntent().getParcelableExtra("padiObj");
                assertEquals(spinner.getItemAtPosition(variety), padi.getNama());
            }
        }
    }

    @Test
    public void symptomConsultationGoesDownOnYaToTheDiagnosis() throws Exception {
        // Ciherang, position 0: the first Ya passes the opening prompt, and each later Ya goes one
        // level deeper, down to the Bercak berbentuk belah ketupat question and then the Blas
        // diagnosis.
        KonsultasiBerdasarkanGejalaActivity gejala = consult(0, R.id.btGejala);
        assertEquals("Varietas padi : \"Ciherang\"", text(gejala, R.id.textView4));
        tap(gejala, R.id.btYa);
        assertEquals("Terdapat bercak pada daun ?", text(gejala, R.id.ask));
        assertEquals("Ya", text(gejala, R.id.btYa));
        tap(gejala, R.id.btYa);
        assertTrue(text(gejala, R.id.ask).startsWith("Bercak berbentuk belah ketupat"));
        tap(gejala, R.id.btYa);
        assertEquals("Blas", diagnosisThenDetail(gejala, "Hasil Diagnosa"));
    }

    @Test
    public void symptomConsultationTidakMovesToTheNextSiblingAndRewindsAfterTheLast() throws Exception {
        // Inpari 32: after Ya, Tidak moves to the next question on the same level. Tidak on the
        // last one wraps back to the first, here Terdapat bercak pada daun.
        KonsultasiBerdasarkanGejalaActivity gejala = consult(2, R.id.btGejala);
        assertEquals("Varietas padi : \"Inpari 32\"", text(gejala, R.id.textView4));
        tap(gejala, R.id.btYa);
        tap(gejala, R.id.btTidak);
        assertEquals("Terdapat bercak atau busuk pada pelepah atau leher malai ?", text(gejala, R.id.ask));
        tap(gejala, R.id.btTidak);
        assertEquals("Terdapat bercak pada daun ?", text(gejala, R.id.ask));
        // Ya descends again, Tidak moves to the sibling starting Bercak bulat atau oval, and Ya
        // there diagnoses Bercak Coklat.
        tap(gejala, R.id.btYa);
        tap(gejala, R.id.btTidak);
        assertTrue(text(gejala, R.id.ask).startsWith("Bercak bulat atau oval"));
        tap(gejala, R.id.btYa);
        assertEquals("Bercak Coklat", diagnosisThenDetail(gejala, "Hasil Diagnosa"));
    }

    @Test
    public void diseaseConsultationShowsTheFirstDiseaseSymptomsAndYaDiagnosesIt() throws Exception {
        KonsultasiBerdasarkanPenyakitActivity penyakit = consult(0, R.id.btPenyakit);
        assertEquals("Varietas padi : \"Ciherang\"", text(penyakit, R.id.textView4));
        // The question text is Pertanyaan and its number, a blank line, ASK_GEJALA, then the first
        // disease's symptoms numbered one a line.
        String ask = text(penyakit, R.id.ask);
        assertTrue(ask, ask.startsWith("Pertanyaan 1\n\n" + KonsultasiBerdasarkanPenyakitActivity.ASK_GEJALA));
        assertTrue(ask, ask.contains("1. Terdapat bercak pada daun.\n2. Bercak berbentuk belah ketupat"));
        tap(penyakit, R.id.btYa);
        assertEquals("Blas", diagnosisThenDetail(penyakit, "-"));
    }

    @Test
    public void diseaseConsultationTidakWrapsAfterTheLastDisease() throws Exception {
        // With Inpari 32 the counter goes from question 1 to 2 and back to 1, so the disease list
        // wraps after two. Ya on the wrapped first question diagnoses Hawar Pelepah.
        KonsultasiBerdasarkanPenyakitActivity penyakit = consult(2, R.id.btPenyakit);
        tap(penyakit, R.id.btTidak);
        assertTrue(text(penyakit, R.id.ask).startsWith("Pertanyaan 2"));
        assertTrue(text(penyakit, R.id.ask).contains("sebesar biji wijen."));
        tap(penyakit, R.id.btTidak);
        assertTrue(text(penyakit, R.id.ask).startsWith("Pertanyaan 1"));
        assertTrue(text(penyakit, R.id.ask).contains("seperti sisik ular."));
        tap(penyakit, R.id.btYa);
        assertEquals("Hawar Pelepah", diagnosisThenDetail(penyakit, "-"));
    }
}
