/*
 * Holds a title, an int logo value and a URL string as one mutable record. Each field has a getter
 * and setter, and no value is checked, so null strings are stored as given.
 */
package com.minevel.for_uc.browserapp.Model;

public class FabMenuModel {
    int sociallogo;
    String socialtitle,socialUrl;
    /**
     * Arguments come in the order title, logo, URL, unlike the other models here, which take the
     * logo first.
     */
    public FabMenuModel(String socialtitle, int sociallogo, String socialUrl) {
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
