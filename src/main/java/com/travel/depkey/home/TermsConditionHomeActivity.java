/*
 * Shows a fixed terms-and-conditions page, in English or Arabic, whose header and status bar take
 * the color of the product section that opened it. onCreate does all the work in one pass. It
 * inflates the layout and binds views with ButterKnife, then reads three boolean extras from the
 * launching Intent. It picks a header background and a status-bar color in priority order: hotel,
 * then sports, otherwise flight. Next it picks one of two hard-coded HTML bodies by comparing a
 * shared static language code with "en", and renders that body into a text view through
 * Html.fromHtml. The back icon is wired to the standard back behavior, and updateStatusBarColor
 * changes the status bar only on API 21 and above.
 */
package com.travel.depkey.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;

/**
 * The screen depends only on its Intent extras and on the static language code at creation time.
 * Nothing is saved in or read from savedInstanceState. When the activity is recreated, for example
 * on rotation, onCreate runs again with the same Intent and rebuilds the page identically.
 */
public class TermsConditionHomeActivity extends AppCompatActivity {
    /**
     * Holds the HTML chosen in onCreate. It starts empty, and each language branch overwrites it,
     * so by the final setText it always holds one of the two literals below. Within this class it
     * is read only at that one setText call.
     */
    String StrHtml = "";
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    /**
     * Header title, bound to R.id.tvTitle and null until ButterKnife.bind runs. onCreate sets its
     * text and its white color. Its themed background is set on a different view, R.id.rl_back,
     * which is fetched with findViewById rather than bound.
     */
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    /**
     * Body text view; the field name differs from its layout id, tvText. It receives the Spanned
     * built from StrHtml, so the formatting shown is whatever Html.fromHtml turns into spans. Tags
     * that the parser does not handle are dropped, not printed as text.
     */
    @BindView(R.id.tvText)
    CustomTextView tv_terms;
    /**
     * Product-section flags from the launching Intent. They are boxed Booleans that start as
     * false, and onCreate replaces them with autoboxed results of getBoolean, so none is null
     * afterwards. The theme branch tests isHotel, then isSports, and uses flight styling when both
     * are false.
     */
    Boolean isflight = false, isHotel = false, isSports = false;

    /**
     * Builds the whole screen in a fixed order: call super, inflate, bind, read extras, theme the
     * header and status bar, choose the language, render the HTML. Views must be bound before any
     * of them is touched. StrHtml must be assigned before the last line hands it to the text view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An Activity subclass must call through to super.onCreate, or the framework throws.
        // AppCompatActivity also prepares its delegate here, before setContentView is used.
        super.onCreate(savedInstanceState);
        // Inflates the layout that must contain ivBack, tvTitle, tvText and rl_back. Every view
        // this class touches comes from this one layout. A missing id shows up as a ButterKnife
        // binding exception for the bound fields, or as a null from findViewById for rl_back.
        setContentView(R.layout.activity_terms_conditions);
        // Must follow setContentView, because ButterKnife looks up views in the inflated
        // hierarchy. It also registers the click listener that calls onBackClick. Before this line
        // all three bound fields are null, so no view code may move above it.
        ButterKnife.bind(this);

        // getExtras() returns null when the Intent carries no extras at all, so the caller must
        // put at least one extra. Each key is then read on its own, with false as the default. For
        // example, an Intent carrying only Sports=true gives isflight=false, isHotel=false,
        // isSports=true. Keys are case-sensitive: "flight" in lower case would count as absent.
        isflight = getIntent().getExtras().getBoolean("Flight", false);
        // Hotel has top priority in the theme check below. If a caller sets both Hotel and Sports
        // to true, the hotel colors are used.
        isHotel = getIntent().getExtras().getBoolean("Hotel", false);
        // Read in every case, but the theme check consults it only when Hotel is false.
        isSports = getIntent().getExtras().getBoolean("Sports", false);

        // Set once, before the branch, because all three themed headers use the same white title
        // text; the branch changes only backgrounds. getColor turns the color resource id into a
        // packed ARGB int.
        tvTitle.setTextColor(getResources().getColor(R.color.white));

        // Theme selection is a priority chain. With Hotel=true and Sports=true the result is
        // hotel; with Hotel=false and Sports=true it is sports; with both false it is flight,
        // whatever the Flight extra holds. Each arm sets two colors that must be kept matching by
        // hand: the rl_back background, from a color resource, and the status bar, from a hex
        // string literal.
        if (isHotel) {
            // rl_back is looked up here, not bound. findViewById returns null if the id is absent
            // from activity_terms_conditions, and the chained setBackgroundColor would then throw.
            findViewById(R.id.rl_back).setBackgroundColor(getResources().getColor(R.color.theme_hotel));
            // This is a literal, not the theme_hotel resource, so editing that resource recolors
            // the header but not the status bar. Color.parseColor accepts #RRGGBB or #AARRGGBB.
            // "#FDC011" has no alpha, so it becomes the opaque int 0xFFFDC011.
            updateStatusBarColor("#FDC011");
        } else if (isSports) {
            // Sports header color, reached only when Hotel is false and Sports is true.
            findViewById(R.id.rl_back).setBackgroundColor(getResources().getColor(R.color.theme_sports));
            // Status-bar counterpart of theme_sports. The six-digit form again gets alpha 0xFF,
            // giving 0xFF1BC684.
            updateStatusBarColor("#1BC684");
        } else {
            // Default arm: flight styling applies whenever neither Hotel nor Sports is true,
            // including when the Flight extra is missing or false.
            findViewById(R.id.rl_back).setBackgroundColor(getResources().getColor(R.color.theme_flight));
            // Parses to 0xFF588CC9. As in the other arms, it is set independently of the
            // theme_flight resource, so the two must be changed together.
            updateStatusBarColor("#588CC9");
        }

        // The language comes from a static field shared across the app, not from the device locale
        // or the Intent. The comparison is exact and case-sensitive: only "en" selects English,
        // and any other value, such as "ar" or "EN", selects the Arabic body. The field must be
        // non-null here, because equals is called on it.
        if (CommonFunctions.lang.equals("en")) {
            // getString resolves the title through the activity's resource configuration, which is
            // independent of the lang check above. The title's language therefore follows the
            // resource locale, while the body's language follows lang.
            tvTitle.setText(getString(R.string.terms_and_condition));
            // The compiler folds adjacent string literals joined with + into one constant. A
            // class-file string constant is capped at 65535 bytes of modified UTF-8, so growing
            // this text past that stops the class from compiling. The embedded \n characters are
            // only whitespace to Html.fromHtml; visible breaks come from the p, br, ul and li
            // tags. Inline span styles such as color #383838 for body text and #000000 for list
            // items apply only as far as Html.fromHtml supports them. The mailto anchor becomes a
            // URLSpan in the result.
            StrHtml = "<p>&nbsp;</p>\n" +
                    "<p align=\"center\"><span style=\"color: #000000;\"><span style=\"font-family: 'Times New Roman', serif;\"><span style=\"font-size: xx-large;\">Terms and conditions</span></span></span></p>\n" +
                    "<p align=\"center\">&nbsp;</p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Welcome to the www.travelsite.example website (the \"Website\"). This Website is provided solely to assist customers in gathering travel information, determining the availability of travel-related goods and services, making legitimate reservations or otherwise transacting business with travel suppliers, and for no other purposes. The terms \"we\", \"us\", \"our\",\" Company\" ,\"website \"and \" travelsite.example\" refer to travelsite.example, refers to the owner of the website and/or our subsidiaries. The term \"you\" refers to the customer visiting or browsing the Website and/or booking a reservation through us on this Website, or through our customer service agents.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">These terms and conditions apply to bookings you make with our consultants (in-store, over phone or by email) as well as online bookings you make on our website.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">This Website is offered to you conditioned upon your acceptance without modification of all the terms, conditions, and notices set forth below (collectively, the Agreement). By accessing or using this Website in any manner, you agree to be bound by the Agreement. Please read the Agreement carefully. If you do not accept all of these terms and conditions, please do not use this Website. Be sure to return to this page periodically to review the most current version of the Agreement. We reserve the right at any time, at our sole discretion, to change or otherwise modify the Agreement without prior notice, and your continued access or use of this Website signifies your acceptance of the updated or modified Agreement.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>USE OF THE WEBSITE<br /> <br /> </strong></span></span></span><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">As a condition of your use of this Website (www. travelsite.example), you warrant that:</span></span></span></p>\n" +
                    "<ul>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">You possess the legal authority to create a binding legal obligation.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">You will use this Website in accordance with this Agreement.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">You will only use this Website to make legitimate reservations for you or for another person for whom you are legally authorized to act.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">You will inform such other persons about the terms and conditions that apply to the reservations you have made on their behalf, including all rules and restrictions applicable there.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">All information supplied by you on this Website is true, accurate, current and complete we retain the right at our sole discretion to deny access to anyone to this Website and the services we offer, at any time and for any reason, including, but not limited to, for violation of this Agreement.</span></span></span></p>\n" +
                    "</li>\n" +
                    "</ul>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>Your responsibilities</strong></span></span></span></p>\n" +
                    "<ul>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\">&nbsp; <span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Providing accurate information as required.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\">&nbsp; <span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Making full payment for the service.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\">&nbsp; <span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Being aware of terms of service, including cancellation, of all the suppliers to an agreement.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\">&nbsp; <span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Complying with all security and travel regulations, including carrying valid travel documents.</span></span></span></p>\n" +
                    "</li>\n" +
                    "</ul>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>PROHIBITED ACTIVITIES</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">The content and information on this Website (including, but not limited to, price and availability of travel services), as well as the infrastructure used to provide such content and information, is proprietary to us or our suppliers and providers. While you may make limited copies of your travel itinerary (and related documents) for travel or services booked through this Website, you agree not to otherwise modify, copy, distribute, transmit, display, perform, reproduce, publish, license, create derivative works from, transfer, or sell or re-sell any information, software, products, or services obtained from or through this Website. Additionally, you agree not to:</span></span></span></p>\n" +
                    "<ul>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Use this Website or its contents for any commercial purpose.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Make any speculative, false, or fraudulent reservation or any reservation in anticipation of demand.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Access, monitor or copy any content or information of this Website using any robot, spider, scraper or other automated means or any manual process for any purpose without our express written permission.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Violate the restrictions in any robot exclusion headers on this Website or bypass or circumvent other measures employed to prevent or limit access to this Website.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Take any action that imposes, or may impose, in our discretion, an unreasonable or disproportionately large load on our infrastructure.</span></span></span></p>\n" +
                    "</li>\n" +
                    "<li>\n" +
                    "<p><span style=\"color: #000000;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Deep-link to any portion of this Website (including, without limitation, the purchase path for any travel services) for any purpose without our express written permission.</span></span></span></p>\n" +
                    "</li>\n" +
                    "</ul>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>Products and Suppliers</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">We sell a variety of travel related products from different suppliers and service providers .Each Supplier has its own terms and condition that are applicable to your particular arrangements in addition to our general terms and conditions, and you should make sure you understand them. Certain software and content found on our website are owned or licensed by us or our Suppliers, your use of which may be subject to further conditions. Our website, which is referred throughout this Agreement, can be found at (www.travelsite.example)</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>SUPPLIER RULES AND RESTRICTIONS</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Additional terms and conditions will apply to your reservation and purchase of travel-related goods and services that you select. Please read these additional terms and conditions carefully. You agree to abide by the terms and conditions of purchase imposed by any supplier with whom you elect to deal, including, but not limited to, payment of all amounts when due and compliance with the supplier's rules and restrictions regarding availability and use of fares, products, or services. You acknowledge that some third-party providers offering certain services and/or activities may require you to sign their liability waiver prior to participating in the service and/or activity they offer. You understand that any violation of any such supplier's rules and restrictions may result in cancellation of your reservation(s), in your being denied access to the applicable travel product or services, in your forfeiting any monies paid for such reservation(s), and/or in our debiting your account for any costs we incur as a result of such violation. You hereby authorize us to cancel the non-used flight on your behalf in case of non-appearance or non-attendance of the flight and to request possible refunds from the airline on your behalf. We are entitled but not obligated to do</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>Deposits and Payment</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Any deposits from you are non-refundable. Payment of a deposit enables us to hold a reservation for you but does not guarantee the price. The price can only be guaranteed once we receive full payment and other travel documents have been issued, subject to any terms and conditions of the Supplier. We will advise you of the date that full payment is required. Upon your provision of your payment information, you are authorizing us to make the payment arrangements with the Suppliers.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">travelsite.example has the right to suspect the transaction if the security procedures require this to validate the payment until the passenger submit the documents which authorize the transaction otherwise the booking will be cancelled and the penalty and charges will be apply &nbsp;.<br /> </span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>General</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">This website has been written to provide you with general information only. We can and will alter the content of the website without notice. By using the website you agree to accept that we do not have any liability for any inaccuracies, omissions or errors in the content and you alone are responsible for deciding if our services are suitable for your purposes.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">By making use of any information on this website you are accepting that you do so entirely at your own risk and we cannot be held liable. It is your own responsibility to make sure that any services or information available through this website meet your specific requirements.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">This website and its content are owned by or licensed to us. This includes, but is not limited to, the content, design, and graphics. You cannot copy any part of this website except as specified in the copyright notice which is part of our terms and conditions.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">This website may include links to other websites. These links are provided to help you and not because we endorse any particular website. The content of these 3rd party websites is the responsibility of the relevant 3rd party and we cannot be held to account for anything that they contain.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">If you use this website in any way that is not authorized by us we may make a claim for damages and report you for a criminal offence.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">We accept payments online using Visa and Mastercard Credit / Debit card or kent for Kuwait. If \"Credit Card Online\" is selected as the payment methods then the details on the Customer's ID (Card Holder's ID) should exactly match that of the credit card used to make the purchase.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Please Note: There may be foreign exchange rates added during final payment. This may happen due to different currency payment usage. Please check with your bank on Foreign Exchange (FX) rates, as they are updated daily.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\">&nbsp;</span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>Documentation</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Our general practice is to send documents to our customers electronically whenever possible. We reserve the right to charge an administration fee should you makes a request for such documents to be sent as a hard copy.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>Travel Requirements</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">If you are travelling to a destination that requires a visa, it would be your responsibility to obtain the same. Travelsite would not be responsible for visa requirements.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">If you are travelling to an international location, please do keep a check on your passport validity and the country&rsquo;s requirements (specific if any). You can get more information on the passport, visa, and other travel requirements at the embassy of the country or countries you will be travelling to.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">The fares quoted on Travelsite may not include the individual charges such as departure taxes, airport taxes, passenger service charges, and other fees imposed by the arrival/departure airport. For such instances, you will be required to pay the fees directly to the charging authorities.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Travel, health, and other required insurance policies have to be taken care of by the guest. Travelsite would not be responsible for this and neither would be able to assist on the procedure.<br /> </span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>LIABILITY&nbsp; DISCLAIMER</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">The information, software, products, and services published on this website may include inaccuracies or errors, including pricing errors. In particular, travelsite.example does not guarantee the accuracy of, and disclaim all liability for any errors or other inaccuracies relating to the information and description of the hotel, air, car and other travel products displayed on this website (including, without limitation, the pricing, photographs, list of hotel amenities, general product descriptions, etc.), much of which information is provided by the respective suppliers. an addition, travelsite.example expressly reserves the right to correct any pricing errors on our website and/or on pending reservations made under an incorrect price. An such event, if available, we will offer you the opportunity to keep your pending reservation at the correct price or we will cancel your reservation.<br /> <br /> Hotel ratings displayed on this website are intended as only general guidelines, and travelsite.example does not guarantee the accuracy of the ratings. travelsite.example and its suppliers make no guarantees about the availability of specific products and services. travelsite.example and its suppliers may make improvements and/or changes on this website at any time.<br /> <br /> travelsite.example its suppliers make no representations about the suitability of the information, software, products, and services contained on this website for any purpose, and the inclusion or offering of any products or services on this website does not constitute any endorsement or recommendation of such products or services by the travelsite.example. all such information, software, products, and services are provided \"as is\" without warranty of any kind. travelsite.example and its suppliers disclaim all warranties and conditions that this website, its servers or any email sent from travelsite.example and/or its suppliers are free of viruses or other harmful components. travelsite.example and its suppliers hereby disclaim all warranties and conditions with regard to this information, software, products, and services, including all implied warranties and conditions of merchantability, fitness for a particular purpose, title, and non-infringement.<br /> <br /> The carriers, hotels and other suppliers providing travel or other services on this website are independent contractors and not agents or employees of travelsite.example. travelsite.example is not liable for the acts, errors, omissions, representations, warranties, breaches or negligence of any such suppliers or for any personal injuries, death, property damage, or other damages or expenses resulting there from. travelsite.example has no liability and will make no refund in the event of any delay, cancellation, overbooking, strike, force majesty or other causes beyond its direct control, and it has no responsibility for any additional expense, omissions, delays, re-routing or acts of any government or authority.<br /> <br /> In no event shall travelsite.example and/or its suppliers be liable for any direct, indirect, punitive, incidental, special, or consequential damages arising out of, or in any way connected with, your access to, display of or use of this website or with the delay or inability to access, display or use this website (including, but not limited to, your reliance upon opinions appearing on this web site; any computer viruses, information, software, linked sites, products, and services obtained through this website; or otherwise arising out of the access to, display of or use of this website) whether based on a theory of negligence, contract, tort, strict liability, or otherwise, and even if travelsite.example and/or its suppliers have been advised of the possibility of such damages.<br /> </span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>Foreign Exchange Rate Disclaimer</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Foreign exchange is the exchange of one currency for another. The word also implies to the conversion of one currency into another currency.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">The Foreign Exchange (FX) rates are updated on a regular basis depending on various factors. You can contact your bank to know more about Foreign Exchange (FX) rates.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Please note that, the Foreign Exchange (FX) charges are involved both while you book on travelsite.example and also affects the refund amount.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">For eg: If you have booked in KWD currency and have used a bank card with SAR currency, then there would be Foreign Exchange (FX) rates involved to convert the currency from SAR to KWD . This difference would reflect while booking and also when refund is processed and this will be Applies to all currencies.<br /> </span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>INDEMNIFICATION</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">You agree to defend and indemnify travelsite.example and/or its suppliers and any of their officers, directors, employees and agents from and against any claims, causes of action, demands, recoveries, losses, damages, fines, penalties or other costs or expenses of any kind or nature including but not limited to reasonable legal and accounting fees, brought by third parties as a result of:<br /> <br /> &nbsp; Your breach of this Agreement or the documents referenced herein<br /> &nbsp; Your violation of any law or the rights of a third party<br /> &nbsp; Your use of this Website<br /> </span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>Cancellations and Changes</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">We will ensure that you are promptly notified of any significant changes once we become aware of such change if there is time before your departure, but we accept no liability for any changes or costs incurred that may result. Subject to the Supplier&rsquo;s terms and conditions, you will then have the choice of accepting the change of arrangements, accepting an offer of alternative travel arrangements if one is made available by the Supplier, or canceling your booked arrangements and receiving any applicable refunds. We do not guaranty that any refunds will apply.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">If you have booked a flight and we are alerted to a significant schedule change by your airline before you leave your country, we will contact you by email to advise you of this. Please ensure that you have given your contact email address to us and that you regularly check for messages before you leave. We have no control over airline schedule changes and accept no liability for costs which may arise as a result of such changes.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">After you have left, it is your responsibility to check with the airline that any onward flights you have confirmed are operating as booked.<br /> </span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>If You Cancel Your Booking</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">If you cancel your arrangements, you may be entitled to a partial refund. In addition to the cancellation terms and conditions of your Supplier(s), our standard fees will apply as may be outlined on your receipt or booking confirmation. We need to receive from you your original voucher before any applicable refund can be considered. If you decide to cancel arrangements before the balance due date, any deposits paid are non-refundable.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Refunds will only be paid to you once we have received the refunds back from the Supplier(s). Generally flight tickets cannot be refunded if they are partially used. We are not responsible for a Supplier&rsquo;s failure to pay a refund.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">If the reason for your cancellation is covered under the terms of your travel insurance policy, you may be able to reclaim your cancellation charges through your insurer.<br /> </span></span></span></p>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>Refunds:</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">For customer raising refund requests, can do so from their log in or drop a mail to&nbsp;</span></span></span><span style=\"color: #0000ff;\"><u><a href=\"mailto:support@travelsite.example\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: medium;\">support@travelsite.example</span></span></a></u></span><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">&nbsp;with booking details for further action.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Processing times for refund varies for every booking and shall be done at the earliest on receipt of the request.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">The refund amount will be credited back to the same account from where the payment was made. For example, if you have used a credit card, travelsite.example will make an appropriate charge reversal and if it&rsquo;s a debit card, the amount will be credited. The cancellation charges would be levied as per policy also there is service charge will be apply and if you paid by visa the transition amount will not be refunded .</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Please note that, the bank may deduct the Foreign Exchange (FX) charges as applicable and the service charge. For eg: If you have booked in KWD currency and have used a bank card with SAR currency, then there would be Foreign Exchange (FX) rates involved to convert the currency from SAR to KWD . The Foreign Exchange (FX) rates are updated daily and are derived from official sources. Contact your bank to know more about Foreign Exchange (FX) rates charges.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">travelsite.example is an online travel agency which offers easy and convenient access to reservations in both English &amp; Arabic. travelsite.example shall be in a position to process customer refunds against flight tickets only if the same have been refunded by the respective airline. In the circumstances wherein an airline discontinues its operations, travelsite.example will not be accountable for the same and a decision on the refunds will be taken as per the airline&rsquo;s stance and statement.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\">&nbsp;</span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>Booking Amendments or Changes</strong></span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Every booking made on travelsite.example may have some amendment charges involved which would be charged as per the directive by the airline. The charges may vary by flight and booking class.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">In addition to the airline's amendment charges, travelsite.example has an amendment fee which varies by airline, flight, and booking.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">All changes should be done at least 72 hrs prior to the departure date. The time duration varies from airline to airline. Please check with customer support for accurate information.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Please note that certain airlines do not allow changes before specific hours of travel and may consider it as a&nbsp;</span></span></span><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>&ldquo;</strong></span></span></span><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">No Show</span></span></span><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\"><strong>&rdquo;</strong></span></span></span><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">. If the airline marks a ticket as a &ldquo;No Show&rdquo;, there may be chances of no refund</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\">&nbsp;<span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Please note that all reservation changes are subject to availability and the terms and conditions of the product purchased.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">please note that for the hotel maybe the hotel is not accept any amendment once you booked so you have to check the cancellation and amend policy and it will be your responsibility</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Changes to name details are not allowed by many airlines and other Suppliers. While we will endeavor make such a change if necessary, please bear in mind that most airlines and Suppliers treat a name change as a cancellation, to which standard conditions and charges would apply.</span></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-family: 'Century Gothic', serif;\"><span style=\"font-size: small;\">Flights must be taken in the sequence they appear on your ticket or e-ticket confirmation. If you plan not to take a flight as booked, please contact our call center team&nbsp;as far in advance as possible to discuss your options. If you do not check in on time for a confirmed reservation, the airline may register you as a &lsquo;no-show&rsquo;, which could result in extra charges and/or your whole flight itinerary being cancelled and/or render your ticket void and If the airline marks a ticket as a &ldquo;No Show&rdquo;, there may be chances of no refund.</span></span></span></p>\n" +
                    "<p>&nbsp;</p>";
        } else {
            // The Arabic branch uses a different title resource, R.string.terms_condition, not the
            // English branch's terms_and_condition. As in the English branch, the title resolves
            // through the resources while lang fixes the body.
            tvTitle.setText(getString(R.string.terms_condition));
            // The same constant-length limit applies here, and it is tighter in practice: each
            // Arabic letter takes two bytes in modified UTF-8, against one for ASCII. This block
            // uses plain <p>, <strong> and <br /> tags without inline spans, so its styling comes
            // only from the TextView. Entities such as &nbsp; are decoded by Html.fromHtml and are
            // not shown literally.
            StrHtml = "<p><strong>الشروط والأحكام</strong></p>\n" +
                    "<p>مرحبا بكم في موقع www.travelsite.example (\"الموقع\"). يتم توفير هذا الموقع فقط لمساعدة العملاء في جمع معلومات السفر، وتحديد مدى توافر السلع والخدمات المتعلقة بالسفر، وإجراء الحجوزات المشروعة أو التعامل على خلاف ذلك مع موردي السفر، ولأي أغراض أخرى. المصطلحات \"نحن\"، \"نحن\"، \"لدينا\"، \"شركة\"، \"الموقع\" و \"travelsite.example\" الرجوع إلى travelsite.example، وترافل سايت يشير إلى صاحب الموقع و / أو الشركات التابعة لنا. يشير المصطلح \"أنت\" إلى العميل الذي يزور الموقع أو يتصفحه و / أو يحجز حجزا من خلالنا على هذا الموقع الإلكتروني أو من خلال خدمة العملاء.</p>\n" +
                    "<p>تنطبق هذه الشروط والأحكام على الحجوزات التي تجريها مع مستشارينا (في أحدي فروعنا، عبر الهاتف أو عن طريق البريد الإلكتروني)، فضلا عن الحجوزات عبر الإنترنت التي تقوم بها على موقعنا</p>\n" +
                    "<p>يتم تقديم هذا الموقع لك على شرط قبولك دون تعديل جميع الشروط والأحكام والإشعارات المنصوص عليها أدناه (مجتمعة، بهذا الاتفاق). من خلال الوصول إلى أو استخدام هذا الموقع بأي شكل من الأشكال، فإنك توافق على الالتزام بالاتفاقية. يرجى قراءة الاتفاقية بعناية. إذا كنت لا تقبل كل هذه الشروط والأحكام، يرجى عدم استخدام هذا الموقع. تأكد من العودة إلى هذه الصفحة بشكل دوري لمراجعة أحدث إصدار من الاتفاقية. نحن نحتفظ بالحق في أي وقت، وفقا لتقديرنا الخاص، لتغيير الاتفاقية أو تعديلها بدون إشعار مسبق، كما أن استمرار دخولك أو استخدامك لهذا الموقع يعني قبولك للاتفاقية المحدثة أو المعدلة</p>\n" +
                    "<p><strong>استخدام الموقع</strong></p>\n" +
                    "<p>وكشرط لاستخدامك لهذا الموقع (www.travelsite.example)، فإنك تضمن ما يلي</p>\n" +
                    "<p>إنك تمتلك السلطة القانونية لإنشاء التزام قانوني ملزم</p>\n" +
                    "<p>سوف تستخدم هذا الموقع وفقا لهذه الاتفاقية</p>\n" +
                    "<p>سوف تستخدم فقط هذا الموقع لعمل الحجوزات المشروعة لك أو لشخص آخر الذي أنت مرخص قانونيا للعمل له حجوزات</p>\n" +
                    "<p>سوف تبلغ هؤلاء الأشخاص الآخرين عن الشروط والأحكام التي تنطبق على الحجوزات التي قمت بها نيابة عنهم، بما في ذلك جميع القواعد والقيود المعمول بها</p>\n" +
                    "<p>جميع المعلومات التي تقدمها أنت على هذا الموقع صحيحة ودقيقة وحالية وكاملة نحن نحتفظ بالحق في تقديرنا المطلق لحرمان أي شخص من الوصول إلى هذا الموقع والخدمات التي نقدمها، في أي وقت ولأي سبب، بما في ذلك، ولكن لا يقتصر على، لانتهاك هذا الاتفاق</p>\n" +
                    "<p><strong>مسؤولياتك</strong></p>\n" +
                    "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;توفير معلومات دقيقة كما هو مطلوب</p>\n" +
                    "<p>&nbsp; اتمام الدفع الكامل للخدمات التي قمت بشرئها</p>\n" +
                    "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;مراعاة شروط الخدمة، بما في ذلك اتفقيات الالغاء والتعديل الخاصه بالوكلاء الموردين لنا</p>\n" +
                    "<p>&nbsp;&nbsp;&nbsp;الامتثال لجميع أنظمة وتعليمات الأمن عند السفر، بما في ذلك حمل وثائق سفر صالحة</p>\n" +
                    "<p><strong>الأنشطة المحظورة</strong><strong><br /> </strong><br /> </p>\n" +
                    "<p>إن المحتوى والمعلومات الموجودة على هذا الموقع الإلكتروني (بما في ذلك على سبيل المثال لا الحصر، أسعار خدمات السفر وتوافرها)، فضلا عن البنية التحتية المستخدمة لتوفير مثل هذا المحتوى والمعلومات، مملوكة لنا أو لموردينا ومقدمي الخدمات. على الرغم من أنك قد تقدم نسخا محدودة من خط سير السفر (والوثائق ذات الصلة) للسفر أو الخدمات المحجوزة عبر هذا الموقع، فإنك توافق على عدم تعديل أو نسخ أو توزيع أو نقل أو عرض أو أداء أو إعادة إنتاج أو نشر أو ترخيص أو إنشاء أعمال مشتقة من أو نقل أو بيع أو إعادة بيع أي معلومات أو برامج أو منتجات أو خدمات تم الحصول عليها من أو من خلال هذا الموقع. بالإضافة إلى ذلك، فإنك توافق على عدم :</p>\n" +
                    "<p>&nbsp;&nbsp;&nbsp;&nbsp;استخدام هذا الموقع أو محتوياته لأي غرض تجاري</p>\n" +
                    "<p>&nbsp;&nbsp;&nbsp;&nbsp;إجراء أي حجوزات مضاربة أو كاذبة أو احتيالية أو أي حجز وهمي تحسبا للطلب</p>\n" +
                    "<p>&nbsp;&nbsp;&nbsp;&nbsp;الوصول إلى أو رصد أو نسخ أي محتوى أو معلومات من هذا الموقع باستخدام أي الروبوت أو فيروسات أو مكشطة أو غيرها من الوسائل الآلية أو أي عملية يدوية لأي غرض دون إذن خطي صريح لدينا.</p>\n" +
                    "<p>&nbsp;&nbsp;&nbsp;&nbsp;انتهاك القيود وذلك باستخدام ادوات خفيه مثل &nbsp;الروبوت على هذا الموقع أو تجاوز أو التحايل على التدابير الأخرى المستخدمة لمنع أو تقييد الوصول إلى هذا الموقع.</p>\n" +
                    "<p>&nbsp;&nbsp;&nbsp;&nbsp;اتخاذ أي إجراء يفرض، أو قد يفرض، وفقا لتقديرنا، حمولة كبيرة غير معقولة أو غير متناسبة على بنيتنا التحتية.</p>\n" +
                    "<p>&nbsp;&nbsp;استخدام&nbsp;روابط خفيه لأي جزء من هذا الموقع (بما في ذلك، على سبيل المثال لا الحصر، مسار الشراء لأي خدمات سفر) لأي غرض دون الحصول على إذن كتابي صريح</p>\n" +
                    "<p><strong>المنتجات والوكلاء الموردين</strong></p>\n" +
                    "<p>نحن نبيع مجموعة متنوعة من المنتجات ذات الصلة بالسفر من مختلف الموردين ومقدمي الخدمات. كل مورد لديه شروطه الخاصة والحالة التي تنطبق على الترتيبات الخاصة بك بالإضافة إلى الشروط والأحكام العامة لدينا، ويجب عليك التأكد من أنك تفهم وعلي درايه كامله بهذه الشروط. بعض البرامج والمحتوى الموجود على موقعنا الإلكتروني مملوك أو مرخص من قبلنا أو من قبل الموردين، وقد يخضع استخدامك لمزيد من الشروط. ويمكن الاطلاع على موقعنا الإلكتروني، الذي يشار إليه في هذه الاتفاقية، على الموقع التالي</p>\n" +
                    "<p>(www.travelsite.example)</p>\n" +
                    "<p><strong>قواعد الوكلاء والموردين والقيود</strong></p>\n" +
                    "<p>سيتم تطبيق بنود وشروط إضافية على الحجز وشراء السلع والخدمات المتعلقة بالسفر التي تحددها. يرجى قراءة هذه البنود والشروط الإضافية بعناية. أنت توافق على الالتزام ببنود وشروط الشراء التي يفرضها أي مورد او وكيل تتعامل معه، بما في ذلك على سبيل المثال لا الحصر، دفع جميع المبالغ عند استحقاقها والامتثال لقواعد المورد وقيوده فيما يتعلق بتوافر واستخدام الأسعار، أو المنتجات، أو الخدمات. أنت تقر بأن بعض موفري الجهات الخارجية الذين يقدمون خدمات و / أو أنشطة معينة قد يتطلبون منك التوقيع على إعفاء المسؤولية قبل المشاركة في الخدمة و / أو النشاط الذي يقدمونه. إنك تدرك أن أي انتهاك لأي من قوانين وقيود المورد قد يؤدي إلى إلغاء الحجز (حجوزات)، أو منعك من الوصول إلى منتج أو خدمات السفر السارية، أو في مصادرة أي أموال يتم دفعها مقابل هذا الحجز (الحسابات)، و / أو في خصمنا من حسابك لأي تكاليف نتكبدها نتيجة لهذا الانتهاك. أنت بذلك تأذن لنا بإلغاء الرحلة غير المستخدمة نيابة عنك في حالة عدم ظهور الرحلة أو عدم حضورها وطلب استرداد الأموال من شركة الطيران نيابة عنك. يحق لنا ولكن ليس ملزما للقيام بذلك</p>\n" +
                    "<p><strong>مقدم الدفع </strong><strong>(</strong><strong>الايداع </strong><strong>) </strong><strong>وعمليه الدفع</strong></p>\n" +
                    "<p>أي ودائع منك غير قابلة للاسترداد.مقدم الدفع&nbsp; يمكننا من حفظ مكان لبعض الوقت ولكن لا يضمن السعر. لا يمكن ضمان السعر إلا بعد استلامنا الدفع الكامل ووثائق السفر الأخرى قد صدرت، مع مراعاة أي شروط وأحكام المورد والوكلاء. سنقوم بإبلاغك بالتاريخ الذي يطلب فيه الدفع الكامل. عند تقديم معلومات الدفع الخاصة بك، فإنك تسمح لنا بإجراء ترتيبات الدفع مع الموردين.</p>\n" +
                    "<p>يحق ل travelsite.example أن يشتبه في المعاملة إذا كانت الإجراءات الأمنية تتطلب ذلك للتحقق من صحة الدفع حتى يقدم الراكب الوثائق التي تأذن بالمعاملة وإلا سيتم إلغاء الحجز وسيتم تطبيق العقوبة والرسوم</p>\n" +
                    "<p><strong>قواعد عامه</strong></p>\n" +
                    "<p>تمت كتابة هذا الموقع لتزويدك بالمعلومات العامة فقط. يمكننا تغير محتوى الموقع دون إشعار. باستخدام الموقع فإنك توافق على قبول أننا لا نتحمل أي مسؤولية عن أي أخطاء أو سهو أو أخطاء في المحتوى وكنت وحدك هو المسؤول عن تقرير ما إذا كانت خدماتنا هي مناسبة لأغراضك</p>\n" +
                    "<p>من خلال الاستفادة من أي معلومات على هذا الموقع فإنك تقبل أن تفعل ذلك تماما على مسؤوليتك الخاصة ونحن لا يمكن أن نكون مسؤولين.حيث تقع على عاتقك مسؤولية التأكد من أن أية خدمات أو معلومات متاحة من خلال هذا الموقع تلبي متطلباتك المحددة</p>\n" +
                    "<p>هذا الموقع ومحتوياته مملوكة لنا أو مرخصة لنا. وهذا يشمل، على سبيل المثال لا الحصر، المحتوى والتصميم والرسومات. لا يمكنك نسخ أي جزء من هذا الموقع باستثناء ما هو محدد في إشعار حقوق الطبع والنشر الذي هو جزء من الشروط والأحكام</p>\n" +
                    "<p>قد يتضمن هذا الموقع روابط إلى مواقع أخرى. يتم توفير هذه الروابط لمساعدتك وليس لأننا نؤيد أي موقع معين. وتقع مسؤولية مواقع هذه الجهات الخارجية على عاتق الطرف الثالث ذي الصلة، ولا يمكننا محاسبة أي شيء يحتوي عليه</p>\n" +
                    "<p>إذا كنت تستخدم هذا الموقع بأي شكل من الأشكال غير المصرح به من قبلنا يجوز لنا تقديم مطالبة بالتعويضات وإبلاغك عن جريمة جنائية</p>\n" +
                    "<p>نحن نقبل الدفع عبر الإنترنت باستخدام بطاقة فيزا / ماستركارد الائتمانية / الخصم أو كينت في الكويت. إذا تم اختيار \"بطاقة الائتمان عبر الإنترنت\" كطرق الدفع فيجب ان تكون التفاصيل على هوية العميل (هوية حامل البطاقة) يجب أن تتطابق تماما مع بطاقة الائتمان المستخدمة في عملية الشراء</p>\n" +
                    "<p>يرجى ملاحظة: قد يكون هناك أسعار صرف العملات الأجنبية المضافة خلال الدفع النهائي. قد يحدث هذا بسبب استخدام دفع العملة المختلفة. يرجى مراجعة البنك الذي تتعامل معه على أسعار صرف العملات الأجنبية، حيث يتم تحديثها يوميا</p>\n" +
                    "<p><strong>الوثائق </strong></p>\n" +
                    "<p>ممارستنا العامة هي إرسال الوثائق إلى عملائنا إلكترونيا كلما أمكن ذلك. نحن نحتفظ بالحق في فرض رسوم إدارية إذا قمت بتقديم طلب للحصول على مثل هذه الوثائق ليتم إرسالها كنسخة مطبوعة</p>\n" +
                    "<p><strong>متطلبات السفر</strong></p>\n" +
                    "<p>إذا كنت مسافرا إلى الوجهة تتطلب الحصول على تأشيرة، سيكون من مسؤوليتكم الحصول علي تأشيرة. لن نكون مسؤلين عن متطلبات الحصول على التأشيرة</p>\n" +
                    "<p>إذا كنت مسافرا إلى موقع دولي، يرجى التأكد من صحة جواز السفر ومتطلبات البلد (محددة إن وجدت). يمكنك الحصول على المزيد من المعلومات عن جواز السفر والتأشيرة ومتطلبات السفر الأخرى في سفارة البلد أو البلدان التي سوف تسافر إليها</p>\n" +
                    "<p>قد لا تشمل الأسعار المعروضة على موقعنا الرسوم الفردية مثل ضرائب المغادرة وضرائب المطار ورسوم خدمة الركاب والرسوم الأخرى التي يفرضها مطار الوصول والمغادرة. في مثل هذه الحالات، سوف يطلب منك دفع الرسوم مباشرة إلى سلطات الشحن</p>\n" +
                    "<p>يجب أن تكون خدمة رعاية السفر والصحة (تأمين السفر ) وغيرها من وثائق التأمين المطلوبة من قبل الضيف. فاننا لانكون مسؤلين عن هذا ولا يمكن أن نكون علي قدرة على مساعدة على هذا الإجراء</p>\n" +
                    "<p><strong>إخلاء المسؤولية</strong></p>\n" +
                    "<p>قد تتضمن المعلومات والبرمجيات والمنتجات والخدمات المنشورة على هذا الموقع عدم الدقة أو الأخطاء، بما في ذلك أخطاء التسعير. على وجه الخصوص، لا يضمن موقع travelsite.example دقة وإخلاء المسؤولية عن أي أخطاء أو أخطاء أخرى تتعلق بمعلومات ووصف الفندق والطيران والسيارات ومنتجات السفر الأخرى المعروضة على هذا الموقع (بما في ذلك، على سبيل المثال لا الحصر، التسعير، والصور، وقائمة وسائل الراحة الفندقية، وصف المنتج العام، وما إلى ذلك)، والكثير من المعلومات التي يقدمها الموردين المعنيين. بالإضافة إلى ذلك، تحتفظ travelsite.example صراحة بالحق في تصحيح أي أخطاء في التسعير على موقعنا على الانترنت و / أو على الحجوزات المعلقة تحت سعر غير صحيح. فإن مثل هذا الحدث، إذا كان متوفرا، سوف نقدم لك الفرصة للحفاظ على الحجز الخاص بك في انتظار السعر الصحيح أو أننا سوف نقوم &nbsp;بإلغاء الحجز الخاص بك</p>\n" +
                    "<p>تقييمات الفنادق المعروضة على هذا الموقع المقصود فقط كمبادئ توجيهية عامة، و travelsite.example لا يضمن دقة التقييمات. ترافل سايت ومورديها لا تقدم أي ضمانات حول توافر منتجات وخدمات محددة. يمكن لموقع travelsite.example ومورديه إجراء تحسينات و / أو تغييرات على هذا الموقع الإلكتروني في أي وقت</p>\n" +
                    "<p>travelsite.example لا يقدم مورديها أية بيانات عن مدى ملاءمة المعلومات والبرامج والمنتجات والخدمات الواردة في هذا الموقع لأي غرض من الأغراض، ولا يشكل إدراج أو تقديم أي منتجات أو خدمات على هذا الموقع أي تأييد أو توصية من مثل هذه المنتجات أو الخدمات من قبل travelsite.example. يتم توفير كل هذه المعلومات والبرمجيات والمنتجات والخدمات \"كما هي\" دون أي ضمان من أي نوع. تنفي ترافل سايت ومورديها جميع الضمانات والشروط التي تجعل هذا الموقع أو خوادمه أو أي بريد إلكتروني مرسل من travelsite.example و / أو مورديه خاليا من الفيروسات أو المكونات الضارة الأخرى. تقوم شركة ترافل سايت ومورديها بموجب هذه الاتفاقية بإخلاء جميع الضمانات والشروط المتعلقة بهذه المعلومات والبرمجيات والمنتجات والخدمات، بما في ذلك جميع الضمانات الضمنية وشروط القابلية للتسويق والملاءمة لغرض معين والعنوان وعدم الانتهاك</p>\n" +
                    "<p>الناقلون والفنادق والموردين الآخرين الذين يوفروا خدمات السفر أو غيرها من الخدمات على هذا الموقع هم يعدون متعاقدين مستقلين وليس وكلاء أو موظفي travelsite.example. ترافل سايت غير مسؤول عن الأفعال أو الأخطاء أو السهو أو الإقرارات أو الضمانات أو الإخلال أو الإهمال من قبل أي من هؤلاء الموردين أو عن أي إصابات شخصية أو وفاة أو أضرار في الممتلكات أو أية أضرار أو نفقات أخرى ناتجة عن ذلك. ترافل سايت لا يتحمل أي مسؤولية ولن يقوم برد في حال حدوث أي تأخير أو إلغاء أو حجز مبالغ فيه أو إضراب أو احداث طارئه ناتجه عن اي شي أو لأسباب أخرى خارجة عن سيطرته المباشرة، ولا يتحمل أي مسؤولية عن أي نفقات إضافية أو إغفالات أو تأخيرات، أو توجيهات أو أعمال أي حكومة أو سلط ترافل سايت و / أو مورديها بأي حال من الأحوال المسؤولية عن أي أضرار مباشرة أو غير مباشرة أو عقابية أو عرضية أو خاصة أو تبعية تنشأ عن أو ترتبط بأي شكل من الأشكال بوصولك إلى هذا العرض أو عرضه أو استخدام موقع الويب أو التأخير أو عدم القدرة على الوصول إلى هذا الموقع أو عرضه أو استخدامه (بما في ذلك على سبيل المثال لا الحصر، الاعتماد على الآراء التي تظهر على هذا الموقع؛ أي فيروسات الكمبيوتر والمعلومات والبرامج والمواقع المرتبطة والمنتجات والخدمات التي يتم الحصول عليها من خلال هذا الموقع الإلكتروني أو غير ذلك الناشئة عن الوصول إلى هذا الموقع أو عرضه أو استخدامه) سواء بناء على نظرية الإهمال أو العقود أو المسؤولية التقصيرية أو المسؤولية الصارمة أو غير ذلك، وحتى إذا كان موقع ترافل سايتو / أو مورديها تم إبلاغهم بإمكانية حدوث مثل هذه الأضرار</p>\n" +
                    "<p><strong>تنويه عن سعر صرف العملات الأجنبية </strong></p>\n" +
                    "<p>الصرف الأجنبي هو تبادل عملة واحدة لآخري. وتعني الكلمة أيضا تحويل عملة واحدة إلى عملة أخرى<br /> يتم تحديث أسعار صرف العملات الأجنبية على أساس منتظم اعتمادا على عوامل مختلفة. يمكنك الاتصال بالمصرف الذي تتعامل معه لمعرفة المزيد عن أسعار صرف العملات الأجنبية<br /> يرجى ملاحظة أن رسوم الصرف الأجنبي متضمنة أثناء الحجز على ترافل سايت كما تؤثر ايضا على مبلغ رد الأموال<br /> على سبيل المثال: إذا كنت قد حجزت بالعملة دينار كويتي واستخدمت بطاقة مصرفية بالعملة ريال سعودي، ثم سيكون هناك أسعار صرف العملات الأجنبية &nbsp;المعنية لتحويل العملة من ريال سعودي إلى دينار كويتي. سيعكس هذا الفرق أثناء الحجز وأيضا عند عمليه رد الأموال وهذا ينطبق على جميع العملات</p>\n" +
                    "<p><strong>التعويض</strong><strong><br /> <br /> </strong>إنك توافق على الدفاع عن ترافل سايت و / أو مورديها وأي من مسؤوليها ومديريها وموظفيها ووكلائها وتعويضهم عن أي متطلبات أو قضايا أو مطالبات أو مبالغ مسترده أو خسائر أو أضرار أو غرامات أو عقوبات أو تكاليف أخرى من أي نوع من نفس طبيعه هذه الاضرار او غيرها بما في ذلك على سبيل المثال لا الحصر الرسوم القانونية والمحاسبية المفروضه علينا &nbsp;التي تقدمها أطراف ثالثة نتيجة لما يلي:<strong><br /> </strong>&nbsp;&nbsp;خرقك لهذه الاتفاقية أو المستندات المشار إليها هنا<strong><br /> </strong>&nbsp;&nbsp;انتهاكك لأي قانون أو حقوق طرف ثالث<strong><br /> </strong>أستخدامك لهذا الموقع&nbsp;</p>\n" +
                    "<p><strong>الإلغاءات والتغييرات</strong><strong><br /> <br /> </strong>وسوف نتأكد من أن يتم إخطارك فورا بأي تغييرات كبيرة بمجرد أن نكون على بينة من هذا التغيير إذا كان هناك وقت قبل المغادرة، ولكن نحن لا نتحمل أي مسؤولية عن أي تغييرات أو التكاليف التي قد تتكبدها. ورهنا بأحكام وشروط المورد، سيكون لديك خيار قبول تغيير الحجوزات، وقبول عرض بحجوزات السفر البديلة إذا كان هناك بديل من قبل المورد، أو إلغاء الترتيبات التي تم حجزها والحصول على أية مبالغ مستردة سارية المفعول. نحن لا نضمن أنهناك اي استرداد سيتم تطبيقه.<strong><br /> </strong>إذا كنت قد حجزت رحلة ونحن جأنا تنبيه من قبل المورد بهذا التغيير بالجدول الزمني هناك فرق كبير من قبل شركة الطيران الخاصة بك قبل أن تغادر بلدك، بالطبع سوف نتصل بك عن طريق البريد الإلكتروني لتقديم المشورة بهذا التغير. يرجى التأكد من أنك قد علي اطلاع دائم ببريدك الالكتروني وانك قد زودتنا ببريد الكتروني صحيح لجهة الاتصال لدينا وأنك تحقق بانتظام من الرسائل قبل المغادرة. لیس لدینا أي سیطرة علی تغییرات جدول الطیران ولا نتحمل أي مسؤولیة عن التکالیف التي قد تنشأ نتیجة لھذه التغییرات.<strong><br /> </strong>ولكن بعد المغادره، فمن مسؤوليتكم التحقق الدائم من شركه الطيران اذا كان هناك اي تغير علي حجزك ونحن لسنا مسئولين عن ذلك</p>\n" +
                    "<p><strong>إذا قمت بإلغاء الحجز</strong></p>\n" +
                    "<p>إذا قمت بإلغاء الحجوزات الخاصة بك، قد يكون لك الحق في استرداد جزئي. بالإضافة إلى شروط اخري يتم تطبيقها &nbsp;وشروط إلغاء المورد الخاص بك سيتم تطبيق رسومنا الاضافيه أو تأكيد الحجز. نحن بحاجة إلى استلام &nbsp;منك قسيمة الحجز الاصليه الخاصه بك قبل أي استرداد. إذا قررت إلغاء حجوزات السفر بعد ان قمت بدفع مقدم شراء لحجز ، فإن أي مقدمات مدفوعة غير قابلة للاسترداد.<br /> لن يتم دفع المبالغ المستردة إلا بعد استلامنا المبالغ المستردة من المورد (الموردين). عموما لا يمكن استرداد تذاكر الطيران إذا كانت تستخدم جزئيا. نحن لسنا مسؤولين عن عدم امكانيه&nbsp; المورد لدفع المبلغ.<br /> إذا تم تغطية سبب الإلغاء بموجب شروط بوليصة تأمين السفر، فقد تتمكن من استرداد رسوم الإلغاء من خلال شركة التأمين الخاصة بك</p>\n" +
                    "<p><strong>عملية استرجاع الحجوزات</strong><strong><br /> <br /> </strong>للقيام بطلب استرداد لاي حجز من الحجوزات، يمكن القيام بذلك من تسجيل الدخول أوارسال البريد بالطلب إلى&nbsp; الايميل المذكورمع تفاصيل الحجز لمزيد من العمل.<strong><br /> </strong>يختلف الوقت الذي يستغرقه اي حجز لاتمام عمليه الاسترجاع من حجز الي حجز اخر<strong><br /> </strong>سيتم رد المبلغ المسترد إلى الحساب نفسه من حيث تم الدفع اي بالطريقه نفسها التي قمت بالدفع بيها او علي نفس الحساب الذي قمت بالدفع من خلاله. على سبيل المثال، إذا كنت قد استخدمت بطاقة ائتمان، فإن موقع ترافل سايت سيقوم برد تلك الامول الي نفس البطاقه مع مرعاه اي رسوم اضافيه تطبق من قبل شركه ترافل سايت او غرمات اضافيه تقبل من قبل المورد <br /> يرجى ملاحظة أنه قد يقوم البنك بخصم رسوم تغير العمله الاجنبيه من عمله الي اخر كذلك سيتم خصم عموله البنك في حاله استخدام الفيزا. على سبيل المثال: إذا كنت قد حجزت بالعملة دينار كويتي واستخدمت بطاقة مصرفية بالعملة ريال سعودي، ثم سيكون هناك سعر صرف العملات الأجنبية المعنية لتحويل العملة من ريال سعودي إلى دينار كويتي. يتم تحديث أسعار صرف العملات الأجنبية يوميا وتستمد من مصادر رسمية. اتصل بالمصرف الذي تتعامل معه لمعرفة المزيد عن رسوم أسعار الصرف الأجنبي</p>\n" +
                    "<p>ترافل سايت هي وكالة السفر عبر الإنترنت التي توفرلك &nbsp;طريقه سهله ومريحه للوصول إلى الحجوزات باللغتين الإنجليزية والعربية. يجب أن يكون موقع ترافل سايت في وضع يسمح له بمعالجة المبالغ المستردة من العملاء مقابل تذاكر الطيران إلا إذا تم رد المبلغ نفسه من قبل شركة الطيران المعنية. في الظروف التي تتوقف فيها شركة الطيران عن عملياتها، لن يكون موقع ترافل سايت مسؤولا عن ذلك، وسيتم اتخاذ قرار بشأن المبالغ المستردة وفقا لموقف الشركة وبيانها ومن الممكن عدم ارجاع اي مبلغ من المبالغ المدفوعه</p>\n" +
                    "<p><strong>تعديلات الحجز أو تغيره</strong></p>\n" +
                    "<p>قد يكون لكل حجز يتم إجراؤه على موقع ترافل سايت بعض رسوم التعديل التي سيتم فرضها وفقا لتوجيهات شركة الطيران. قد تختلف الرسوم حسب نوع &nbsp;الطيران وتختلف من شركه الي شركه اخري وحسب درجه الحجز</p>\n" +
                    "<p>بالإضافة إلى رسوم تعديل شركة الطيران، فإن ترافل سايت لديها رسوم تعديل تختلف من شركة طيران الي اخري او من حجز الي حجز اخر او من رحله الي رحله اخري <br /> يجب إجراء جميع التغييرات قبل 72 ساعة على الأقل من تاريخ المغادرة. المدة الزمنية تختلف من شركة الطيران إلى شركة الطيران. يرجى التحقق مع مركز دعم العملاء للحصول على معلومات دقيقة.</p>\n" +
                    "<p>يرجى ملاحظة أن بعض شركات الطيران لا تسمح بالتغييرات قبل ساعات محددة من السفر وقد تعتبرها \"عدم تواجد\". إذا كانت شركة الطيران تذكرة على أنها \"عدم تواجد\"، قد يكون هناك تطبيق لشروط عدم الاسترداد او غرمات اضافيه<br /> &nbsp;يرجى ملاحظة أن جميع تغييرات الحجز تخضع للتوافر او الامكانيه والشروط وأحكام المنتج الذي تم شراؤه.<br /> يرجى ملاحظة أنه بالنسبة للفندق ربما الفندق لا يقبل أي تعديل بمجرد الحجز لذلك عليك أن تحقق من سياسة الالغاء والتعديل الخاصه بكل حجز علي حده، وسوف تكون مسؤوليتكم<br /> لا تسمح العديد من شركات الطيران والموردين الآخرين بالتغييرات التي تطرأ على تفاصيل الاسم. في حين أننا سوف نسعى لجعل مثل هذا التغيير ولكنه غير الزامي لنا، يرجى أن نضع في اعتبارنا أن معظم شركات الطيران والموردين يعتبرون تغير الاسم كانه الغاء للحجز، والتي تنطبق الشروط الصارمه والرسوم.</p>\n" +
                    "<p>يجب أن تؤخذ الرحلات في تسلسل تظهر على تذكرتك أو تأكيد تذكرتك الالكترونيه. إذا كنت تخطط لعدم القيام برحلة طيران كما تم حجزها، يرجى الاتصال بمركز خدمه العملاء الخاص بنا في أقرب وقت ممكن لمناقشة الخيارات الخاصة بك. إذا لم تقم بالوصول &nbsp;في الوقت المحدد للحصول على حجز مؤكد، قد تسجل شركة الطيران لك \"عدم الحضور\"، مما قد يؤدي إلى رسوم إضافية و / أو يتم إلغاء خط سير الرحلة بأكملها و / أو جعل تذكرة فارغة و إف شركة الطيران تذكرة على أنها \"غير متواجده\"، وبالتالي قد تكون هناك فرص عدم استرداد.</p>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<p><br /> </p>";
        }

        // Runs after both branches, so it always renders whichever literal was chosen. The
        // one-argument Html.fromHtml parses the markup into a Spanned with styling spans and
        // decoded entities, so the view shows formatted text rather than tags. The whole document
        // is parsed on the main thread inside onCreate, again each time the activity is recreated.
        tv_terms.setText(Html.fromHtml(StrHtml));
    }

    /**
     * ButterKnife generates a click listener on ivBack that calls this method. The annotation
     * takes an array of ids, so adding another id here would make that view trigger the same back
     * action.
     */
    @OnClick({R.id.ivBack})
    public void onBackClick() {
        // Uses the standard back handling, so the header arrow and the system back key act the
        // same way. Unless a fragment back stack or another back callback takes the event, this
        // finishes the activity and returns to the screen that launched it.
        onBackPressed();
    }

    /**
     * Takes the color as a string so callers can pass hex literals. Color.parseColor throws
     * IllegalArgumentException for text it cannot parse, and that exception would propagate out of
     * onCreate. The method is public, but in this class only the theme branch calls it, once per
     * creation.
     */
    public void updateStatusBarColor(String color) {
        // Window.setStatusBarColor exists from API 21 (LOLLIPOP). On older devices this method
        // does nothing: the status bar keeps its default color while the header is still themed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The activity's window already exists while onCreate runs, so the theme branch can
            // call this before anything is drawn.
            Window window = getWindow();
            // setStatusBarColor takes effect only while the window draws its own system bar
            // backgrounds, and this flag turns that on. A window with a translucent status bar
            // flag would still not show the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The string is parsed on every call. For example, "#1BC684" becomes 0xFF1BC684, which
            // the status bar shows fully opaque.
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

}
