/*
 * Shared string constants: server base URLs, a log tag, request operation names, a success marker,
 * and the keys for stored login state.
 */
package com.library.dmsyudha.mymvc;

public class Constants {

    //base URL
    public static final String BASE_URL = System.getProperty("mymvc.base_url", "https://hr.example/mobile/");
    public static final String BASE_URL2 = "https://hr.example/_i.php/getPegawaiList_/";
    /**
     * FragmentB gives this to Retrofit as its base URL, which Retrofit requires to end in a slash;
     * the relative paths joined to it start without one.
     */
    public static final String BASE_URL3 = System.getProperty("mymvc.base_url3", "https://api.example/");

    public static final String TAG = "appdev";
    //request operan
    public static final String LOGIN_OPERAN = "login"; //untuk ngecek user
    public static final String LOGOUT_OPERAN = "logout";
    public static final String SESSION_OPERAN = "checksession"; //untuk ngecek session

    public static final String SUCCESS = "berhasil";

    /**
     * FragmentA reads the stored username under this key to build its biodata query.
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String SESSION_ID = "session_id";
    public static final String IS_LOGGED_OUT = "isLoggedOut";
    public static final String IS_LOGGED_IN = "isLoggedIn";
}
