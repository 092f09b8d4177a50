/*
 * Holds the mutable base URL that the web views append page names to.
 */
package com.telrelor.Config;

public class xtapi {
    public static String mApiUrl = "https://panel.example/ibo/api/";
}
