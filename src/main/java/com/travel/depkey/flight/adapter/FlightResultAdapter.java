/*
 * Builds each row of a flight search result list, picking a one-way, round-trip or generic row
 * layout from the search model's trip type. getView reuses or inflates the row and fills in price,
 * discount, refund status and a "+N" group button. It then inflates one sub-view per journey of
 * the trip and builds that journey's stop dots and transit total in code, using
 * getTotalTransitTime for the text. Tapping the row or its price passes the trip to whichever
 * result activity hosts the adapter. The group button collects the trips with the same fare from
 * the full list and opens the group activity. Several public static fields are overwritten on
 * every bind.
 */
package com.travel.depkey.flight.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.flight.activity.FlightResultGroupActivity;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.model.FlightCommonHelper;
import com.travel.depkey.utilities.CommonFunctions;

import java.util.ArrayList;

public class FlightResultAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The trips shown, one row each. getCount, getItem and getView all index into this list.
     */
    ArrayList<FlightTrip> flightTrips = new ArrayList<FlightTrip>();
    /**
     * Full result set, scanned only when the "+N" button is tapped to collect every trip with the
     * same final fare as the row.
     */
    ArrayList<FlightTrip> flightTripsTotal = new ArrayList<FlightTrip>();
    FlightSearchModel searchModel;
    CommonFunctions cf;
    /**
     * is_group enables the "+N" same-price button. isResult is stored but not read by the methods
     * here.
     */
    boolean is_group, isResult;
    boolean isPreferred;
    int activity;


    /**
     * Public static and rewritten on each getView, so it holds the shown list's size from the most
     * recent bind of any adapter instance.
     */
    public static int sizeArray;

    /**
     * These three statics are overwritten per journey while binding. After a pass they hold the
     * first departure date, departure city and last arrival city of the last journey bound.
     */
    public static String ArraivalDate;
    public static String depCity;
    public static String RetCity;

    /**
     * Stores references to the caller's lists rather than copies, so changes the caller makes to
     * them show up after notifyDataSetChanged. amActivity is kept in the activity field.
     */
    public FlightResultAdapter(Context mContext, ArrayList<FlightTrip> mflightTrips, ArrayList<FlightTrip> mflightTripsTotal, FlightSearchModel mSearchModel,
                               boolean mIsPreferred, boolean mGroup_flights, boolean misResult, int amActivity) {
        this.context = mContext;
        this.flightTrips = mflightTrips;
        this.flightTripsTotal = mflightTripsTotal;
        this.searchModel = mSearchModel;
        this.is_group = mGroup_flights;
        this.isPreferred = mIsPreferred;
        this.isResult = misResult;
        this.activity = amActivity;
    }

    @Override
    public int getCount() {
        return flightTrips.size();
    }

    @Override
    public Object getItem(int i) {
        return flightTrips.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds one row in a fixed order: layout, group button, click handlers, prices, refund label,
     * background, then one sub-view per journey. Exceptions while building journeys are caught and
     * printed, so a bad journey can leave the row partly filled instead of failing the list.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final View rootView;
        Log.e("listViewItemType", "" + getItemViewType(position));

        // A recycled view is reused as is. The layout choice below therefore depends on the trip
        // type at inflate time.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            // trip type 1 is one way, 2 is round trip
            if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                rootView = inflater.inflate(R.layout.item_search_result_flight_one_way, null);
            } else if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                rootView = inflater.inflate(R.layout.item_search_result_flight_roundtrip, null);
            } else {
                rootView = inflater.inflate(R.layout.item_search_result_flight, null);
            }
        } else {
            rootView = view;
        }

        final FlightTrip fItem = flightTrips.get(position);

        // Refreshed on every bind, not only when the list changes.
        sizeArray = flightTrips.size();

        cf = new CommonFunctions(context);

        TextView tvMore = (TextView) rootView.findViewById(R.id.tv_more_options);
        LinearLayout llMore = (LinearLayout) rootView.findViewById(R.id.ll_more_options);
        // Shown only when grouping is on and more than one trip shares this price. Example: a
        // same-price count of 3 shows "+2", for the two other trips hidden behind this row.
        if (is_group == true && flightTrips.get(position).getSamePriceCount() > 1) {
            llMore.setVisibility(View.VISIBLE);
            tvMore.setText("" + "+" + (flightTrips.get(position).getSamePriceCount() - 1));
            llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Matches fares with exact double equality against the full list, so the
                        // group includes this row's own trip.
                        ArrayList<FlightTrip> mFlightTripsTemp = new ArrayList<>();
                        for (FlightTrip tripItem : flightTripsTotal) {
                            if (tripItem.getFinalTotalFare() == flightTrips.get(position).getFinalTotalFare()) {
                                mFlightTripsTemp.add(tripItem);
                            }
                        }

                        // The matched list goes through a static field, not the Intent, and must
                        // be set before startActivity so the new activity can read it. Price,
                        // search model and trip type travel as extras.
                        FlightResultGroupActivity.tripsTotal = mFlightTripsTemp;
                        Intent intentAddTraveller = new Intent(context, FlightResultGroupActivity.class);
                        intentAddTraveller.putExtra("price", flightTrips.get(position).getFinalTotalFare());
                        intentAddTraveller.putExtra("searchModel", searchModel);
                        intentAddTraveller.putExtra("flight_type", searchModel.getTripType());
                        context.startActivity(intentAddTraveller);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            llMore.setVisibility(View.INVISIBLE);
        }


        LinearLayout llResult = (LinearLayout) rootView.findViewById(R.id.ll_result);
        llResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is one of the two result activities. The cast that matches calls
                // selectResult; the other throws ClassCastException, which is caught and printed,
                // so only one call takes effect.
                try {
                    ((FlightResultGroupActivity) context).selectResult(fItem);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    ((FlightResultActivity) context).selectResult(fItem);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });


        TextView tv_price = (TextView) rootView.findViewById(R.id.tv_flight_price);
        CommonFunctions.setPriceCurrency(context, tv_price, fItem.getFinalTotalFare());
        TextView tv_price1 = (TextView) rootView.findViewById(R.id.tv_flight_price_1);

        // get(0) requires at least one quote detail. With a positive discount, the pre-discount
        // price is shown struck through: a final fare of 900 with a discount of 100 shows 1000
        // crossed out beside 900.
        if (fItem.getCompanyGenQuoteDetails().get(0).getDiscount() > 0) {
            double Temp = fItem.getFinalTotalFare() + fItem.getCompanyGenQuoteDetails().get(0).getDiscount();
            CommonFunctions.setPriceCurrency(context, tv_price1, Temp);
            tv_price1.setPaintFlags(tv_price1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price1.setVisibility(View.VISIBLE);
        } else {
            tv_price1.setVisibility(View.GONE);
        }

        // Only the values 0, 1 and 2 set the label. Any other value leaves the text and colour the
        // view already had.
        if (fItem.getRefundinfo().getValue() == 0) {
            ((TextView) rootView.findViewById(R.id.tv_refundable)).setTextColor(Color.parseColor("#008000"));
            ((TextView) rootView.findViewById(R.id.tv_refundable)).setText(context.getString(R.string.refundable));
        } else if (fItem.getRefundinfo().getValue() == 1) {
            ((TextView) rootView.findViewById(R.id.tv_refundable)).setTextColor(Color.parseColor("#008000"));
            ((TextView) rootView.findViewById(R.id.tv_refundable)).setText(context.getString(R.string.refundable_with_chrg));
        } else if (fItem.getRefundinfo().getValue() == 2) {
            ((TextView) rootView.findViewById(R.id.tv_refundable)).setTextColor(Color.parseColor("#B71C1C"));
            ((TextView) rootView.findViewById(R.id.tv_refundable)).setText(context.getString(R.string.non_refundable));
        }
        ((TextView) rootView.findViewById(R.id.tv_flight_price)).setOnClickListener(new View.OnClickListener() {
            // Same dispatch as the row click, so tapping the price also selects the trip.
            @Override
            public void onClick(View view) {
                try {
                    ((FlightResultGroupActivity) context).selectResult(fItem);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    ((FlightResultActivity) context).selectResult(fItem);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

        LinearLayout llFlightItems = (LinearLayout) rootView.findViewById(R.id.ll_flight_items);
        // Cleared because a recycled row still holds the journey views added on its previous bind.
        llFlightItems.removeAllViews();
        // Alternates the card background by position: even rows transparent, odd rows the flight
        // background colour.
        if (position % 2 == 0) {
            rootView.findViewById(R.id.card_view).setBackgroundColor(context.getResources().getColor(R.color.transparent));
        } else {
            rootView.findViewById(R.id.card_view).setBackgroundColor(context.getResources().getColor(R.color.flight_bg));
        }

        try {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Counts journeys so the round-trip divider is added only after the first one.
            int jItem = 0;
            for (FlightJourney jItems : flightTrips.get(position).getFlightJourneys()) {
                View view1;
                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    view1 = inflater.inflate(R.layout.time_travel_container, null);
                } else {
                    view1 = inflater.inflate(R.layout.item_flight_result, null);
                }


                // Zero width with weight 1 makes the outbound and return journey views share the
                // row width equally.
                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                    //Setting equal width
                    view1.setLayoutParams(new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                }

                int fItemSize = jItems.getFlightItems().size();
                // The airline name of the first flight item heads the journey. get(0) requires
                // each journey to have at least one flight item.
                String strURL = jItems.getFlightItems().get(0).getFlightName();
                ImageView iv_logo;
                // For one-way trips, the logo and name go into the row-level views. For other trip
                // types, each journey view shows its own name block and logo.
                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    iv_logo = (ImageView) (rootView.findViewById(R.id.iv_flight_logo));
                    ((TextView) (rootView.findViewById(R.id.tvHeaderType))).setText(strURL);
                } else {
                    (view1.findViewById(R.id.ll_flight_name)).setVisibility(View.VISIBLE);
                    iv_logo = (ImageView) view1.findViewById(R.id.iv_flight_logo);
                    ((TextView) (view1.findViewById(R.id.tvHeaderType))).setText(strURL);
                    ((TextView) (view1.findViewById(R.id.tvHeaderType))).setSelected(true);
                }
                try {

                    // The image path comes from the first flight item's logo file name. Glide
                    // loads it asynchronously into the chosen ImageView.
                    String URL = "https://www.flights-portal.example/assets/images/" + jItems.getFlightItems().get(0).getFlightLogo();
                    // asynchronous to show image
                    Glide.with(context).load(URL).into(iv_logo);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Departure data comes from the first flight item and arrival data from the last
                // (index fItemSize - 1), so a multi-leg journey shows end-to-end times.
                ArraivalDate = jItems.getFlightItems().get(0).getDepartureDateString();
                ((TextView) (view1.findViewById(R.id.tv_depart_ccode))).setText(jItems.getFlightItems().get(0).getFlightInfo().getDepartureCityCode());
                depCity = jItems.getFlightItems().get(0).getDepartureCityName();
                ((TextView) (view1.findViewById(R.id.tv_depart_time))).setText(FlightCommonHelper.getTime24Format(jItems.getFlightItems().get(0).getDepartureTimeFormat().getHours() + ":" + jItems.getFlightItems().get(0).getDepartureTimeFormat().getMinutes() + " " + jItems.getFlightItems().get(0).getDepartureTimeFormat().getMeridian()));
                ((TextView) (view1.findViewById(R.id.tv_arrival_ccode))).setText(jItems.getFlightItems().get(fItemSize - 1).getFlightInfo().getArrivalCityCode());
                RetCity = jItems.getFlightItems().get(fItemSize - 1).getArrivalCityName();
                ((TextView) (view1.findViewById(R.id.tv_arrival_time))).setText(FlightCommonHelper.getTime24Format(jItems.getFlightItems().get(fItemSize - 1).getArrivalTimeFormat().getHours() + ":" + jItems.getFlightItems().get(fItemSize - 1).getArrivalTimeFormat().getMinutes() + " " + jItems.getFlightItems().get(fItemSize - 1).getArrivalTimeFormat().getMeridian()));


                // Each duration part is dropped when zero. For 1 day, 0 hours and 30 minutes the
                // text is "1D:30m"; for 0 days, 2 hours and 0 minutes hh starts as "2h:" and loses
                // its colon below, giving "2h".
                String dd;
                if (jItems.getTotalDurations().getDays() == 0) {
                    dd = "";
                } else {
                    dd = (("" + jItems.getTotalDurations().getDays() + "D:"));
                }
                String hh;
                if (jItems.getTotalDurations().getHours() == 0) {
                    hh = "";
                } else {
                    hh = (("" + jItems.getTotalDurations().getHours() + "h:"));
                }
                String mm;
                if (jItems.getTotalDurations().getMinutes() == 0) {
                    mm = "";
                } else {
                    mm = (("" + jItems.getTotalDurations().getMinutes() + "m"));
                }

                if (jItems.getTotalDurations().getMinutes() == 0) {
                    hh = hh.replace(":", "");
                }

                String flightStop = "";
                // The stop count is compared as text. For example, 0 gives the direct-flight
                // label, 1 gives "1 " plus the one-stop label, and 2 gives "2 " plus the
                // more-stops label.
                String totalStops = jItems.getTotalStops().toString();
                Log.e("Stops", totalStops);
                if (totalStops.equals("0")) {
                    flightStop = context.getResources().getString(R.string.direct_flight);
                } else if (totalStops.equals("1")) {
                    flightStop = totalStops + " " + context.getResources().getString(R.string.one_stop);
                } else {
                    flightStop = totalStops + " " + context.getResources().getString(R.string.more_stop);
                }

                context.getResources().getString(R.string.one_stop);

                (view1.findViewById(R.id.tv_stops_total)).setVisibility(View.VISIBLE);
                ((TextView) (view1.findViewById(R.id.tv_stops_total))).setText(flightStop);

                // Multi-city rows put the duration in tvstops_time_holder and hide the one-way
                // holder. Every other trip type writes it to the one-way holder.
                if (searchModel.getTripType() == FlightConstants.MULTICITY) {
                    ((TextView) (view1.findViewById(R.id.tvstops_time_holder))).setText(dd + "" + hh + "" + mm);
                    if (jItems.getTotalStops() > 0) {
                        ((TextView) (view1.findViewById(R.id.tvstops_time_holder))).setText(dd + "" + hh + "" + mm);
                    }
                    (view1.findViewById(R.id.tv_stop_time_holder_oneway)).setVisibility(View.GONE);

                } else {
                    ((TextView) (view1.findViewById(R.id.tv_stop_time_holder_oneway))).setText(dd + "" + hh + "" + mm);

                    if (jItems.getTotalStops() > 0) {
                        ((TextView) (view1.findViewById(R.id.tv_stop_time_holder_oneway))).setText(dd + "" + hh + "" + mm);

                    }
                }

                LinearLayout llTimeTravelParent = (LinearLayout) view1.findViewById(R.id.ll_timetravel_holder);

                // Multi-city journeys give the time-travel block a weight of 3 with zero width, so
                // it takes a fixed share of the journey view.
                if (searchModel.getTripType() == FlightConstants.MULTICITY) {
                    float wt = 3f;
                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, wt);
                    llTimeTravelParent.setLayoutParams(param1);
                }
                LinearLayout llTravelTimeHolder = (LinearLayout) view1.findViewById(R.id.ll_transit_time_view);
                LinearLayout llTransitHolder = (LinearLayout) view1.findViewById(R.id.ll_transittime_holder);
                LinearLayout llStopsHolder = (LinearLayout) view1.findViewById(R.id.ll_stops_holder);

                // fiItem is the 1-based index of the current flight item. It is incremented for
                // every item, including those with no transit time. The transit totals add up
                // layovers across the journey's items.
                int fiItem = 1;
                int transitTimeDay = 0, transitTimeHours = 0, transitTimeMinutes = 0;
                //calculation for transit time of all two or more trips

                for (FlightItem fiItems : jItems.getFlightItems()) {

                    // Every flight item adds an equal-weight spacer to the stops row and a 1 px
                    // grey segment to the line row. A journey of n items therefore draws n
                    // segments, with dots inserted between them for items that have a layover.
                    TextView tvStop = new TextView(context);
                    tvStop.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                    param.gravity = Gravity.CENTER;
                    tvStop.setLayoutParams(param);

                    llStopsHolder.addView(tvStop);

                    // one pixel high line segment between stops
                    TextView tvStopImage = new TextView(context);
                    tvStopImage.setGravity(Gravity.CENTER);

                    LinearLayout.LayoutParams paramStops = new LinearLayout.LayoutParams(0,
                            1, 1);

                    paramStops.gravity = Gravity.CENTER;
                    tvStopImage.setBackgroundResource(R.color.grey);
                    tvStopImage.setLayoutParams(paramStops);


                    llTransitHolder.addView(tvStopImage);

                    // Only items with a positive layover, counted in minutes (days*1440 + hours*60
                    // + minutes), add to the totals and get a dot and airport code.
                    if ((fiItems.getTransitTime().getDays() * 24 * 60 + fiItems.getTransitTime().getHours() * 60 + fiItems.getTransitTime().getMinutes()) > 0) {

                        transitTimeDay = transitTimeDay + fiItems.getTransitTime().getDays();
                        transitTimeHours = transitTimeHours + fiItems.getTransitTime().getHours();
                        transitTimeMinutes = transitTimeMinutes + fiItems.getTransitTime().getMinutes();

                        // Carries one hour when minutes pass 59. For example, 40 + 35 = 75 becomes
                        // 15 minutes plus 1 hour. One subtraction is enough while each added
                        // minute value is under 60. Hours are not carried into days.
                        if (transitTimeMinutes > 59) {
                            transitTimeMinutes = transitTimeMinutes - 60;
                            transitTimeHours = transitTimeHours + 1;
                        }

                        //for multiple  stops images
                        if (fiItem < 4) {
                            // Dots and arrival codes are drawn only for the first three items;
                            // fiItem < 4 covers items 1 to 3. A layover on item 4 or later hides
                            // none of these and instead shows a count: at fiItem 5 the text is "2+
                            // " plus the stops label.
                            TextView textView = new TextView(context);
                            textView.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams paramsBlank = new LinearLayout.LayoutParams(20, 20);

                            textView.setBackgroundResource(R.drawable.ic_flight_dot);
                            paramsBlank.gravity = Gravity.CENTER;
                            textView.setLayoutParams(paramsBlank);


                            llTransitHolder.addView(textView);

                            //for code of all stops

                            TextView tvArrivalCode = new TextView(context);
                            tvArrivalCode.setGravity(Gravity.CENTER);

                            tvArrivalCode.setTextSize(9);

                            LinearLayout.LayoutParams paramCode = new LinearLayout.LayoutParams(0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                            paramCode.gravity = Gravity.CENTER;
                            tvArrivalCode.setTypeface(tvArrivalCode.getTypeface(), Typeface.BOLD);
                            tvArrivalCode.setText(fiItems.getFlightInfo().getArrivalCityCode());
                            tvArrivalCode.setLayoutParams(paramCode);

                            llStopsHolder.addView(tvArrivalCode);

                            (view1.findViewById(R.id.tv_more_stops)).setVisibility(View.GONE);

                        } else {

                            ((TextView) (view1.findViewById(R.id.tv_more_stops))).setText((fiItem - 3) + "+ " + context.getResources().getString(R.string.stops));
                            (view1.findViewById(R.id.tv_more_stops)).setVisibility(View.VISIBLE);

                        }
                    }

                    // Incremented outside the transit check, so the limit of 3 counts flight
                    // items, not layovers.
                    fiItem++;
                }

                //to show total transit time of the journey
                String totalTransitTime = "" + getTotalTransitTime(transitTimeDay, transitTimeHours, transitTimeMinutes);

                // The summed layover time goes into the transit row as a bold, centred label. It
                // is empty when there was no layover.
                TextView totalTransitTimeTextView = new TextView(context);
                totalTransitTimeTextView.setGravity(Gravity.CENTER);
                totalTransitTimeTextView.setTypeface(totalTransitTimeTextView.getTypeface(), Typeface.BOLD);

                LinearLayout.LayoutParams paramsTransitTime = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                paramsTransitTime.gravity = Gravity.CENTER;
                totalTransitTimeTextView.setTextSize(10);

                totalTransitTimeTextView.setText(totalTransitTime);
                totalTransitTimeTextView.setLayoutParams(paramsTransitTime);

                llTravelTimeHolder.addView(totalTransitTimeTextView);

                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {


                    // A 2 px full-height grey divider, built for round trips and added only after
                    // the first journey, so it sits between outbound and return.
                    View viewLine = new View(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.width = 2;
                    layoutParams.setMargins(2, 0, 2, 0);

                    viewLine.setLayoutParams(layoutParams);
                    viewLine.setBackgroundColor(context.getResources().getColor(android.R.color.darker_gray));


                    if (jItem == 0) {
                        llFlightItems.addView(view1);

                        llFlightItems.addView(viewLine);
                    } else {
                        llFlightItems.addView(view1);
                    }
                    jItem++;
                } else {
                    llFlightItems.addView(view1);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Formats the summed layover as day, hour and minute parts, leaving out zero parts and joining
     * the rest with ":". For example, (0, 2, 15) gives "2h:15m", (1, 0, 30) gives "1d:30m", and
     * (0, 0, 0) gives the empty string.
     */
    private String getTotalTransitTime(int transitTimeDay, int transitTimeHours, int transitTimeMinutes) {

        if (transitTimeDay != 0 && transitTimeHours == 0 && transitTimeMinutes == 0) {
            return transitTimeDay + "d";
        } else if (transitTimeDay != 0 && transitTimeHours != 0 && transitTimeMinutes == 0) {
            return transitTimeDay + "d" + ":" + transitTimeHours + "h";
        } else if (transitTimeDay != 0 && transitTimeHours != 0 && transitTimeMinutes != 0) {
            return transitTimeDay + "d" + ":" + transitTimeHours + "h" + ":" + transitTimeMinutes + "m";
        } else if (transitTimeDay == 0 && transitTimeHours != 0 && transitTimeMinutes == 0) {
            return transitTimeHours + "h";
        } else if (transitTimeDay != 0 && transitTimeHours != 0 && transitTimeMinutes == 0) {
            return transitTimeDay + "d" + ":" + transitTimeHours + "h";
        } else if (transitTimeDay == 0 && transitTimeHours != 0 && transitTimeMinutes != 0) {
            return transitTimeHours + "h" + ":" + transitTimeMinutes + "m";
        } else if (transitTimeDay == 0 && transitTimeHours == 0 && transitTimeMinutes != 0) {
            return transitTimeMinutes + "m";
        } else if (transitTimeDay != 0 && transitTimeHours == 0 && transitTimeMinutes != 0) {
            return transitTimeDay + "d" + ":" + transitTimeMinutes + "m";
        } else if (transitTimeDay == 0 && transitTimeHours != 0 && transitTimeMinutes != 0) {
            return transitTimeHours + "h" + ":" + transitTimeMinutes + "m";
        } else {
            return "";
        }


    }


}
