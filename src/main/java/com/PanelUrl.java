/*
 * Exposes a mutable public static base URL string for panel API requests.
 */
package com;

public class PanelUrl {
    public static String _panelUrl = "https://panel.example/ibo/api/";

}
