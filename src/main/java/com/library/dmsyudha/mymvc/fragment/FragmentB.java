/*
 * Searches employees by a typed keyword and shows the matches in a grid; tapping a tile opens a
 * dialog with that employee's short biodata page. initViews wires the button and the grid. onClick
 * checks the field and hides the keyboard, then searchPegawai builds a Retrofit client, escapes
 * the keyword and queues the GET. The reply replaces the shared result list and the grid adapter,
 * and sets the warning text. The grid's click listener reads that same list, so a tapped position
 * indexes what the latest reply returned.
 */
package com.library.dmsyudha.mymvc.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.library.dmsyudha.mymvc.Constants;
import com.library.dmsyudha.mymvc.R;
import com.library.dmsyudha.mymvc.RequestGetInterface;
import com.library.dmsyudha.mymvc.models.Hasil;
import com.library.dmsyudha.mymvc.models.Result;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentB extends Fragment implements View.OnClickListener {
    private AppCompatButton btn_cari2;
    private TextInputLayout nip;
    private WebView webview;
    private SharedPreferences pref;
    private int myLastVisiblePos;
    private boolean mIsScrollingUp;
    /**
     * Page number sent as hal with each search; every search in this class sends 1.
     */
    private static int halaman=1;
    private boolean isClicked = true;
    private SwipeRefreshLayout mySwipeRefreshLayout;
    private ProgressDialog progress1;
    private ProgressBar progress;
    public EditText etNIP;
    private GridView gridV;
    private TextView tv_warn;
    /**
     * Static, so all instances share it; initViews replaces it with an empty list, and each reply
     * that has a body replaces it again.
     */
    private static ArrayList<Result> result;

    private GridAdapter adapter;
    private AlertDialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_b, container, false);
        initViews(view);
        return view;
    }
    /**
     * Builds, but does not show, a dialog whose custom view holds a WebView, and points that
     * WebView at the short biodata of the employee at position in hasil. The webview field is
     * repointed to this dialog's WebView, and the caller calls show.
     */
    private MaterialDialog showDialog(final ArrayList<Result> hasil, int position){

        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.pop_up, true)
                .positiveText("Close")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        webview = dialog.getCustomView().findViewById(R.id.webviewww);
        webview.getSettings().setJavaScriptEnabled(true);
        // Opens the page at 150 percent zoom.
        webview.setInitialScale(150);
        // The %22 quotes wrap the nip as {"nip":"..."}; the nip is inserted exactly as the server
        // returned it.
        webview.loadUrl(Constants.BASE_URL3 + "index.php?username=YOUR_API_USERNAME&api_key=YOUR_API_KEY&app=simpeg&module=cetakBioPegSingkat&action=read&json={%22nip%22:%22"+hasil.get(position).getNip()+"%22}");

        return dialog;
    }
    private void initViews(View view){
        btn_cari2 = view.findViewById(R.id.btn_cari2);
        nip = view.findViewById(R.id.NIP);
        etNIP =  view.findViewById(R.id.etNIP);
        btn_cari2.setOnClickListener(this);
        gridV = view.findViewById(R.id.gridView);
        // A fresh empty list replaces whatever an earlier instance left in the static field.
        result = new ArrayList<>();
        tv_warn = view.findViewById(R.id.warn);
        tv_warn.setVisibility(View.GONE);

        gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts tiles in the adapter built from result, so it indexes the same
                // list the dialog reads.
                showDialog(result,position).show();
            }
        });

    }
    @Override
    public void onClick(View v) {
        pref = getActivity().getPreferences(Context.MODE_PRIVATE);

        switch (v.getId()){

            case R.id.btn_cari2:

                // An empty field gets a prompt instead of a request; text made only of spaces
                // still starts a search.
                if(etNIP.getText().toString().equals("")){
                    Snackbar.make(getView(),"Isi terlebih dahulu",Snackbar.LENGTH_SHORT).show();
                }else {
                    //hide keyboard
                    final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Closes the soft keyboard for this window before the request is queued.
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

                    searchPegawai(etNIP.getText().toString(), halaman);
                }

                break;
        }

    }

    private void searchPegawai(String NIP, final int hal){
        // A new OkHttp client and Retrofit instance are built for every search.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // request URLs carry the API key, so they are not logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.addInterceptor(logging);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL3)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        final RequestGetInterface service = retrofit.create(RequestGetInterface.class);

        // escape the keyword for the JSON string, then for the query string
        String keyword = NIP.replace("\\", "\\\\").replace("\"", "\\\"");
        try {
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch is not expected to run.
            throw new AssertionError(e);
        }

        // The whole path and query go through @Url and resolve against BASE_URL3. %7B and %7D are
        // braces, so the json parameter reads {"cari":"<keyword>","hal":"<page>"}.
        Call<Hasil> call = service.getPegawaiList("index.php?username=YOUR_API_USERNAME&api_key=YOUR_API_KEY&app=simpeg&module=getPegawaiList_&action=read&json=%7B%22cari%22:%22"+keyword+"%22,%22hal%22:%22"+hal+"%22%7D");
        // The request runs in the background; on Android, Retrofit delivers these callbacks on the
        // main thread, so they can touch the views directly.
        call.enqueue(new Callback<Hasil>() {
            @Override
            public void onResponse(Call<Hasil> call, Response<Hasil> response) {
                // An error status or unparsable body gives a null body; the previous grid and
                // warning stay. A reply that arrives after the view is gone is dropped.
                if (response.body() == null || getView() == null) {
                    return;
                }
                // Replaces the static list that the grid's click listener reads.
                result = response.body().getResult();
                Log.e("hasil", "onResponse: "+result);
                adapter = new GridAdapter(getContext(), result);
                gridV.setAdapter(adapter);

                // Exactly 9 results counts as a capped reply, and the user is asked for a narrower
                // keyword. 0 shows a no-results note, and 1 to 8 hide the warning. A count above 9
                // leaves the warning as it was.
                if(response.body().getResult().size()==9){
                    tv_warn.setText("Hanya menampilkan 9 hasil, silahkan masukkan kata kunci yang lebih spesifik.");
                    tv_warn.setVisibility(View.VISIBLE);
                }else if(response.body().getResult().size()==0){
                    tv_warn.setText("Tidak ada hasil.");
                    tv_warn.setVisibility(View.VISIBLE);
                }else if(response.body().getResult().size()<9){
                    tv_warn.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<Hasil> call, Throwable t) {
                Log.d(Constants.TAG, "failed");
                // Shown only while the fragment's view is there; a failure after it is gone is dropped.
                if (getView() != null) {
                    Snackbar.make(getView(),t.getLocalizedMessage(),Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

}
