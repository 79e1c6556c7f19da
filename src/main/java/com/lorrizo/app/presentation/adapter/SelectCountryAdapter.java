/*
 * Lists countries with their dialling codes for the user to pick one. setItems replaces the whole
 * list, and each holder binds the country at its position as "name (+code)". A tap anywhere on a
 * row reports the country that row last bound to the OnClickListener. A fixed row height, if set
 * before holders are created, is applied as each holder is built.
 */
package com.lorrizo.app.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.R;
import com.lorrizo.app.databinding.ItemSelectCountryBinding;
import com.lorrizo.app.toolchain.PhoneNumberUtilWrapper;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryAdapter extends RecyclerView.Adapter<SelectCountryAdapter.ViewHolderItem>
{
    private static final String TAG = SelectCountryAdapter.class.getSimpleName();

    /**
     * Rows in display order; bind reads the entry at the holder's position.
     */
    private final List<PhoneNumberUtilWrapper.CountryCodesInfo> mItems;

    /**
     * May be null, in which case taps are ignored.
     */
    private OnClickListener mOnClickListener;

    private int mItemViewHolderHeight;
    private Context mContext;

    public SelectCountryAdapter(Context context, OnClickListener onClickListener)
    {
        this.mItems = new ArrayList<>();
        this.mContext = context;
        this.mOnClickListener = onClickListener;
    }

    /**
     * A null list is ignored and the current rows stay; otherwise every row is rebound.
     */
    public void setItems(List<PhoneNumberUtilWrapper.CountryCodesInfo> data)
    {
        if(data != null)
        {
            this.mItems.clear();
            this.mItems.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Used only in onCreateViewHolder, so it must be set before the first layout; zero or less
     * keeps the layout's own height.
     */
    public void setItemViewHolderHeight(int height)
    {
        this.mItemViewHolderHeight = height;
    }

    @NonNull
    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the parent without attaching so the root gets RecyclerView layout
        // params, which setItemViewHeight casts to MarginLayoutParams.
        ItemSelectCountryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_select_country, parent, false);

        setItemViewHeight(binding.getRoot());

        return new ViewHolderItem(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderItem holder, int position)
    {
        holder.bind(position);
    }

    @Override
    public int getItemCount()
    {
        return mItems.size();
    }

    // Fits the item into the fixed row height, minus its vertical margins
    private void setItemViewHeight(View itemView)
    {
        // Example: 120 with top and bottom margins of 10 gives 100; margins larger than the height
        // clamp the row to 0.
        if(mItemViewHolderHeight > 0)
        {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            int computedHeight = mItemViewHolderHeight - layoutParams.topMargin - layoutParams.bottomMargin;
            layoutParams.height = computedHeight > 0 ? computedHeight : 0;
        }
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder
    {
        private final ItemSelectCountryBinding mBinding;

        /**
         * Reassigned on every bind, so a recycled holder reports the country it shows now.
         */
        private PhoneNumberUtilWrapper.CountryCodesInfo mItem;

        private ViewHolderItem(ItemSelectCountryBinding binding)
        {
            super(binding.getRoot());

            mBinding = binding;

            // The whole row is the tap target, and the listener is read at tap time.
            mBinding.getRoot().setOnClickListener(v -> {

                if(mOnClickListener != null)
                {
                    mOnClickListener.onItemClick(v, mItem);
                }
            });
        }

        public void bind(int position)
        {
            mItem = mItems.get(position);

            // Example: a country name "France" with code 33 gives "France (+33)"; the plus sign is
            // added here, not taken from the data.
            String itemString =  mItem.getCountryName() + " (" +"+" + mItem.getPhoneCountryCode() + ")";

            mBinding.textCountry.setText(itemString);
        }
    }

    public interface OnClickListener
    {
        void onItemClick(View v, PhoneNumberUtilWrapper.CountryCodesInfo selectedItem);
    }
}
