/*
 * Holds one health article entry as six strings, all set by the constructor and changed through
 * plain getters and setters. HealthAdapter reads the title, user name, read count and image to
 * build a list row. The url and number are carried along with the entry, but that adapter does not
 * read them.
 */
package com.calririx.pbq.step.data;

public class HealthData {
    private String healthTitle;
    private String healthUserName;
    /**
     * Stored as text rather than a number, so HealthAdapter joins it to its suffix without any
     * conversion.
     */
    private String healthRead;
    /**
     * Passed unchanged to Glide's load call when a row is bound.
     */
    private String healthImage;
    private String healthUrl;
    private String healthNo;

    /**
     * Arguments are assigned in the same order as the fields: title, user name, read count, image,
     * url, then article no.
     */
    public HealthData( String healthTitle, String healthUserName, String healthRead, String healthImage, String healthUrl, String healthNo) {
        this.healthTitle = healthTitle;
        this.healthUserName = healthUserName;
        this.healthRead = healthRead;
        this.healthImage = healthImage;
        this.healthUrl = healthUrl;
        this.healthNo = healthNo;
    }

    public String getHealthTitle() {
        return healthTitle;
    }

    public void setHealthTitle(String healthTitle) {
        this.healthTitle = healthTitle;
    }

    public String getHealthUserName() {
        return healthUserName;
    }

    public void setHealthUserName(String healthUserName) {
        this.healthUserName = healthUserName;
    }

    public String getHealthRead() {
        return healthRead;
    }

    public void setHealthRead(String healthRead) {
        this.healthRead = healthRead;
    }

    public String getHealthImage() {
        return healthImage;
    }

    public void setHealthImage(String healthImage) {
        this.healthImage = healthImage;
    }

    public String getHealthUrl() {
        return healthUrl;
    }

    public void setHealthUrl(String healthUrl) {
        this.healthUrl = healthUrl;
    }

    public String getHealthNo() {
        return healthNo;
    }

    public void setHealthNo(String healthNo) {
        this.healthNo = healthNo;
    }

}
