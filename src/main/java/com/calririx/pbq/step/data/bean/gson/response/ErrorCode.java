package com.calririx.pbq.step.data.bean.gson.response;

/**
 * The error and message of a reply envelope, e.g. {"error":404,"message":"Not Found Data"}.
 */
public class ErrorCode {
    private int error;
    private String message;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
