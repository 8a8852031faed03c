package com.library.dmsyudha.mymvc.models;

/**
 * Body posted to API.php; Gson writes the fields under these names.
 */
public class ServerRequest {
    /**
     * Never read back, only serialised, so renaming a field changes the JSON the server receives.
     */
    private String operation, username, password;

    public ServerRequest(String operation, String username, String password) {
        this.operation = operation;
        this.username = username;
        this.password = password;
    }
}
