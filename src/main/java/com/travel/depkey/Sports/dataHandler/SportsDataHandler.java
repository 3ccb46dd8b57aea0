/*
 * Turns JSON response strings from the sports endpoints into model objects: a list of search
 * results, one event's details with its tickets, a coupon result and a list of payment gateways.
 * Every method uses the throwing org.json getters, so a missing key or wrong type aborts the whole
 * parse with JSONException instead of leaving a field unset. The methods share no state and build
 * new model objects on each call.
 */
package com.travel.depkey.Sports.dataHandler;

import com.travel.depkey.Sports.Model.SportsResultItemModel;
import com.travel.depkey.model.CouponCodeResponseModel;
import com.travel.depkey.model.PaymentModel;
import com.travel.depkey.model.SportsDetailsItems;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsDataHandler {

    /**
     * Expects {"SearchId":..., "Response":{"Items":[...]}}. Returns an empty list for a null
     * response, null when Items is empty, and otherwise one model per item in array order; callers
     * must tell these three outcomes apart.
     */
    public ArrayList<SportsResultItemModel> parseSportsResult(String response) throws JSONException,NullPointerException,Exception
    {
        ArrayList<SportsResultItemModel> sportsItems=new ArrayList<>();
        if (response != null)
        {
            JSONObject jsonObject=new JSONObject(response);
            // The search id sits at the top level only once; it is copied into every item below so
            // that each row can carry it on to the details screen.
            String searchID=jsonObject.getString("SearchId");
            JSONObject jsonResponse=jsonObject.getJSONObject("Response");
            JSONArray jArray=jsonResponse.getJSONArray("Items");
            // An empty Items array returns null rather than an empty list; SportsFromNotification
            // treats null as "no results" and shows a toast.
            if(jArray.length() ==0){
                return null;
            } else {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObj = jArray.getJSONObject(i);
                    SportsResultItemModel item = new SportsResultItemModel();
                    // ItemId is read as text and then parsed, so a non-numeric value throws
                    // NumberFormatException.
                    item.setItemId(Integer.parseInt(jObj.getString("ItemId")));
                    item.setName(jObj.getString("Name"));
                    item.setCaption(jObj.getString("Caption"));
                    item.setHomeTeamCaption(jObj.getString("HomeTeamCaption"));
                    item.setSport(jObj.getString("Sport"));
                    item.setTournament(jObj.getString("Tournament"));
                    item.setTournamentName(jObj.getString("TournamentName"));
                    item.setEventtime(jObj.getString("Eventtime"));
                    item.setEventDate(jObj.getString("EventDate"));
                    item.setCountry(jObj.getString("Country"));
                    item.setCity(jObj.getString("City"));
                    item.setVenue(jObj.getString("Venue"));
                    JSONArray jArrayTickets = jObj.getJSONArray("Tickets");
                    // Only the first ticket supplies currency, price, decimal places and shipping
                    // fee, and an empty Tickets array throws. FinalDate and FinalTime are read
                    // from the item, not the ticket.
                    JSONObject jObjTickets = jArrayTickets.getJSONObject(0);
                    item.setCurrency(jObjTickets.getString("Currency"));
                    item.setFinalPrice(jObjTickets.getString("FinalPrice"));
                    item.setFinalDate(jObj.getString("FinalDate"));
                    item.setFinalTime(jObj.getString("FinalTime"));
                    item.setDecimalPlace(jObjTickets.getInt("DecimalPlace"));
                    item.setShippingFee(jObjTickets.getString("ShippingFee"));
                    item.setSearchID(searchID);
                    sportsItems.add(item);
                }
            }
        }
        System.out.println("------------------Parsing finished-------------");
        return sportsItems;
    }

    /**
     * Expects the event object at the top level. A null response returns an empty
     * SportsDetailsItems rather than null.
     */
    public SportsDetailsItems parseSportsDetails(String response) throws JSONException,NullPointerException,Exception
    {
        SportsDetailsItems sDetailItems=new SportsDetailsItems();
        if (response != null)
        {
            sDetailItems=new SportsDetailsItems();
            JSONObject jsonObject=new JSONObject(response);
            sDetailItems.setItemId(jsonObject.getString("ItemId"));
            sDetailItems.setName(jsonObject.getString("Name") );
            sDetailItems.setHomeTeamId(jsonObject.getString("HomeTeamId"));
            sDetailItems.setHomeTeamCaption(jsonObject.getString("HomeTeamCaption"));
            sDetailItems.setAwayTeamId(jsonObject.getString("AwayTeamId"));
            sDetailItems.setAwayTeamCaption(jsonObject.getString("AwayTeamCaption"));
            sDetailItems.setSportId(jsonObject.getString("SportId"));
            sDetailItems.setSport(jsonObject.getString("Sport"));
            sDetailItems.setTournamentId(jsonObject.getString("TournamentId"));
            sDetailItems.setTournament(jsonObject.getString("Tournament"));
            sDetailItems.setTournamentName(jsonObject.getString("TournamentName"));
            sDetailItems.setEventDate(jsonObject.getString("EventDate"));
            sDetailItems.setEventtime(jsonObject.getString("Eventtime"));
            sDetailItems.setFinalDate(jsonObject.getString("FinalDate"));
            sDetailItems.setFinalTime(jsonObject.getString("FinalTime"));
            sDetailItems.setDateTimeBoundries(jsonObject.getString("DateTimeBoundries"));
            sDetailItems.setCountry(jsonObject.getString("Country"));
            sDetailItems.setCity(jsonObject.getString("City"));
            sDetailItems.setVenueid(jsonObject.getString("Venueid"));
            sDetailItems.setVenue(jsonObject.getString("Venue"));
            sDetailItems.setVenueAddress(jsonObject.getString("VenueAddress"));
            sDetailItems.setVenueLatitude(jsonObject.getString("VenueLatitude"));
            sDetailItems.setVenueLongitude(jsonObject.getString("VenueLongitude"));
            // TicketCount is read as an int; most other fields are read as strings.
            sDetailItems.setTicketCount(jsonObject.getInt("TicketCount"));
            sDetailItems.setDateOfEvent(jsonObject.getString("DateOfEvent"));

            JSONArray jArrayTickets = jsonObject.getJSONArray("Tickets");
            jArrayTickets.length();
            ArrayList<SportsDetailsItems.Tickets> tickets=new ArrayList<>();
            // Builds one Tickets object per array entry through the inner-class syntax
            // sDetailItems.new, taking prices as doubles from the nested GenQuoteDetails object.
            for (int i = 0; i < jArrayTickets.length(); i++) {
                JSONObject jObj = jArrayTickets.getJSONObject(i);
                SportsDetailsItems.Tickets item=sDetailItems.new Tickets();
                item.setTicketDataId(jObj.getString("TicketDataId"));
                item.setSeatSection(jObj.getString("SeatSection"));
                item.setMaxQtyTicket(jObj.getString("MaxQtyTicket"));
                item.setStockLimit(jObj.getString("StockLimit"));
                item.setStockQty(jObj.getString("StockQty"));
                item.setDoubleQty(jObj.getString("DoubleQty"));
                item.setBuyMulti(jObj.getString("BuyMulti"));
                JSONObject jObjGenQuoteDetails=jObj.getJSONObject("GenQuoteDetails");
                item.setTicketPrice(jObjGenQuoteDetails.getDouble("TicketPrice"));
                item.setCurrency(jObjGenQuoteDetails.getString("Currency"));
                item.setActualCurrency(jObjGenQuoteDetails.getString("ActualCurrency"));
                item.setShippingCostConverted(jObjGenQuoteDetails.getDouble("ShippingCostConverted"));
                item.setFinalPrice(jObjGenQuoteDetails.getDouble("FinalPrice"));
                // Stores the raw ShippingMethods array on the ticket as it arrived.
                item.setJarray(jObj.getJSONArray("ShippingMethods"));
                tickets.add(item);
                JSONArray jArrayShippingMethods = jObj.getJSONArray("ShippingMethods");
                jArrayShippingMethods.length();
                new ArrayList<SportsDetailsItems.ShippingMethods>();
                for (int j = 0; j < jArrayShippingMethods.length(); j++) {
                    JSONObject jObjShippingMethods = jArrayShippingMethods.getJSONObject(j);
                    SportsDetailsItems.ShippingMethods sitem=sDetailItems.new ShippingMethods();
                    sitem.setProvShipId(jObjShippingMethods.getString("ProvShipId"));
                    sitem.setProvShipName(jObjShippingMethods.getString("ProvShipName"));
                    sitem.setOrdersDescription(jObjShippingMethods.getString("OrdersDescription"));
                    JSONArray jArrayProvshipCost=jObjShippingMethods.getJSONArray("ProvshipCost");
                    // Reads only the first ProvshipCost entry of each shipping method; an empty
                    // array throws and aborts the whole details parse. Both costs are read as
                    // ints.
                    JSONObject jObjProvshipCost=jArrayProvshipCost.getJSONObject(0);
                    sitem.setAreaId(jObjProvshipCost.getString("AreaId"));
                    sitem.setShippingArea(jObjProvshipCost.getString("ShippingArea"));
                    sitem.setShippingCost(jObjProvshipCost.getInt("ShippingCost"));
                    sitem.setShippingCostConverted(jObjProvshipCost.getInt("ShippingCostConverted"));
                }
                // Sets the same growing list on every pass, so after the loop it holds all
                // tickets; if Tickets is empty, setTicket is never called.
                sDetailItems.setTicket(tickets);
            }
        }
        System.out.println("------------------Parsing finished-------------");
        return sDetailItems;
    }

    /**
     * Expects a flat object with Discount, Status and Originaldiscount; there is no null check on
     * the response, unlike the two parsers above.
     */
    public CouponCodeResponseModel getSportsCouponDetails(String response) throws JSONException
    {
        JSONObject jObj=new JSONObject(response);
        CouponCodeResponseModel couponCodeResponseModel= new CouponCodeResponseModel();
        couponCodeResponseModel.setDiscount(jObj.getDouble("Discount"));
        couponCodeResponseModel.setStatus(jObj.getString("Status"));
        couponCodeResponseModel.setOriginaldiscount(jObj.getDouble("Originaldiscount"));
        return couponCodeResponseModel;
    }


    /**
     * Expects an AvailablePaymentGateways array. The model array is sized to that array's length,
     * so an empty response array yields a zero-length array rather than null.
     */
    public PaymentModel getSportsPaymentDetails(String response) throws JSONException
    {
        PaymentModel paymentModel=new PaymentModel();
        JSONObject obj = new JSONObject(response);
        JSONArray gatways = obj.getJSONArray("AvailablePaymentGateways");
        PaymentModel.AvailablePaymentGateways[] paymentGateways =new PaymentModel.AvailablePaymentGateways[gatways.length()];
        for (int i = 0; i < gatways.length(); i++) {
            JSONObject gat = gatways.getJSONObject(i);
            paymentGateways[i] = paymentModel.new AvailablePaymentGateways();
            paymentGateways[i].setPaymentGateWayId(gat.getInt("PaymentId"));
            paymentGateways[i].setServiceCharge(gat.getDouble("ServiceCharge"));
            paymentGateways[i].setIsPercentage(gat.getBoolean("IsPercentage"));
            paymentGateways[i].setThirdParty(gat.getBoolean("IsThirdParty"));
            paymentGateways[i].setActive(gat.getBoolean("IsActive"));
            paymentGateways[i].setDefault(gat.getBoolean("IsDefault"));
            paymentGateways[i].setPaymentId(gat.getInt("PaymentId"));
            paymentGateways[i].setCheckoutPublicKey(gat.getString("CheckoutPublicKey"));
            paymentGateways[i].setCredimaxUrl(gat.getString("CredimaxUrl"));
            paymentGateways[i].setCurrency(gat.getString("Currency"));
            paymentGateways[i].setKfhUrl(gat.getString("KfhUrl"));
            paymentGateways[i].setPaymentName(gat.getString("PaymentName"));
        }
        paymentModel.setAvailablePaymentGateways(paymentGateways);
        return paymentModel;
    }

}
