/*
 * Describes one hotel image as read by Gson: its url, alt text, caption, room link and a
 * random-image flag.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("alt")
    @Expose
    private String alt;
    /**
     * caption and roomId are typed Object, so Gson fills them with whatever JSON type arrives: a
     * String, a Double for any number, a Boolean, a list or a map. Callers must check the type
     * before casting.
     */
    @SerializedName("caption")
    @Expose
    public Object caption;
    @SerializedName("roomId")
    @Expose
    public Object roomId;
    /**
     * Maps the "IsRandomImage" key and is false when the key is absent; its accessors are named
     * isRandomImage and setRandomImage.
     */
    @SerializedName("IsRandomImage")
    @Expose
    public boolean isRandomImage;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public Object getCaption() {
        return caption;
    }

    public void setCaption(Object caption) {
        this.caption = caption;
    }

    public Object getRoomId() {
        return roomId;
    }

    public void setRoomId(Object roomId) {
        this.roomId = roomId;
    }

    public boolean isRandomImage() {
        return isRandomImage;
    }

    public void setRandomImage(boolean randomImage) {
        isRandomImage = randomImage;
    }
}
