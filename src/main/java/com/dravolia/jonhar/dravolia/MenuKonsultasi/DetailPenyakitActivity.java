/*
 * Renders one disease: the Parcelable extra "penyakit" supplies the picture, looked up by drawable
 * name, and the fields that onCreate joins into one HTML page. htmlList turns each string array
 * into a titled list. Only the Solusi list gets its glossary terms wrapped in links. The WebView
 * runs those links through the JavaScript bridge registered as Android.
 */
package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dravolia.jonhar.dravolia.R;

import java.util.regex.Pattern;

/**
 * Shows the disease given as the Parcelable extra "penyakit". The text goes into a WebView where
 * each glossary term of the solusi is a link that calls WebAppInterface.showDialog.
 */
public class DetailPenyakitActivity extends AppCompatActivity {
    /** The terms that WebAppInterface has a description for. */
    private static final Pattern GLOSARY = Pattern.compile("Trifenil timah hidroksida|fungisida|varietas tahan"
            + "|benomyl|sanitasi lahan|carbendazim|gulma|inokulum|validamycin|karbofuran");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_penyakit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle("  Detail Penyakit");

        PenyakitPadi penyakit = getIntent().getExtras().getParcelable("penyakit");

        ImageView gambar = findViewById(R.id.gambar);
        gambar.setImageResource(getResources().getIdentifier(penyakit.gambar, "drawable", getPackageName()));

        // $0 is the whole match, so each term is both the argument to showDialog and the link
        // text. Matching is case-sensitive, so "Fungisida" would stay plain. The return false
        // keeps the "#" link from being followed.
        String solusi = GLOSARY.matcher(htmlList("Solusi", "ol", penyakit.solusi))
                .replaceAll("<a href=\"#\" onclick=\"Android.showDialog('$0'); return false;\">$0</a>");
        String html = "<h2>" + penyakit.nama + "</h2><p>" + penyakit.deskripsi + "</p>"
                + htmlList("Gejala", "ol", penyakit.gejala)
                + htmlList("Varietas Padi yang Diserang", "ul", penyakit.padi) + solusi;

        WebView webView = findViewById(R.id.webView);
        // Without JavaScript the onclick handlers would not run, and the bridge name "Android"
        // must match the one written into the links.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Example: htmlList("Gejala", "ol", {"a", "b"}) gives
     * <h3>Gejala</h3><ol><li>a</li><li>b</li></ol>. An empty array still yields the heading and an
     * empty list.
     */
    private static String htmlList(String title, String tag, String[] items) {
        StringBuilder html = new StringBuilder("<h3>" + title + "</h3><" + tag + ">");
        for (String item : items) {
            html.append("<li>").append(item).append("</li>");
        }
        return html.append("</").append(tag).append(">").toString();
    }
}
