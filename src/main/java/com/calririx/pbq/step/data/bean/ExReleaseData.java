package com.calririx.pbq.step.data.bean;

/**
 * Plain holder whose values are all strings, UserLike included. Nothing is parsed or checked, so
 * null values pass straight through.
 */
public class ExReleaseData {

    private String UserImageUrl;
    private String UserName;
    private String ImageOne;
    private String UserAdd;
    private String UserLike;
    private String UserText;
    private String UserContext;


    /**
     * This is the only constructor. It takes all seven values in field order, and there is no
     * no-argument form.
     */
    public ExReleaseData(String userImageUrl, String userName, String imageOne, String userAdd, String userLike, String userText, String userContext) {
        UserImageUrl = userImageUrl;
        UserName = userName;
        ImageOne = imageOne;
        UserAdd = userAdd;
        UserLike = userLike;
        UserText = userText;
        UserContext = userContext;
    }

    public String getUserImageUrl() {
        return UserImageUrl;
    }

    /**
     * Where the parameter shares the field's name, this. is required, or the assignment would only
     * change the parameter.
     */
    public void setUserImageUrl(String UserImageUrl) {
        this.UserImageUrl = UserImageUrl;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getImageOne() {
        return ImageOne;
    }

    public void setImageOne(String ImageOne) {
        this.ImageOne = ImageOne;
    }

    public String getUserAdd() {
        return UserAdd;
    }

    public void setUserAdd(String UserAdd) {
        this.UserAdd = UserAdd;
    }

    public String getUserLike() {
        return UserLike;
    }

    public void setUserLike(String UserLike) {
        this.UserLike = UserLike;
    }

    public String getUserText() {
        return UserText;
    }

    public void setUserText(String userText) {
        UserText = userText;
    }

    public String getUserContext() {
        return UserContext;
    }

    public void setUserContext(String userContext) {
        UserContext = userContext;
    }
}
