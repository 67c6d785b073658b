package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One social media link of getSocialMedia. type names the network exactly as the screen matches
 * it ("Facebook", "YouTube", "Instagram", "Whatsapp", "LinkedIn", "Twitter").
 */
public class SocialMedia {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("link")
    @Expose
    private String link;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
