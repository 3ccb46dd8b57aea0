/*
 * Carries a room request that Gson maps to and from JSON: a room count, the list of per-room
 * entries under the key "room", and a passenger total.
 */
package com.travel.depkey.model.hotel.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestRoomDetails {

    /**
     * Both counts are stored apart from requestRooms, and nothing here checks that noOfRoom equals
     * the list size or that totalPassengers agrees with the rooms.
     */
    @SerializedName("NoOfRoom")
    @Expose
    private long noOfRoom;
    @SerializedName("room")
    @Expose
    private List<RequestRoom> requestRooms = null;
    @SerializedName("TotalPassengers")
    @Expose
    private long totalPassengers;

    public long getNoOfRoom() {
        return noOfRoom;
    }

    public void setNoOfRoom(long noOfRoom) {
        this.noOfRoom = noOfRoom;
    }

    public List<RequestRoom> getRequestRooms() {
        return requestRooms;
    }

    public void setRequestRooms(List<RequestRoom> requestRooms) {
        this.requestRooms = requestRooms;
    }

    public long getTotalPassengers() {
        return totalPassengers;
    }

    public void setTotalPassengers(long totalPassengers) {
        this.totalPassengers = totalPassengers;
    }

}
