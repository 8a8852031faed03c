/*
 * Holds three String values, result, message and session_id, exposed only through getters;
 * getSession returns session_id.
 */
package com.library.dmsyudha.mymvc.models;

public class ServerResponse {
    private String result, message, session_id;
    public String getResult() {
        return this.result;
    }
    public String getMessage() {
        return this.message;
    }
    public String getSession() {
        return this.session_id;
    }
}
