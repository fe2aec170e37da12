/*
 * Chooses one of eight row layouts for each news item and registers the item providers that draw
 * them, on top of the library's multi-provider adapter. getViewType reads the item's contentType
 * and, for several types, its list pattern, and returns one of the TYPE_ constants. The library
 * then passes the item to the registered provider whose view type matches that value. The
 * RxManager given to the constructor is stored before initialisation finishes, so the audio and
 * list providers can receive it when they are registered.
 */
package calberia.zhtv.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.pdmi.common.baserx.RxManager;

import java.util.List;

import calberia.zhtv.ui.main.adapter.provider.AudioItemProvider;
import calberia.zhtv.ui.main.adapter.provider.BigPicItemProvider;
import calberia.zhtv.ui.main.adapter.provider.BigVideoItemProvider;
import calberia.zhtv.ui.main.adapter.provider.FourPicItemProvider;
import calberia.zhtv.ui.main.adapter.provider.ListIemProvider;
import calberia.zhtv.ui.main.adapter.provider.NoPicItemProvider;
import calberia.zhtv.ui.main.adapter.provider.SmallPicItemProvider;
import calberia.zhtv.ui.main.adapter.provider.ThreePicItemProvider;
import calberia.zhtv.ui.main.model.NewsListBean;

public class NewsMultAdapter extends MultipleItemRvAdapter<NewsListBean.ListBean, BaseViewHolder> {

    /**
     * Only the audio and list providers get this; the other six are built without it.
     */
    private RxManager mRxManager;

    public NewsMultAdapter(@Nullable List<NewsListBean.ListBean> data, RxManager rxManager) {
        super(data);
        mRxManager = rxManager;
        // finishInitialize sets up mProviderDelegate and calls registerItemProvider, so it must
        // run after the assignment above; otherwise the two providers that take mRxManager would
        // receive null.
        finishInitialize();
    }

    /**
     * 条目类型
     */
    public static final int TYPE_SMALL__ITEM = 1;
    /**
     * Each value getViewType returns must match the view type that some registered provider
     * reports.
     */
    public static final int TYPE_NO_PHOTO_ITEM = 2;
    public static final int TYPE_BIG_PHOTO_ITEM = 3;
    public static final int TYPE_THREE_PHOTO_ITEM = 4;
    public static final int TYPE_FOUR_PHOTO_ITEM = 5;
    public static final int TYPE_BIG_VIDEO = 6;
    public static final int TYPE_RECYCLERVIEW = 7;
    public static final int TYPE_AUDIO = 8;

    /**
     * Maps an item to a row type. For example, contentType 4 with pattern 3 gives TYPE_BIG_VIDEO,
     * because only pattern 1 is singled out there; contentType 6 with pattern 3 gives
     * TYPE_BIG_PHOTO_ITEM for the same reason.
     */
    @Override
    protected int getViewType(NewsListBean.ListBean listEntity) {
        // The no-picture row is returned when no case assigns a type, such as contentType 3 or
        // any unlisted value.
        int resultIndex = TYPE_NO_PHOTO_ITEM;

        switch(listEntity.getContentType()){
            case 1:
                // Patterns 2 and 7 both give the big-picture row, and any pattern other than 1, 2,
                // 3 and 7 falls to the no-picture row, for example pattern 5.
                if(listEntity.getMListpattern()==1){ //1小图
                    resultIndex = TYPE_SMALL__ITEM;
                }else if(listEntity.getMListpattern()==2||listEntity.getMListpattern()==7){//2大图
                    resultIndex = TYPE_BIG_PHOTO_ITEM;
                }else if(listEntity.getMListpattern()==3){//三图
                    resultIndex = TYPE_THREE_PHOTO_ITEM;
                }else{
                    resultIndex = TYPE_NO_PHOTO_ITEM;
                }
                break;
            case 2:
                resultIndex = TYPE_BIG_PHOTO_ITEM;
                break;
            case 3:
                break;
            case 4:
                if(listEntity.getMListpattern()==1){ //1小图
                    resultIndex = TYPE_SMALL__ITEM;
                }else{
                    resultIndex = TYPE_BIG_VIDEO;
                }

                break;
            case 5:
                resultIndex = TYPE_AUDIO;
                break;
            case 6:
                if(listEntity.getMListpattern()==1){ //1小图
                    resultIndex = TYPE_SMALL__ITEM;
                }else{
                    resultIndex = TYPE_BIG_PHOTO_ITEM;
                }

                break;
            case 7:
                // Unlike the other cases, the pattern is read from the item's scene object rather
                // than from the item itself, so getScene must return a value for contentType 7
                // items.
                if(listEntity.getScene().getMListpattern()==2){ // 2大图
                    resultIndex = TYPE_BIG_PHOTO_ITEM;
                }else{
                    resultIndex = TYPE_FOUR_PHOTO_ITEM;
                }

                break;

            // Types 8, 9 and 10 fall through to the same big-picture row without checking the
            // pattern.
            case 8:
            case 9:
            case 10:
                resultIndex = TYPE_BIG_PHOTO_ITEM;
                break;

            // Type 20 is the only one that yields TYPE_RECYCLERVIEW.
            case 20:
                resultIndex = TYPE_RECYCLERVIEW;
                break;

            // Cases 21 to 24 repeat the case 1 ladder line for line, so a change to one must be
            // copied to the others to keep these types laid out alike.
            case 21:
                if(listEntity.getMListpattern()==1){ //1小图
                    resultIndex = TYPE_SMALL__ITEM;
                }else if(listEntity.getMListpattern()==2||listEntity.getMListpattern()==7){//2大图
                    resultIndex = TYPE_BIG_PHOTO_ITEM;
                }else if(listEntity.getMListpattern()==3){//三图
                    resultIndex = TYPE_THREE_PHOTO_ITEM;
                }else{
                    resultIndex = TYPE_NO_PHOTO_ITEM;
                }
                break;

            case 22:
                if(listEntity.getMListpattern()==1){ //1小图
                    resultIndex = TYPE_SMALL__ITEM;
                }else if(listEntity.getMListpattern()==2||listEntity.getMListpattern()==7){//2大图
                    resultIndex = TYPE_BIG_PHOTO_ITEM;
                }else if(listEntity.getMListpattern()==3){//三图
                    resultIndex = TYPE_THREE_PHOTO_ITEM;
                }else{
                    resultIndex = TYPE_NO_PHOTO_ITEM;
                }

                break;

            case 23:
                if(listEntity.getMListpattern()==1){ //1小图
                    resultIndex = TYPE_SMALL__ITEM;
                }else if(listEntity.getMListpattern()==2||listEntity.getMListpattern()==7){//2大图
                    resultIndex = TYPE_BIG_PHOTO_ITEM;
                }else if(listEntity.getMListpattern()==3){//三图
                    resultIndex = TYPE_THREE_PHOTO_ITEM;
                }else{
                    resultIndex = TYPE_NO_PHOTO_ITEM;
                }
                break;

            case 24:
                if(listEntity.getMListpattern()==1){ //1小图
                    resultIndex = TYPE_SMALL__ITEM;
                }else if(listEntity.getMListpattern()==2||listEntity.getMListpattern()==7){//2大图
                    resultIndex = TYPE_BIG_PHOTO_ITEM;
                }else if(listEntity.getMListpattern()==3){//三图
                    resultIndex = TYPE_THREE_PHOTO_ITEM;
                }else{
                    resultIndex = TYPE_NO_PHOTO_ITEM;
                }
                break;

        }
        return resultIndex;
    }

    @Override
    public void registerItemProvider() {
        // Eight providers are registered, and only the audio and list providers receive the shared
        // RxManager.
        mProviderDelegate.registerProvider(new NoPicItemProvider());
        mProviderDelegate.registerProvider(new SmallPicItemProvider());
        mProviderDelegate.registerProvider(new BigPicItemProvider());
        mProviderDelegate.registerProvider(new BigVideoItemProvider());
        mProviderDelegate.registerProvider(new ThreePicItemProvider());
        mProviderDelegate.registerProvider(new FourPicItemProvider());
        mProviderDelegate.registerProvider(new AudioItemProvider(mRxManager));
        mProviderDelegate.registerProvider(new ListIemProvider(mRxManager));
    }



}
