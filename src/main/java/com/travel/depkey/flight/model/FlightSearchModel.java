/*
 * Holds the inputs of a flight search as a mutable, serializable bean, in three separate groups: a
 * departure-and-return group, a group whose fields are prefixed oneway, and a lettered group A to
 * F whose fields are prefixed multi or suffixed with a letter. Each group has its own passenger
 * counts, direct flag, preferred airline and cabin class, so a value changed in one group has no
 * effect on the others. Callers write values through setters and read them back through getters.
 * No method validates, derives or cross-checks anything, so keeping related fields consistent is
 * the caller's job. Related fields include a date string and its Date, a class code and its
 * display string, or an airport and its code.
 */
package com.travel.depkey.flight.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Serializable lets the whole search state be written out and restored. Every field
 * is a non-static, non-transient instance field of type int, boolean, String or Date, so all of
 * them go into the serialized form. On deserialization the field initializers below are not rerun,
 * and the restored values come from the stream.
 */
public class FlightSearchModel implements Serializable {
    /**
     * Starts at 2 in every new instance. The setter accepts any int, and nothing in this class
     * branches on the value, so its meaning is fixed only by the code that reads it.
     */
    int tripType=2;
    /**
     * Defaults to 2 and is stored independently of the lettered slots A to F. Setting it to 3 does
     * not clear or fill slot D, and slots E and F keep whatever they held.
     */
    int tripCount=2;
    /**
     * Each class field is paired with a String twin, for example DepartureClass with
     * DepartureClassString. Setting one of them never updates the other, so a caller changing the
     * cabin must set both. The capitalised names still work with setters such as
     * setDepartureClass, because Java is case-sensitive and the parameter name differs from the
     * field.
     */
    String DepartureClass,ReturnClass,DepartureClassString,ReturnClassString,OnewayClass,OnewayClassString;
    /**
     * A new model starts with 1 adult, 0 children and 0 infants for this group. Nothing stops
     * negative values or more infants than adults, so any such limit must be enforced before the
     * setters are called.
     */
    int adultCount=1,childCount=0,infantCount=0;
    /**
     * All three flags start false. Each group reads its own flag, so turning on direct leaves
     * oneway_direct and multiDirect unchanged.
     */
    boolean direct,oneway_direct,multiDirect;
    String preferredAirline,oneway_preferredAirline,multiPreferredAirline;
    /**
     * Airline codes sit beside the airline names on the line above and are set separately.
     * Clearing a name through its setter leaves the matching code in place.
     */
    String preferredAirlineCode,oneway_preferredAirlineCode,multiPreferredAirlineCode;
    /**
     * The lettered class slots come in pairs, multiDepartureClassA with
     * multiDepartureClassA_String and so on. Slots A to D are declared here and E and F further
     * down, but all six have their own getter and setter.
     */
    String multiDepartureClassA,multiDepartureClassB,multiDepartureClassC,multiDepartureClassD;
    String multiDepartureClassA_String,multiDepartureClassB_String,multiDepartureClassC_String,multiDepartureClassD_String;
    String multiDepartureClassE,multiDepartureClassF;
    String multiDepartureClassE_String,multiDepartureClassF_String;

    /**
     * Passenger counts for the oneway group use the same defaults as the round-trip group (1, 0,
     * 0) but are separate fields. Copying counts between groups takes explicit setter calls.
     */
    int oneway_adultCount=1,oneway_childCount=0,oneway_infantCount=0;

    /**
     * Each endpoint of the round-trip and oneway groups is spread over several parallel fields.
     * These are the values on this line, a city and its Arabic form, a name, a code and an
     * AllAirport string. Nothing links them, so changing an airport means setting each of them.
     */
    String departureAirport,returnAirport,onewaydepAirport,onewayretAirport;
    String departureAirportCity,departureAirportCityArabic,returnAirportCityArabic,  returnAirportCity,onewaydepAirportCityArabic,onewayretAirportCityArabic;

    /**
     * The field departureAirportame is reached only through getDepartureAirportame and
     * setDepartureAirportame. Its JavaBeans property name follows those method names, not the name
     * used for the return airport.
     */
    String onewaydepAirportCity,onewayretAirportCity,departureAirportame,returnAirportName,onewaydepAirportName,onewayretAirportName;
    String departureAirportCode,returnAirportCode,onewaydepAirportCode,onewayretAirportCode;

    /**
     * Six lettered legs, A to F, each with a departure and arrival airport. The code fields on the
     * next lines are set on their own. Leg C's airport and leg C's code are linked only by the
     * shared letter.
     */
    String departureAirportA,departureAirportB,departureAirportC,departureAirportD,departureAirportE,departureAirportF;
    String departureAirportCodeA,departureAirportCodeB,departureAirportCodeC,departureAirportCodeD,departureAirportCodeE,departureAirportCodeF;
    String arrivalAirportA,arrivalAirportB,arrivalAirportC,arrivalAirportD,arrivalAirportE,arrivalAirportF;
    String arrivalAirportCodeA,arrivalAirportCodeB,arrivalAirportCodeC,arrivalAirportCodeD,arrivalAirportCodeE,arrivalAirportCodeF;

    /**
     * City fields for the lettered legs are split across this line and the one after for A to D,
     * with E and F on a third line. All twelve are ordinary fields with no default, so any leg not
     * filled in reads as null.
     */
    String arrivalAirportCityA,arrivalAirportCityB,arrivalAirportCityC,arrivalAirportCityD;
    String departureAirportCityA,departureAirportCityB,departureAirportCityC,departureAirportCityD;
    String arrivalAirportCityE,arrivalAirportCityF,departureAirportCityE,departureAirportCityF;

    /**
     * Each date is kept twice, as a display string and as a java.util.Date. Parsing or formatting
     * between them happens outside this class, so after setDepartureDate the string still shows
     * the previous value until setDepartureDateString is called too.
     */
    String departureDateString,returnDateString,onewayDateString;
    Date departureDate,returnDate,onewayDate;
    /**
     * Lettered legs follow the same pairing: departureDateStringA goes with departureDateA, and so
     * on through F. There is no check that the dates of later letters fall after earlier ones.
     */
    String departureDateStringA,departureDateStringB,departureDateStringC,departureDateStringD,departureDateStringE,departureDateStringF;
    Date departureDateA,departureDateB,departureDateC,departureDateD,departureDateE,departureDateF;

    /**
     * The lettered group has its own counts, again defaulting to 1 adult, 0 children and 0
     * infants.
     */
    int multiAdultCount=1,multiChildCount=0,multiInfantCount=0;
    /**
     * Has no initializer, so it starts at 0, unlike the passenger counts.
     */
    int roomCount;

    /**
     * Both class defaults are the literal "Economy". The per-group class code fields on the line
     * declaring DepartureClass start as null, so a new model reports "Economy" here but null from
     * getDepartureClass.
     */
    String FlightClass="Economy";
    String FlightClassMulti="Economy";

    /**
     * AllAirport strings exist for the round-trip, oneway and lettered endpoints. They are stored
     * verbatim and never derived from the airport, city or code fields.
     */
    String departureAllAirport,returnAllAirport,onewaydepAllAirport,onewayretAllAirport;
    String departureAllAirportA,departureAllAirportB,departureAllAirportC,departureAllAirportD,departureAllAirportE,departureAllAirportF;;
    String arrivalAllAirportA,arrivalAllAirportB,arrivalAllAirportC,arrivalAllAirportD,arrivalAllAirportE,arrivalAllAirportF;;

    /**
     * Starts false and changes only through setModified. None of the other setters touch it, so
     * code relying on it must set it after changing search fields.
     */
    boolean modified;

    public String getOnewaydepAirportCityArabic() {
        return onewaydepAirportCityArabic;
    }

    /**
     * Stores the reference as given, including null. Getters later return exactly that value.
     */
    public void setOnewaydepAirportCityArabic(String onewaydepAirportCityArabic) {
        this.onewaydepAirportCityArabic = onewaydepAirportCityArabic;
    }

    public String getOnewayretAirportCityArabic() {
        return onewayretAirportCityArabic;
    }

    public void setOnewayretAirportCityArabic(String onewayretAirportCityArabic) {
        this.onewayretAirportCityArabic = onewayretAirportCityArabic;
    }

    public String getDepartureAirportCityArabic() {
        return departureAirportCityArabic;
    }

    public void setDepartureAirportCityArabic(String departureAirportCityArabic) {
        this.departureAirportCityArabic = departureAirportCityArabic;
    }

    public String getReturnAirportCityArabic() {
        return returnAirportCityArabic;
    }

    public void setReturnAirportCityArabic(String returnAirportCityArabic) {
        this.returnAirportCityArabic = returnAirportCityArabic;
    }

    /**
     * The lettered city getters return null for any leg whose setter was never called, since these
     * fields have no initializer.
     */
    public String getArrivalAirportCityA() {
        return arrivalAirportCityA;
    }

    public void setArrivalAirportCityA(String arrivalAirportCityA) {
        this.arrivalAirportCityA = arrivalAirportCityA;
    }

    public String getArrivalAirportCityB() {
        return arrivalAirportCityB;
    }

    public void setArrivalAirportCityB(String arrivalAirportCityB) {
        this.arrivalAirportCityB = arrivalAirportCityB;
    }

    public String getArrivalAirportCityC() {
        return arrivalAirportCityC;
    }

    public void setArrivalAirportCityC(String arrivalAirportCityC) {
        this.arrivalAirportCityC = arrivalAirportCityC;
    }

    public String getArrivalAirportCityD() {
        return arrivalAirportCityD;
    }

    public void setArrivalAirportCityD(String arrivalAirportCityD) {
        this.arrivalAirportCityD = arrivalAirportCityD;
    }

    public String getArrivalAirportCityE() {
        return arrivalAirportCityE;
    }

    public void setArrivalAirportCityE(String arrivalAirportCityE) {
        this.arrivalAirportCityE = arrivalAirportCityE;
    }

    public String getArrivalAirportCityF() {
        return arrivalAirportCityF;
    }

    public void setArrivalAirportCityF(String arrivalAirportCityF) {
        this.arrivalAirportCityF = arrivalAirportCityF;
    }

    public String getDepartureAirportCityA() {
        return departureAirportCityA;
    }

    public void setDepartureAirportCityA(String departureAirportCityA) {
        this.departureAirportCityA = departureAirportCityA;
    }

    public String getDepartureAirportCityB() {
        return departureAirportCityB;
    }

    public void setDepartureAirportCityB(String departureAirportCityB) {
        this.departureAirportCityB = departureAirportCityB;
    }

    public String getDepartureAirportCityC() {
        return departureAirportCityC;
    }

    public void setDepartureAirportCityC(String departureAirportCityC) {
        this.departureAirportCityC = departureAirportCityC;
    }

    public String getDepartureAirportCityD() {
        return departureAirportCityD;
    }

    public void setDepartureAirportCityD(String departureAirportCityD) {
        this.departureAirportCityD = departureAirportCityD;
    }

    public String getDepartureAirportCityE() {
        return departureAirportCityE;
    }

    public void setDepartureAirportCityE(String departureAirportCityE) {
        this.departureAirportCityE = departureAirportCityE;
    }

    public String getDepartureAirportCityF() {
        return departureAirportCityF;
    }

    public void setDepartureAirportCityF(String departureAirportCityF) {
        this.departureAirportCityF = departureAirportCityF;
    }

    /**
     * Returns "Economy" until setFlightClass is called, because of the field initializer.
     */
    public String getFlightClass() {
        return FlightClass;
    }

    public String getOnewaydepAirportCity() {
        return onewaydepAirportCity;
    }

    public void setOnewaydepAirportCity(String onewaydepAirportCity) {
        this.onewaydepAirportCity = onewaydepAirportCity;
    }

    public String getOnewayretAirportCity() {
        return onewayretAirportCity;
    }

    public void setOnewayretAirportCity(String onewayretAirportCity) {
        this.onewayretAirportCity = onewayretAirportCity;
    }

    /**
     * Assigns to the capitalised field without this., which resolves correctly only because the
     * parameter flightClass differs in case from FlightClass. Renaming the parameter to
     * FlightClass would make the assignment write the parameter to itself.
     */
    public void setFlightClass(String flightClass) {
        FlightClass = flightClass;
    }

    public String getFlightClassMulti() {
        return FlightClassMulti;
    }

    /**
     * Changes only the lettered group's class. The round-trip FlightClass keeps its own value.
     */
    public void setFlightClassMulti(String flightClassMulti) {
        FlightClassMulti = flightClassMulti;
    }

    /**
     * Reads the oneway adult count, which is independent of getAdultCount and getMultiAdultCount.
     */
    public int getOneway_adultCount() {
        return oneway_adultCount;
    }

    /**
     * Stores any int without a range check; for example a 0 here leaves the other groups' adult
     * counts at their own values.
     */
    public void setOneway_adultCount(int oneway_adultCount) {
        this.oneway_adultCount = oneway_adultCount;
    }

    public int getOneway_childCount() {
        return oneway_childCount;
    }

    public void setOneway_childCount(int oneway_childCount) {
        this.oneway_childCount = oneway_childCount;
    }

    public int getOneway_infantCount() {
        return oneway_infantCount;
    }

    public void setOneway_infantCount(int oneway_infantCount) {
        this.oneway_infantCount = oneway_infantCount;
    }

    /**
     * Boolean getter uses the is prefix, so bean tools expose it as the property oneway_direct.
     */
    public boolean isOneway_direct() {
        return oneway_direct;
    }


    public void setOneway_direct(boolean oneway_direct) {
        this.oneway_direct = oneway_direct;
    }

    public String getOneway_preferredAirline() {
        return oneway_preferredAirline;
    }

    public String getOnewaydepAirportName() {
        return onewaydepAirportName;
    }

    public void setOnewaydepAirportName(String onewaydepAirportName) {
        this.onewaydepAirportName = onewaydepAirportName;
    }

    public String getOnewayretAirportName() {
        return onewayretAirportName;
    }

    public void setOnewayretAirportName(String onewayretAirportName) {
        this.onewayretAirportName = onewayretAirportName;
    }

    public String getDepartureAirportame() {
        return departureAirportame;
    }

    public void setDepartureAirportame(String departureAirportame) {
        this.departureAirportame = departureAirportame;
    }

    public String getReturnAirportName() {
        return returnAirportName;
    }

    public void setReturnAirportName(String returnAirportName) {
        this.returnAirportName = returnAirportName;
    }

    /**
     * Updates only the name. getOneway_preferredAirlineCode keeps returning its previous code
     * until setOneway_preferredAirlineCode is also called.
     */
    public void setOneway_preferredAirline(String oneway_preferredAirline) {
        this.oneway_preferredAirline = oneway_preferredAirline;
    }

    public String getOneway_preferredAirlineCode() {
        return oneway_preferredAirlineCode;
    }

    public void setOneway_preferredAirlineCode(String oneway_preferredAirlineCode) {
        this.oneway_preferredAirlineCode = oneway_preferredAirlineCode;
    }

    public String getOnewaydepAirport() {
        return onewaydepAirport;
    }

    public void setOnewaydepAirport(String onewaydepAirport) {
        this.onewaydepAirport = onewaydepAirport;
    }

    public String getOnewaydepAllAirport() {
        return onewaydepAllAirport;
    }

    public void setOnewaydepAllAirport(String onewaydepAllAirport) {
        this.onewaydepAllAirport = onewaydepAllAirport;
    }

    public String getOnewaydepAirportCode() {
        return onewaydepAirportCode;
    }

    public String getOnewayClassString() {
        return OnewayClassString;
    }

    /**
     * Writes the capitalised field OnewayClassString, relying on the lower-case parameter name to
     * avoid shadowing.
     */
    public void setOnewayClassString(String onewayClassString) {
        OnewayClassString = onewayClassString;
    }

    public void setOnewaydepAirportCode(String onewaydepAirportCode) {
        this.onewaydepAirportCode = onewaydepAirportCode;
    }

    public String getOnewayretAirport() {
        return onewayretAirport;
    }

    public void setOnewayretAirport(String onewayretAirport) {
        this.onewayretAirport = onewayretAirport;
    }

    public String getOnewayretAllAirport() {
        return onewayretAllAirport;
    }

    public void setOnewayretAllAirport(String onewayretAllAirport) {
        this.onewayretAllAirport = onewayretAllAirport;
    }

    public String getOnewayretAirportCode() {
        return onewayretAirportCode;
    }

    public void setOnewayretAirportCode(String onewayretAirportCode) {
        this.onewayretAirportCode = onewayretAirportCode;
    }

    public String getOnewayClass() {
        return OnewayClass;
    }

    public String getOnewayDateString() {
        return onewayDateString;
    }

    public void setOnewayDateString(String onewayDateString) {
        this.onewayDateString = onewayDateString;
    }

    /**
     * Sets the oneway class code only. OnewayClassString must be set separately for a matching
     * display string.
     */
    public void setOnewayClass(String onewayClass) {
        OnewayClass = onewayClass;
    }

    /**
     * Returns the same Date object that was stored, so a caller that mutates it, for example with
     * setTime, changes the model's value as well.
     */
    public Date getOnewayDate() {
        return onewayDate;
    }

    /**
     * Keeps a reference to the caller's Date rather than a copy. Later changes made through that
     * reference show up in getOnewayDate.
     */
    public void setOnewayDate(Date onewayDate) {
        this.onewayDate = onewayDate;
    }

    public String getPreferredAirlineCode() {
        return preferredAirlineCode;
    }

    public void setPreferredAirlineCode(String preferredAirlineCode) {
        this.preferredAirlineCode = preferredAirlineCode;
    }

    public String getMultiPreferredAirlineCode() {
        return multiPreferredAirlineCode;
    }

    public void setMultiPreferredAirlineCode(String multiPreferredAirlineCode) {
        this.multiPreferredAirlineCode = multiPreferredAirlineCode;
    }

    public String getMultiDepartureClassA_String() {
        return multiDepartureClassA_String;
    }

    public void setMultiDepartureClassA_String(String multiDepartureClassA_String) {
        this.multiDepartureClassA_String = multiDepartureClassA_String;
    }

    public String getMultiDepartureClassB_String() {
        return multiDepartureClassB_String;
    }

    public void setMultiDepartureClassB_String(String multiDepartureClassB_String) {
        this.multiDepartureClassB_String = multiDepartureClassB_String;
    }

    public String getMultiDepartureClassC_String() {
        return multiDepartureClassC_String;
    }

    public void setMultiDepartureClassC_String(String multiDepartureClassC_String) {
        this.multiDepartureClassC_String = multiDepartureClassC_String;
    }

    public String getMultiDepartureClassD_String() {
        return multiDepartureClassD_String;
    }

    public void setMultiDepartureClassD_String(String multiDepartureClassD_String) {
        this.multiDepartureClassD_String = multiDepartureClassD_String;
    }

    public String getDepartureClassString() {
        return DepartureClassString;
    }

    /**
     * Stores the display string only. DepartureClass keeps its own value.
     */
    public void setDepartureClassString(String departureClassString) {
        DepartureClassString = departureClassString;
    }

    public String getReturnClassString() {
        return ReturnClassString;
    }

    public void setReturnClassString(String returnClassString) {
        ReturnClassString = returnClassString;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * The only way modified changes. Assigning true here does not snapshot or compare any other
     * field.
     */
    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public String getDepartureAllAirport() {
        return departureAllAirport;
    }

    public void setDepartureAllAirport(String departureAllAirport) {
        this.departureAllAirport = departureAllAirport;
    }

    public String getReturnAllAirport() {
        return returnAllAirport;
    }

    public void setReturnAllAirport(String returnAllAirport) {
        this.returnAllAirport = returnAllAirport;
    }

    public int getTripCount() {
        return tripCount;
    }

    /**
     * Accepts any int, including values above 6. The lettered fields stop at F, so a count of 7
     * has no seventh slot to read.
     */
    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    public String getDepartureAllAirportA() {
        return departureAllAirportA;
    }

    public void setDepartureAllAirportA(String departureAllAirportA) {
        this.departureAllAirportA = departureAllAirportA;
    }

    public String getDepartureAllAirportB() {
        return departureAllAirportB;
    }

    public void setDepartureAllAirportB(String departureAllAirportB) {
        this.departureAllAirportB = departureAllAirportB;
    }

    public String getDepartureAllAirportC() {
        return departureAllAirportC;
    }

    public void setDepartureAllAirportC(String departureAllAirportC) {
        this.departureAllAirportC = departureAllAirportC;
    }

    public String getDepartureAllAirportD() {
        return departureAllAirportD;
    }

    public void setDepartureAllAirportD(String departureAllAirportD) {
        this.departureAllAirportD = departureAllAirportD;
    }

    public String getArrivalAllAirportA() {
        return arrivalAllAirportA;
    }

    public void setArrivalAllAirportA(String arrivalAllAirportA) {
        this.arrivalAllAirportA = arrivalAllAirportA;
    }

    public String getArrivalAllAirportB() {
        return arrivalAllAirportB;
    }

    public void setArrivalAllAirportB(String arrivalAllAirportB) {
        this.arrivalAllAirportB = arrivalAllAirportB;
    }

    public String getArrivalAllAirportC() {
        return arrivalAllAirportC;
    }

    public void setArrivalAllAirportC(String arrivalAllAirportC) {
        this.arrivalAllAirportC = arrivalAllAirportC;
    }

    public String getArrivalAllAirportD() {
        return arrivalAllAirportD;
    }

    public void setArrivalAllAirportD(String arrivalAllAirportD) {
        this.arrivalAllAirportD = arrivalAllAirportD;
    }

    public String getDepartureDateStringA() {
        return departureDateStringA;
    }

    /**
     * The string for leg A is independent of departureDateA. Setting "A" here does not parse into
     * the Date.
     */
    public void setDepartureDateStringA(String departureDateStringA) {
        this.departureDateStringA = departureDateStringA;
    }

    public Date getDepartureDateA() {
        return departureDateA;
    }

    /**
     * Keeps the caller's Date reference for leg A, with the same sharing as the other Date
     * setters.
     */
    public void setDepartureDateA(Date departureDateA) {
        this.departureDateA = departureDateA;
    }

    public String getDepartureDateStringB() {
        return departureDateStringB;
    }

    public void setDepartureDateStringB(String departureDateStringB) {
        this.departureDateStringB = departureDateStringB;
    }

    public Date getDepartureDateB() {
        return departureDateB;
    }

    public void setDepartureDateB(Date departureDateB) {
        this.departureDateB = departureDateB;
    }

    public String getDepartureDateStringC() {
        return departureDateStringC;
    }

    public void setDepartureDateStringC(String departureDateStringC) {
        this.departureDateStringC = departureDateStringC;
    }

    public Date getDepartureDateC() {
        return departureDateC;
    }

    public void setDepartureDateC(Date departureDateC) {
        this.departureDateC = departureDateC;
    }

    public String getDepartureDateStringD() {
        return departureDateStringD;
    }

    public void setDepartureDateStringD(String departureDateStringD) {
        this.departureDateStringD = departureDateStringD;
    }

    public Date getDepartureDateD() {
        return departureDateD;
    }

    public void setDepartureDateD(Date departureDateD) {
        this.departureDateD = departureDateD;
    }

    public int getTripType() {
        return tripType;
    }

    /**
     * Stores the trip type with no check against a set of allowed values; a new model already
     * holds 2.
     */
    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    /**
     * Bean introspection derives the property name departureClass from this method name, not from
     * the capitalised field, so frameworks bind through the accessors.
     */
    public String getDepartureClass() {
        return DepartureClass;
    }

    public void setDepartureClass(String departureClass) {
        DepartureClass = departureClass;
    }

    public String getReturnClass() {
        return ReturnClass;
    }

    public void setReturnClass(String returnClass) {
        ReturnClass = returnClass;
    }

    public int getAdultCount() {
        return adultCount;
    }

    /**
     * No lower bound. Passing 0 or a negative number is stored as-is, and the new-instance default
     * of 1 is lost.
     */
    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    /**
     * The infant count is not compared with the adult count, so 3 infants with 1 adult is stored
     * unchanged.
     */
    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public boolean isDirect() {
        return direct;
    }

    /**
     * Affects only the round-trip group's direct flag.
     */
    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public String getPreferredAirline() {
        return preferredAirline;
    }

    /**
     * As with the other airline setters, the matching preferredAirlineCode is left unchanged.
     */
    public void setPreferredAirline(String preferredAirline) {
        this.preferredAirline = preferredAirline;
    }

    public String getMultiDepartureClassA() {
        return multiDepartureClassA;
    }

    public void setMultiDepartureClassA(String multiDepartureClassA) {
        this.multiDepartureClassA = multiDepartureClassA;
    }

    public String getMultiDepartureClassB() {
        return multiDepartureClassB;
    }

    public void setMultiDepartureClassB(String multiDepartureClassB) {
        this.multiDepartureClassB = multiDepartureClassB;
    }

    public String getMultiDepartureClassC() {
        return multiDepartureClassC;
    }

    public void setMultiDepartureClassC(String multiDepartureClassC) {
        this.multiDepartureClassC = multiDepartureClassC;
    }

    public String getMultiDepartureClassD() {
        return multiDepartureClassD;
    }

    public void setMultiDepartureClassD(String multiDepartureClassD) {
        this.multiDepartureClassD = multiDepartureClassD;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public String getDepartureDateString() {
        return departureDateString;
    }

    public void setDepartureDateString(String departureDateString) {
        this.departureDateString = departureDateString;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    /**
     * The Date is stored by reference. Callers that reuse one Date object across fields end up
     * with fields that change together.
     */
    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public String getReturnAirport() {
        return returnAirport;
    }

    public void setReturnAirport(String returnAirport) {
        this.returnAirport = returnAirport;
    }

    public String getDepartureAirportCity() {
        return departureAirportCity;
    }

    public void setDepartureAirportCity(String departureAirportCity) {
        this.departureAirportCity = departureAirportCity;
    }

    public String getReturnAirportCity() {
        return returnAirportCity;
    }

    public void setReturnAirportCity(String returnAirportCity) {
        this.returnAirportCity = returnAirportCity;
    }

    public String getReturnAirportCode() {
        return returnAirportCode;
    }

    public void setReturnAirportCode(String returnAirportCode) {
        this.returnAirportCode = returnAirportCode;
    }

    public String getReturnDateString() {
        return returnDateString;
    }

    public void setReturnDateString(String returnDateString) {
        this.returnDateString = returnDateString;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    /**
     * There is no check that the return date falls after departureDate. Storing a return before
     * the departure is accepted.
     */
    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public String getDepartureAirportA() {
        return departureAirportA;
    }

    /**
     * Leg A's departure airport is stored alone. The code, city and AllAirport fields for leg A
     * each need their own setter call.
     */
    public void setDepartureAirportA(String departureAirportA) {
        this.departureAirportA = departureAirportA;
    }

    public String getDepartureAirportCodeA() {
        return departureAirportCodeA;
    }

    public void setDepartureAirportCodeA(String departureAirportCodeA) {
        this.departureAirportCodeA = departureAirportCodeA;
    }

    public String getDepartureAirportB() {
        return departureAirportB;
    }

    public void setDepartureAirportB(String departureAirportB) {
        this.departureAirportB = departureAirportB;
    }

    public String getDepartureAirportCodeB() {
        return departureAirportCodeB;
    }

    public void setDepartureAirportCodeB(String departureAirportCodeB) {
        this.departureAirportCodeB = departureAirportCodeB;
    }

    public String getDepartureAirportC() {
        return departureAirportC;
    }

    public void setDepartureAirportC(String departureAirportC) {
        this.departureAirportC = departureAirportC;
    }

    public String getDepartureAirportCodeC() {
        return departureAirportCodeC;
    }

    public void setDepartureAirportCodeC(String departureAirportCodeC) {
        this.departureAirportCodeC = departureAirportCodeC;
    }

    public String getDepartureAirportD() {
        return departureAirportD;
    }

    public void setDepartureAirportD(String departureAirportD) {
        this.departureAirportD = departureAirportD;
    }

    public String getDepartureAirportCodeD() {
        return departureAirportCodeD;
    }

    public void setDepartureAirportCodeD(String departureAirportCodeD) {
        this.departureAirportCodeD = departureAirportCodeD;
    }

    public String getArrivalAirportA() {
        return arrivalAirportA;
    }

    /**
     * Arrival for leg A is independent of departure for leg B. Chaining legs, so that one arrival
     * equals the next departure, is left to the caller.
     */
    public void setArrivalAirportA(String arrivalAirportA) {
        this.arrivalAirportA = arrivalAirportA;
    }

    public String getArrivalAirportCodeA() {
        return arrivalAirportCodeA;
    }

    public void setArrivalAirportCodeA(String arrivalAirportCodeA) {
        this.arrivalAirportCodeA = arrivalAirportCodeA;
    }

    public String getArrivalAirportB() {
        return arrivalAirportB;
    }

    public void setArrivalAirportB(String arrivalAirportB) {
        this.arrivalAirportB = arrivalAirportB;
    }

    public String getArrivalAirportCodeB() {
        return arrivalAirportCodeB;
    }

    public void setArrivalAirportCodeB(String arrivalAirportCodeB) {
        this.arrivalAirportCodeB = arrivalAirportCodeB;
    }

    public String getArrivalAirportC() {
        return arrivalAirportC;
    }

    public void setArrivalAirportC(String arrivalAirportC) {
        this.arrivalAirportC = arrivalAirportC;
    }

    public String getArrivalAirportCodeC() {
        return arrivalAirportCodeC;
    }

    public void setArrivalAirportCodeC(String arrivalAirportCodeC) {
        this.arrivalAirportCodeC = arrivalAirportCodeC;
    }

    public String getArrivalAirportD() {
        return arrivalAirportD;
    }

    public void setArrivalAirportD(String arrivalAirportD) {
        this.arrivalAirportD = arrivalAirportD;
    }

    public String getArrivalAirportCodeD() {
        return arrivalAirportCodeD;
    }

    public void setArrivalAirportCodeD(String arrivalAirportCodeD) {
        this.arrivalAirportCodeD = arrivalAirportCodeD;
    }

    public int getMultiAdultCount() {
        return multiAdultCount;
    }

    /**
     * Changes only the lettered group's adult count, starting from the default of 1.
     */
    public void setMultiAdultCount(int multiAdultCount) {
        this.multiAdultCount = multiAdultCount;
    }

    public int getMultiChildCount() {
        return multiChildCount;
    }

    public void setMultiChildCount(int multiChildCount) {
        this.multiChildCount = multiChildCount;
    }

    public int getMultiInfantCount() {
        return multiInfantCount;
    }

    public void setMultiInfantCount(int multiInfantCount) {
        this.multiInfantCount = multiInfantCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    /**
     * Stored without checks; 0 is both the default and an accepted value.
     */
    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public boolean isMultiDirect() {
        return multiDirect;
    }

    /**
     * Only the lettered group reads this flag. The round-trip and oneway direct flags are
     * separate.
     */
    public void setMultiDirect(boolean multiDirect) {
        this.multiDirect = multiDirect;
    }

    public String getMultiPreferredAirline() {
        return multiPreferredAirline;
    }

    /**
     * multiPreferredAirlineCode is not updated here and must be set with
     * setMultiPreferredAirlineCode.
     */
    public void setMultiPreferredAirline(String multiPreferredAirline) {
        this.multiPreferredAirline = multiPreferredAirline;
    }

    public String getDepartureAirportE() {
        return departureAirportE;
    }

    /**
     * Leg E uses the same field layout as A to D. Whether it is filled is independent of
     * tripCount.
     */
    public void setDepartureAirportE(String departureAirportE) {
        this.departureAirportE = departureAirportE;
    }

    public String getDepartureAirportCodeE() {
        return departureAirportCodeE;
    }

    public void setDepartureAirportCodeE(String departureAirportCodeE) {
        this.departureAirportCodeE = departureAirportCodeE;
    }

    public String getDepartureAirportF() {
        return departureAirportF;
    }

    public void setDepartureAirportF(String departureAirportF) {
        this.departureAirportF = departureAirportF;
    }

    public String getDepartureAirportCodeF() {
        return departureAirportCodeF;
    }

    public void setDepartureAirportCodeF(String departureAirportCodeF) {
        this.departureAirportCodeF = departureAirportCodeF;
    }

    public String getDepartureAllAirportE() {
        return departureAllAirportE;
    }

    /**
     * The E and F AllAirport setters sit with the other leg E and F members but behave like the A
     * to D ones, storing the string verbatim.
     */
    public void setDepartureAllAirportE(String departureAllAirportE) {
        this.departureAllAirportE = departureAllAirportE;
    }

    public String getDepartureAllAirportF() {
        return departureAllAirportF;
    }

    public void setDepartureAllAirportF(String departureAllAirportF) {
        this.departureAllAirportF = departureAllAirportF;
    }

    public String getArrivalAllAirportE() {
        return arrivalAllAirportE;
    }

    public void setArrivalAllAirportE(String arrivalAllAirportE) {
        this.arrivalAllAirportE = arrivalAllAirportE;
    }

    public String getArrivalAllAirportF() {
        return arrivalAllAirportF;
    }

    public void setArrivalAllAirportF(String arrivalAllAirportF) {
        this.arrivalAllAirportF = arrivalAllAirportF;
    }

    public String getDepartureDateStringE() {
        return departureDateStringE;
    }

    public void setDepartureDateStringE(String departureDateStringE) {
        this.departureDateStringE = departureDateStringE;
    }

    public Date getDepartureDateE() {
        return departureDateE;
    }

    /**
     * Stores leg E's Date reference. departureDateStringE is left as it was.
     */
    public void setDepartureDateE(Date departureDateE) {
        this.departureDateE = departureDateE;
    }

    public String getDepartureDateStringF() {
        return departureDateStringF;
    }

    public void setDepartureDateStringF(String departureDateStringF) {
        this.departureDateStringF = departureDateStringF;
    }

    public Date getDepartureDateF() {
        return departureDateF;
    }

    /**
     * Same reference rule as the other Date setters; a later mutation of the passed object changes
     * leg F's date.
     */
    public void setDepartureDateF(Date departureDateF) {
        this.departureDateF = departureDateF;
    }

    public String getArrivalAirportE() {
        return arrivalAirportE;
    }

    public void setArrivalAirportE(String arrivalAirportE) {
        this.arrivalAirportE = arrivalAirportE;
    }

    public String getArrivalAirportCodeE() {
        return arrivalAirportCodeE;
    }

    public void setArrivalAirportCodeE(String arrivalAirportCodeE) {
        this.arrivalAirportCodeE = arrivalAirportCodeE;
    }

    public String getArrivalAirportF() {
        return arrivalAirportF;
    }

    /**
     * Leg F's arrival is stored alone. arrivalAirportCodeF and arrivalAirportCityF keep their own
     * values.
     */
    public void setArrivalAirportF(String arrivalAirportF) {
        this.arrivalAirportF = arrivalAirportF;
    }

    public String getArrivalAirportCodeF() {
        return arrivalAirportCodeF;
    }

    public void setArrivalAirportCodeF(String arrivalAirportCodeF) {
        this.arrivalAirportCodeF = arrivalAirportCodeF;
    }

    public String getMultiDepartureClassE() {
        return multiDepartureClassE;
    }

    /**
     * Sets leg E's class code. Its display twin multiDepartureClassE_String is set through its own
     * method further down.
     */
    public void setMultiDepartureClassE(String multiDepartureClassE) {
        this.multiDepartureClassE = multiDepartureClassE;
    }

    public String getMultiDepartureClassF() {
        return multiDepartureClassF;
    }

    public void setMultiDepartureClassF(String multiDepartureClassF) {
        this.multiDepartureClassF = multiDepartureClassF;
    }

    public String getMultiDepartureClassE_String() {
        return multiDepartureClassE_String;
    }

    public void setMultiDepartureClassE_String(String multiDepartureClassE_String) {
        this.multiDepartureClassE_String = multiDepartureClassE_String;
    }

    public String getMultiDepartureClassF_String() {
        return multiDepartureClassF_String;
    }

    /**
     * Completes the leg F class pair. A caller changing leg F's cabin sets this and
     * setMultiDepartureClassF together.
     */
    public void setMultiDepartureClassF_String(String multiDepartureClassF_String) {
        this.multiDepartureClassF_String = multiDepartureClassF_String;
    }
}
