/*
 * Shows the home screen, whose four image buttons each open a different menu activity. onCreate
 * binds the buttons to this activity as their shared click listener. onClick swaps the pressed
 * button's background to a "_line" drawable and starts the matching activity. onResume puts every
 * button back to its normal drawable when the screen returns. Back does not close the app at once;
 * it first asks for confirmation in a dialog.
 */
package com.dravolia.jonhar.dravolia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.dravolia.jonhar.dravolia.MenuBantuan.BantuanActivity;
import com.dravolia.jonhar.dravolia.MenuDaftarPenyakit.PenyakitPadiActivity;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.KonsultasiActivity;
import com.dravolia.jonhar.dravolia.MenuTentang.TentangActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    ImageButton btDataPenyakit;
    ImageButton btKonsultasi;
    ImageButton btBantuan;
    ImageButton btTentang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btDataPenyakit = findViewById(R.id.bt_data_penyakit);
        btDataPenyakit.setOnClickListener(this);

        btKonsultasi = findViewById(R.id.bt_konsultasi);
        btKonsultasi.setOnClickListener(this);

        btBantuan = findViewById(R.id.bt_bantuan);
        btBantuan.setOnClickListener(this);

        btTentang = findViewById(R.id.bt_tentang);
        btTentang.setOnClickListener(this);

    }

    @Override
    public void onClick(View v){
        Intent i = null;
        int vId = v.getId();
        switch (vId){

            case R.id.bt_data_penyakit :
                // Each case changes only the clicked button's background, giving it a highlighted
                // look until onResume resets it.
                v.setBackgroundResource(R.drawable.data_line);
                i = new Intent(this,PenyakitPadiActivity.class);
                break;

            case R.id.bt_konsultasi :
                v.setBackgroundResource(R.drawable.konsultasi_line);
                i = new Intent(this,KonsultasiActivity.class);
                break;

            case R.id.bt_bantuan :
                v.setBackgroundResource(R.drawable.bantuan_line);
                i = new Intent(this,BantuanActivity.class);
                break;

            case R.id.bt_tentang :
                v.setBackgroundResource(R.drawable.tentang_line);
                i = new Intent(this,TentangActivity.class);
                break;
            default:
                break;
        }

        if (i != null) {
            startActivity(i);
        }
    }

    @Override
    public void onBackPressed(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setMessage("Anda yakin akan menutup aplikasi?");
        // The positive slot carries the "Tidak" label and only dismisses the dialog, so the app
        // stays open.
        alertDialogBuilder.setPositiveButton("Tidak",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int arg1) {
                        dialog.dismiss();
                    }
                });
        // The negative slot carries the "Ya" label, and only this button finishes MainActivity.
        alertDialogBuilder.setNegativeButton("Ya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MainActivity.this.finish();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Runs on the first display and again on every return from a menu activity, clearing the
     * "_line" highlight that onClick set.
     */
    public void onResume(){
        super.onResume();



        btBantuan.setBackgroundResource(R.drawable.bantuan);
        btTentang.setBackgroundResource(R.drawable.tentang);
        btKonsultasi.setBackgroundResource(R.drawable.konsultasi);
        btDataPenyakit.setBackgroundResource(R.drawable.data_penyakit);



    }
}
