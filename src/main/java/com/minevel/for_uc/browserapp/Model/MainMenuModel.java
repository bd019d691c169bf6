/*
 * Groups an int logo, a title and a URL into one mutable record, with a getter and setter for each
 * field and no validation.
 */
package com.minevel.for_uc.browserapp.Model;

public class MainMenuModel {
    /**
     * Unlike the private fields of the entertainment and shopping models, these fields are
     * package-private, so code in the same package can reach them directly.
     */
    int sociallogo;
    String  socialtitle,socialUrl;
    public MainMenuModel( int sociallogo,String socialtitle, String socialUrl) {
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
