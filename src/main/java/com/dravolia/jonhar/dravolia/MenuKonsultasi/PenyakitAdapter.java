package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravolia.jonhar.dravolia.R;

import java.util.List;

/**
 * Rows of the disease list: each disease's gambar and nama. Like ArrayAdapter, it keeps and edits
 * the very list it is given.
 */
public class PenyakitAdapter extends ArrayAdapter<PenyakitPadi> {

    public PenyakitAdapter(Context context, int resource, List<PenyakitPadi> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_penyakit, parent, false);
        }
        PenyakitPadi penyakit = getItem(position);

        ((TextView) row.findViewById(R.id.nama)).setText(penyakit.nama);
        //mengambil id dari drawable berdasarkan nama file
        ((ImageView) row.findViewById(R.id.gambar)).setImageResource(getContext().getResources()
                .getIdentifier(penyakit.gambar, "drawable", getContext().getPackageName()));
        return row;
    }
}
