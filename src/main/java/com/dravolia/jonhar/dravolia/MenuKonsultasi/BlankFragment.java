/*
 * Shows a diagnosis result as a dialog: newInstance packs a PenyakitPadi into the fragment
 * arguments, onCreate reads it back into a field, and onCreateView renders the disease name and
 * wires the detail button. Pressing that button closes the dialog, opens DetailPenyakitActivity
 * with the same disease, and finishes the activity that showed the dialog.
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

public class BlankFragment extends DialogFragment {
    /**
     * Argument key shared by newInstance and onCreate; the detail Intent uses the same literal as
     * its extra key.
     */
    private static final String PENYAKIT = "penyakit";

    TextView namaPenyakit;
    Button btDismiss, btDetail;
    PenyakitPadi penyakit;
    String judul;


    public BlankFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param penyakit Disease to display.
     * @return A new instance of fragment BlankFragment.
     */
    public static BlankFragment newInstance(PenyakitPadi penyakit) {
        // Passing the disease through arguments rather than through a constructor lets the
        // framework hand it back when it recreates the fragment through the empty constructor.
        BlankFragment fragment = new BlankFragment();
        Bundle args = new Bundle();
        args.putParcelable(PENYAKIT,penyakit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            penyakit = getArguments().getParcelable(PENYAKIT);
            judul = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_blank, container, false);

        namaPenyakit = rootView.findViewById(R.id.penyakit);
        // Needs penyakit to have been set in onCreate, so the fragment must be built with
        // newInstance; the name is shown bold and in quotes after two line breaks.
        namaPenyakit.setText(Html.fromHtml("Padi anda terindikasi terserang penyakit : <br><br>\"<b>"+penyakit.nama+"</b>\""));

        btDetail = rootView.findViewById(R.id.detail);
        btDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),DetailPenyakitActivity.class);
                Bundle mBundle=new Bundle();
                mBundle.putParcelable("penyakit",penyakit);
                i.putExtras(mBundle);
                // Order matters: the dialog is dismissed, the detail screen started, and then the
                // host activity finished, so going back from the details skips the finished
                // consultation.
                dismiss();
                startActivity(i);
                getActivity().finish();
            }
        });

        // getDialog() is usable here because the fragment is displayed with show(), which gives it
        // a Dialog.
        getDialog().setTitle(Html.fromHtml("<u><h2>Hasil Diagnosa</h2></u>"));

        return rootView;
    }
}
