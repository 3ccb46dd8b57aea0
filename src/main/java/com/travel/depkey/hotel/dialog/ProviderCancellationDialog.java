/*
 * Shows a non-cancellable dialog that lists the cancellation policies and extra notes of the hotel
 * rooms whose ids the caller passes in. newInstance stores the hotel, the parsed ids and a yes/no
 * callback in plain fields. onViewCreated matches the ids to the hotel's rooms and merges each
 * room's policies and notes into one entry per room name and board type. It then inflates one row
 * per entry, sorted by key in descending order. Either button dismisses the dialog and reports
 * true for OK and false for cancel.
 */
package com.travel.depkey.hotel.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.travel.depkey.Currency.Currency;
import com.travel.depkey.R;
import com.travel.depkey.model.hotel.CancellationDuplicate;
import com.travel.depkey.model.hotel.CancellationPolicyDuplicate;
import com.travel.depkey.model.hotel.CancellationPolicy_;
import com.travel.depkey.model.hotel.ExtraNote;
import com.travel.depkey.model.hotel.ExtraNoteDuplicate;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.model.hotel.RoomDetail;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Views are bound in onCreateView and released in onDestroyView, so the view fields are valid only
 * between those two calls.
 */
public class ProviderCancellationDialog extends DialogFragment {
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.llRoomDetails)
    LinearLayout llRoomDetails;
    @BindView(R.id.llOK)
    LinearLayout llOK;
    @BindView(R.id.tvOk)
    CustomTextView tvOk;
    @BindView(R.id.tvCancel)
    CustomTextView tvCancel;
    @BindView(R.id.llCancel)
    LinearLayout llCancel;

    Unbinder unbinder;

    private CallBack callback;
    Hotel hotel;
    /**
     * Room ids stay strings until onViewCreated parses each one with Integer.parseInt.
     */
    ArrayList<String> alSelectedId=new ArrayList<>();


    /**
     * The hotel and ids go into fields through the private setArguments overload, not into the
     * Bundle arguments, so they last only as long as this instance.
     */
    public static ProviderCancellationDialog newInstance(Hotel hotel, String alSelectedId,CallBack callback) {
        ProviderCancellationDialog dialog = new ProviderCancellationDialog();
        dialog.setArguments(hotel,alSelectedId);
        dialog.setCallback(callback);
        return dialog;
    }




    /**
     * A one-character string is added whole; anything longer is split on commas, so "12,15" gives
     * ["12", "15"] and "7" gives ["7"].
     */
    private void setArguments(Hotel hotel,String al) {
        this.hotel = hotel;
        if (al.length() == 1) {
            alSelectedId.add(al);
        } else {
            String[] selectedId = al.split(",");
            alSelectedId.addAll(Arrays.asList(selectedId));
        }
    }

    /**
     * This setter is private, so the callback can only be supplied through newInstance.
     */
    private void setCallback(CallBack callback) {
        this.callback = callback;
    }

    public CallBack getCallback() {
        return callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelling turned off, back presses and outside taps do not close the dialog, so it
        // closes only through the OK and cancel handlers or the missing-callback check.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.dialog_cancellation, container, false);
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt by the system (after a rotation, say), the dialog has lost the hotel and the
        // callback that newInstance gave it, so it closes.
        if (callback == null) {
            dismiss();
            return;
        }
        if (hotel!=null) {
            // The outer loop runs over the ids, so selectedRoom follows the order of the ids. Each
            // id must be plain digits with no spaces, because parseInt throws on anything else.
            ArrayList<String> al = new ArrayList();
            al.addAll(alSelectedId);
            ArrayList<RoomDetail> selectedRoom = new ArrayList<>();
            for (int i = 0; i < al.size(); i++) {
                for (RoomDetail roomDetail : hotel.getRoomDetails()) {
                    if (roomDetail.getRoomUniqueId() == Integer.parseInt(al.get(i))) {
                        selectedRoom.add(roomDetail);
                    }
                }
            }
            // With no matching room the container keeps whatever the layout put there.
            if (selectedRoom.size() > 0) {
                // Group cancellation policies and extra notes by room name and board type
                Map<String, CancellationDuplicate> tMap = new HashMap<String, CancellationDuplicate>();
                for (RoomDetail rd : selectedRoom) {
                    String roomNameAndBoardType = rd.getRoomName();
                    // The literal text "null" counts as no board type, so such a room is keyed by
                    // its name alone.
                    if (!TextUtils.isEmpty(rd.getBoardType()) && !TextUtils.equals("null", rd.getBoardType())) {
                        roomNameAndBoardType = roomNameAndBoardType + " " + rd.getBoardType();
                    }
                    ArrayList<CancellationPolicyDuplicate> alCancelPolicy = new ArrayList<>();
                    if (rd.getCancellationPolicy() != null) {
                        for (int j = 0; j < rd.getCancellationPolicy().getCancellationPolicy().size(); j++) {
                            CancellationPolicy_ cp = rd.getCancellationPolicy().getCancellationPolicy().get(j);
                            CancellationPolicyDuplicate cp1 = new CancellationPolicyDuplicate();
                            cp1.setAmount(cp.getAmount());
                            cp1.setCurrency(cp.getCurrency());
                            cp1.setValue(cp.getValue());
                            // The tag is the policy value followed by the amount. The merge below
                            // compares policies by this tag.
                            cp1.setTag(cp.getValue() + cp.getAmount());
                            // Duplicates within one room are dropped through the model's equals.
                            // The size check only saves the lookup on an empty list.
                            if (alCancelPolicy.size() > 0) {
                                if (!alCancelPolicy.contains(cp1)) {
                                    alCancelPolicy.add(cp1);
                                }
                            } else {
                                alCancelPolicy.add(cp1);
                            }


                        }
                    }

                    ArrayList<ExtraNoteDuplicate> alExtraNote = new ArrayList<>();
                    if (rd.getExtraNotes() != null) {
                        for (ExtraNote e : rd.getExtraNotes()) {
                            ExtraNoteDuplicate end = new ExtraNoteDuplicate();
                            end.setTitle(e.getExtraNotesName());
                            end.setText(e.getValue());
                            if (alExtraNote.size() > 0) {
                                if (!alExtraNote.contains(end)) {
                                    alExtraNote.add(end);
                                }
                            } else {
                                alExtraNote.add(end);
                            }
                        }
                    }

                    ArrayList<CancellationPolicyDuplicate> duplicate1 = new ArrayList<>();
                    ArrayList<ExtraNoteDuplicate> duplicate2 = new ArrayList<>();
                    // For the first room there are no earlier entries to merge with, so its own
                    // lists are used as they are.
                    if (tMap.size() == 0) {
                        duplicate1.addAll(alCancelPolicy);
                        duplicate2.addAll(alExtraNote);
                    }

                    // For a key not yet in the map, the first branch can never match. Each pass
                    // therefore appends this room's policies in order until duplicate1 is as long
                    // as alCancelPolicy. For example, an earlier entry with one policy and this
                    // room with A and B give [A, B], and later entries break at once.
                    for (Map.Entry<String, CancellationDuplicate> entry : tMap.entrySet()) {
                        CancellationDuplicate cs = entry.getValue();
                        ArrayList<CancellationPolicyDuplicate> tduplicate1 = cs.getAlCancelList();
                        if (tduplicate1.size() > 0) {
                            for (CancellationPolicyDuplicate cpd : tduplicate1) {
                                for (CancellationPolicyDuplicate cpd2 : alCancelPolicy) {
                                    if (TextUtils.equals(cpd.getTag(), cpd2.getTag()) && tMap.containsKey(roomNameAndBoardType)) {
                                        // skip a policy already listed for this room
                                    } else if (alCancelPolicy.size() == duplicate1.size()) {
                                        break;
                                    } else {
                                        duplicate1.add(cpd2);
                                    }
                                }
                            }
                        } else {
                            duplicate1.addAll(alCancelPolicy);
                        }

                        ArrayList<ExtraNoteDuplicate> tduplicate2 = cs.getAlExtraNote();
                        if (tduplicate2.size() > 0) {
                            for (ExtraNoteDuplicate cpd : tduplicate2) {
                                for (ExtraNoteDuplicate cpd2 : alExtraNote) {
                                    if (TextUtils.equals(cpd.getText(), cpd2.getText()) && tMap.containsKey(roomNameAndBoardType)) {
                                        // skip a note already listed for this room
                                    } else if (alExtraNote.size() == duplicate2.size()) {
                                        break;
                                    } else {
                                        duplicate2.add(cpd2);
                                    }
                                }
                            }
                        } else {
                            // An entry without notes contributes this room's notes. The contains
                            // check stops them being added again when several such entries exist.
                            for (ExtraNoteDuplicate note : alExtraNote) {
                                if (!duplicate2.contains(note)) {
                                    duplicate2.add(note);
                                }
                            }
                        }
                    }

                    // The first room seen under a key wins, and later rooms with the same name and
                    // board type are dropped. A room with no cancellation policy gets no entry, so
                    // it is not shown at all.
                    if (!tMap.containsKey(roomNameAndBoardType) && alCancelPolicy.size() > 0) {
                        CancellationDuplicate cd = new CancellationDuplicate();
                        cd.setAlCancelList(duplicate1);
                        cd.setAlName(roomNameAndBoardType);
                        cd.setAlExtraNote(duplicate2);
                        tMap.put(roomNameAndBoardType, cd);
                    }

                }
                // Reverse natural string order, so "Suite" is listed before "Double".
                Map<String, CancellationDuplicate> sortedRooms = sortByKeys(tMap);


                // Cleared first so that the rebuilt rows replace any rows from an earlier pass.
                llRoomDetails.removeAllViews();


                for (String key : sortedRooms.keySet()) {
                    CancellationDuplicate cd = sortedRooms.get(key);
                    View itemView = getLayoutInflater().inflate(R.layout.item_cancellation_room_details, null);
                    CustomTextView tvRoomName = (CustomTextView) itemView.findViewById(R.id.tvRoomName);
                    CustomTextView tvNoCancellationPolicy = (CustomTextView) itemView.findViewById(R.id.tvNoCancellationPolicy);
                    LinearLayout llCancellationPolicy = (LinearLayout) itemView.findViewById(R.id.llCancellationPolicy);
                    LinearLayout llExtraNotes = (LinearLayout) itemView.findViewById(R.id.llExtraNotes);

                    tvRoomName.setText(cd.getAlName());


                    // Entries always come from the map, so cd is set. The "no policy" label only
                    // appears when the list itself is null.
                    if (cd != null && cd.getAlCancelList() != null) {
                        for (int i = 0; i < cd.getAlCancelList().size(); i++) {
                            CancellationPolicyDuplicate cPolicy = cd.getAlCancelList().get(i);
                            View policyItemView = getLayoutInflater().inflate(R.layout.item_cancellation_policy, null);
                            CustomTextView tvCancellationPolicy = (CustomTextView) policyItemView.findViewById(R.id.tvCancellationPolicy);


                            String policyDetail = Utils.htmlToText(cPolicy.getValue());

                            // Text that mentions "100%" gets the amount only when the amount is
                            // zero or above. Any other text always gets it, so a "100%" line with
                            // a negative amount shows no figure.
                            if (!TextUtils.isEmpty(policyDetail) && policyDetail.contains("100%")) {
                                if (cPolicy.getAmount() == 0 || cPolicy.getAmount() > 0) {
                                    policyDetail += " " + Currency.textRTL(getContext(), cPolicy.getCurrency(), cPolicy.getAmount());
                                }
                            } else {
                                policyDetail += " " + Currency.textRTL(getContext(), cPolicy.getCurrency(), cPolicy.getAmount());
                            }
                            // The text is decoded and then rendered as HTML, so markup inside the
                            // policy value is shown styled.
                            tvCancellationPolicy.setText(Utils.fromHtml(Utils.decodeString(policyDetail)));
                            llCancellationPolicy.addView(policyItemView);
                        }

                    } else {
                        tvNoCancellationPolicy.setVisibility(View.VISIBLE);
                    }
                    // The row is attached before its notes are filled in. The notes still appear,
                    // because llExtraNotes belongs to this same row.
                    llRoomDetails.addView(itemView);

                    if (cd != null && cd.getAlExtraNote() != null) {
                        for (int j = 0; j < cd.getAlExtraNote().size(); j++) {
                            ExtraNoteDuplicate e = cd.getAlExtraNote().get(j);
                            View notesItemView = getLayoutInflater().inflate(R.layout.item_cancellation_extra_note, null);
                            CustomTextView tvExtraNotesTitle = (CustomTextView) notesItemView.findViewById(R.id.tvTitle);
                            tvExtraNotesTitle.setText(e.getTitle());
                            CustomTextView tvExtraNotes = (CustomTextView) notesItemView.findViewById(R.id.tvExtraNotes);
                            tvExtraNotes.setText(Utils.fromHtml(Utils.decodeString(Utils.htmlToText(e.getText()))));
                            llExtraNotes.addView(notesItemView);
                        }

                    }


                }

            }
        }
    }


    @OnClick(R.id.llOK)
    public void onOkClick() {
        // The dialog is dismissed before the callback runs, so the callback can open another
        // dialog without this one on top of it.
        dismiss();
        if (callback != null) {
            callback.onCallBack(true);
        }
    }

    @OnClick(R.id.llCancel)
    public void onCancelClick() {
        dismiss();
        if (callback != null) {
            callback.onCallBack(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners. A second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * A new TreeMap copies the entries in natural key order, and descendingMap returns a view in
     * reverse order. The input map is left unchanged.
     */
    public static <K, V> Map<K, V> sortByKeys(Map<K, V> map) {
        return new TreeMap<>(map).descendingMap();
    }

    /**
     * True means the user pressed OK and false means cancel.
     */
    public interface CallBack {
        void onCallBack(boolean value);
    }
}
