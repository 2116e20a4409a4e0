package com.calririx.pbq.step.data;

/**
 * Plain holder for one health article row. Every field is a String, including the read count,
 * which HealthAdapter displays with a suffix appended.
 */
public class HealthData {
    private String HealthTitle;
    private String HealthUserName;
    private String HealthRead;
    private String HealthImage;
    private String HealthUrl;
    private String HealthNoUrl;

    /**
     * Arguments are assigned in the same order as the fields: title, user name, read count, image,
     * url, then HealthNoUrl.
     */
    public HealthData( String healthTitle, String healthUserName, String healthRead, String healthImage, String healthUrl, String healthNoUrl) {
        HealthTitle = healthTitle;
        HealthUserName = healthUserName;
        HealthRead = healthRead;
        HealthImage = healthImage;
        HealthUrl = healthUrl;
        HealthNoUrl = healthNoUrl;
    }

    public String getHealthTitle() {
        return HealthTitle;
    }

    public void setHealthTitle(String healthTitle) {
        HealthTitle = healthTitle;
    }

    public String getHealthUserName() {
        return HealthUserName;
    }

    public void setHealthUserName(String healthUserName) {
        HealthUserName = healthUserName;
    }

    public String getHealthRead() {
        return HealthRead;
    }

    public void setHealthRead(String healthRead) {
        HealthRead = healthRead;
    }

    public String getHealthImage() {
        return HealthImage;
    }

    public void setHealthImage(String healthImage) {
        HealthImage = healthImage;
    }

    public String getHealthUrl() {
        return HealthUrl;
    }

    public void setHealthUrl(String healthUrl) {
        HealthUrl = healthUrl;
    }

    public String getHealthNoUrl() {
        return HealthNoUrl;
    }

    public void setHealthNoUrl(String healthNoUrl) {
        HealthNoUrl = healthNoUrl;
    }

}
