/*
 * Loads the rice varieties from the padi.json asset with Jackson and shows their names in a
 * spinner in the same order. Either consultation button opens the matching consultation screen,
 * with the selected Padi as the Parcelable extra "padiObj". The spinner position doubles as the
 * index into padiArr, which holds because the name list is filled from padiArr in one loop.
 */
package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dravolia.jonhar.dravolia.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose a rice variety of assets/padi.json and a consultation method. The chosen
 * Padi goes to the consultation as the extra "padiObj".
 */
public class KonsultasiActivity extends AppCompatActivity implements View.OnClickListener {

    Spinner spinnerPadi;
    List<Padi> padiArr = new ArrayList<Padi>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle("  Menu Konsultasi");

        // If reading fails, the stack trace is printed and padiArr keeps its empty initial list,
        // so the spinner shows no names.
        try {
            padiArr = initiatePadiData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<String> namaPadi = new ArrayList<String>();
        for (Padi padi : padiArr) {
            namaPadi.add(padi.nama);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, namaPadi);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPadi = findViewById(R.id.spinnerPadi);
        spinnerPadi.setAdapter(adapter);

        findViewById(R.id.btGejala).setOnClickListener(this);
        findViewById(R.id.btPenyakit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btGejala and btPenyakit get this listener; any view other than btGejala opens the
        // disease-based screen.
        Intent i = new Intent(this, v.getId() == R.id.btGejala
                ? KonsultasiBerdasarkanGejalaActivity.class : KonsultasiBerdasarkanPenyakitActivity.class);
        Bundle mBundle = new Bundle();
        // Requires a selection: getSelectedItemPosition is used directly as the index into
        // padiArr.
        mBundle.putParcelable("padiObj", padiArr.get(spinnerPadi.getSelectedItemPosition()));
        i.putExtras(mBundle);
        startActivity(i);
    }

    private List<Padi> initiatePadiData() throws IOException {
        // The collection type is built through the type factory because List.class alone carries
        // no element type, and Jackson needs that type to create Padi objects.
        ObjectMapper mapper = new ObjectMapper();
        // Jackson closes the asset stream once it is read.
        return mapper.readValue(getAssets().open("padi.json"),
                mapper.getTypeFactory().constructCollectionType(List.class, Padi.class));
    }
}
