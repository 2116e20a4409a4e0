/*
 * Mutable record of seven string properties, filled once through the constructor and changeable
 * afterwards through each setter. Every getter returns its field exactly as last stored. No method
 * reads another field, so the values are independent of each other, and any mix of them, including
 * all null, is a valid state.
 */
package com.calririx.pbq.step.data.bean;

/**
 * Plain holder whose values are all strings, userLike included. Nothing is parsed or checked, so
 * null values pass straight through.
 */
public class ExReleaseData {

    private String userImageUrl;
    private String userName;
    private String imageOne;
    private String userAdd;
    private String userLike;
    private String userText;
    private String userContext;


    /**
     * All seven parameters share the String type, so passing them out of order still compiles.
     * Callers must follow this exact sequence, ending with userText then userContext, or values
     * land in the wrong fields without any error.
     */
    public ExReleaseData(String userImageUrl, String userName, String imageOne, String userAdd, String userLike, String userText, String userContext) {
        this.userImageUrl = userImageUrl;
        this.userName = userName;
        this.imageOne = imageOne;
        this.userAdd = userAdd;
        this.userLike = userLike;
        this.userText = userText;
        this.userContext = userContext;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImageOne() {
        return imageOne;
    }

    public void setImageOne(String imageOne) {
        this.imageOne = imageOne;
    }

    public String getUserAdd() {
        return userAdd;
    }

    public void setUserAdd(String userAdd) {
        this.userAdd = userAdd;
    }

    public String getUserLike() {
        return userLike;
    }

    public void setUserLike(String userLike) {
        this.userLike = userLike;
    }

    public String getUserText() {
        return userText;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }

    public String getUserContext() {
        return userContext;
    }

    public void setUserContext(String userContext) {
        this.userContext = userContext;
    }
}
