/*
 * Lists rice diseases read from the asset penyakit.json and lets the user filter them by name.
 * Jackson parses the JSON into a list of PenyakitPadi, which backs a PenyakitAdapter on the
 * ListView. Tapping a row passes that disease as a Parcelable to DetailPenyakitActivity. The
 * search action toggles isSearchOpened and swaps the action bar between its title and a custom
 * search bar. Every edit or IME search action re-parses the JSON, filters it by the typed text and
 * refills the adapter. Closing the search bar reloads the full list.
 */
package com.dravolia.jonhar.dravolia.MenuDaftarPenyakit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.DetailPenyakitActivity;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.PenyakitAdapter;
import com.dravolia.jonhar.dravolia.MenuKonsultasi.PenyakitPadi;
import com.dravolia.jonhar.dravolia.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PenyakitPadiActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    PenyakitAdapter penyakitAdapter;
    ListView listView;

    /**
     * penyakitArr is the list given to the adapter and used by onItemClick. penyakitArrFiltered
     * holds the result of the latest search.
     */
    private List<PenyakitPadi> penyakitArr, penyakitArrFiltered;
    /**
     * Set in onPrepareOptionsMenu. handleMenuSearch relies on it already being assigned when it
     * swaps the icon.
     */
    private MenuItem mSearchAction;
    private boolean isSearchOpened;
    private EditText edtSearch;
    private String mSearchQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penyakit_padi);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle(" Daftar Penyakit Padi");
        // A parse or read failure is only logged, so the screen still opens.
        try {
            initiateData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        penyakitAdapter = new PenyakitAdapter(PenyakitPadiActivity.this,0,penyakitArr);

        listView = findViewById(R.id.list_penyakit);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        listView.setAdapter(penyakitAdapter);
        listView.setOnItemClickListener(this);



    }

    private void initiateData() throws IOException{

        penyakitArr = assignPenyakit();
        // Both fields point at the same list object until the first search assigns a new one.
        penyakitArrFiltered = penyakitArr;

        // initialize boolean value
        isSearchOpened = false;

        // initialize string
        mSearchQuery = "";

    }


    private List<PenyakitPadi> assignPenyakit() throws JsonParseException, JsonMappingException, IOException {
        //read json file data to String
        String jsonData = loadJSONFromAsset();
        //create ObjectMapper instance
        ObjectMapper objectMapper = new ObjectMapper();
        //convert json string to object
        List<PenyakitPadi> penyakitList =objectMapper.readValue(
                jsonData,
                objectMapper.getTypeFactory().constructCollectionType(List.class, PenyakitPadi.class)
        );

        return penyakitList;
    }

    /**
     * Reads the whole asset in one go, sizing the buffer from available(), and decodes it as
     * UTF-8. It returns null if the file cannot be opened or read.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("penyakit.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
        }

        catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mSearchAction = menu.findItem(R.id.action_search);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    /**
     * The position is looked up in penyakitArr and wrapped under the key "penyakit", which the
     * detail activity reads.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this,DetailPenyakitActivity.class);

        Bundle mBundle = new Bundle();
        mBundle.putParcelable("penyakit",penyakitArr.get(position));

        i.putExtras(mBundle);

        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;

        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id) {

                /*
                 action with ID action_search was selected
              */
            case R.id.action_search:
                // Returns true even if reloading the list fails, so the click is always consumed.
                try {
                    handleMenuSearch();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                result = true;
                break;

                /*
               any other entry: delegate it to the superclass.
               */
            default:

                result = super.onOptionsItemSelected(item);

                break;
        }


        return result;
    }


    /**
     * Toggles the search UI, and isSearchOpened decides the direction. Closing hides the keyboard,
     * restores the title, reloads every record from JSON and sets the icon back to search. Opening
     * installs the search_bar custom view, wires its EditText, focuses it, forces the keyboard up
     * and sets the icon to clear.
     */
    protected void handleMenuSearch() throws IOException
    {
        ActionBar action = getSupportActionBar();

        if (isSearchOpened)
        {
            action.setDisplayShowCustomEnabled(false); // disable a custom search bar
            action.setDisplayShowTitleEnabled(true);
          action.setDisplayHomeAsUpEnabled(true);

            // The keyboard can only be hidden through a focused view's window token. With no
            // focus, this step is skipped.
            View viewV = getCurrentFocus();
            if (viewV != null) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(viewV.getWindowToken(), 0);
            }

            // update the list to show all of the recordsets
            PenyakitAdapter adapter = getListAdapter();
            adapter.clear();
            adapter.addAll(assignPenyakit());
            adapter.notifyDataSetChanged();

            mSearchAction.setIcon(ContextCompat.getDrawable(this,R.drawable.ic_search_24dp));

            isSearchOpened = false;
        }
        else
        {

            action.setDisplayShowCustomEnabled(true);
            action.setCustomView(R.layout.search_bar);
            action.setDisplayShowTitleEnabled(false);
          action.setDisplayHomeAsUpEnabled(false);

            edtSearch = action.getCustomView().findViewById(R.id.edtSearch);

            // afterTextChanged runs doSearch on every edit, including deletions, so the list
            // tracks the text as it is typed.
            edtSearch.addTextChangedListener(new TextWatcher(){

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.d("onTextChanged", edtSearch.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.d("afterTextChanged", edtSearch.getText().toString());
                    try {
                        doSearch();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean result = false;

                    if(actionId == EditorInfo.IME_ACTION_SEARCH){
                        try {
                            doSearch();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        result =  true; // consume.
                    }
                    return result;
                }
            });

            edtSearch.requestFocus();

            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the keyboard open, because requestFocus on a view inside the action bar may
            // not show it by itself.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
            imm.showSoftInput(edtSearch,InputMethodManager.SHOW_IMPLICIT);

            // change the icon for the action button
            mSearchAction.setIcon(ContextCompat.getDrawable(this,R.drawable.ic_clear_24dp));

            isSearchOpened = true;
        }
    }

    private PenyakitAdapter getListAdapter()
    {
        return (PenyakitAdapter)listView.getAdapter();
    }

    @Override
    public void onBackPressed() {
        // close an open search bar before leaving the screen

        if (isSearchOpened) {

            try {
                handleMenuSearch();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        super.onBackPressed();
    }

    /**
     * Re-parses the JSON on each call rather than filtering the current adapter contents. Because
     * of this, a shorter query can bring back rows that a longer query removed.
     */
    private void doSearch() throws IOException
    {
        Log.d("rsArrCount", String.valueOf(assignPenyakit().size()));

        PenyakitAdapter adapter = getListAdapter();

        // get the search query
        mSearchQuery = edtSearch.getText().toString();

        // perform the search
        penyakitArrFiltered = performSearch(assignPenyakit(),mSearchQuery);

        adapter.clear();

        if (penyakitArrFiltered != null)
        {

            for (PenyakitPadi rsObj : penyakitArrFiltered) {

                // Inserting at the current count appends each match, so the order from the JSON
                // file is kept.
                adapter.insert(rsObj, this.getListAdapter().getCount());
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Does a case-insensitive substring match on getNama(). For example, the query "BLAS" becomes
     * "blas" and matches a name such as "Blas Daun", whose lowercase form "blas daun" contains it.
     * An empty query matches every entry, since every string contains "".
     */
    private ArrayList<PenyakitPadi> performSearch(List<PenyakitPadi> rs, String query) {

        ArrayList<PenyakitPadi> rsFiltered = new ArrayList<PenyakitPadi>();

        for (PenyakitPadi rsv : rs) {

            String content = rsv.getNama().toLowerCase();

            if (content.contains(query.toLowerCase())) {

                rsFiltered.add(rsv);
            }
        }

        return rsFiltered;
    }
}
