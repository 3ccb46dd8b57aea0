/*
 * Gson model of one field the provider needs before booking: its name and type, the label to show,
 * whether it repeats per passenger, and whether it may be left empty. Every value is read only
 * once parsed.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A field that the provider requires for a booking.
 */
public class BookingRequiredParameters implements Serializable {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("DisplayText")
    @Expose
    private String displayText;
    @SerializedName("PerPassenger")
    @Expose
    private boolean perPassenger;
    @SerializedName("IsOptional")
    @Expose
    private boolean isOptional;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDisplayText() {
        return displayText;
    }

    public boolean isPerPassenger() {
        return perPassenger;
    }

    /**
     * The field and its getter share the name isOptional, which Java allows because fields and
     * methods have separate namespaces.
     */
    public boolean isOptional() {
        return isOptional;
    }
}
