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
 * Shows the privacy policy as styled HTML, in English or the other app language, under a header
 * coloured for the hotel, sports or flight section that opened it. The twin of
 * TermsConditionHomeActivity, on the same layout.
 */
public class PrivacyPolicyHomeActivity extends AppCompatActivity {
    /**
     * Starts empty rather than null, and both language branches overwrite it before it reaches
     * Html.fromHtml.
     */
    String StrHtml = "";
    /**
     * ButterKnife can't inject private fields, so these bound views must stay at package
     * visibility or wider.
     */
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    /**
     * The field name differs from the view id; the binding goes by the id in the annotation.
     */
    @BindView(R.id.tvText)
    CustomTextView tv_privacy_txt;
    /**
     * Filled from primitive getBoolean calls, so after onCreate they hold true or false.
     */
    Boolean isflight = false, isHotel = false, isSports = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding; binding looks up each annotated id in the current
        // content view.
        setContentView(R.layout.activity_terms_conditions);
        ButterKnife.bind(this);

        // A missing key gives false, so an intent carrying none of the three flags falls through
        // to the flight theme below.
        isflight = getIntent().getExtras().getBoolean("Flight", false);
        isHotel = getIntent().getExtras().getBoolean("Hotel", false);
        isSports = getIntent().getExtras().getBoolean("Sports", false);

        tvTitle.setTextColor(getResources().getColor(R.color.white));

        // Hotel is tested before Sports, so if both flags are true the hotel theme wins.
        if (isHotel) {
            findViewById(R.id.rl_back).setBackgroundColor(getResources().getColor(R.color.theme_hotel));
            updateStatusBarColor("#FDC011");
        } else if (isSports) {
            findViewById(R.id.rl_back).setBackgroundColor(getResources().getColor(R.color.theme_sports));
            updateStatusBarColor("#1BC684");
        } else {
            findViewById(R.id.rl_back).setBackgroundColor(getResources().getColor(R.color.theme_flight));
            updateStatusBarColor("#588CC9");
        }

        // Only the exact value "en" selects the English text; any other value selects the
        // non-English block below.
        tvTitle.setText(getString(R.string.privacy_policy));
        if (CommonFunctions.lang.equals("en")) {
            StrHtml = "<p align=\"center\"><span style=\"color: #000000;\"><span style=\"font-size: xx-large;\">Privacy Policy</span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\">This policy explains what information travelsite.example (\"we\", \"us\") collects when you use this application or the www.travelsite.example website, how we use it and the choices you have. By using the application you agree to the use of your information as described here.</span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\"><strong>Information we collect</strong></span></span></p>\n" +
                    "<ul>\n" +
                    "<li><p><span style=\"color: #000000;\"><span style=\"font-size: small;\">Details you give us when you register, sign in or book: your name, title, email address, mobile number, date of birth, nationality and passport details of each traveller.</span></span></p></li>\n" +
                    "<li><p><span style=\"color: #000000;\"><span style=\"font-size: small;\">Details of your bookings, payments and membership plan. Card details are entered on the payment page of the bank and are not stored by us.</span></span></p></li>\n" +
                    "<li><p><span style=\"color: #000000;\"><span style=\"font-size: small;\">Technical details such as your device type, IP address, the country of your approximate location and the language and currency you choose.</span></span></p></li>\n" +
                    "</ul>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\"><strong>How we use your information</strong></span></span></p>\n" +
                    "<ul>\n" +
                    "<li><p><span style=\"color: #000000;\"><span style=\"font-size: small;\">To search, book and confirm flights, hotels and event tickets with our suppliers, and to send you tickets, vouchers and booking updates.</span></span></p></li>\n" +
                    "<li><p><span style=\"color: #000000;\"><span style=\"font-size: small;\">To manage your account and membership, and to answer your questions.</span></span></p></li>\n" +
                    "<li><p><span style=\"color: #000000;\"><span style=\"font-size: small;\">To show prices in your currency and offers for your country, and, if you allow notifications, to tell you about new offers.</span></span></p></li>\n" +
                    "</ul>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\"><strong>Sharing your information</strong></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\">We share traveller details only with the airlines, hotels, event organisers and payment providers needed to complete your booking, and with authorities where the law requires it. We do not sell your information.</span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\"><strong>Keeping your information safe</strong></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\">Information travels to our servers over encrypted connections, and access to it is limited to the staff who need it to serve you. We keep booking records for as long as the law and our suppliers require.</span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\"><strong>Your choices</strong></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\">You can view and correct your profile at any time under My Profile, switch offer notifications off in the menu, and ask us to close your account by writing to our support team.</span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\"><strong>Changes to this policy</strong></span></span></p>\n" +
                    "<p><span style=\"color: #383838;\"><span style=\"font-size: small;\">We may update this policy from time to time. The current version is always shown on this page.</span></span></p>\n" +
                    "<p>&nbsp;</p>";
        } else {
            StrHtml = "<p align=\"center\"><span style=\"font-size: xx-large;\">سياسة الخصوصية</span></p>\n" +
                    "<p>توضح هذه السياسة المعلومات التي يجمعها travelsite.example عند استخدامك لهذا التطبيق أو لموقع www.travelsite.example، وكيف نستخدمها والخيارات المتاحة لك. باستخدامك للتطبيق فإنك توافق على استخدام معلوماتك كما هو موضح هنا.</p>\n" +
                    "<p><strong>المعلومات التي نجمعها</strong></p>\n" +
                    "<ul>\n" +
                    "<li><p>البيانات التي تقدمها عند التسجيل أو تسجيل الدخول أو الحجز: الاسم واللقب والبريد الإلكتروني ورقم الجوال وتاريخ الميلاد والجنسية وبيانات جواز سفر كل مسافر.</p></li>\n" +
                    "<li><p>تفاصيل حجوزاتك ومدفوعاتك وخطة عضويتك. يتم إدخال بيانات البطاقة في صفحة الدفع الخاصة بالبنك ولا نقوم بحفظها.</p></li>\n" +
                    "<li><p>بيانات تقنية مثل نوع الجهاز وعنوان IP وبلد موقعك التقريبي واللغة والعملة التي تختارها.</p></li>\n" +
                    "</ul>\n" +
                    "<p><strong>كيف نستخدم معلوماتك</strong></p>\n" +
                    "<p>نستخدم معلوماتك للبحث عن الرحلات والفنادق وتذاكر الفعاليات وحجزها وتأكيدها لدى الموردين، ولإرسال التذاكر والقسائم وتحديثات الحجز، ولإدارة حسابك وعضويتك، ولعرض الأسعار بعملتك والعروض الخاصة ببلدك.</p>\n" +
                    "<p><strong>مشاركة معلوماتك</strong></p>\n" +
                    "<p>نشارك بيانات المسافرين فقط مع شركات الطيران والفنادق ومنظمي الفعاليات ومزودي الدفع اللازمين لإتمام حجزك، ومع الجهات الرسمية عندما يتطلب القانون ذلك. نحن لا نبيع معلوماتك.</p>\n" +
                    "<p><strong>خياراتك</strong></p>\n" +
                    "<p>يمكنك عرض ملفك الشخصي وتصحيحه في أي وقت من صفحة ملفي، وإيقاف إشعارات العروض من القائمة، وطلب إغلاق حسابك بمراسلة فريق الدعم.</p>\n" +
                    "<p>&nbsp;</p>";
        }

        // Html.fromHtml turns the markup into a Spanned; tags it does not support are dropped.
        tv_privacy_txt.setText(Html.fromHtml(StrHtml));
    }

    /**
     * ButterKnife calls this when the bound back icon is tapped. It must not be private, for the
     * same reason as the bound fields.
     */
    @OnClick({R.id.ivBack})
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * The argument must be a string Color.parseColor accepts, such as "#RRGGBB". Below API 21 this
     * does nothing.
     */
    public void updateStatusBarColor(String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

}
