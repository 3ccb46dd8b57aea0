package com.travel.depkey.model.hotel;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One hotel of a search result, and the selected hotel of the details and booking calls. It is
 * also a map cluster item placed at its geo point, and its natural order is by the recommended
 * flag.
 */
public class Hotel implements Serializable, Comparable<Hotel>, ClusterItem {

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    @SerializedName("CaxHotelID")
    @Expose
    private long caxHotelID;
    @SerializedName("ApiId")
    @Expose
    private int apiId;
    @SerializedName("HotelName")
    @Expose
    private String hotelName;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * Star rating as text, e.g. "4" or "4.5".
     */
    @SerializedName("Rating")
    @Expose
    private String rating;
    @SerializedName("GeoPoint")
    @Expose
    private GeoPoint geoPoint;
    @SerializedName("Images")
    @Expose
    private Images images;
    @SerializedName("RoomDetails")
    @Expose
    private ArrayList<RoomDetail> roomDetails;
    @SerializedName("BoardType")
    @Expose
    private List<String> boardType;
    @SerializedName("FacilitiesitemsEn")
    @Expose
    private List<Facilities> facilitiesitemsEn;
    @SerializedName("FacilityData")
    @Expose
    private FacilityData facilityData;
    /**
     * 1 when the hotel is one of the city's preferred hotels, else 0.
     */
    @SerializedName("Recommended")
    @Expose
    private int recommended;
    /**
     * Empty when the hotel can be shown; otherwise the server's message.
     */
    @SerializedName("ErrorInfo")
    @Expose
    private String errorInfo;
    @SerializedName("IsCombination")
    @Expose
    private boolean isCombination;
    @SerializedName("AllocationDetails")
    @Expose
    private AllocationDetails allocationDetails;
    @SerializedName("RoomSpecificImage")
    @Expose
    private List<RoomSpecificImage> roomSpecificImage;
    /**
     * The chosen room unique ids, comma separated.
     */
    @SerializedName("SelectedRoomId")
    @Expose
    private String selectedRoomId;
    @SerializedName("Fax")
    @Expose
    private String fax;
    @SerializedName("HotelPhone")
    @Expose
    private String hotelPhone;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * HTML text.
     */
    @SerializedName("DescriptionText")
    @Expose
    private String descriptionText;

    public long getCaxHotelID() {
        return caxHotelID;
    }

    public int getApiId() {
        return apiId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getRating() {
        return rating;
    }

    /**
     * The number in the rating text, e.g. 4.5 for "4.5" and 4 for "4 Stars"; 0 when there is
     * none.
     */
    public float getRatingValue() {
        if (rating == null) {
            return 0;
        }
        Matcher matcher = NUMBER.matcher(rating);
        return matcher.find() ? Float.parseFloat(matcher.group()) : 0;
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public Images getImages() {
        return images;
    }

    public ArrayList<RoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(ArrayList<RoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public List<String> getBoardType() {
        return boardType;
    }

    public List<Facilities> getFacilitiesitemsEn() {
        return facilitiesitemsEn;
    }

    public FacilityData getFacilityData() {
        return facilityData;
    }

    public int getRecommended() {
        return recommended;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public boolean isCombination() {
        return isCombination;
    }

    public AllocationDetails getAllocationDetails() {
        return allocationDetails;
    }

    public List<RoomSpecificImage> getRoomSpecificImage() {
        return roomSpecificImage;
    }

    public void setSelectedRoomId(String selectedRoomId) {
        this.selectedRoomId = selectedRoomId;
    }

    public String getFax() {
        return fax;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    /**
     * Orders by the recommended flag, so recommended hotels sort after the others and come first
     * in reverse order; hotels with the same flag compare equal and keep their order.
     */
    @Override
    public int compareTo(Hotel other) {
        return Integer.compare(recommended, other.recommended);
    }

    /**
     * The geo point as a map position; a missing or empty coordinate counts as 0.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(toCoordinate(geoPoint != null ? geoPoint.getLatitude() : null),
                toCoordinate(geoPoint != null ? geoPoint.getLongitude() : null));
    }

    @Override
    public String getTitle() {
        return hotelName;
    }

    @Override
    public String getSnippet() {
        return address;
    }

    private static double toCoordinate(String value) {
        return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim());
    }
}
