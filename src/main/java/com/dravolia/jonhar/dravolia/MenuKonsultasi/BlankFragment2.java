/*
 * Shows a diagnosis result as a dialog for the disease-by-disease consultation. newInstance stores
 * both a PenyakitPadi and a title string in the arguments, onCreate copies them into penyakit and
 * judul, and onCreateView shows the disease name and a button leading to DetailPenyakitActivity.
 * Pressing that button dismisses the dialog, starts the detail screen with the disease and
 * finishes the calling activity.
 */
package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dravolia.jonhar.dravolia.R;

public class BlankFragment2 extends DialogFragment {
    private static final String PENYAKIT = "penyakit";

    TextView namaPenyakit;
    Button btDismiss, btDetail;
    PenyakitPadi penyakit;
    String judul;


    public BlankFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param penyakit Disease to display.
     * @param title Title stored in the arguments.
     * @return A new instance of fragment BlankFragment2.
     */
    public static BlankFragment2 newInstance(PenyakitPadi penyakit, String title) {
        BlankFragment2 fragment = new BlankFragment2();
        Bundle args = new Bundle();
        args.putParcelable(PENYAKIT,penyakit);
        // Stored under the literal "title" key, which onCreate reads back; a null title simply
        // yields a null judul.
        args.putString("title",title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments exist whenever the fragment was created by newInstance; onCreateView needs
            // penyakit, so that factory is the required way to build it.
            penyakit = getArguments().getParcelable(PENYAKIT);
            judul = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_blank, container, false);

        namaPenyakit = rootView.findViewById(R.id.penyakit);
        // Renders the disease name bold and in quotes below the fixed sentence, through
        // Html.fromHtml.
        namaPenyakit.setText(Html.fromHtml("Padi anda terindikasi terserang penyakit : <br><br>\"<b>"+penyakit.nama+"</b>\""));

        btDetail = rootView.findViewById(R.id.detail);
        btDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),DetailPenyakitActivity.class);
                Bundle mBundle=new Bundle();
                mBundle.putParcelable("penyakit",penyakit);
                i.putExtras(mBundle);
                // The dialog closes before the new activity starts, and finishing the host
                // activity afterwards removes the consultation screen from the back stack.
                dismiss();
                startActivity(i);
                getActivity().finish();
            }
        });

        // The dialog title is the fixed underlined heading, set on the Dialog that show() creates.
        getDialog().setTitle(Html.fromHtml("<u><h2>Hasil Diagnosa</h2></u>"));

        return rootView;
    }
}
