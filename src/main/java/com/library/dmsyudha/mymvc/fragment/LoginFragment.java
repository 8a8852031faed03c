/*
 * Reads NIP and password from its layout and refuses empty fields with a Snackbar. Otherwise it
 * posts a ServerRequest, through Retrofit with Gson, to Constants.BASE_URL. When the reply's
 * result equals Constants.SUCCESS, it writes the username, session id and logged-in flag into the
 * host activity's private preferences, which MainActivity.onCreate reads, and then calls showTabs.
 * Any other result shows the server's message. The reply handler casts the host to MainActivity,
 * so the fragment works only inside that activity.
 */
package com.library.dmsyudha.mymvc.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.library.dmsyudha.mymvc.Constants;
import com.library.dmsyudha.mymvc.MainActivity;
import com.library.dmsyudha.mymvc.R;
import com.library.dmsyudha.mymvc.RequestInterface;
import com.library.dmsyudha.mymvc.models.ServerRequest;
import com.library.dmsyudha.mymvc.models.ServerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Signs a user in with NIP and password; on success stores the session and opens the tabs.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {
    private AppCompatButton btn_login;
    private EditText et_username, et_password;
    /**
     * Set in onClick before any request is sent, and read later by the reply handler when it
     * stores the session.
     */
    private SharedPreferences pref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_login, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        btn_login = view.findViewById(R.id.btn_login);
        et_username = view.findViewById(R.id.et_username);
        et_password = view.findViewById(R.id.et_password);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        pref = getActivity().getPreferences(Context.MODE_PRIVATE);

        switch (v.getId()){

            case R.id.btn_login:

                String username = et_username.getText().toString();
                String password = et_password.getText().toString();
                // Only exactly empty text is refused here; a field of spaces is sent to the server
                // as typed.
                if(username.equals("") || password.equals("")){
                    Snackbar.make(getView(),"Isi terlebih dahulu",Snackbar.LENGTH_SHORT).show();
                }else {
                    loginProcess(username, password);
                }

                break;
        }

    }

    private void loginProcess(final String username, String password){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RequestInterface requestInterface = retrofit.create(RequestInterface.class);

        Call<ServerResponse> call = requestInterface.operation(new ServerRequest(Constants.LOGIN_OPERAN, username, password));
        // enqueue returns at once and Retrofit on Android runs these callbacks later on the main
        // thread, so the click handler ends before any reply arrives.
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse resp = response.body();
                // Retrofit gives a null body for a non-2xx status or an empty reply, and in that
                // case nothing is shown to the user.
                if (resp == null) {
                    return;
                }
                // Calling equals on the constant also treats a missing result as a failure.
                if(Constants.SUCCESS.equals(resp.getResult())){
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(Constants.USERNAME, username);
                    editor.putString(Constants.SESSION_ID, resp.getSession());
                    editor.putBoolean(Constants.IS_LOGGED_IN, true);
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // showTabs, and any new activity in this process, already see the flag.
                    editor.apply();
                    ((MainActivity) getActivity()).showTabs();
                }else {
                    Snackbar.make(getView(),resp.getMessage(),Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.d(Constants.TAG, "failed");
                Snackbar.make(getView(),t.getLocalizedMessage(),Snackbar.LENGTH_SHORT).show();
            }
        });
    }

}
