/*
 * Keeps an int logo, a title and a URL together as a mutable record. Each field has a plain getter
 * and setter, and nothing is validated.
 */
package com.minevel.for_uc.browserapp.Model;

public class FavoriteMediaModel {
    /**
     * These fields are package-private, so other classes in this package can read or change them
     * without going through the setters.
     */
    int sociallogo;
    String  socialtitle,socialUrl;
    public FavoriteMediaModel( int sociallogo,String socialtitle, String socialUrl) {
        this.sociallogo = sociallogo;
        this.socialtitle = socialtitle;
        this.socialUrl=socialUrl;
    }
    public String getSocialUrl() {
        return socialUrl;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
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
}
