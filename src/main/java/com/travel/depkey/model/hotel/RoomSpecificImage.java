/*
 * Describes one image tied to a room, with its path, type code, room code, room type and sort
 * order; it is Java-serializable.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomSpecificImage implements Serializable {
    @SerializedName("path")
    private String path;
    @SerializedName("imageTypeCode")
    private Object imageTypeCode;
    @SerializedName("roomCode")
    private String roomCode;
    @SerializedName("roomType")
    private String roomType;
    /**
     * A primitive int, so a missing "order" reads as 0.
     */
    @SerializedName("order")
    private int order;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setImageTypeCode(Object imageTypeCode) {
        this.imageTypeCode = imageTypeCode;
    }

    public Object getImageTypeCode() {
        return imageTypeCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
