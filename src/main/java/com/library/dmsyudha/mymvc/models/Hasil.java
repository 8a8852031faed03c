package com.library.dmsyudha.mymvc.models;

import java.util.ArrayList;

/**
 * Response of the staff search: the matching rows under the key "result".
 */
public class Hasil {
    /**
     * Filled by Gson from the "result" key; stays null when the reply has no such key.
     */
    private ArrayList<Result> result;

    public ArrayList<Result> getResult() {
        return result;
    }
}
