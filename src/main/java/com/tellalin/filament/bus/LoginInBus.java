/*
 * Immutable event; the login code is fixed at construction and read through getLogin.
 */
package com.tellalin.filament.bus;

/**
 * Login state change: 1 logged in, 2 logged out, 3 profile changed.
 */
public class LoginInBus {

    private final int login;

    public LoginInBus(int login) {
        this.login = login;
    }

    public int getLogin() {
        return login;
    }
}
