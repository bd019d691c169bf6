/*
 * Stores one entry's int logo, title and URL as a mutable value. The fields are reached only
 * through getters and setters, which store and return values as given without checks.
 */
package com.minevel.for_uc.browserapp.Model;

public class MainMenuEntertainmentModel {
    private int sociallogo;
    private String socialtitle;
    private String socialUrl;
    /**
     * The argument order is logo, title, URL, and a null title or URL is kept as it is.
     */
    public MainMenuEntertainmentModel(int sociallogo, String socialtitle,String socialUrl) {
        this.sociallogo = sociallogo;
        this.socialtitle = socialtitle;
        this.socialUrl=socialUrl;
    }
    public int getSociallogo() {
        return sociallogo;
    }

    public void setSociallogo(int sociallogo) {
        this.sociallogo = sociallogo;
    }

    public String getSocialtitle() {
        return socialtitle;
    }

    public void setSocialtitle(String socialtitle) {
        this.socialtitle = socialtitle;
    }

    public String getSocialUrl() {
        return socialUrl;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }

}
