/*
 * Holds relative endpoint paths for the sports booking service in fields that each have a getter
 * and a setter. Most paths start with a slash, while the token and forgot-password paths do not,
 * so the base they are joined to must suit each form. Setters change only this instance, and every
 * new instance starts from the defaults written here.
 */
package com.travel.depkey.Sports.dataHandler;

public class UrlClasses {
    /**
     * Ends in "?" so that query parameters can be appended directly.
     */
    String CreateTokenReq="api/AuthDevice/LoginDetail?";
    String SportsSearch="/Sports/SportsSearch?";
    /**
     * Ends in "itemId=", so the id is appended directly, e.g. "/Sports/SportsSelect?itemId=" + 42.
     */
    String SportsSelect="/Sports/SportsSelect?itemId=";
    String SportsPaxDetails="/Sports/PaxDetails";
    String PaxSubmit="/Sports/PaxSubmit";
    String PaymentGateWays="/Sports/PaymentGateWaysPlusHeader";
    String MobilePaymentInIt="/Sports/MobilePaymentInIt";
    /**
     * Uses the SportsApi segment rather than Sports, unlike the other sports paths.
     */
    String ProceedPayment="/SportsApi/ProceedPayment";
    String ForgetUrl="api/Account/ForgotPassword";

    public String getForgetUrl() {
        return ForgetUrl;
    }

    public void setForgetUrl(String forgetUrl) {
        ForgetUrl = forgetUrl;
    }

    public String getSportsSearch() {
        return SportsSearch;
    }
    public void setSportsSearch(String sportsSearch) {
        SportsSearch = sportsSearch;
    }
    public String getSportsSelect() {
        return SportsSelect;
    }
    public void setSportsSelect(String sportsSelect) {
        SportsSelect = sportsSelect;
    }
    public String getSportsPaxDetails() {
        return SportsPaxDetails;
    }
    public void setSportsPaxDetails(String sportsPaxDetails) {
        SportsPaxDetails = sportsPaxDetails;
    }
    public String getPaymentGateWays() {
        return PaymentGateWays;
    }
    public void setPaymentGateWays(String paymentGateWays) {
        PaymentGateWays = paymentGateWays;
    }
    public String getMobilePaymentInIt() {
        return MobilePaymentInIt;
    }
    public void setMobilePaymentInIt(String mobilePaymentInIt) {
        MobilePaymentInIt = mobilePaymentInIt;
    }
    public String getCreateTokenReq() {
        return CreateTokenReq;
    }
    public void setCreateTokenReq(String createTokenReq) {
        CreateTokenReq = createTokenReq;
    }

    public String getProceedPayment() {
        return ProceedPayment;
    }

    public void setProceedPayment(String proceedPayment) {
        ProceedPayment = proceedPayment;
    }

    public String getPaxSubmit() {
        return PaxSubmit;
    }

    public void setPaxSubmit(String paxSubmit) {
        PaxSubmit = paxSubmit;
    }
}
