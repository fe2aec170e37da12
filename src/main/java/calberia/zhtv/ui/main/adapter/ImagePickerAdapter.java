/*
 * Shows the picked images in a RecyclerView, with a trailing "add" tile while fewer than
 * maxImgCount images are picked. setImages copies the list and may append a blank ImageItem as
 * that tile, recording it in isAdded, and getImages strips it off again. bind tells the tile apart
 * from real images: the tile reports click position -1, and real images report their index and
 * show a delete button. A delete removes the item and posts its index as "POLI_DEL_PHOTO" through
 * the RxManager.
 */
package calberia.zhtv.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.pdmi.common.baserx.RxManager;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;

/**
 * 描述：选择图片适配器
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private int maxImgCount;//允许选择图片最大数
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;
    /**
     * True when the last item of mData is the blank add tile rather than a picked image.
     */
    private boolean isAdded;//是否额外添加了最后一个图片
    private RxManager mRxManager;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * @param list 数据
     */
    public void setImages(List<ImageItem> list) {
        // Copying keeps later adds and deletes from changing the caller's list.
        this.mData = new ArrayList<>(list);
        // With a limit of 9: 3 images become 4 items with the tile; 9 images get no tile; an empty
        // list also gets no tile.
        if (getItemCount() > 0 && getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // Returns a new list without the tile when one is present; otherwise returns the internal
        // list itself.
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount, RxManager rxManager) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(context);
        this.mRxManager = rxManager;
        // maxImgCount must be set before this call, because setImages reads it.
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SelectedPicViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 选择并点击的图片
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        LinearLayout ll_del;
        /**
         * -1 marks the add tile; otherwise the index bound in this holder.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            ll_del = (LinearLayout) itemView.findViewById(R.id.ll_del);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // The add tile is only ever the last item, and only when isAdded is set.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.addimg_1x);
                clickPosition = -1;
                ll_del.setVisibility(View.INVISIBLE);
            } else {
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                clickPosition = position;
                ll_del.setVisibility(View.VISIBLE);
                ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at click time instead of the index captured
                        // in bind.
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            // Deleting does not change isAdded: with 9 images and no tile, one
                            // delete leaves 8 items and still no tile until setImages runs again.
                            mData.remove(adapterPosition);
                            notifyItemRemoved(adapterPosition);
                            // Rebinds the rows that moved up so their clickPosition matches their
                            // new index.
                            notifyItemRangeChanged(adapterPosition, mData.size());
                            // The posted index is the removed image's position before removal.
                            mRxManager.post("POLI_DEL_PHOTO", adapterPosition);
                        }
                    }
                });
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while no listener is set.
            if (listener != null)
                listener.onItemClick(v, clickPosition);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
