/*
 * Shows the signed-in user's biodata page in a WebView, and reloads it when the user pulls down or
 * taps the floating button. onCreateView inflates the layout, and initViews wires the views and
 * listeners. After that, onViewCreated reads the username from the activity's preferences and
 * loads the page, so the WebView and its settings exist before any URL is loaded. The swipe
 * spinner is switched on in initViews and cleared right after the first loadUrl call. During
 * reloads, a WebChromeClient drives the spinner from page progress.
 */
package com.library.dmsyudha.mymvc.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.dmsyudha.mymvc.Constants;
import com.library.dmsyudha.mymvc.R;

public class FragmentA extends Fragment implements View.OnClickListener {
    private AppCompatButton btn_bio,btn_logout,btn_cari,btn_cari2;
    private SharedPreferences pref;
    private WebView webview;
    private SwipeRefreshLayout mySwipeRefreshLayout;
    private ProgressDialog progress1;
    private ProgressBar progress;
    private TextView tv_name,tv_email,tv_message;
    private EditText etNIP;
    private TextInputLayout nip;
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_a,container,false);
        initViews(view);
        return view;
    }
    @Override
    public void onViewCreated(View view,Bundle savedInstanceState){
        // The activity's own private preference file, where the username is stored.
        pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        // Makes the WebView open the page fully zoomed out, so its width fits the view.
        webview.getSettings().setLoadWithOverviewMode(true);
        // %22 is a percent-encoded double quote, so the json parameter reads {"nip":"<username>"};
        // with no stored username the nip value is empty.
        webview.loadUrl(Constants.BASE_URL3 + "index.php?username=YOUR_API_USERNAME&api_key=YOUR_API_KEY&app=simpeg&module=cetakBioPeg&action=read&json={%22nip%22:%22"+pref.getString(Constants.USERNAME,"")+"%22}");
        mySwipeRefreshLayout.setRefreshing(false);
    }
    private void initViews(View view){
        final FloatingActionButton fab = view.findViewById(R.id.fab);
        mySwipeRefreshLayout = view.findViewById(R.id.swipeContainer);
        webview = view.findViewById(R.id.webview);
        // Set here, before onViewCreated calls loadUrl, so scripts already run on the first page.
        webview.getSettings().setJavaScriptEnabled(true);
        // The spinner shows from creation until onViewCreated clears it.
        mySwipeRefreshLayout.setRefreshing(true);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap installs a new client that replaces the earlier one. Any progress above
                // 0 shows the spinner and 100 hides it: 40 keeps it on, and 100 turns it off.
                webview.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress > 0) {
                            mySwipeRefreshLayout.setRefreshing(true);
                        }
                        if (newProgress >= 100) {
                            mySwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
                // reload repeats the current URL, the query built in onViewCreated, so the
                // username is not read again.
                webview.reload();
            }
        });
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                webview.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress > 0) {
                            mySwipeRefreshLayout.setRefreshing(true);
                        }
                        if (newProgress >= 100) {
                            mySwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
                webview.reload();
            }
        });
    }



    @Override
    public void onClick(View v) {
        pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        switch (v.getId()){
        }
    }

}
