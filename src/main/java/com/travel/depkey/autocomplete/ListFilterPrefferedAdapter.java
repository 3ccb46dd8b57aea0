/*
 * Uses the same list-and-filter mechanism as ListFilterAdapter. itemObjects keeps the full list
 * and coutryListFiltered the shown rows. The Filter rebuilds the shown list off the main thread
 * with the same prefix rules, and publishResults swaps it in. It differs in how item rows are
 * drawn: the row's sub-name goes into the code view and the sub-name view is hidden. Tapping an
 * item row hands that row to the Callback.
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

public class ListFilterPrefferedAdapter extends RecyclerView.Adapter<ListFilterPrefferedAdapter.ViewHolder> implements Filterable {
    private List<ItemObject> itemObjects;
    /**
     * Rows on screen. It starts as the same object as itemObjects, and each filter result replaces
     * it.
     */
    private List<ItemObject> coutryListFiltered;
    private Context context;
    private Callback callback;
    /**
     * Heading rows use type 0 and item rows type 1, decided from isHeading in getItemViewType.
     */
    private int TYPE_HEADER = 0;
    private int TYPE_ITEM = 1;
    public ListFilterPrefferedAdapter(Context context, ArrayList<ItemObject> itemObjects,Callback callback) {
        this.context = context;
        this.itemObjects = itemObjects;
        this.coutryListFiltered = itemObjects;
        this.callback=callback;
    }

    @Override
    public ListFilterPrefferedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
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
        if (TYPE_HEADER == (holder.getItemViewType())) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.bind(getItem(position));
        } else {
            ItemViewHolder item = (ItemViewHolder) holder;
            item.bind(getItem(position));
            // The listener is reset on every bind. At tap time it fetches the row at this position
            // from the list then current, and it does nothing when the callback is null.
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
                // The query and fields are compared in lower case. An empty query returns the
                // unfiltered list object itself.
                String charString = charSequence.toString().toLowerCase();
                List<ItemObject> result;
                if (charString.isEmpty()) {
                    result = itemObjects;
                }
                else {
                    List<ItemObject> filteredList = new ArrayList<>();
                    // A row, heading or not, is admitted when its name, sub-name or code starts
                    // with the query. For example, "lo" admits "London" by name. The fields are
                    // lowered as each branch is tried, so they must be non-null on rows that reach
                    // those checks. contains keeps each equal row only once.
                    for (ItemObject row : itemObjects) {
                         if ((!row.isHeading() && row.getHasCode() && (row.getCode().toLowerCase().startsWith(charString))) || (row.getName().toLowerCase().startsWith(charString))) {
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
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
                }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result on the main thread and redraws every row, since the size and
                // order may have changed.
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
         * The sub-name text is placed in the code view whatever getHasSubName returns, and that
         * view's visibility is left as the layout sets it. Only the sub-name view is forced to
         * GONE.
         */
        public void bind(final ItemObject itemObject) {
            tv_list_name.setText(itemObject.getName());
                tv_list_code.setText(itemObject.getSubName());
               tv_list_subname.setVisibility(View.GONE);

        }
    }

    /**
     * Receives the item row the user tapped.
     */
    public interface Callback{
        void onCountrySelected(ItemObject itemObject);
    }

}
