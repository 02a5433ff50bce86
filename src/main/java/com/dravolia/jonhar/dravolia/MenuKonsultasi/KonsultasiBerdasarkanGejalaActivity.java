/*
 * Runs a yes/no consultation over a decision tree for one rice variety received as the "padiObj"
 * extra. onCreate loads the disease list and the tree from JSON assets, keeps only the top-level
 * tree nodes whose symptom code belongs to the variety, and waits for a first press of Ya. After
 * that, Ya calls setYa to descend into the current node's children, and Tidak calls setTidak to
 * move to the next sibling or wrap back to the first. Reaching a leaf with a disease code looks
 * the disease up in allPenyakit and shows it in BlankFragment. The fields qIndex,
 * pohonKeputusanObjArr and pohonKeputusan hold the shared position in the tree.
 */
package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dravolia.jonhar.dravolia.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class KonsultasiBerdasarkanGejalaActivity extends AppCompatActivity {
    /**
     * qIndex indexes the current node inside pohonKeputusanObjArr, the sibling list being asked.
     */
    int qIndex = 0, level = 0;
    /**
     * calculate turns the answer counters on once a single-node list is answered; fromTidak marks
     * that setTidak already counted the answer, so setYa, called from it, does not count it again.
     */
    boolean calculate = false, fromTidak = false;
    /**
     * Counters of answers given to single-node lists; here they are only written to the log.
     */
    int calcCount = 0, yaCount = 0, tidakCount = 0;
    boolean lastQuestion = false;

    ScrollView lyContainer;
    TextView ask, header;
    ImageView askgambar;
    Button ya, tidak;
    String[] gejalaPadi;
    Padi padi;
    /**
     * allPenyakit holds every disease parsed from penyakit.json; it is filled as a side effect of
     * setRelatedPenyakit, and setYa searches it by code.
     */
    ArrayList<PenyakitPadi> relPenyakitPadiArr, allPenyakit;
    /**
     * pohonKeputusanObjArr is the sibling list currently being asked and pohonKeputusan the node
     * shown from it.
     */
    ArrayList<PohonKeputusan> pohonKeputusanObjArr;
    PohonKeputusan pohonKeputusan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_start);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle("  Menu Konsultasi");
        toolbar.setSubtitle("  Berdasarkan Gejala");

        lyContainer = findViewById(R.id.lyContainer);

        Intent padiIntent = getIntent();
        // The caller must put a Padi parcelable under "padiObj"; its symptom codes filter the tree
        // and its disease codes filter the disease list.
        padi = padiIntent.getExtras().getParcelable("padiObj");
        gejalaPadi = padi.gejala;
        // Must run before any answer, since it also fills allPenyakit, which setYa needs to
        // resolve leaf nodes.
        relPenyakitPadiArr = setRelatedPenyakit();

        try {
            pohonKeputusanObjArr = setRelatedGejala(initiatePohonKeputusan());
            Log.e("pohonKeputusanObjArr",String.valueOf(pohonKeputusanObjArr.size()));
            Log.e("pohonKeputusanObjArr",pohonKeputusanObjArr.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The first relevant top-level node is prepared here but shown only after the first Ya
        // press.
        pohonKeputusan = pohonKeputusanObjArr.get(qIndex);

        String namaPadi = padi.nama;
        if (namaPadi != null) {
            // Capitalises only the first letter, e.g. "PADI hitam" becomes "Padi hitam", before it
            // is appended in quotes to the layout's header text.
            namaPadi = namaPadi.substring(0, 1).toUpperCase() + namaPadi.substring(1).toLowerCase();
            header = findViewById(R.id.textView4);
            String s = String.valueOf(header.getText());
            s += ("\"" + namaPadi + "\"");
            header.setText(s);
        }

        ask = findViewById(R.id.ask);
        askgambar = findViewById(R.id.gambargejala);
        ask.setText("Jawablah pertanyaan-pertanyaan berikut dengan ya atau tidak.");

        tidak = findViewById(R.id.btTidak);
        // Tidak stays hidden until the introduction is acknowledged, and its visibility is how the
        // Ya handler tells that first press from real answers.
        tidak.setVisibility(View.INVISIBLE);
        tidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTidak();
                Log.e("calcCount",String.valueOf(calcCount));
                Log.e("yaCount",String.valueOf(yaCount));
            }
        });

        ya = findViewById(R.id.btYa);
        ya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First press: reveal Tidak, relabel the button and show the first question
                // instead of recording an answer.
                if (tidak.getVisibility() == View.INVISIBLE) {
                    tidak.setVisibility(View.VISIBLE);
                    ya.setText("Ya");
                    setQuestion(pohonKeputusan);
                } else {
                    setYa();
                    Log.e("calcCount",String.valueOf(calcCount));
                    Log.e("yaCount",String.valueOf(yaCount));
                }
            }
        });
    }

    public void setYa() {
        // Whether it descends or resolves, the next sibling list is always asked from its first
        // node.
        qIndex = 0;
        // A leaf is a node with no children and a disease code; any other node is treated as a
        // branch to descend into.
        if (pohonKeputusan.child == null && pohonKeputusan.penyakit_kode != null) {

            Log.e("lastQuestion","lastQuestion");

            PenyakitPadi penyakit = null;

            for (int i = 0; i < allPenyakit.size(); i++) {
                // Linear search by disease code; the first match wins.
                if (pohonKeputusan.penyakit_kode.equals(allPenyakit.get(i).kode)) {
                    penyakit = allPenyakit.get(i);
                    break;
                }
            }

            if (penyakit != null) {

                if (calculate) {
                    // When setTidak has already counted this answer, fromTidak is only cleared, so
                    // the answer is counted once.
                    if (fromTidak == false) {
                        calcCount++;
                        yaCount++;
                    } else {
                        fromTidak = false;
                    }

                }

                FragmentManager fm = getSupportFragmentManager();
                // Shows the result dialog and hides both buttons, ending the questioning on this
                // screen.
                BlankFragment.newInstance(penyakit).show(fm, "Hasil Diagnosa");
                tidak.setVisibility(View.INVISIBLE);
                ya.setVisibility(View.INVISIBLE);

            }else{
                // Reached when the leaf's code is not in penyakit.json; the toast shows that code
                // next to the first related disease code.
                Toast.makeText(this, pohonKeputusan.penyakit_kode+"\n"+relPenyakitPadiArr.get(0).kode, Toast.LENGTH_SHORT).show();
                Log.d("TEST",pohonKeputusan.penyakit_kode+"\n"+relPenyakitPadiArr.toString());
            }
        } else {

            // Counting applies only when the current sibling list has exactly one node.
            if (pohonKeputusanObjArr.size() == 1) {
                if (!calculate) {
                    calculate = true;
                }
                if (calculate) {
                    if (fromTidak == false) {
                        calcCount++;
                        yaCount++;
                    } else {
                        fromTidak = false;
                    }
                }
            }

            // Moves one level down: the children become the list being asked and the first child
            // becomes the shown question.
            pohonKeputusanObjArr = pohonKeputusan.child;
            pohonKeputusan = pohonKeputusanObjArr.get(qIndex);
            setQuestion(pohonKeputusan);
        }
    }

    public void setTidak() {
        // Example: with three siblings and qIndex 0 or 1, Tidak advances to the next sibling; at
        // qIndex 2 it falls through to the wrap-around branch.
        if (qIndex < pohonKeputusanObjArr.size() - 1) {
            qIndex++;
            pohonKeputusan = pohonKeputusanObjArr.get(qIndex);
            // A sibling without a symptom code has no question to ask, so it is accepted as if
            // answered Ya.
            if(pohonKeputusan.gejala_kode == null){
                setYa();
            }else{
                setQuestion(pohonKeputusan);
            }

        } else {
            if (pohonKeputusanObjArr.size()>0) {
                //jika gejala yang related dengan padi ada dan jawabannya hanya tidak
                if (pohonKeputusanObjArr.size() == 1) {
                    if (!calculate) {
                        calculate = true;
                    }
                    if (fromTidak == false) {
                        fromTidak = true;
                    }
                    calcCount++;
                    tidakCount++;

                    setYa();
                }

                // Returns to the first node of the current list (after setYa, the list it
                // descended into) and asks it again.
                rollbackQuestion(pohonKeputusanObjArr);
                setQuestion(pohonKeputusan);
                Log.e("ObjArr","Habis");
            }
        }
    }

    /**
     * Keeps, in original order, each node whose gejala_kode equals one of the variety's codes in
     * gejalaPadi, dropping the others with their subtrees; e.g. codes {G1, G3} keep nodes G1 and
     * G3 out of G1, G2, G3.
     */
    public ArrayList<PohonKeputusan> setRelatedGejala(ArrayList<PohonKeputusan> phkList) {

        ArrayList<PohonKeputusan> phkObjArr = new ArrayList<PohonKeputusan>();
        for (int i = 0; i < phkList.size(); i++) {
            boolean result = false;
            PohonKeputusan phkObj = phkList.get(i);
            String gejalaKode = phkObj.gejala_kode;

            for (int gejalaIndex = 0; gejalaIndex < gejalaPadi.length; gejalaIndex++) {
                if (gejalaKode.equals(gejalaPadi[gejalaIndex])) {
                    result = true;
                    break;
                }
            }

            if (result) {
                phkObjArr.add(phkObj);
            }
        }
        return phkObjArr;
    }

    /**
     * Resets the position to the first node of the given list without displaying it; callers show
     * it with setQuestion.
     */
    public void rollbackQuestion(ArrayList<PohonKeputusan> phkList) {
        qIndex = 0;
        pohonKeputusan = phkList.get(qIndex);
    }

    /**
     * Shows the node's symptom text as a question and loads its picture by looking up the drawable
     * whose name equals gambar_gejala.
     */
    public void setQuestion(PohonKeputusan phk) {

        ask.setText(phk.gejala + " ?");

        //mengambil id dari drawable berdasarkan nama file
        askgambar.setImageResource(getResources().getIdentifier(phk.gambar_gejala, "drawable", getPackageName()));
    }

    /**
     * For each of the variety's disease codes, in order, appends every entry of penyakit.json with
     * that code, so the result follows padi.penyakit and a repeated code adds the entry twice.
     */
    private ArrayList<PenyakitPadi> setRelatedPenyakit() {
        String[] ownPenyakit = padi.penyakit;
        allPenyakit = null;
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
     * Jackson maps the JSON array to PenyakitPadi objects and creates an ArrayList for the List
     * target type, which the assignment relies on.
     */
    private ArrayList<PenyakitPadi> initiatePenyakitData() throws JsonParseException, JsonMappingException, IOException {
        ObjectMapper mapper = new ObjectMapper();

        String jsonString = loadPenyakitJSONFromAsset();

        ArrayList<PenyakitPadi> penysPadiArr = mapper.readValue(jsonString,
                mapper.getTypeFactory().constructCollectionType(List.class, PenyakitPadi.class));

        return penysPadiArr;
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; returns
     * null if opening or reading throws.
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

    /**
     * Same loading as loadPenyakitJSONFromAsset, for the decision-tree asset in the
     * pohon_keputusan folder.
     */
    private String loadKeputusanJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("pohon_keputusan/pohonkeputusan.json");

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

    /**
     * Parses the tree JSON into its top-level nodes; deeper levels arrive nested in each node's
     * child list.
     */
    private ArrayList<PohonKeputusan> initiatePohonKeputusan() throws JsonParseException, JsonMappingException, IOException {
        ObjectMapper mapper = new ObjectMapper();

        String jsonString = loadKeputusanJSONFromAsset();

        ArrayList<PohonKeputusan> pohonKeputusan = mapper.readValue(jsonString,
                mapper.getTypeFactory().constructCollectionType(List.class, PohonKeputusan.class));

        return pohonKeputusan;
    }

    /**
     * The lifecycle hooks only log, so the position in the tree is kept across pause and resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d("onPause", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("onResume", "onResume");
    }
}
