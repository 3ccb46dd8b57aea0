/*
 * Feeds a swipeable pager with featured deal cards, flight deals first and hotel deals after them,
 * and offers static helpers that turn a deal into a flight or hotel search model and parse server
 * date strings. instantiateItem picks the list by position, inflates the matching card, fills it
 * and adds it to the container, while destroyItem removes it again. The card view itself is the
 * page object, which is why isViewFromObject can compare by identity. Tapping a card passes the
 * deal's ids to HotelDeals.getDeals.
 */
package com.travel.depkey.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.travel.depkey.Currency.Currency;
import com.travel.depkey.R;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.home.model.featureddeals.FlightDeal;
import com.travel.depkey.home.model.featureddeals.HotelDeal;
import com.travel.depkey.model.hotel.HotelSearchModel;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.HotelDeals;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FeatureDealAdapter extends PagerAdapter {

    List<FlightDeal> flightsDeals;

    List<HotelDeal> hotelDeals;
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    FragmentManager fragmentManager;

    public FeatureDealAdapter(Activity context, List<FlightDeal> flightDeals, List<HotelDeal> hotelDeals, FragmentManager fragmentManager) {
        this.flightsDeals = flightDeals;
        this.hotelDeals = hotelDeals;
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Pages span both lists, so 2 flight deals and 3 hotel deals give 5 pages.
        return (flightsDeals.size() + hotelDeals.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated card as the page key, so an identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Flight deals come first, hotel deals follow them
        if (flightsDeals.size() > position) {
            FlightDeal data = flightsDeals.get(position);

            final ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_flight_deals, container, false);
            ImageView ivFlight = itemView.findViewById(R.id.ivFlightImage);
            TextView tvFlightName = itemView.findViewById(R.id.sourcecode);
            TextView tvFlightDate = itemView.findViewById(R.id.tv_date_travel);
            TextView tvPrice = itemView.findViewById(R.id.price);
            TextView tv_discount = itemView.findViewById(R.id.tv_discount);

            if(data.getDiscount()>0){
                // The struck-through original price is the display price plus the discount: a
                // display price of "100" with a discount of 20 shows 120.0 after the currency. The
                // display price must be numeric text, or parseDouble throws.
                double discountAmt = Double.parseDouble(data.getDisplayPrice())+data.getDiscount();
                tv_discount.setText(data.getCurrency()+ " "+ discountAmt);
                tv_discount.setPaintFlags(tv_discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                tv_discount.setVisibility(View.GONE);
            }

            Glide.with(mContext)
                    .load("https://www.trip-site.example/cms/FeaturedDeals/"+data.getImageName())
                    .placeholder(R.mipmap.ic_no_image)
                    .error(R.mipmap.ic_no_image)
                    .into(ivFlight);
            tvFlightName.setText(data.getSourceCode() + " - " + data.getDestinationCode());


            SimpleDateFormat indianFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat postFormater = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);


            Date newDate_fromDate = null;
            Date newDate_toDate = null;
            // Both dates share one try block, so if the from date fails the to date is never
            // parsed; any date left null is shown as an empty string.
            try {
                newDate_fromDate = indianFmt.parse(data.getFromDateString());
                newDate_toDate = indianFmt.parse(data.getToDateString());
            } catch (ParseException e) {
                Log.d("Exception", e.getMessage());
            }

            String strFromDate = newDate_fromDate != null ? postFormater.format(newDate_fromDate) : "";
            String strToDate = newDate_toDate != null ? postFormater.format(newDate_toDate) : "";

            // The match ignores case, so any casing of OneWay shows a single date, and every other
            // search type shows a from-to range.
            if (data.getSearchType().equalsIgnoreCase("OneWay")) {
                tvFlightDate.setText(strFromDate);
            } else {
                tvFlightDate.setText(strFromDate + " - " + strToDate);
            }

            Currency.setPriceCurrency(mContext,tvPrice, data.getPrice());

            container.addView(itemView);

            // The tag carries the deal to the click listener, which reads it back from the tapped
            // view.
            itemView.setTag(data);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    FlightDeal tagData = (FlightDeal) view.getTag();
                    // Flight cards call getDeals with 1 and the deal's featured and search ids,
                    // while hotel cards below call it with 3 and the deal and search ids.
                    HotelDeals hotel = new HotelDeals(mContext);
                    hotel.getDeals(1, tagData.getFeaturedId(), tagData.getSearchID(), mContext);
                }
            });

            return itemView;
        } else {

            // Positions past the flight deals are shifted down: with 2 flight deals, position 3
            // reads hotel index 1.
            HotelDeal data = hotelDeals.get(position - flightsDeals.size());
            final ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_hotel_deals, container, false);

            AppCompatImageView ivHotelOffers = itemView.findViewById(R.id.ivHotelOffers);
            RatingBar rbOfferRating = itemView.findViewById(R.id.rb_offer_rating);

            TextView tvHotelName = (TextView) itemView.findViewById(R.id.tvHotelName);
            TextView tvHotelPrize = (TextView) itemView.findViewById(R.id.tvHotelPrice);

            // Any exception from the image request is printed, and the rest of the card is still
            // filled.
            try {
                Glide.with(mContext)
                        .load(data.getImageUrl())
                        .placeholder(R.mipmap.ic_hotel_placeholder)
                        .error(R.mipmap.ic_no_image)
                        .into(ivHotelOffers);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvHotelName.setText(data.getHotelName());
            rbOfferRating.setRating(data.getStarRatingApp());

            Currency.setPriceCurrency(mContext,tvHotelPrize, data.getPrice());

            container.addView(itemView);

            itemView.setTag(data);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new HotelDeals(mContext).getDeals(3, data.getDealID(), data.getSearchID(), mContext);

                }

            });

            return itemView;
        }
    }

    /**
     * Formats the date to day/month/year and parses it back, which drops the time of day and
     * leaves midnight of the same day in the default time zone; it returns null if the reparse
     * fails.
     */
    private static Date changeDateFormat(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String dateTxt = format.format(date);
        Date resultDate = null;
        try {
            resultDate = format.parse(dateTxt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultDate;
    }

    /**
     * Builds hotel search criteria with check-in and check-out dates from getDateFromString, the
     * night count as the days between them, and a nationality fixed to US.
     */
    public static HotelSearchModel prepareHotelSearchModel(HotelDeal deal, Context c) {
        HotelSearchModel model = new HotelSearchModel();
        model.setCity(deal.getCity());
        model.setCheckIn(getDateFromString(deal.getCheckinDate()));
        model.setCheckOut(getDateFromString(deal.getCheckOutDate()));

        CommonFunctions cf = new CommonFunctions(c);
        long timeDiff = cf.getDaysBetween(model.getCheckIn(), model.getCheckOut());
        model.setNightCount(String.valueOf(timeDiff));
        model.setNationality("US");
        model.setNationalityCode("US");
        model.setHotelName(deal.getHotelName());
        return model;
    }

    public static FlightSearchModel prepareSearchModel(FlightDeal deal) {
        FlightSearchModel model = new FlightSearchModel();
        SimpleDateFormat displayDateFormater = new SimpleDateFormat("ddMMMyyyy", new Locale("en"));

        model.setDepartureAirportCity(deal.getSource());
        model.setReturnAirportCity(deal.getDestination());
        model.setDepartureAirportCode(deal.getSourceCode());
        model.setReturnAirportCode(deal.getDestinationCode());

        SimpleDateFormat postFormater1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        // The match is exact and case-sensitive, so only "OneWay" selects one-way here, and
        // anything else fills the departure and return fields.
        if (deal.getSearchType().equals("OneWay")) {
            model.setTripType(FlightConstants.ONEWAY);
            // Each date string is parsed twice, once for the Date and once for its ddMMMyyyy
            // display text; on a parse error the fields not yet set stay unset.
            try {
                model.setOnewayDate(postFormater1.parse(deal.getFromDateString()));
                model.setOnewayDateString(displayDateFormater.format(postFormater1.parse(deal.getFromDateString())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            model.setTripType(FlightConstants.ROUNDTRIP);
            try {
                model.setDepartureDate(postFormater1.parse(deal.getFromDateString()));
                model.setDepartureDateString(displayDateFormater.format(postFormater1.parse(deal.getFromDateString())));
                model.setReturnDate(postFormater1.parse(deal.getToDateString()));
                model.setReturnDateString(displayDateFormater.format(postFormater1.parse(deal.getToDateString())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return model;
    }

    // Parses a "/Date(millis)/" string
    public static String getDate(String dateFormat) {

        // The character class removes every '/', 'D', 'a', 't', 'e', '(' and ')' anywhere in the
        // string, so "/Date(1500)/" becomes "1500". Whatever remains must be a plain long, or
        // parseLong throws. The result is formatted as yyyy-MM-dd in the default time zone.
        dateFormat = dateFormat.replaceAll("[/Date()/]", "");
        SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(Long.parseLong(dateFormat));

        return postFormater.format(dateCal.getTime());
    }

    public static Date getDate_data(String dateFormat) {

        // Uses the same millisecond extraction as getDate, but returns the Date itself instead of
        // text.
        dateFormat = dateFormat.replaceAll("[/Date()/]", "");
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(Long.parseLong(dateFormat));
        return dateCal.getTime();
    }

    public static Date getDateFromString(String strDate) {
        SimpleDateFormat format = null;
        Date date = null;
        try {
            // Expects seven fraction digits and a zone designator, e.g. "...T10:15:30.1234567Z".
            // On failure the same pattern without a zone is tried, and null is returned if that fails too.
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSX", Locale.ENGLISH);
            date = format.parse(strDate);
            // The parsed instant is cut to midnight through changeDateFormat.
            return changeDateFormat(date);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback pattern has no zone designator, so the text is read in the device's
            // default time zone.
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", Locale.ENGLISH);
            try {
                return changeDateFormat(format.parse(strDate));
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        // Reached only when both patterns fail to parse.
        return null;
    }
}
