// Stand-in for com.chad.library MultipleItemRvAdapter: a RecyclerView adapter whose rows are drawn
// by item providers, one per view type. Subclasses map items to types (getViewType) and register
// their providers in registerItemProvider(), which finishInitialize() runs. An item whose type has
// no provider gets an empty row.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends RecyclerView.Adapter<V> {

    protected List<T> mData;
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    /** Creates the provider registry and lets the subclass fill it. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mProviderDelegate.get(viewType);
        View view;
        if (provider == null) {
            view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            provider.mContext = parent.getContext();
            view = LayoutInflater.from(parent.getContext()).inflate(provider.layout(), parent, false);
        }
        return (V) new BaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final V holder, int position) {
        final BaseItemProvider provider = mProviderDelegate.get(holder.getItemViewType());
        if (provider == null) {
            return;
        }
        final T item = mData.get(position);
        provider.convert(holder, item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    provider.onClick(holder, mData.get(current), current);
                }
            }
        });
    }

    /** The providers of this adapter, by view type. */
    public static class ProviderDelegate {

        private final SparseArray<BaseItemProvider> mProviders = new SparseArray<>();

        public void registerProvider(BaseItemProvider provider) {
            mProviders.put(provider.viewType(), provider);
        }

        BaseItemProvider get(int viewType) {
            return mProviders.get(viewType);
        }
    }
}
