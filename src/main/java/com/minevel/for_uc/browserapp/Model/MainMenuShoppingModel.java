/*
 * Holds the int logo, title and URL for one entry. The fields are private, so the getters and
 * setters are the only way in, and none of them checks its value.
 */
package com.minevel.for_uc.browserapp.Model;

public class MainMenuShoppingModel {
    private int sociallogo;
    private String socialtitle;
    private String socialUrl;
    /**
     * Takes logo, title and URL in that order. Because title and URL are both String parameters,
     * swapping them by mistake still compiles.
     */
    public MainMenuShoppingModel(int sociallogo, String socialtitle,String socialUrl) {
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
