/*
 * Builds a closable alert dialog for one glossary entry: newInstance stores the term and its text
 * in the fragment's arguments, and onCreateDialog reads them back as the dialog's title and
 * message.
 */
package com.dravolia.jonhar.dravolia;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Shows a glossary term as the title and its description, with a button that closes it.
 */
public class GlosaryDialogFragment extends DialogFragment {
    private static final String TITLE = "title";
    private static final String DESC = "desc";

    /**
     * Passing the values through setArguments rather than fields lets them survive the fragment
     * being recreated, because Android restores a fragment's arguments.
     */
    public static GlosaryDialogFragment newInstance(String title, String desc) {
        GlosaryDialogFragment fragment = new GlosaryDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESC, desc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(TITLE))
                .setMessage(getArguments().getString(DESC))
                .setPositiveButton("Tutup", null)
                .create();
    }
}
