package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * The stand-in's paths for accounts, membership and profile: whether an e-mail is registered, sign-up, the
 * membership plans, renewal, the member's plan expiry, forgotten and changed passwords, the traveller's profile and
 * its photo, and the token check. Sign-up and renewal go to the payment page (Store.newPayment); a membership is
 * granted or extended only when that payment goes through, which the stand-in's billing never does by itself.
 * <p>
 * Membership contract (other areas rely on it): the plans (data/plans.json) all have a fee; MembershipPlanRenewal
 * answers IsFreeRegistration false with a PaymentURL whose success address is
 * https://www.travelsite.example/&lt;lang&gt;/AppRenewal?MembershipUniqueId=&lt;id&gt; and whose payment extends the
 * member's PlanExpiryDate by the plan's days; PaidGuestDetails?encMemberId=&lt;id&gt; answers {"PlanExpiryDate"};
 * sign-up's success address is …/AppRegistration?MembershipUniqueId=&lt;id&gt;; a failed payment sends the browser to
 * …/AppPaymentRetry?MembershipUniqueId=&lt;id&gt;.
 */
final class AccountApi {

    /** The site whose pages the payment page returns to. */
    static final String SITE = "https://www.travelsite.example/";

    /** How long the stamp from GetExpiryTimeTicks stays good for a password change. */
    private static final long STAMP_MILLIS = 30 * 60 * 1000L;

    /** The Status of a password change that was made. */
    private static final String CHANGED = "Your password has been changed.";

    /** .NET ticks (100 ns since 0001-01-01) at the Unix epoch. */
    private static final long EPOCH_TICKS = 621355968000000000L;

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Store store;
    /** Profile photos uploaded while the server runs, by their address's "v" number. */
    private final Map<String, byte[]> photos = new HashMap<>();

    private AccountApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        AccountApi api = new AccountApi(server.store);
        server.routeWithToken("api/Account/CheckUserExists", api::checkUserExists);
        server.routeWithToken("api/Account/DoCreateNewUser", api::createUser);
        server.routeWithToken("api/Common/GetPaidGuestRegistrationFee", api::plans);
        server.routeWithToken("api/Account/MembershipPlanRenewal", api::renewal);
        server.routeWithToken("api/Account/PaidGuestDetails", api::paidGuestDetails);
        server.routeWithToken("api/Account/ForgotPassword", api::forgotPassword);
        server.routeWithToken("api/Account/GetExpiryTimeTicks", api::expiryTimeTicks);
        server.routeWithToken("api/Account/ChangePassword", api::changePassword);
        server.route("api/Account/GetTokenDetails", api::tokenDetails);
        server.routeWithToken("api/Account/ProcessAppDownLoadLoyalty", api::downloadLoyalty);
        server.routeWithToken("api/MyBooking/GetTravellerInformations", api::travellerInformation);
        server.routeWithToken("api/MyBooking/SaveProfile", api::saveProfile);
        server.routeWithToken("api/MyBooking/SaveProfilewithImg", api::saveProfileWithImage);
        server.route("Profile/Photo", api::photo);
        server.route("AppRegistration", request -> page("Your membership is active. Welcome!"));
        server.route("AppRenewal", request -> page("Your membership has been renewed."));
        server.route("AppPaymentRetry", request -> page("The payment did not go through. Your membership has not changed."));
    }

    private static Reply page(String text) {
        return new Reply(200, "text/html; charset=utf-8", "<html><body><p>" + text + "</p></body></html>");
    }

    /** The logged-in user that the request's bearer token belongs to, or null for a guest token. */
    private JsonObject sessionUser(Request request) {
        Store.Session session = store.session(request.bearer());
        return session == null ? null : store.user(session.email);
    }

    // region Sign-up

    /** {"Message":"UserExists"} when the e-mail in UserInfo.UserName is registered. */
    private Object checkUserExists(Request request) {
        String email = Json.str(Json.obj(request.json(), "UserInfo"), "UserName").trim();
        JsonObject body = new JsonObject();
        body.addProperty("Message", store.user(email) != null ? "UserExists" : "UserNotExists");
        return body;
    }

    /**
     * Creates the user of UserInfo (e-mail and password, or a social sign-up: loginType 1 Facebook or 2 Google with
     * its SocialToken) with a membership that starts expired, then opens the payment of the chosen plan. Only a
     * payment that goes through makes the membership run for the plan's days from then.
     */
    private Object createUser(Request request) throws Exception {
        JsonObject body = request.json();
        JsonObject info = Json.obj(body, "UserInfo");
        String email = Json.str(info, "Email").isEmpty() ? Json.str(info, "UserName").trim() : Json.str(info, "Email").trim();
        String loginType = Json.str(info, "loginType");
        boolean social = "1".equals(loginType) || "2".equals(loginType);
        String secret = Json.str(info, social ? "SocialToken" : "Password");
        JsonObject reply = new JsonObject();
        if (store.user(email) != null) {
            reply.addProperty("RegisterSuccess", false);
            reply.addProperty("Message", "UserExists");
            return reply;
        }
        String problem = !EMAIL.matcher(email).matches() ? "A valid e-mail address is required."
                : secret.isEmpty() ? "A password is required."
                : Json.str(info, "Name").trim().isEmpty() ? "A first name is required." : null;
        JsonObject payInfo = body.has("RegistrationPayInfo") ? Json.obj(body, "RegistrationPayInfo") : null;
        JsonObject plan = payInfo == null ? firstPlan() : plan((long) Json.num(payInfo, "ValidityPlanId"));
        if (problem == null && plan == null) {
            problem = "Please choose a membership plan.";
        }
        if (problem != null) {
            reply.addProperty("RegisterSuccess", false);
            reply.addProperty("Message", problem);
            return reply;
        }

        long userId = store.nextId();
        String memberId = String.valueOf(700000 + store.nextId());
        JsonObject user = new JsonObject();
        user.addProperty("UserId", userId);
        user.addProperty("Email", email);
        if (social) {
            user.addProperty("SocialToken", secret);
        } else {
            user.addProperty("Password", secret);
        }
        user.addProperty("LoginType", social ? loginType : "0");
        user.addProperty("Title", Json.str(info, "Title"));
        user.addProperty("FirstName", Json.str(info, "Name").trim());
        user.addProperty("LastName", Json.str(info, "LastName").trim());
        user.addProperty("MobileCode", Json.str(info, "MobileCode"));
        user.addProperty("MobileNumber", Json.str(info, "MobileNo"));
        user.addProperty("DateOfBirth", profileDate(Json.str(info, "DateofBirth")));
        user.addProperty("CountryCode", Json.str(info, "CountryCode"));
        user.addProperty("Citizenship", Json.str(info, "CountryCode"));
        user.addProperty("PassportNumber", "");
        user.addProperty("PassportIssuePlace", "");
        user.addProperty("PassportExpiryDate", "");
        user.addProperty("Gender", gender(Json.str(info, "Title")));
        user.addProperty("MembershipUniqueId", memberId);
        // Nothing is paid yet: the membership ends as it begins.
        user.addProperty("PlanExpiryDate", Store.expiryText(new Date()));
        user.addProperty("ProfileImg", "");
        store.addUser(user);

        String lang = lang(Json.str(body, "Culture"));
        JsonObject pay = payInfo == null ? new JsonObject() : payInfo.deepCopy();
        String paymentUrl = store.newPayment("membership-registration:" + memberId,
                SITE + lang + "/AppRegistration?MembershipUniqueId=" + memberId,
                SITE + lang + "/AppPaymentRetry?MembershipUniqueId=" + memberId,
                () -> extend(user, plan));
        fillPayInfo(pay, user, plan, paymentUrl, lang);
        pay.addProperty("MembershipUniqueId", Long.parseLong(memberId));
        pay.addProperty("IsRenewal", false);
        pay.addProperty("ServiceType", "MembershipRegistration");
        pay.add("PaidUserInfo", paidUserInfo(user, plan));

        reply.addProperty("RegisterSuccess", true);
        reply.addProperty("Message", "Your account has been created.");
        reply.add("RegistrationPayInfo", pay);
        return reply;
    }

    /** "yyyy-MM-dd HH:mm:ss" as the sign-up form sends it, kept as the profile's "dd/MM/yyyy"; "" stays "". */
    private static String profileDate(String text) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(text));
        } catch (ParseException e) {
            return "";
        }
    }

    private static String gender(String title) {
        switch (title.toLowerCase(Locale.ROOT)) {
            case "mr":
            case "mstr":
                return "M";
            case "ms":
            case "miss":
            case "mrs":
                return "F";
            default:
                return "";
        }
    }

    private static String lang(String culture) {
        return "ar".equalsIgnoreCase(culture) ? "ar" : "en";
    }

    // endregion

    // region Membership

    /** The plans on sale (IsActive), each with its fee and length in days. */
    private Object plans(Request request) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.data("plans").getAsJsonArray()) {
            if (element.getAsJsonObject().get("IsActive").getAsBoolean()) {
                list.add(element.deepCopy());
            }
        }
        return list;
    }

    private JsonObject plan(long id) throws Exception {
        for (JsonElement element : store.data("plans").getAsJsonArray()) {
            JsonObject plan = element.getAsJsonObject();
            if ((long) Json.num(plan, "Id") == id && plan.get("IsActive").getAsBoolean()) {
                return plan;
            }
        }
        return null;
    }

    private JsonObject firstPlan() throws Exception {
        for (JsonElement element : store.data("plans").getAsJsonArray()) {
            if (element.getAsJsonObject().get("IsActive").getAsBoolean()) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A paid plan: the membership runs for the plan's days from its current end, or from now if it has ended. */
    private static void extend(JsonObject user, JsonObject plan) {
        synchronized (user) {
            long from = System.currentTimeMillis();
            try {
                Date end = new SimpleDateFormat(Store.EXPIRY_FORMAT, Locale.ENGLISH).parse(Json.str(user, "PlanExpiryDate"));
                from = Math.max(from, end.getTime());
            } catch (ParseException e) {
                // no valid end: count from now
            }
            long days = (long) Json.num(plan, "NoOfDays");
            user.addProperty("PlanExpiryDate", Store.expiryText(new Date(from + days * 24L * 60 * 60 * 1000)));
        }
    }

    /**
     * Renews the membership of MembershipUniqueId with ValidityPlanId: never free, so the answer is the payment page,
     * whose success address the app recognises (AppRenewal). An unknown member or plan gets no payment page.
     */
    private Object renewal(Request request) throws Exception {
        JsonObject body = request.json();
        String memberId = Json.str(body, "MembershipUniqueId").trim();
        JsonObject user = store.userByMembership(memberId);
        JsonObject plan = plan((long) Json.num(body, "ValidityPlanId"));
        String lang = lang(Json.str(body, "Culture"));
        JsonObject reply = new JsonObject();
        if (user == null || plan == null) {
            reply.addProperty("IsError", true);
            reply.addProperty("ErrorMessage", user == null ? "Unknown membership." : "Unknown plan.");
            reply.addProperty("IsFreeRegistration", false);
            reply.add("PaymentURL", null);
            return reply;
        }
        String paymentUrl = store.newPayment("membership-renewal:" + memberId,
                SITE + lang + "/AppRenewal?MembershipUniqueId=" + memberId,
                SITE + lang + "/AppPaymentRetry?MembershipUniqueId=" + memberId,
                () -> extend(user, plan));
        fillPayInfo(reply, user, plan, paymentUrl, lang);
        reply.addProperty("MembershipUniqueId", memberId);
        reply.addProperty("IsRenewal", true);
        reply.addProperty("ServiceType", "MembershipRenewal");
        reply.add("PaidUserInfo", paidUserInfo(user, plan));
        return reply;
    }

    /** The members of a payment record (RegistrationPayInfo / MembershipRenewalResponse) common to both. */
    private static void fillPayInfo(JsonObject pay, JsonObject user, JsonObject plan, String paymentUrl, String lang) {
        pay.addProperty("CustomerName", Json.str(user, "FirstName"));
        pay.addProperty("LastName", Json.str(user, "LastName"));
        pay.addProperty("Phone", Json.str(user, "MobileNumber"));
        pay.addProperty("CountryCode", Json.str(user, "CountryCode"));
        pay.addProperty("Email", Json.str(user, "Email"));
        pay.addProperty("Amount", Json.num(plan, "RegistraionFee"));
        pay.addProperty("PaymentURL", paymentUrl);
        pay.addProperty("Culture", lang);
        pay.addProperty("IsPaid", false);
        pay.addProperty("UserId", (long) Json.num(user, "UserId"));
        pay.addProperty("UserName", Json.str(user, "Email"));
        pay.add("SessionKey", null);
        pay.addProperty("PaymentId", Long.parseLong(paymentUrl.replaceAll(".*ref=P", "")));
        pay.addProperty("IsAppUser", true);
        pay.addProperty("ValidityPlanId", (long) Json.num(plan, "Id"));
        pay.addProperty("ErrorMessage", "");
        pay.addProperty("IsError", false);
        pay.addProperty("IsBackOfficeRenewal", false);
        if (!pay.has("DisplayCurrecncy")) {
            pay.addProperty("DisplayCurrecncy", "KWD");
        }
        pay.addProperty("IsFreeRegistration", false);
    }

    private static JsonObject paidUserInfo(JsonObject user, JsonObject plan) {
        JsonObject info = new JsonObject();
        info.addProperty("CustomerName", Json.str(user, "FirstName"));
        info.addProperty("LastName", Json.str(user, "LastName"));
        info.addProperty("Email", Json.str(user, "Email"));
        info.addProperty("MembershipUniqueId", Json.str(user, "MembershipUniqueId"));
        info.addProperty("UserId", (long) Json.num(user, "UserId"));
        info.addProperty("UserName", Json.str(user, "Email"));
        info.addProperty("ValidityPlanId", (long) Json.num(plan, "Id"));
        info.addProperty("Amount", Json.num(plan, "RegistraionFee"));
        info.addProperty("IsPaid", false);
        info.addProperty("IsFreeRegistration", false);
        info.addProperty("PaidUserInfo", "");
        return info;
    }

    /** The member's current plan end, "dd/MM/yyyy hh:mm a". */
    private Object paidGuestDetails(Request request) {
        JsonObject user = store.userByMembership(String.valueOf(request.param("encMemberId")).trim());
        if (user == null) {
            return Reply.error(404, "Unknown membership.");
        }
        JsonObject body = new JsonObject();
        synchronized (user) {
            body.addProperty("MembershipUniqueId", Json.str(user, "MembershipUniqueId"));
            body.addProperty("UserName", Json.str(user, "Email"));
            body.addProperty("PlanExpiryDate", Json.str(user, "PlanExpiryDate"));
        }
        return body;
    }

    // endregion

    // region Passwords and token

    /** "Success" when the e-mail is registered (the reset link goes to it), else "EmailId Not Exist". */
    private Object forgotPassword(Request request) {
        String email = Json.str(Json.obj(request.json(), "UserInfo"), "UserName").trim();
        JsonObject body = new JsonObject();
        body.addProperty("Status", store.user(email) != null ? "Success" : "EmailId Not Exist");
        return body;
    }

    /** A stamp, in .NET ticks, until which a password change may be sent; plain text. */
    private Object expiryTimeTicks(Request request) {
        long ticks = (System.currentTimeMillis() + STAMP_MILLIS) * 10000 + EPOCH_TICKS;
        return new Reply(200, "text/plain", String.valueOf(ticks));
    }

    /**
     * Changes the logged-in user's password: the current one (Password) must match, NewPassword and ConfirmPassword
     * agree, and ExpireDate is a stamp from GetExpiryTimeTicks that has not run out. The answer's Status is the
     * message the app shows; IsError is false only when the password was changed.
     */
    private Object changePassword(Request request) {
        JsonObject info = Json.obj(request.json(), "UserInfo");
        JsonObject user = sessionUser(request);
        String status;
        if (user == null || !Json.str(user, "Email").equalsIgnoreCase(Json.str(info, "UserName").trim())) {
            status = "Please log in to change your password.";
        } else if (!stampValid(Json.str(info, "ExpireDate"))) {
            status = "This request has expired. Please try again.";
        } else if (!Json.str(info, "Password").equals(Json.str(user, "Password"))) {
            status = "Your current password is not correct.";
        } else if (Json.str(info, "NewPassword").isEmpty() || !Json.str(info, "NewPassword").equals(Json.str(info, "ConfirmPassword"))) {
            status = "The new passwords do not match.";
        } else {
            synchronized (user) {
                user.addProperty("Password", Json.str(info, "NewPassword"));
            }
            status = CHANGED;
        }
        JsonObject body = new JsonObject();
        body.addProperty("Status", status);
        body.addProperty("IsError", !status.equals(CHANGED));
        return body;
    }

    private static boolean stampValid(String ticks) {
        try {
            long millis = (Long.parseLong(ticks.trim()) - EPOCH_TICKS) / 10000;
            return millis > System.currentTimeMillis() && millis <= System.currentTimeMillis() + STAMP_MILLIS;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** {"Message": true} while the bearer token is one the server issued and has not expired. */
    private Object tokenDetails(Request request) {
        JsonObject body = new JsonObject();
        body.addProperty("Message", store.session(request.bearer()) != null);
        return body;
    }

    /** The app-download loyalty credit: recorded once per user. */
    private Object downloadLoyalty(Request request) {
        JsonObject user = sessionUser(request);
        if (user != null) {
            synchronized (user) {
                user.addProperty("AppDownloadLoyalty", true);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("Status", user != null);
        return body;
    }

    // endregion

    // region Profile

    /** The logged-in user's traveller profile; the text "null" for a guest or another user's name. */
    private Object travellerInformation(Request request) {
        JsonObject user = sessionUser(request);
        String asked = Json.str(Json.obj(request.json(), "UserInfo"), "UserName").trim();
        if (user == null || !Json.str(user, "Email").equalsIgnoreCase(asked)) {
            return "null";
        }
        JsonObject info = new JsonObject();
        synchronized (user) {
            info.addProperty("UserName", Json.str(user, "Email"));
            for (String key : new String[]{"Title", "FirstName", "MiddleName", "LastName", "Gender", "DateOfBirth",
                    "Email", "MobileCode", "MobileNumber", "CountryCode", "Citizenship", "CoutryOfResidence",
                    "PassportNumber", "PassportIssuePlace", "PassportExpiryDate", "ProfileImg"}) {
                info.addProperty(key, Json.str(user, key));
            }
            info.addProperty("PassportRequired", false);
            info.addProperty("PassengerId", (long) Json.num(user, "UserId"));
            info.addProperty("MyProperty", 0);
            info.addProperty("Addtraveller", false);
            info.addProperty("TravellerId", 0);
        }
        return info;
    }

    /** Saves the traveller record (as GetTravellerInformations gave it, edited) to the logged-in user. */
    private Object saveProfile(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return Reply.error(400, "Please log in to save your profile.");
        }
        JsonObject info = request.json();
        if (Json.str(info, "FirstName").trim().isEmpty() || Json.str(info, "LastName").trim().isEmpty()) {
            return Reply.error(400, "First and last name are required.");
        }
        applyProfile(user, info);
        JsonObject body = new JsonObject();
        body.addProperty("Status", true);
        body.addProperty("Message", "Profile saved.");
        return body;
    }

    private static void applyProfile(JsonObject user, JsonObject info) {
        synchronized (user) {
            for (String key : new String[]{"Title", "FirstName", "LastName", "MobileCode", "MobileNumber", "DateOfBirth",
                    "CountryCode", "Citizenship", "CoutryOfResidence", "PassportNumber", "PassportIssuePlace",
                    "PassportExpiryDate"}) {
                JsonElement value = info.get(key);
                if (value != null && !value.isJsonNull()) {
                    user.addProperty(key, value.getAsString().trim());
                }
            }
        }
    }

    /**
     * The profile photo upload (multipart): part "data" is the traveller record, the file part is the picture. The
     * picture becomes the user's ProfileImg, served at Profile/Photo.
     */
    private Object saveProfileWithImage(Request request) {
        JsonObject user = sessionUser(request);
        Map<String, byte[]> parts = multipart(request);
        byte[] image = null;
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            if (!part.getKey().equals("data")) {
                image = part.getValue();
            }
        }
        JsonObject body = new JsonObject();
        if (user == null || image == null || image.length == 0) {
            body.addProperty("result", false);
            return body;
        }
        if (parts.containsKey("data")) {
            JsonElement data = JsonParser.parseString(new String(parts.get("data"), StandardCharsets.UTF_8));
            if (data.isJsonObject() && !Json.str(data.getAsJsonObject(), "FirstName").trim().isEmpty()) {
                applyProfile(user, data.getAsJsonObject());
            }
        }
        String version;
        synchronized (photos) {
            version = String.valueOf(store.nextId());
            photos.put(version, image);
        }
        synchronized (user) {
            user.addProperty("ProfileImg", "https://www.trip-site.example/Profile/Photo?user="
                    + (long) Json.num(user, "UserId") + "&v=" + version);
        }
        body.addProperty("result", true);
        return body;
    }

    private Object photo(Request request) {
        byte[] image;
        synchronized (photos) {
            image = photos.get(String.valueOf(request.param("v")));
        }
        if (image == null) {
            return new Reply(404, "text/plain", "No such photo");
        }
        boolean png = image.length > 3 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
        return new Reply(200, png ? "image/png" : "image/jpeg", image);
    }

    /** The parts of a multipart/form-data body by their name. */
    private static Map<String, byte[]> multipart(Request request) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(request.header("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            return parts;
        }
        byte[] body = request.body;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            int contentStart = headersEnd + 4;
            int contentEnd = next - 2; // the CRLF before the delimiter
            if (name.find() && contentEnd >= contentStart) {
                byte[] content = new byte[contentEnd - contentStart];
                System.arraycopy(body, contentStart, content, 0, content.length);
                parts.put(name.group(1), content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // endregion
}
