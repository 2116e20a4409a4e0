package com.calririx.pbq.step.utils;

/**
 * Server addresses used by the app.
 */
public class NetApi {
    /**
     * Share page; the user's number is appended (QR payload).
     */
    public static final String urlShareIc = "https://api.stepapp.example/v1/share?no=";
}
