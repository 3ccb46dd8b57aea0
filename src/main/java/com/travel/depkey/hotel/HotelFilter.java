/*
 * Derives filter options from a list of Hotel results, narrows, sorts and merges such lists, and
 * fills a facility icon grid for one hotel. Option builders scan the list once and return distinct
 * names, addresses, locations, board types or facility entries, or star counts. Filter methods
 * return a new list of matches, which can be fed in as the next filter's source. Several sort,
 * merge and removal methods instead change the list they receive and return that same object.
 * getMinPrice and getMaxPrice read the list's ends, so they expect sortByPrice to have run first.
 */
package com.travel.depkey.hotel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.R;
import com.travel.depkey.model.hotel.Category;
import com.travel.depkey.model.hotel.Facilities;
import com.travel.depkey.model.hotel.Facilitiesitem;
import com.travel.depkey.model.hotel.FilterBoardType;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.model.hotel.ModelFilter;
import com.travel.depkey.model.hotel.RoomDetail;
import com.travel.depkey.utilities.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HotelFilter {
    /**
     * Sorts the given list in place by the per-night price of each hotel's first room, ascending,
     * and returns the same list object. Every hotel must have at least one room with fare details;
     * an empty list is returned untouched. Example: per-night prices 120, 80, 95 end up ordered
     * 80, 95, 120.
     */
    public static ArrayList<Hotel> sortByPrice(ArrayList<Hotel> alHotel) {
        if (alHotel.size() > 0) {
            Collections.sort(alHotel, (hotel1, hotel2) -> Double.valueOf(hotel1.getRoomDetails().get(0).getFareDetails().getPerNightPrice()).compareTo(
                    hotel2.getRoomDetails().get(0).getFareDetails().getPerNightPrice()));
        }
        return alHotel;
    }

    /**
     * Returns the first hotel's first-room per-night price, or 0 for an empty list. This is the
     * lowest price only when the list is in ascending price order, as sortByPrice leaves it; on an
     * unsorted list it is just the first entry's price.
     */
    public static double getMinPrice(ArrayList<Hotel> mSourceArrayList) {
        if (mSourceArrayList.size() > 0) {
            return mSourceArrayList.get(0).getRoomDetails().get(0).getFareDetails().getPerNightPrice();
        } else {
            return 0;
        }
    }

    /**
     * Counterpart of getMinPrice that reads the last hotel. With prices sorted as 80, 95, 120 it
     * returns 120; an empty list yields 0, so a caller building a price range from both methods
     * gets 0 to 0.
     */
    public static double getMaxPrice(ArrayList<Hotel> mSourceArrayList) {
        if (mSourceArrayList.size() > 0) {
            return mSourceArrayList.get(mSourceArrayList.size() - 1).getRoomDetails().get(0).getFareDetails().getPerNightPrice();
        } else {
            return 0;
        }
    }

    /**
     * Collects hotel names in list order, skipping empty names. The duplicate check uses
     * List.contains, which is case-sensitive, so "Sea View" and "sea view" both appear in the
     * result.
     */
    public static ArrayList<String> getHotelNames(ArrayList<Hotel> mSourceArrayList) {
        ArrayList<String> alHotelName = new ArrayList<>();
        for (Hotel hotel : mSourceArrayList) {
            if (!alHotelName.contains(hotel.getHotelName())) {
                if (!hotel.getHotelName().equalsIgnoreCase("")) {
                    alHotelName.add(hotel.getHotelName());
                }
            }
        }
        return alHotelName;
    }

    /**
     * Collects distinct non-empty addresses in list order, comparing case-insensitively; the first
     * spelling seen is the one kept.
     */
    public static ArrayList<String> getHotelAddresses(ArrayList<Hotel> mSourceArrayList) {
        ArrayList<String> alAddress = new ArrayList<>();

        for (Hotel hotel : mSourceArrayList) {
            boolean isAdd = false;

            if (alAddress.size() > 0) {
                for (String address : alAddress) {
                    // isAdd ends true only if the loop passes every stored address without a
                    // match; a match or an empty address forces false and stops the scan. Example:
                    // with "Main St" stored, an incoming "MAIN ST" hits the break and is skipped.
                    if (TextUtils.isEmpty(hotel.getAddress()) || TextUtils.equals(address.toLowerCase(), hotel.getAddress().toLowerCase())) {
                        isAdd = false;
                        break;
                    }
                    isAdd = true;
                }
            } else if (TextUtils.isEmpty(hotel.getAddress())) {
                isAdd = false;
            } else {
                isAdd = true;
            }
            if (isAdd)
                alAddress.add(hotel.getAddress());
        }

        return alAddress;
    }

    /**
     * Same distinct, case-insensitive, first-spelling-wins collection as getHotelAddresses,
     * applied to the location field.
     */
    public static ArrayList<String> getHotelLocation(ArrayList<Hotel> mSourceArrayList) {
        ArrayList<String> alLocation = new ArrayList<>();

        for (Hotel hotel : mSourceArrayList) {
            boolean isAdd = false;

            if (alLocation.size() > 0) {
                for (String location : alLocation) {
                    if (TextUtils.isEmpty(hotel.getLocation()) || TextUtils.equals(location.toLowerCase(), hotel.getLocation().toLowerCase())) {
                        isAdd = false;
                        break;
                    }
                    isAdd = true;
                }
            } else if (TextUtils.isEmpty(hotel.getLocation())) {
                isAdd = false;
            } else {
                isAdd = true;
            }
            if (isAdd)
                alLocation.add(hotel.getLocation());
        }

        return alLocation;
    }

    /**
     * Counts hotels per star bucket 0 to 5, indexing by the rating truncated toward zero, so 3.5
     * lands in bucket 3. A rating that truncates to a value outside 0..5 is not counted in any
     * bucket.
     */
    public static int[] getStarCounts(ArrayList<Hotel> mSourceArrayList) {
        int count[] = new int[6];
        for (Hotel hotel : mSourceArrayList) {
            switch ((int) hotel.getRatingValue()) {
                case 0: {
                    count[0] += 1;
                    break;
                }
                case 1: {
                    count[1] += 1;
                    break;
                }
                case 2: {
                    count[2] += 1;
                    break;
                }
                case 3: {
                    count[3] += 1;
                    break;
                }
                case 4: {
                    count[4] += 1;
                    break;
                }
                case 5: {
                    count[5] += 1;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Keeps hotels whose rating exactly equals a selected star value, so a rating such as 3.5
     * matches no star. When no star or all five stars are selected, the source list itself is
     * returned, not a copy, and 0-rated hotels stay in; otherwise a new list is built and 0-rated
     * hotels drop out.
     */
    public static ArrayList<Hotel> starFilter(ArrayList<Hotel> mSourceArrayList, boolean star1IsSelect, boolean star2IsSelect, boolean star3IsSelect, boolean star4IsSelect, boolean star5IsSelect) {
        if ((star1IsSelect || star2IsSelect || star3IsSelect || star4IsSelect || star5IsSelect) && !(star1IsSelect && star2IsSelect && star3IsSelect && star4IsSelect && star5IsSelect)) {
            ArrayList<Hotel> alStar = new ArrayList<>();
            for (Hotel hotel : mSourceArrayList) {
                if (hotel.getRatingValue() == 1 && star1IsSelect) {
                    alStar.add(hotel);
                } else if (hotel.getRatingValue() == 2 && star2IsSelect) {
                    alStar.add(hotel);
                } else if (hotel.getRatingValue() == 3 && star3IsSelect) {
                    alStar.add(hotel);
                } else if (hotel.getRatingValue() == 4 && star4IsSelect) {
                    alStar.add(hotel);
                } else if (hotel.getRatingValue() == 5 && star5IsSelect) {
                    alStar.add(hotel);
                }
            }
            return alStar;
        } else {
            return mSourceArrayList;
        }
    }

    /**
     * Returns a new list of hotels whose first-room per-night price lies between minValue and
     * maxValue, both ends inclusive, keeping source order. Example: with bounds 80 and 120, prices
     * 80, 100 and 120 all stay and 121 is dropped.
     */
    public static ArrayList<Hotel> priceFilter(ArrayList<Hotel> mSourceArrayList, double minValue, double maxValue) {
        ArrayList<Hotel> alPrice = new ArrayList<>();

        for (Hotel hotel : mSourceArrayList) {
            if (hotel.getRoomDetails().get(0).getFareDetails().getPerNightPrice() >= minValue && hotel.getRoomDetails().get(0).getFareDetails().getPerNightPrice() <= maxValue) {
                alPrice.add(hotel);
            }
        }
        return alPrice;
    }

    /**
     * Case-insensitive substring match on the hotel name; hotels with an empty name never match.
     * An empty hotelName query matches every hotel that has a name, because every string contains
     * the empty string.
     */
    public static ArrayList<Hotel> nameFilter(ArrayList<Hotel> mSourceArrayList, String hotelName) {
        ArrayList<Hotel> alHotel = new ArrayList<>();
        for (Hotel hotel : mSourceArrayList) {
            if (!TextUtils.isEmpty(hotel.getHotelName())) {
                if (hotel.getHotelName().toLowerCase().contains(hotelName.toLowerCase())) {
                    alHotel.add(hotel);
                }
            }
        }
        return alHotel;
    }

    /**
     * Same case-insensitive substring match as nameFilter, on the location field.
     */
    public static ArrayList<Hotel> locationFilter(ArrayList<Hotel> mSourceArrayList, String location) {
        ArrayList<Hotel> alHotelLocation = new ArrayList<>();
        for (Hotel hotel : mSourceArrayList) {
            if (!TextUtils.isEmpty(hotel.getLocation())) {
                if (hotel.getLocation().toLowerCase().contains(location.toLowerCase())) {
                    alHotelLocation.add(hotel);
                }
            }
        }
        return alHotelLocation;
    }

    /**
     * Same case-insensitive substring match as nameFilter, on the address field.
     */
    public static ArrayList<Hotel> addressFilter(ArrayList<Hotel> mSourceArrayList, String hotelAddress) {
        ArrayList<Hotel> alHotel = new ArrayList<>();
        for (Hotel hotel : mSourceArrayList) {
            if (!TextUtils.isEmpty(hotel.getAddress())) {
                if (hotel.getAddress().toLowerCase().contains(hotelAddress.toLowerCase())) {
                    alHotel.add(hotel);
                }
            }
        }
        return alHotel;
    }

    /**
     * Builds one FilterBoardType per distinct board-type string across all hotels, in first-seen
     * order. Distinctness relies on List.contains and therefore on FilterBoardType's equals; only
     * the board type is set on each new entry.
     */
    public static ArrayList<FilterBoardType> getBoardTypes(ArrayList<Hotel> mSourceArrayList) {
        ArrayList<FilterBoardType> alBoardType = new ArrayList<>();
        FilterBoardType filterBoardType;
        for (Hotel hotel : mSourceArrayList) {

            for (String boardType : hotel.getBoardType()) {

                filterBoardType = new FilterBoardType();
                filterBoardType.setBoardType(boardType);

                // An empty list cannot contain the new entry, so both branches add it the first
                // time; later entries go through the equals-based check.
                if (alBoardType.size() > 0) {
                    if (!alBoardType.contains(filterBoardType)) {
                        alBoardType.add(filterBoardType);
                    }
                } else {
                    alBoardType.add(filterBoardType);
                }
            }
        }
        return alBoardType;
    }

    /**
     * Keeps a hotel when any of its board types equals, ignoring case, any entry marked selected
     * in alBoardType. With nothing selected the result is empty. Example: a hotel with "Breakfast"
     * and "Room Only" is kept when only "room only" is selected.
     */
    public static ArrayList<Hotel> boardTypeFilter(ArrayList<Hotel> mSourceArrayList, ArrayList<FilterBoardType> alBoardType) {
        ArrayList<Hotel> alHotel = new ArrayList<>();
        for (Hotel hotel : mSourceArrayList) {
            boolean isAdd = false;

            for (String boardType : hotel.getBoardType()) {
                for (FilterBoardType filterBoardType : alBoardType) {
                    if (filterBoardType.isSelect()) {
                        if (TextUtils.equals(boardType.toLowerCase(), filterBoardType.getBoardType().toLowerCase())) {
                            isAdd = true;
                            // This break leaves only the inner loop. The outer loop keeps scanning
                            // the hotel's other board types, but once isAdd is true it is never
                            // reset for this hotel.
                            break;
                        }
                    }
                }
            }
            if (isAdd) {
                alHotel.add(hotel);
            }
        }
        return alHotel;
    }

    /**
     * Returns a new price-sorted list of rooms shaped by the board-type filter. If the filter is
     * active and its "room only" entry is selected, all rooms are kept. If the filter is active
     * without that selection, rooms whose board type is empty or "room only" are dropped. If the
     * filter is inactive, all rooms are kept.
     */
    public static ArrayList<RoomDetail> roomSortByBoardType(ArrayList<RoomDetail> roomDetails, ModelFilter modelFilter) {

        ArrayList<RoomDetail> alRoomDetails = new ArrayList<>();
        boolean isRoomOnly = false;

        if (modelFilter.isBoardType()) {
            for (FilterBoardType filterBoardType : modelFilter.getAlBoardType()) {
                // The filter entry's name is lowercased before comparing, so "Room Only" counts.
                // The loop keeps going after a hit, which does not change the result.
                if (TextUtils.equals(filterBoardType.getBoardType().toLowerCase(), "room only")) {
                    if (filterBoardType.isSelect()) {
                        isRoomOnly = true;
                    }
                }
            }
        }

        if (isRoomOnly) {
            alRoomDetails.addAll(roomDetails);
        } else if (modelFilter.isBoardType()) {
            for (RoomDetail roomDetail : roomDetails) {
                if (!TextUtils.isEmpty(roomDetail.getBoardType())) {
                    if (!TextUtils.equals("room only", roomDetail.getBoardType().toLowerCase())) {
                        alRoomDetails.add(roomDetail);
                    }
                }
            }
        } else {
            alRoomDetails.addAll(roomDetails);
        }

        // Sorting happens on the new list, so the order of the caller's roomDetails is left alone.
        return sortRoomByPrice(alRoomDetails);
    }

    /**
     * Sorts the list in place by one key, chosen by the flags in priority order: price if
     * isPriceSelected, else rating if isRatingSelected, else name, regardless of isNameSelected.
     * Each key sorts ascending, and a matching type string of "high" (any case) reverses the
     * result to descending. Returns the same list object.
     */
    public static ArrayList<Hotel> sortHotel(ArrayList<Hotel> alHotel, boolean isPriceSelected, boolean isRatingSelected, boolean isNameSelected, String priceType, String ratingType, String nameType) {

        try {
            if (isPriceSelected) {
                if (alHotel.size() > 0) {
                    Collections.sort(alHotel, (hotel1, hotel2) -> {

                        // A hotel without rooms, with an empty room list or without fare details
                        // on its first room gets a null price instead of causing an exception.
                        Double roomDetailsPerNightPrice = ((hotel1.getRoomDetails() != null) && !hotel1.getRoomDetails().isEmpty() && (hotel1.getRoomDetails().get(0).getFareDetails() != null))
                                ? hotel1.getRoomDetails().get(0).getFareDetails().getPerNightPrice() : null;

                        Double roomDetailsPerNightPrice2 = ((hotel2.getRoomDetails() != null) && !hotel2.getRoomDetails().isEmpty() && (hotel2.getRoomDetails().get(0).getFareDetails() != null))
                                ? hotel2.getRoomDetails().get(0).getFareDetails().getPerNightPrice() : null;

                        // In ascending order, null prices sort after real prices and two nulls
                        // compare equal; after the "high" reversal they come first instead.
                        if (roomDetailsPerNightPrice == null || roomDetailsPerNightPrice2 == null) {
                            return roomDetailsPerNightPrice == null ? (roomDetailsPerNightPrice2 == null ? 0 : 1) : -1;
                        }
                        return roomDetailsPerNightPrice.compareTo(roomDetailsPerNightPrice2);
                    });

                    if (priceType.equalsIgnoreCase("high")) {
                        Collections.reverse(alHotel);
                    }
                }

            } else if (isRatingSelected) {
                if (alHotel.size() > 0) {
                    // Ratings are compared as text produced by String.valueOf(double), so ordering
                    // follows characters: "3.5" sorts before "4.0", and "10.0" would sort before
                    // "2.0".
                    Collections.sort(alHotel, (model1, model2) -> String.valueOf(model1.getRatingValue()).compareToIgnoreCase(String.valueOf(model2.getRatingValue())));

                    if (ratingType.equalsIgnoreCase("high")) {
                        Collections.reverse(alHotel);
                    }
                }

            } else {
                if (alHotel.size() > 0) {
                    // Names are ordered case-insensitively; a null name on either side throws, and
                    // the catch below absorbs it.
                    Collections.sort(alHotel, (model1, model2) -> model1.getHotelName().compareToIgnoreCase(model2.getHotelName()));

                    if (nameType.equalsIgnoreCase("high")) {
                        Collections.reverse(alHotel);
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return alHotel;
    }

    /**
     * Sorts rooms in place by the getPrice value of their fare details, ascending, and returns the
     * same list. This uses the room price rather than the per-night price used for hotels.
     */
    public static ArrayList<RoomDetail> sortRoomByPrice(ArrayList<RoomDetail> mSourceArrayList) {
        if (mSourceArrayList.size() > 0) {
            Collections.sort(mSourceArrayList, (roomDetail1, roomDetail2) -> Double.valueOf(roomDetail1.getFareDetails().getPrice()).compareTo(roomDetail2.getFareDetails().getPrice()));
        }
        return mSourceArrayList;
    }

    /**
     * Recursive in-place quicksort of the inclusive range start..end by first-room per-night
     * price, using the middle element as pivot. The two inner scans stop at elements on the wrong
     * side of the pivot and swap them. Once the indices cross, start..j and i..end are sorted in
     * turn.
     */
    private static void quickSort(ArrayList<Hotel> arrayList, int start, int end) {
        int i = start;
        int j = end;
        // Written as i + (j - i) / 2 rather than (i + j) / 2 so the sum cannot overflow an int.
        // Example: start 0 and end 9 give pivot index 4.
        int startingIndex = i + (j - i) / 2;
        Hotel pivot = arrayList.get(startingIndex);

        while (i <= j) {
            while (arrayList.get(i).getRoomDetails().get(0).getFareDetails().getPerNightPrice() < pivot.getRoomDetails().get(0).getFareDetails().getPerNightPrice()) {
                i++;
            }
            while (arrayList.get(j).getRoomDetails().get(0).getFareDetails().getPerNightPrice() > pivot.getRoomDetails().get(0).getFareDetails().getPerNightPrice()) {
                j--;
            }
            // Both indices move past the swapped pair. Elements equal to the pivot are swapped
            // too, which keeps the scans moving over runs of equal prices.
            if (i <= j) {
                Collections.swap(arrayList, i, j);
                i++;
                j--;
            }
        }

        // Recur
        if (start < j) {
            quickSort(arrayList, start, j);
        }

        if (i < end) {
            quickSort(arrayList, i, end);
        }
    }

    /**
     * Merges alHotel into alMainHotelz, keyed by getCaxHotelID. When an incoming hotel's ID is
     * already in the main list, the cheaper of the two by first-room per-night price stays in that
     * slot. Incoming hotels with new IDs are appended after the loop, in their incoming order.
     * alMainHotelz is mutated and returned. Example: main holds ID 7 at 120, so an incoming ID 7
     * at 95 replaces it, and an incoming ID 9 is appended.
     */
    public static ArrayList<Hotel> removeDuplicateItem(ArrayList<Hotel> alMainHotelz, List<Hotel> alHotel) {
        boolean isContain = false;
        int index = -1;
        ArrayList<Hotel> alNewZ = new ArrayList<>();

        for (int index1 = 0; index1 < alHotel.size(); index1++) {

            Hotel hotel1 = alHotel.get(index1);
            // Starting at true means an empty main list makes every incoming hotel count as new.
            isContain = true;
            index = -1;

            for (int index2 = 0; index2 < alMainHotelz.size(); index2++) {
                Hotel hotel2 = alMainHotelz.get(index2);

                if (hotel1.getCaxHotelID() == hotel2.getCaxHotelID()) {
                    isContain = false;
                    index = index2;
                    break;
                } else {
                    isContain = true;
                }
            }
            // Incoming hotels are compared only against the main list, not against alNewZ, so two
            // incoming hotels sharing a new ID are both appended.
            if (isContain) {
                alNewZ.add(hotel1);
            } else if (index >= 0) {
                // The test is a strict less-than, so on equal prices the hotel already in the main
                // list is kept.
                if (hotel1.getRoomDetails().get(0).getFareDetails().getPerNightPrice() < alMainHotelz.get(index).getRoomDetails().get(0).getFareDetails().getPerNightPrice()) {
                    alMainHotelz.set(index, hotel1);
                }
            }
        }
        alMainHotelz.addAll(alNewZ);
        return alMainHotelz;
    }

    /**
     * Checks whether any entry has the same name as hotel, ignoring case, and if so calls
     * remove(hotel), which removes the first element equal to hotel under Hotel's equals. The name
     * match only decides whether removal is attempted. The list is mutated and returned.
     */
    public static ArrayList<Hotel> removeMailItenery(ArrayList<Hotel> alHotel, Hotel hotel) {
        for (int index = 0; index < alHotel.size(); index++) {
            if (alHotel.get(index).getHotelName().toLowerCase().equals(hotel.getHotelName().toLowerCase())) {
                alHotel.remove(hotel);
                break;
            }
        }
        return alHotel;
    }

    /**
     * Removes from activeArrayList every hotel whose name equals, ignoring case, any name in
     * recommendedlist. activeArrayList is mutated and returned.
     */
    public static ArrayList<Hotel> removeMailItenery(ArrayList<Hotel> activeArrayList, ArrayList<Hotel> recommendedlist) {
        for (int i = 0; i < activeArrayList.size(); i++) {
            for (int j = 0; j < recommendedlist.size(); j++) {
                if (activeArrayList.get(i).getHotelName().toLowerCase().equals(recommendedlist.get(j).getHotelName().toLowerCase())) {
                    activeArrayList.remove(i);
                    // After remove(i), the next element shifts into index i, so i is stepped back
                    // to re-examine that slot. Example: with active names A, B, C and B
                    // recommended, B is removed at i 1, i becomes 0, the loop increments it to 1,
                    // and C is checked.
                    i--;
                    break;
                }
            }
        }
        return activeArrayList;
    }

    /**
     * Splits each hotel's facilitiesitemsEn entries into property types, facilities and nearest
     * attractions by category name, wrapping each item name in a FilterBoardType. Items are not
     * deduplicated, so an item offered by three hotels appears three times. The three lists
     * replace those on modelFilter, which is returned as the same object. Entries whose category
     * matches none of the three are dropped.
     */
    public static ModelFilter getFacilities(ArrayList<Hotel> mSourceArrayList, ModelFilter modelFilter) {

        ArrayList<FilterBoardType> alPropertyType = new ArrayList<>();
        ArrayList<FilterBoardType> alFacility = new ArrayList<>();
        ArrayList<FilterBoardType> alNearestAttractions = new ArrayList<>();
        FilterBoardType filterBoardType;

        for (Hotel hotel : mSourceArrayList) {
            if(hotel.getFacilitiesitemsEn()!=null&&hotel.getFacilitiesitemsEn().size()>0){
                for (Facilities facilities : hotel.getFacilitiesitemsEn()) {


                    filterBoardType = new FilterBoardType();
                    filterBoardType.setBoardType(facilities.getItemname());

                    // Property types match on the lowercased category or on a case-sensitive
                    // "Property Types" substring. The two later checks compare the raw category
                    // exactly against lowercase text or look for a capitalised substring. The
                    // first branch that matches wins.
                    if (TextUtils.equals("property types", facilities.getCategoryName().toLowerCase()) || facilities.getCategoryName().contains("Property Types")) {
                        alPropertyType.add(filterBoardType);
                    } else if (TextUtils.equals("facility", facilities.getCategoryName()) || facilities.getCategoryName().contains(("Facility"))) {
                        alFacility.add(filterBoardType);
                    } else if (TextUtils.equals("nearest attractions", facilities.getCategoryName()) || facilities.getCategoryName().contains("Nearest Attractions")) {
                        alNearestAttractions.add(filterBoardType);
                    }
                }
            }
        }

        modelFilter.setAlPropertyType(alPropertyType);
        modelFilter.setAlFacility(alFacility);
        modelFilter.setAlNearestAttraction(alNearestAttractions);
        return modelFilter;
    }

    /**
     * Same selection test as boardTypeFilter, but board types are compared case-sensitively, so
     * "Room Only" and "room only" do not match here.
     */
    public static ArrayList<Hotel> boardTypeFilter1(ArrayList<Hotel> mSourceArrayList, ArrayList<FilterBoardType> alBoardType) {
        ArrayList<Hotel> alHotel = new ArrayList<>();
        for (Hotel hotel : mSourceArrayList) {
            boolean isAdd = false;

            for (String boardType : hotel.getBoardType()) {
                for (FilterBoardType filterBoardType : alBoardType) {
                    if (filterBoardType.isSelect()) {
                        if (TextUtils.equals(boardType, filterBoardType.getBoardType())) {
                            isAdd = true;
                            break;
                        }
                    }
                }
            }
            if (isAdd) {
                alHotel.add(hotel);
            }
        }
        return alHotel;
    }

    /**
     * Applies the property-type, facility and nearest-attraction selections from modelFilter in up
     * to three stages, matching facility item names exactly. Within a stage, a hotel passes if any
     * of its items equals any selected entry. Each stage takes the previous stage's result as
     * input when that result is non-empty, and otherwise the full source, so an empty earlier
     * stage does not block later ones. With none of the three flags set, the result is empty.
     */
    public static ArrayList<Hotel> filterFacilities_(ArrayList<Hotel> mSourceArrayList, ModelFilter modelFilter){
        ArrayList<Hotel> alHotelFilter = new ArrayList<>();
        boolean isAdd;

        for (Hotel hotel : mSourceArrayList) {
            isAdd = false;
            if(hotel.getFacilitiesitemsEn()!=null&&hotel.getFacilitiesitemsEn().size()>0){
                for (Facilities facilities : hotel.getFacilitiesitemsEn()) {
                    // The property-type stage always runs over the whole source. When
                    // isPropertyType is false it adds nothing, leaving alHotelFilter empty for the
                    // fallback below.
                    if (modelFilter.isPropertyType()) {

                        for (FilterBoardType filterBoardType : modelFilter.getAlPropertyType()) {
                            if (filterBoardType.isSelect()) {
                                if (TextUtils.equals(facilities.getItemname(), filterBoardType.getBoardType())) {
                                    isAdd = true;
                                }
                            }
                        }
                    }
                }
            }

            if (isAdd) {
                alHotelFilter.add(hotel);
            }
        }
        if (modelFilter.isFacility()) {

            // Example: if property types matched 0 hotels, the facility stage starts over from all
            // of mSourceArrayList; had they matched 4, only those 4 would be tested here.
            ArrayList<Hotel> alFacilityBase = alHotelFilter.size() > 0 ? alHotelFilter : mSourceArrayList;
            alHotelFilter = new ArrayList<>();
            for (Hotel hotel : alFacilityBase) {
                isAdd = false;
                if(hotel.getFacilitiesitemsEn()!=null&&hotel.getFacilitiesitemsEn().size()>0){
                    for (Facilities facilities : hotel.getFacilitiesitemsEn()) {

                        if (modelFilter.isFacility()) {
                            for (FilterBoardType filterBoardType : modelFilter.getAlFacility()) {
                                if (filterBoardType.isSelect()) {
                                    if (TextUtils.equals(facilities.getItemname(), filterBoardType.getBoardType())) {
                                        isAdd = true;
                                    }
                                }
                            }
                        }

                    }
                }

                if (isAdd) {
                    alHotelFilter.add(hotel);
                }
            }
        }
        if (modelFilter.isNearestAttraction()) { //is attraction

            // Same fallback rule as the facility stage: if the facility stage emptied the list,
            // attractions are matched against the full source again.
            ArrayList<Hotel> alAttractionBase = alHotelFilter.size() > 0 ? alHotelFilter : mSourceArrayList;
            alHotelFilter = new ArrayList<>();
            for (Hotel hotel : alAttractionBase) {
                isAdd = false;
                if(hotel.getFacilitiesitemsEn()!=null&&hotel.getFacilitiesitemsEn().size()>0){
                    for (Facilities facilities : hotel.getFacilitiesitemsEn()) {
                        if (modelFilter.isNearestAttraction()) {

                            for (FilterBoardType filterBoardType : modelFilter.getAlNearestAttraction()) {
                                if (filterBoardType.isSelect()) {
                                    if (TextUtils.equals(facilities.getItemname(), filterBoardType.getBoardType())) {
                                        isAdd = true;
                                    }
                                }
                            }
                        }
                    }
                }
                if (isAdd) {
                    alHotelFilter.add(hotel);
                }
            }
        }
        return alHotelFilter;
    }


    /**
     * Returns hotels from alHotelz, in their order, whose name equals any preferred name, ignoring
     * case. A hotel whose name appears twice in alPrefered is added twice, unless the size check
     * stops the inner loop first.
     */
    public static ArrayList<Hotel> getPreferedHotel(ArrayList<Hotel> alHotelz, ArrayList<String> alPrefered) {

        ArrayList<Hotel> alPrefferedHotel = new ArrayList<>();

        for (Hotel hotel : alHotelz) {
            for (String preferedName : alPrefered) {
                if (TextUtils.equals(preferedName.toLowerCase(), hotel.getHotelName().toLowerCase())) {
                    alPrefferedHotel.add(hotel);
                    // This break leaves only the inner loop once the result size reaches the
                    // number of preferred names; the outer loop still goes on to later hotels.
                    if (alPrefferedHotel.size() == alPrefered.size()) {
                        break;
                    }
                }
            }
        }

        return alPrefferedHotel;
    }

    /**
     * Sets each hotel's recommended flag to 1 when its name matches a preferred name (ignoring
     * case) and to 0 otherwise. It then hands a new list holding the same hotel objects to
     * sortByRecommendedHotel. The flag is written on the hotels themselves, so other lists holding
     * them see it. With an empty alPrefered the inner loop never runs and existing flags are left
     * as they were.
     */
    public static ArrayList<Hotel> setRecommendedHotel(ArrayList<Hotel> hotelz, ArrayList<String> alPrefered, boolean isSort) {

        ArrayList<Hotel> alHotel = new ArrayList<>();

        for (Hotel hotel : hotelz) {
            for (String preferedName : alPrefered) {
                if (TextUtils.equals(preferedName.toLowerCase(), hotel.getHotelName().toLowerCase())) {
                    hotel.setRecommended(1);
                    break;
                } else {
                    hotel.setRecommended(0);
                }
            }
            alHotel.add(hotel);
        }

        return sortByRecommendedHotel(alHotel, isSort);
    }

    /**
     * Reorders only when isSort is false; otherwise the list is returned as given. The first sort
     * puts flag 0 before flag 1. A second sort by the reverse of Hotel's natural ordering then
     * decides the final order. Because Collections.sort is stable, the grouping by flag survives
     * only among hotels that compare equal under that natural ordering.
     */
    public static ArrayList<Hotel> sortByRecommendedHotel(ArrayList<Hotel> alHotel, boolean isSort) {

        if (!isSort) {
            Collections.sort(alHotel, (hotel1, hotel2) -> {

                int recommeded = hotel1.getRecommended();
                int recommededSecond = hotel2.getRecommended();
                return Integer.valueOf(recommeded).compareTo(recommededSecond);
            });
            Collections.sort(alHotel, Collections.<Hotel>reverseOrder());
        }

        return alHotel;
    }

    /**
     * Complement of getPreferedHotel: returns a new list, in source order, of hotels whose name
     * matches no preferred name, ignoring case. An empty alPrefered keeps every hotel.
     */
    public static ArrayList<Hotel> removePreferedHotel(ArrayList<Hotel> alHotelz, ArrayList<String> alPrefered) {

        ArrayList<Hotel> alRemovedPrefered = new ArrayList<>();
        boolean isAdd = true;

        for (Hotel hotel : alHotelz) {
            isAdd = true;
            for (String preferedName : alPrefered) {
                if (TextUtils.equals(preferedName.toLowerCase(), hotel.getHotelName().toLowerCase())) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                alRemovedPrefered.add(hotel);
            }
        }

        return alRemovedPrefered;
    }

  /**
   * Shows linearLayout and fills flowLayout with one icon-and-label row per facility item across
   * all of the hotel's categories; hides linearLayout when there are no categories or no items.
   * Items are matched by lowercase keyword against a fixed chain of checks, and the first check
   * that passes picks the icon. Each keyword's flag lets its icon be used once, so later items
   * with the same keyword fall through to later checks or to the tick icon.
   */
  public static  void populateFacility(Context context, Hotel hotel , LinearLayout linearLayout , FlowLayout flowLayout){
      linearLayout.setVisibility(View.VISIBLE);

      if(hotel.getFacilityData()!=null&&hotel.getFacilityData().getCategoryList()!=null&&
              hotel.getFacilityData().getCategoryList().size()>0){
          // There is one flag per keyword icon; a flag turns true the first time its branch is
          // taken for this hotel.
          boolean isWifi = false,isSpa = false , isRestaurant = false, isBusinessCenter = false, isFreeParing = false,
                  isShuttle = false, isPool = false,isLuggageStorage = false,isAccessibleBathroom = false,
                  isShopsDisplay = false,isSmokingAreas = false,is24_Hour_FrontDesk = false,isCoffeshopOrCafe = false,isAirCondition = false,
                  isHairDryer = false,isMiniBar = false,isCarParking = false,isFitnessRoomGym = false,isDriectDialTelephone = false,isTrousePress = false,
                  isShops = false,isSauna = false,isBackcony = false,isBreakfast = false,isConciageService = false,isDryCleaning = false,
                  isFreeAirportDransformation = false,isFridge = false,isIronBox = false, isInternetAccess = false,isMicrowave = false,isSpan = false,
                  isStreamRoom = false, isBathtub = false,isPrivateBeach = false,isTeaKettle = false,isTV = false;

          List<Category> categoryList = hotel.getFacilityData().getCategoryList();
          if (categoryList!=null&&categoryList.size()>0){

              List<Facilitiesitem> facilitiesitemList = new ArrayList<>();

              for (Category category : categoryList){
                  // Each category's item list must be non-null; categories with no items add
                  // nothing.
                  if(category.getFacilitiesitems().size()>0){
                      facilitiesitemList.addAll(category.getFacilitiesitems());
                  }
              }

              if(facilitiesitemList.size()>0){
                  // Old rows are cleared only when new items exist; when the section is hidden,
                  // the previous rows remain inside the hidden container.
                  flowLayout.removeAllViews();
                  for (Facilitiesitem facilitiesitem : facilitiesitemList){
                      // Inflating with a null parent means the layout_ attributes on the row's
                      // root in the XML are not applied.
                      View view54 = LayoutInflater.from(context).inflate(R.layout.list_item_hotel_details_facility, null);
                      AppCompatImageView ivFacility = view54.findViewById(R.id.ivFacility);
                      CustomTextView tvFacility = view54.findViewById(R.id.tvFacility);
                      LinearLayout llFacilityItem = view54.findViewById(R.id.llFacilityItem);

                      // The order of checks matters because matching is by substring. Example: for
                      // items "Free WiFi" then "WiFi in lobby", the first gets the wifi icon; the
                      // second finds isWifi set, matches no later keyword and gets the tick icon.
                      if (!isWifi&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(),"free wifi")||facilitiesitem.getItemname().toLowerCase().contains("wifi")||facilitiesitem.getItemname().toLowerCase().contains("wi-fi"))) {
                          isWifi = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_wifi);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isSpa&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "spa")||facilitiesitem.getItemname().toLowerCase().contains("spa"))){
                          isSpa = true;
                          ivFacility.setImageResource(R.drawable.ic_spa);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isRestaurant&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "restaurant")||facilitiesitem.getItemname().toLowerCase().contains("restaurant"))){
                          isRestaurant = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_restaurent);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isBusinessCenter&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "business")||facilitiesitem.getItemname().toLowerCase().contains("business"))){
                          isBusinessCenter = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_businesscenter);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isFreeParing&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "free parking")||facilitiesitem.getItemname().toLowerCase().contains("free parking"))){
                          isFreeParing = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_parking);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isShuttle&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "shuttle")||facilitiesitem.getItemname().toLowerCase().contains("shuttle"))){
                          isShuttle = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_tennis);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if((!isPool&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "pool")||facilitiesitem.getItemname().toLowerCase().contains("pool")))||(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "outdoor pool")||facilitiesitem.getItemname().toLowerCase().contains("outdoor pool"))||(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "outdoor swimming pool")||facilitiesitem.getItemname().toLowerCase().contains("outdoor swimming pool"))){
                          isPool = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_swimmimgpool);
                          // Both arms set the same item name as the label.
                          if(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "pool")) {
                              tvFacility.setText(facilitiesitem.getItemname());
                          } else {
                              tvFacility.setText(facilitiesitem.getItemname());
                          }
                      } else if(!isLuggageStorage&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "luggage storage")||facilitiesitem.getItemname().toLowerCase().contains("luggage storage"))){
                          isLuggageStorage = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_luggage_storage);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isAccessibleBathroom&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "accessible bathroom")||facilitiesitem.getItemname().toLowerCase().contains("accessible bathroom"))){
                          isAccessibleBathroom = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_bathrooms);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isShopsDisplay&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "laundry facilities")||facilitiesitem.getItemname().toLowerCase().contains("laundry facilities"))){
                          isShopsDisplay = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_loundry);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isSmokingAreas&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "designated smoking areas")||facilitiesitem.getItemname().toLowerCase().contains("designated smoking areas"))){
                          isSmokingAreas = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_smoking);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!is24_Hour_FrontDesk&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "24-hour front desk")||facilitiesitem.getItemname().toLowerCase().contains("24-hour front desk"))){
                          is24_Hour_FrontDesk = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_24_front_desk);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isCoffeshopOrCafe&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "coffee shop or cafe")||facilitiesitem.getItemname().toLowerCase().contains("coffee shop or cafe"))) {
                          isCoffeshopOrCafe = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_cafe);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isAirCondition&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "air conditioning")||facilitiesitem.getItemname().toLowerCase().contains("air conditioning"))){
                          isAirCondition = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_ac);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isHairDryer&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "hair dryer")||facilitiesitem.getItemname().toLowerCase().contains("hair dryer"))) {
                          isHairDryer = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_hairdryer);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isMiniBar&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "mini-bar")||facilitiesitem.getItemname().toLowerCase().contains("mini-bar"))){
                          isMiniBar = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_bar);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isCarParking&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "car parking")||facilitiesitem.getItemname().toLowerCase().contains("car parking"))){
                          isCarParking = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_parking);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isFitnessRoomGym&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "fitness room / gym")||facilitiesitem.getItemname().toLowerCase().contains("fitness room / gym"))){
                          isFitnessRoomGym = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_fitness);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isDriectDialTelephone&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "direct dial telephone")||facilitiesitem.getItemname().toLowerCase().contains("direct dial telephone"))){
                          isDriectDialTelephone = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_telephone);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isTrousePress&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "trouser press")||facilitiesitem.getItemname().toLowerCase().contains("trouser press"))){
                          isTrousePress = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_trousers);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isShops&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "shops")||facilitiesitem.getItemname().toLowerCase().contains("shops"))){
                          isShops = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_shops);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isSauna&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "sauna")||facilitiesitem.getItemname().toLowerCase().contains("sauna"))){
                          isSauna = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_sauna);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isBackcony&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "balcony")||facilitiesitem.getItemname().toLowerCase().contains("balcony"))){
                          isBackcony = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_balcony);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isBreakfast&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "breakfast")||facilitiesitem.getItemname().toLowerCase().contains("breakfast"))){
                          isBreakfast = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_breakfast);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isConciageService&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "concierge service")||facilitiesitem.getItemname().toLowerCase().contains("concierge service"))){
                          isConciageService = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_concierageservice);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isDryCleaning&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "dry cleaning")||facilitiesitem.getItemname().toLowerCase().contains("dry cleaning"))){
                          isDryCleaning = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_drycleaning);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isFreeAirportDransformation&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "free airport transformation")||facilitiesitem.getItemname().toLowerCase().contains("free airport transformation"))){
                          isFreeAirportDransformation = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_airporttransformation);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isFridge&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "fridge")||facilitiesitem.getItemname().toLowerCase().contains("fridge"))){
                          isFridge = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_fridge);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isIronBox&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "iron box")||facilitiesitem.getItemname().toLowerCase().contains("iron box"))){
                          isIronBox = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_ironbox);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isInternetAccess&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "internet access")||facilitiesitem.getItemname().toLowerCase().contains("internet"))){
                          isInternetAccess = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_internetaccess);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isMicrowave&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "microwave")||facilitiesitem.getItemname().toLowerCase().contains("microwave"))){
                          isMicrowave = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_microwaves);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isSpan&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "span")||facilitiesitem.getItemname().toLowerCase().contains("span"))){
                          isSpan = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_span);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isStreamRoom&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "stream room")||facilitiesitem.getItemname().toLowerCase().contains("stream room"))){
                          isStreamRoom = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_steamroom);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isBathtub&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "bathtub")||facilitiesitem.getItemname().toLowerCase().contains("bathtub"))) {
                          isBathtub = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_bathtub);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isPrivateBeach&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "beach")||facilitiesitem.getItemname().toLowerCase().contains("beach"))){
                          isPrivateBeach = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_privatebeach);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isTeaKettle&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "tea kettle")||facilitiesitem.getItemname().toLowerCase().contains("tea kettle"))) {
                          isTeaKettle = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_teakettle);
                          tvFacility.setText(facilitiesitem.getItemname());
                      } else if(!isTV&&(TextUtils.equals(facilitiesitem.getItemname().toLowerCase(), "tv")||facilitiesitem.getItemname().toLowerCase().contains("tv"))){
                          isTV = true;
                          ivFacility.setImageResource(R.drawable.ic_facility_tv);
                          tvFacility.setText(facilitiesitem.getItemname());
                      }
                      else {
                          ivFacility.setImageResource(R.drawable.ic_facility_tick);
                          tvFacility.setText(facilitiesitem.getItemname());
                      }
                      // Every item produces a row, whichever branch picked its icon.
                      flowLayout.addView(view54);
                  }
              }else {
                  // Reached when categories exist but all of their item lists are empty.
                  linearLayout.setVisibility(View.GONE);
              }

          }else {
              linearLayout.setVisibility(View.GONE);
          }
      }else {
          linearLayout.setVisibility(View.GONE);
      }

  }
}
