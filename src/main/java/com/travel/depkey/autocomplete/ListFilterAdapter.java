/*
 * Shows a list of ItemObject rows in a RecyclerView, using one layout for heading rows and another
 * for selectable item rows, and narrows the list by a text prefix through its Filter. itemObjects
 * keeps the full list and coutryListFiltered holds what is shown. Every position-based method
 * reads coutryListFiltered, so the count, the view type and the bound row all come from the same
 * list. The Filter builds a new list off the main thread, and publishResults swaps it in and
 * redraws. Tapping an item row passes that row to the Callback given at construction.
 */
package com.travel.depkey.autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ListFilterAdapter extends RecyclerView.Adapter<ListFilterAdapter.ViewHolder> implements Filterable {
    private List<ItemObject> itemObjects;
    /**
     * Rows currently displayed. It starts as the same list object as itemObjects, so before any
     * filtering the full list shows, and publishResults replaces it as a whole.
     */
    private List<ItemObject> coutryListFiltered;
    private Context context;
    private Callback callback;
    /**
     * View type ids: 0 for heading rows and 1 for item rows. getItemViewType picks one per
     * position, and onCreateViewHolder matches on it.
     */
    private int TYPE_HEADER = 0;
    private int TYPE_ITEM = 1;
    ListFilterAdapter(Context context, ArrayList<ItemObject> itemObjects,Callback callback) {
        this.context = context;
        this.itemObjects = itemObjects;
        this.coutryListFiltered = itemObjects;
        this.callback=callback;
    }

    @Override
    public ListFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The holder subtype created here is what onBindViewHolder later casts to.
        if(viewType == TYPE_HEADER){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header,parent,false);
            return new HeaderViewHolder(view);
        }else if(viewType == TYPE_ITEM){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_item,parent,false);
            return new ItemViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        getItem(position);
        // The holder's view type was fixed from isHeading when it was created, so the cast below
        // matches the holder's class.
        if (TYPE_HEADER == (holder.getItemViewType())) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.bind(getItem(position));
        } else {
            ItemViewHolder item = (ItemViewHolder) holder;
            item.bind(getItem(position));
            // The listener is set again on each bind, replacing one left on a recycled holder. At
            // click time it looks up the row at the bound position in the current list. A null
            // callback makes taps do nothing.
            item.ll_item_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onCountrySelected(getItem(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)){
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position){
        return coutryListFiltered.get(position).isHeading();
    }

    private ItemObject getItem(int position){
        return coutryListFiltered.get(position);
    }
    @Override
    public int getItemCount() {
        return coutryListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching ignores case because both the query and each field are lowered with the
                // default locale. An empty query returns the full list unfiltered, headings
                // included.
                String charString = charSequence.toString().toLowerCase();
                List<ItemObject> resultList;
                if (charString.isEmpty())
                    resultList = itemObjects;
                else {
                    List<ItemObject> filteredList = new ArrayList<>();
                        // Taken together, the four branches admit any row, heading or not, whose
                        // name, sub-name or code starts with the query. For example, the query
                        // "du" admits a row named "Dubai" and a row with code "DUB". A heading is
                        // kept only when its own text matches. toLowerCase is called on name,
                        // sub-name and code as the branches are tried, so these must be non-null
                        // on any row that reaches those checks.
                        for (ItemObject row : itemObjects) {
                              if ((!row.isHeading() && row.getHasCode() && (row.getCode().toLowerCase().startsWith(charString))) || (row.getName().toLowerCase().startsWith(charString))) {
                                // contains uses ItemObject equality, so a row equal to one already
                                // added is kept once, at its first position.
                                if (!filteredList.contains(row))
                                    filteredList.add(row);
                            } else if ((!row.isHeading() && row.getHasNameHidden() && (row.getName().toLowerCase().startsWith(charString))) || (row.getSubName().toLowerCase().startsWith(charString))) {
                                  if (!filteredList.contains(row))
                                    filteredList.add(row);
                            } else if ((!row.isHeading() && (row.getName().toLowerCase().startsWith(charString))) || (row.getHasSubName() && (row.getSubName().toLowerCase().startsWith(charString)))) {
                                  if (!filteredList.contains(row))
                                    filteredList.add(row);
                            } else if (((!row.isHeading() && (row.getName().toLowerCase().startsWith(charString))) || (row.getCode().toLowerCase().startsWith(charString)) || (row.getHasSubName() && (row.getSubName().toLowerCase().startsWith(charString)))) && !filteredList.contains(row)) {
                                filteredList.add(row);
                            }
                        }
                        resultList = filteredList;
                }

                // The results hold the list that was just built, and publishResults swaps it in
                // on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
                }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering. The whole set is redrawn because
                // the new list can differ in length and order.
                coutryListFiltered = (ArrayList<ItemObject>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    private class HeaderViewHolder extends ViewHolder{
        CustomTextView tv_header;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            tv_header  = (CustomTextView)itemView.findViewById(R.id.tv_header);
        }

        public void bind(ItemObject itemObject) {
            tv_header.setText(itemObject.getName());
        }
    }

    private class ItemViewHolder extends ViewHolder{
        CustomTextView tv_list_name;
        CustomTextView tv_list_subname;
        CustomTextView tv_list_code;
        LinearLayout ll_item_holder;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_list_name = (CustomTextView)itemView.findViewById(R.id.tv_list_name);
            tv_list_subname = (CustomTextView)itemView.findViewById(R.id.tv_list_subname);
            tv_list_code = (CustomTextView)itemView.findViewById(R.id.tv_list_code);
            ll_item_holder = (LinearLayout)itemView.findViewById(R.id.ll_item_holder);

        }

        /**
         * The code and sub-name views are set to VISIBLE or GONE on every bind, so a recycled view
         * never keeps the state of its previous row.
         */
        public void bind(final ItemObject itemObject) {
            tv_list_name.setText(itemObject.getName());
            if(itemObject.getHasCode()){
                tv_list_code.setText(itemObject.getCode());
                tv_list_code.setVisibility(View.VISIBLE);
            }else{
                tv_list_code.setVisibility(View.GONE);
            }if(itemObject.getHasSubName())
            {
                tv_list_subname.setText(itemObject.getSubName());
                tv_list_subname.setVisibility(View.VISIBLE);
            }
            else
            {
                tv_list_subname.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Receives the item row the user tapped.
     */
    public interface Callback{
        void onCountrySelected(ItemObject itemObject);
    }

}
