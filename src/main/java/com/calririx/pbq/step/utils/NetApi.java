package com.calririx.pbq.step.utils;

/**
 * Server addresses used by the app.
 */
public class NetApi {
    /**
     * Share page; the user's number is appended (QR payload).
     */
    public static final String urlShareIc = "https://api.stepapp.example/v1/share?no=";
    /**
     * Money tasks: GET with userid and kind (daily|newuser); "/finish" marks one done (POST userid, id).
     */
    public static final String urlRunTask = "https://api.stepapp.example/v1/RunTask";
}
