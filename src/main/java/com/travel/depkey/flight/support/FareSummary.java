/*
 * Fills a container with one inflated fare row for each passenger-type quote of a flight trip.
 * Each row shows the passenger label, the count as " * n" and the total amount formatted by
 * CommonFunctions.setPriceCurrency. Rows are appended in quote order and existing children are
 * kept, so calling this twice on the same container adds the rows twice.
 */
package com.travel.depkey.flight.support;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travel.depkey.R;
import com.travel.depkey.flight.model.Flightmodel.CompanyGenQuoteDetail;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.utilities.CommonFunctions;

public class FareSummary {
    public static void SetFareSummary(LinearLayout container, Activity activity, FlightTrip tripsModel){

        for (CompanyGenQuoteDetail quote:tripsModel.getCompanyGenQuoteDetails()){
            View view= activity.getLayoutInflater().inflate(R.layout.fare_summary_box,null);
            TextView tv_summary_title=view.findViewById(R.id.tv_summary_title);
            tv_summary_title.setText(getPtype(quote.getPassengerType(),activity));
            // Any passenger type that contains "infant", in any case, is labelled as infant,
            // replacing the label set just above.
            if(quote.getPassengerType().toLowerCase().contains("infant")){
                tv_summary_title.setText(getPtype("Infant",activity));
            }
            TextView tv_summary_cound=view.findViewById(R.id.tv_summary_count);
            tv_summary_cound.setText(" * "+quote.getCount());
            TextView tv_summary_price=view.findViewById(R.id.tv_summary_price);
            CommonFunctions.setPriceCurrency(activity,tv_summary_price, (quote.getTotalAmountForCount()));
            container.addView(view);
        }

    }

    /**
     * Matching ignores case. "adult" and "child" map to their own strings, and every other value
     * falls back to the infant string.
     */
    private static int getPtype(String type, Activity activity){
           if(type.toLowerCase().equals("adult"))
               return R.string.adults;
           else if(type.toLowerCase().equals("child"))
               return R.string.child;
           else
             return R.string.infant;
    }
}
