/*
 * Collects the fields of a payment request: the item and ticket count, customer and
 * delivery-address lists, search, payment and session ids, device and source details,
 * refund-protection settings, culture, currency and payment token. Gson maps each field to its
 * SerializedName key whatever the field's visibility, so the JSON shape does not follow Java
 * names. Setters store the values they are given, and getters return the stored references.
 */
package com.travel.depkey.Sports.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.travel.depkey.model.Sports.RefundProtectSetting;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object needs every non-transient object field inside it to be
 * Serializable, including the customers, the addresses and the RefundProtectSetting.
 */
public class PaymentRequestModel implements Serializable {

    @SerializedName("ItemId")
    @Expose
    public String ItemId;
    @SerializedName("NoOfTickets")
    @Expose
    public int NoOfTickets;
    /**
     * Package-private, so code in this package can reach it directly as well as through
     * getCustomer. The getter returns this same list, so changes made through it show up here.
     */
    @SerializedName("Customer")
    @Expose
    ArrayList<CustomerModel> Customer;
    @SerializedName("DeliveryAddress")
    @Expose
    ArrayList<DeliveryAddressModel> DeliveryAddress;
    @SerializedName("SportId")
    @Expose
    public String SportId;
    @SerializedName("PaymentId")
    @Expose
    public String PaymentId;
    @SerializedName("SearchId")
    @Expose
    public String SearchId;
    @SerializedName("kfhSessionId")
    @Expose
    public String kfhSessionId;
    @SerializedName("DeviceId")
    @Expose
    public String DeviceId;
    @SerializedName("ProvShipId")
    @Expose
    public String ProvShipId;
    @SerializedName("SourceInfo")
    @Expose
    public String SourceInfo;
    @SerializedName("IsThirdParty")
    @Expose
    private boolean isThirdParty;
    @SerializedName("RefundProtectConfiguration")
    @Expose
    private RefundProtectSetting refundProtectSetting;
    @SerializedName("TicketDataId")
    @Expose
    private String TicketDataId;
    @SerializedName("CurrentCulture")
    @Expose
    private String CurrentCulture;
    @SerializedName("Currency")
    @Expose
    public String Currency;
    @SerializedName("IsSMSNotificationActive")
    @Expose
    private boolean IsSMSNotificationActive;
    @SerializedName("TapPaymentToken")
    @Expose
    private String TapPaymentToken = "";
    @SerializedName("IsApp")
    @Expose
    private boolean IsApp;

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public boolean isApp() {
        return IsApp;
    }

    public void setApp(boolean app) {
        IsApp = app;
    }

    public String getTapPaymentToken() {
        return TapPaymentToken;
    }

    public void setTapPaymentToken(String tapPaymentToken) {
        TapPaymentToken = tapPaymentToken;
    }

    public String getCurrentCulture() {
        return CurrentCulture;
    }

    public void setCurrentCulture(String currentCulture) {
        CurrentCulture = currentCulture;
    }

    /**
     * Reads the same field as isSMSNotificationActive further down; both getters return the same
     * value.
     */
    public boolean getIsSMSNotificationActive() {
        return IsSMSNotificationActive;
    }

    public void setSMSNotificationActive(boolean SMSNotificationActive) {
        IsSMSNotificationActive = SMSNotificationActive;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public int getNoOfTickets() {
        return NoOfTickets;
    }

    public void setNoOfTickets(int noOfTickets) {
        NoOfTickets = noOfTickets;
    }

    public ArrayList<CustomerModel> getCustomer() {
        return Customer;
    }

    public void setCustomer(ArrayList<CustomerModel> customer) {
        Customer = customer;
    }

    public ArrayList<DeliveryAddressModel> getDeliveryAddress() {
        return DeliveryAddress;
    }

    public void setDeliveryAddress(ArrayList<DeliveryAddressModel> deliveryAddress) {
        DeliveryAddress = deliveryAddress;
    }

    /**
     * The sportId argument is not read; the result is the same count that getNoOfTickets()
     * returns.
     */
    public int getNoOfTickets(int sportId) {
        return NoOfTickets;
    }

    public String getSportId() {
        return SportId;
    }

    public void setSportId(String sportId) {
        SportId = sportId;
    }

    public String getPaymentId() {
        return PaymentId;
    }

    public void setPaymentId(String paymentId) {
        PaymentId = paymentId;
    }

    public String getSearchId() {
        return SearchId;
    }

    public void setSearchId(String searchId) {
        SearchId = searchId;
    }

    public String getKfhSessionId() {
        return kfhSessionId;
    }

    public void setKfhSessionId(String kfhSessionId) {
        this.kfhSessionId = kfhSessionId;
    }

    public String getProvShipId() {
        return ProvShipId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public boolean isSMSNotificationActive() {
        return IsSMSNotificationActive;
    }

    public void setProvShipId(String provShipId) {
        ProvShipId = provShipId;
    }

    public String getTicketDataId() {
        return TicketDataId;
    }

    public void setTicketDataId(String ticketDataId) {
        TicketDataId = ticketDataId;
    }

    public String getSourceInfo() {
        return SourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        SourceInfo = sourceInfo;
    }

    public boolean isThirdParty() {
        return isThirdParty;
    }

    public void setThirdParty(boolean thirdParty) {
        isThirdParty = thirdParty;
    }

    public RefundProtectSetting getRefundProtectSetting() {
        return refundProtectSetting;
    }

    public void setRefundProtectSetting(RefundProtectSetting refundProtectSetting) {
        this.refundProtectSetting = refundProtectSetting;
    }
}
