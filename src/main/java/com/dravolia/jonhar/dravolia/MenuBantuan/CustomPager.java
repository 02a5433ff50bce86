/*
 * Builds one page of the help screen, chosen by an integer page index. create() stores the index
 * in the fragment's arguments. onCreateView reads it back, sets a heading and loads a bundled HTML
 * file from the app's assets into the WebView. Each index from 0 to 5 has its own heading and
 * file. Any other index leaves the inflated layout as it is.
 */
package com.dravolia.jonhar.dravolia.MenuBantuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravolia.jonhar.dravolia.R;

public class CustomPager extends Fragment
{

    public static final String PAGE = "page";
    TextView textView12;
    ViewGroup viewGroup;
    WebView webView12;

    /**
     * Instances should come from here rather than the bare constructor, because onCreateView calls
     * getArguments() and expects PAGE in the bundle.
     */
    public static CustomPager create(int page)
    {
        CustomPager customPager = new CustomPager();
        Bundle data = new Bundle();
        data.putInt(PAGE, page);
        customPager.setArguments(data);
        return customPager;
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }


    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        viewGroup = (ViewGroup)inflater.inflate(R.layout.cobabantuan_layout, container, false);
        textView12 = viewGroup.findViewById(R.id.textView12);
        webView12 = viewGroup.findViewById(R.id.webView12);

        // The page index comes from the argument bundle, so the selected page survives the
        // fragment being recreated.
        int page = getArguments().getInt(PAGE);
        switch(page)
        {
            case 0:
                textView12.setText("ICON APLIKASI");
                webView12.loadUrl("file:///android_asset/html/bantuan1.html");
                break;
            case 1:
                textView12.setText("MENU UTAMA");
                webView12.loadUrl("file:///android_asset/html/bantuan11.html");
                break;
            case 2:
                textView12.setText("MENU DAFTAR PENYAKIT");
                webView12.loadUrl("file:///android_asset/html/bantuan2.html");
                break;
            case 3:
                textView12.setText("MENU KONSULTASI");
                webView12.loadUrl("file:///android_asset/html/bantuan3.html");
                break;
            case 4:
                textView12.setText("MENU BANTUAN");
                webView12.loadUrl("file:///android_asset/html/bantuan4.html");
                break;
            case 5:
                textView12.setText("MENU TENTANG");
                webView12.loadUrl("file:///android_asset/html/bantuan5.html");
                break;
            // An index outside 0 to 5 sets no text and loads no URL, so the page shows the
            // layout's defaults.
            default:
                break;
        }
        return viewGroup;
    }
}
