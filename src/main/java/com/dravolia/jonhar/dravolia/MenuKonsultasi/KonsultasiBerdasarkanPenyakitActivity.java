/*
 * Walks through the diseases known for one rice variety, one at a time, listing each disease's
 * symptoms and asking whether they are present. onCreate loads penyakit.json and keeps the
 * variety's diseases in relPenyakitPadiArr, and onResume shows the first one through setQuestion.
 * Tidak shows the next disease, wrapping to the first after the last, and Ya opens BlankFragment2
 * for the disease currently on screen. While the screen is active qIndex points one past the shown
 * disease, and onPause resets it so each return starts from the first question.
 */
package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dravolia.jonhar.dravolia.MyTagHandler;
import com.dravolia.jonhar.dravolia.PenyakitScore;
import com.dravolia.jonhar.dravolia.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class KonsultasiBerdasarkanPenyakitActivity extends AppCompatActivity {
    /**
     * Count of questions shown in the current cycle, which is also one past the index of the
     * disease on screen.
     */
    int qIndex = 0;

    ScrollView lyContainer;
    TextView ask, header;
    Button ya, tidak;
    Padi padi;
    ArrayList<PenyakitPadi> relPenyakitPadiArr;

    /**
     * Fixed question placed above each symptom list.
     */
    public final static String ASK_GEJALA = "Apakah terdapat tanda-tanda/gejala berikut pada tanaman?";
    ArrayList<PenyakitScore> scoreObj = new ArrayList<PenyakitScore>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_gejala);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle("  Menu Konsultasi");
        toolbar.setSubtitle("  Berdasarkan Penyakit");

        lyContainer = findViewById(R.id.lyContainer);

        Intent padiIntent = getIntent();
        // Requires a Padi parcelable under "padiObj"; its disease codes choose which diseases are
        // asked about.
        padi = padiIntent.getExtras().getParcelable("padiObj");
        relPenyakitPadiArr = setRelatedPenyakit();

        String namaPadi = padi.nama;
        if (namaPadi != null) {
            namaPadi = namaPadi.substring(0, 1).toUpperCase() + namaPadi.substring(1).toLowerCase();
            header = findViewById(R.id.textView4);
            String s = String.valueOf(header.getText());
            s += ("\"" + namaPadi + "\"");
            header.setText(s);
        }

        ask = findViewById(R.id.ask);

        ya = findViewById(R.id.btYa);
        ya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();
                // qIndex - 1 is the disease on screen, because setQuestion increments qIndex after
                // displaying; e.g. after the first question qIndex is 1 and Ya reports element 0.
                BlankFragment2.newInstance(relPenyakitPadiArr.get(qIndex - 1),"-")
                        .show(fm,"-");
            }
        });

        tidak = findViewById(R.id.btTidak);
        tidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing qIndex, already one past the shown disease, advances to the next one.
                setQuestion(qIndex);
            }
        });

    }

    /**
     * Shows the disease at pos and then advances qIndex; a pos outside the list wraps to the first
     * disease. Example with two diseases: pos 0 and 1 are shown directly, while pos 2 shows
     * disease 0 and leaves qIndex at 1.
     */
    public void setQuestion(int pos){
        int penySize = relPenyakitPadiArr.size();
        if(pos >= 0 && pos < penySize){
            PenyakitPadi penyPadi = relPenyakitPadiArr.get(pos);
            String askGejalaHtml = "";
            String openOl = "<ol>";
            String closeOl = "</ol>";
            String liItem = "";


            //membuat daftar item <li> dari gejala
            String[] gejala = penyPadi.gejala;
            for(int i = 0; i < gejala.length; i++){
                // Each symptom becomes an li item ending with a period, all wrapped in one ordered
                // list.
                liItem = liItem.concat("<li>"+gejala[i]+".</li>");
            }
            askGejalaHtml = askGejalaHtml.concat(openOl).concat(liItem).concat(closeOl);

            //mengeset pertanyaan atau atau tanda-tanda penyakit dengan mengubah dari html ke string
            ask.setText("Pertanyaan " + (pos+1) + "\n\n" + ASK_GEJALA + "\n" + Html.fromHtml("<h1><b>" + askGejalaHtml, null, new MyTagHandler()) + "\n");

        }else {
            // Wrap-around: restart at the first disease; this branch builds the same list but
            // without the heading tags.
            qIndex = 0;
            PenyakitPadi penyPadi = relPenyakitPadiArr.get(qIndex);
            String askGejalaHtml = "";
            String openOl = "<ol>";
            String closeOl = "</ol>";
            String liItem = "";

            //membuat daftar item <li> dari gejala
            String[] gejala = penyPadi.gejala;
            for(int i = 0; i < gejala.length; i++){
                liItem = liItem.concat("<li>"+gejala[i]+".</li>");
            }
            askGejalaHtml = askGejalaHtml.concat(openOl).concat(liItem).concat(closeOl);

            //mengeset pertanyaan atau atau tanda-tanda penyakit dengan mengubah dari html ke string
            ask.setText("Pertanyaan " + (qIndex+1) + "\n\n" + ASK_GEJALA + "\n" + Html.fromHtml(askGejalaHtml, null, new MyTagHandler()));
        }
        qIndex++;
    }

    /**
     * For each of the variety's disease codes, in order, adds every entry of penyakit.json with
     * that code; the full list stays local here.
     */
    private ArrayList<PenyakitPadi> setRelatedPenyakit() {
        String[] ownPenyakit = padi.penyakit;
        ArrayList<PenyakitPadi> allPenyakit = null;
        ArrayList<PenyakitPadi> filteredPenyakit = new ArrayList<PenyakitPadi>();

        try {
            allPenyakit = initiatePenyakitData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        int penyakitItemLength = ownPenyakit.length;
        if (penyakitItemLength > 0) {

            for (int i = 0; i < penyakitItemLength; i++) {
                for (PenyakitPadi itemPenyakit : allPenyakit) {
                    if (ownPenyakit[i].equals(itemPenyakit.kode)) {
                        filteredPenyakit.add(itemPenyakit);
                    }
                }
            }
        }

        return filteredPenyakit;
    }

    /**
     * Jackson maps the JSON array to PenyakitPadi objects, creating an ArrayList for the List
     * target type.
     */
    private ArrayList<PenyakitPadi> initiatePenyakitData() throws JsonParseException, JsonMappingException, IOException {
        ObjectMapper mapper = new ObjectMapper();

        String jsonString = loadPenyakitJSONFromAsset();

        ArrayList<PenyakitPadi> penysPadiArr = mapper.readValue(jsonString,
                mapper.getTypeFactory().constructCollectionType(List.class, PenyakitPadi.class));

        return penysPadiArr;
    }

    /**
     * Reads the whole asset into one buffer sized by available(), decodes it as UTF-8, and returns
     * null on IOException.
     */
    private String loadPenyakitJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("penyakit.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public void onPause(){
        super.onPause();
        // Resetting here makes onResume start again at the first disease after any pause.
        qIndex = 0;
        Log.d("onPause","onPause");
    }

    @Override
    public void onResume () {
        super.onResume();
        // This is also the first display after onCreate, since onCreate itself shows no question.
        setQuestion(qIndex);
        Log.d("onResume","onResume");
    }
}
