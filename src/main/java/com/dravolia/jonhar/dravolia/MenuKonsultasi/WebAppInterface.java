/*
 * Connects a WebView page to the app's native glossary. When the page calls showDialog, it passes
 * a term. getDesc maps that term to a string resource, and a GlosaryDialogFragment is then shown
 * on the hosting activity's support FragmentManager. The class needs its Context to be an
 * AppCompatActivity, because showDialog casts it to reach the FragmentManager.
 */
package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.dravolia.jonhar.dravolia.GlosaryDialogFragment;
import com.dravolia.jonhar.dravolia.R;

public class WebAppInterface {
    /**
     * Used both to read string resources and, after a cast, as the activity that hosts the dialog.
     */
    Context mContext;

    /** Instantiate the interface and set the context */
    WebAppInterface(Context c) {
        mContext = c;
    }

    /** Show a glossary dialog for the term clicked in the web page */
    @JavascriptInterface
    public void showDialog(String term) {
        Log.d("GLOSARY", term);
        String desc = getDesc(term);
        Log.d("GLOSARY_DESC", desc);
        // A Context that is not an AppCompatActivity throws ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) mContext;
        FragmentManager fm = activity.getSupportFragmentManager();
        GlosaryDialogFragment dialogFragment = GlosaryDialogFragment.newInstance(term, desc);
        // The term doubles as the fragment tag, so the dialog can later be found by that same
        // term.
        dialogFragment.show(fm,term);
    }

    /** Returns the glossary description for a term, or an empty string if unknown */
    private String getDesc(String term) {
        // A term that matches no case returns this empty string, and the dialog is still shown
        // with a blank description.
        String strDesc = "";
        // A String switch matches by equals, so case and spacing must be exact: "Fungisida" falls
        // through to the empty result. A null term throws NullPointerException.
        switch (term){
            case "Trifenil timah hidroksida" :
                strDesc =  mContext.getResources().getString(R.string.glosary_Trifenil_timah_hidroksida);
                break;
            case "fungisida" :
                strDesc =  mContext.getResources().getString(R.string.glosary_fungisida);
                break;
            case "varietas tahan" :
                strDesc =  mContext.getResources().getString(R.string.glosary_varietas_tahan);
                break;
            case "benomyl" :
                strDesc =  mContext.getResources().getString(R.string.glosary_benomyl);
                break;
            case "sanitasi lahan" :
                strDesc =  mContext.getResources().getString(R.string.glosary_sanitasi_lahan);
                break;
            case "carbendazim" :
                strDesc =  mContext.getResources().getString(R.string.glosary_carbendazim);
                break;
            case "gulma" :
                strDesc =  mContext.getResources().getString(R.string.glosary_gulma);
                break;
            case "inokulum" :
                strDesc =  mContext.getResources().getString(R.string.glosary_inokulum);
                break;
            case "validamycin" :
                strDesc =  mContext.getResources().getString(R.string.glosary_validamycin);
                break;
            case "karbofuran" :
                strDesc =  mContext.getResources().getString(R.string.glosary_karbofuran);
                break;
        }
        return strDesc;
    }
}
