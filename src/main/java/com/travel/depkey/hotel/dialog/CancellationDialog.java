/*
 * Shows the cancellation policies and extra notes of the hotel rooms whose unique ids are given as
 * a comma-separated string. newInstance keeps the Hotel and splits the ids into alSelectedId.
 * onViewCreated drops repeated ids and collects the matching RoomDetail entries in id order. It
 * then inflates one row per room into llRoomDetails, with nested rows for that room's policies and
 * notes. The close icon only dismisses; nothing is returned to the caller.
 */
package com.travel.depkey.hotel.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.travel.depkey.Currency.Currency;
import com.travel.depkey.R;
import com.travel.depkey.model.hotel.CancellationPolicy_;
import com.travel.depkey.model.hotel.ExtraNote;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.model.hotel.RoomDetail;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class CancellationDialog extends DialogFragment {

    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;

    @BindView(R.id.llRoomDetails)
    LinearLayout llRoomDetails;

    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;

    Unbinder unbinder;
    Hotel hotel;
    /**
     * Room ids as strings, possibly repeated; filled in setArguments and read in onViewCreated.
     */
    ArrayList<String> alSelectedId = new ArrayList<>();

    public static CancellationDialog newInstance(Hotel hotel, String cancellationId) {
        CancellationDialog cancellationDialog = new CancellationDialog();
        cancellationDialog.setArguments(hotel, cancellationId);
        return cancellationDialog;
    }

    private void setArguments(Hotel hotel, String cancellationId) {
        this.hotel = hotel;
        // A one-character string is taken as a single id; anything longer is split on commas, so
        // "12,7,12" gives 12, 7, 12 and "12" gives just 12.
        if (cancellationId.length() == 1) {
            alSelectedId.add(cancellationId);
        } else {
            String[] split = cancellationId.split(",");
            alSelectedId.addAll(Arrays.asList(split));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancellation_, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are filled only through newInstance, so a dialog rebuilt by the system has no
        // hotel and shows the layout as inflated.
        if (hotel == null) return;
        ArrayList<String> listRemoveDuplicate = new ArrayList<>();
        // Drops repeats while keeping first-seen order: 12, 7, 12 becomes 12, 7.
        if (alSelectedId.size() > 1) {
            for (int i = 0; i < alSelectedId.size(); i++) {
                if (!listRemoveDuplicate.contains(alSelectedId.get(i)))
                    listRemoveDuplicate.add(alSelectedId.get(i));
            }
        } else {
            listRemoveDuplicate.addAll(alSelectedId);
        }
        ArrayList<RoomDetail> alRoomDetails = new ArrayList<>();
        // The outer loop over ids keeps rooms in id order, and an id with no matching room adds
        // nothing. An id that is not a whole number makes Integer.parseInt throw
        // NumberFormatException.
        for (int i = 0; i < listRemoveDuplicate.size(); i++) {
            for (RoomDetail details : hotel.getRoomDetails()) {
                if (details.getRoomUniqueId() == Integer.parseInt(listRemoveDuplicate.get(i)))
                    alRoomDetails.add(details);
            }
        }

        // With no matching room, the layout's own contents are left in place.
        if (alRoomDetails.size() <= 0) return;
        llRoomDetails.removeAllViews();
        for (RoomDetail roomDetails : alRoomDetails) {
            View view1 = getLayoutInflater().inflate(R.layout.item_cancellation_room_details, null);
            CustomTextView tvRoomName = view1.findViewById(R.id.tvRoomName);
            CustomTextView tvNoCancellationPolicy = view1.findViewById(R.id.tvNoCancellationPolicy);
            LinearLayout llCancellationPolicy = view1.findViewById(R.id.llCancellationPolicy);
            LinearLayout llExtraNotes = view1.findViewById(R.id.llExtraNotes);
            String roomType = roomDetails.getRoomName();
            // The board type is appended unless it is empty or the literal text "null": a room
            // with board type "BB" shows its name followed by " BB".
            if (!TextUtils.isEmpty(roomDetails.getBoardType()) && !TextUtils.equals("null", roomDetails.getBoardType()))
                roomType += " " + roomDetails.getBoardType();
            tvRoomName.setText(roomType);
            if (roomDetails.getCancellationPolicy() != null) {
                for (int i = 0; i < roomDetails.getCancellationPolicy().getCancellationPolicy().size(); i++) {
                    CancellationPolicy_ cancellationPolicy = roomDetails.getCancellationPolicy().getCancellationPolicy().get(i);
                    View view2 = getLayoutInflater().inflate(R.layout.item_cancellation_policy, null);
                    CustomTextView tvCancellationPolicy = view2.findViewById(R.id.tvCancellationPolicy);
                    String cancellationPolicyText;
                    String htmlToText = Utils.htmlToText(cancellationPolicy.getValue());
                    // For text containing "100%", the amount is appended only when it is zero or
                    // above, otherwise the text shows alone. For any other text the amount is
                    // always appended. For example, that text with amount -1 shows no amount, but
                    // with 0 it does.
                    if (!TextUtils.isEmpty(htmlToText) && htmlToText.contains("100%")) {
                        if (cancellationPolicy.getAmount() == 0 || cancellationPolicy.getAmount() > 0)
                            cancellationPolicyText = htmlToText + " " + Currency.textRTL(getContext(), cancellationPolicy.getCurrency(), cancellationPolicy.getAmount());
                        else
                            cancellationPolicyText = htmlToText;
                    } else {
                        cancellationPolicyText = htmlToText + " " + Currency.textRTL(getContext(), cancellationPolicy.getCurrency(), cancellationPolicy.getAmount());
                    }
                    // The assembled string is decoded, then rendered as HTML.
                    tvCancellationPolicy.setText(Utils.fromHtml(Utils.decodeString(cancellationPolicyText)));
                    llCancellationPolicy.addView(view2);
                }
            } else {
                // A room with no policy object shows the no-policy label instead of policy rows.
                tvNoCancellationPolicy.setVisibility(View.VISIBLE);
            }
            llRoomDetails.addView(view1);

            // A room without notes skips only the note rows, since its room row is already added.
            if (roomDetails.getExtraNotes() == null) continue;
            for (ExtraNote extraNote : roomDetails.getExtraNotes()) {
                View view2 = getLayoutInflater().inflate(R.layout.item_cancellation_extra_note, null);
                ((CustomTextView) view2.findViewById(R.id.tvTitle)).setText(extraNote.getExtraNotesName());
                ((CustomTextView) view2.findViewById(R.id.tvExtraNotes)).setText(Utils.htmlToText(extraNote.getValue()));
                llExtraNotes.addView(view2);
            }
        }
    }


    @SuppressLint("ResourceAsColor")
    @OnClick(R.id.ivClose)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        unbinder.unbind();
    }
}
