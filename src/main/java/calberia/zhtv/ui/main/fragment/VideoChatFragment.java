/*
 * Runs a chat panel for one object by combining a history request with a live websocket. onCreate
 * reads the object id and type from the arguments and opens the socket. initView then builds the
 * emotion input and the list adapter and requests one page of history, so the arguments are read
 * before the widgets and the request use them. History arrives through returnChatListData, and
 * socket frames go through getMessage, which puts new messages at the front of messageInfos. The
 * soft keyboard is hidden on an INPUT_HIDE event carrying true, and on every hidden-state change.
 */
package calberia.zhtv.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketSubscriber;
import com.google.gson.Gson;
import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.base.BaseFragmentAdapter;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;

import rx.Subscription;
import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.api.Api;
import calberia.zhtv.ui.main.adapter.ChatAdapter;
import calberia.zhtv.ui.main.contract.ChatListContract;
import calberia.zhtv.ui.main.model.ChatListModel;
import calberia.zhtv.ui.main.model.ChatMessageListBean;
import calberia.zhtv.ui.main.model.SocketBean;
import calberia.zhtv.ui.main.presenter.ChatListPresenter;
import calberia.zhtv.utils.GlobalOnItemClickManagerUtils;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.EmotionInputDetector;
import calberia.zhtv.widget.NoScrollViewPager;

public class VideoChatFragment extends BaseFragment<ChatListPresenter, ChatListModel> implements ChatListContract.View {
    @BindView(R.id.chat_list)
    ExpandableListView chatList;
    @BindView(R.id.emotion_at)
    ImageView emotionAt;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.emotion_send)
    TextView emotionSend;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;

    private ChatAdapter chatAdapter;
    /**
     * Collects history batches and live messages. Live messages are inserted at index 0.
     */
    private List<ChatMessageListBean.ListBean> messageInfos = new ArrayList<>();

    private EmotionInputDetector mDetector;
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;
    private BaseFragmentAdapter adapter;
    private InputMethodManager inputMethodManager;


    /**
     * objID and classify are set in onCreate, or stay null when there are no arguments. They feed
     * the socket join message, the emotion detector and the history request.
     */
    private String objID;
    private String classify;
    /**
     * Page size and page number are only read by the single history request in initView.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    public static final String CHAT_NEW = "2";
    public static final String CHAT_HISTORY = "1";


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);

        // Must be set before setInputListener and onHiddenChanged use it.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initWidget();
        setInputListener();


        // Asks for history of type CHAT_HISTORY for the current day from TimeUtil.getCurrentDay2,
        // page 1, 10 items.
        mPresenter.getChatListDataRequest(NetUtils.getparams(), objID, VideoChatFragment.CHAT_HISTORY, TimeUtil.getCurrentDay2(), pageSize, pageNum);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            objID = getArguments().getString("CHAT_ID");
            classify = getArguments().getString("CHAT_TYPE");
        }
        // Opening the socket here ties it to the fragment instance rather than to its view, and
        // onDestroy closes it.
        initWebSocket();
    }


    private Subscription subscription;

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initWebSocket(){
        // The subscription is kept so that onDestroy can unsubscribe.
        subscription = RxWebSocket.get(Api.WEBSOCKET_HOST)
                .subscribe(new WebSocketSubscriber() {
                    @Override
                    protected void onOpen(@NonNull WebSocket webSocket) {
                        LogUtils.loge("聊天已连接");
                        SPUtils.setSharedBooleanData(getActivity(), "CHAT_OPEN", true);
                        SocketBean socketBean = new SocketBean();
                        socketBean.setObjId(objID);
                        socketBean.setUserId(SPUtils.getSharedStringData(getActivity(), "USER_ID"));
                        socketBean.setWscode("0");
                        socketBean.setSign(NetUtils.getSign());
                        socketBean.setTimestamp(NetUtils.currentTime());
                        Gson gson = new Gson();
                        String socket = gson.toJson(socketBean);
                        webSocket.send(socket);
                    }

                    @Override
                    protected void onMessage(@NonNull String msg) {
                        LogUtils.loge("接收消息" + msg);
                        getMessage(msg);
                    }

                    @Override
                    protected void onReconnect() {
                        super.onReconnect();
                        LogUtils.loge("重连");
                    }

                    @Override
                    protected void onClose() {
                        super.onClose();
                        LogUtils.loge("关闭");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * @Description : 隐藏键盘
     */
    private void setInputListener() {
        // Only a true payload hides the keyboard; false is ignored.
        mRxManager.on("INPUT_HIDE", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }


    /**
     * The view pager holds one emotion page. The detector is given objID and classify, so onCreate
     * must have read them first. The global click manager is attached to the same EditText.
     */
    private void initWidget() {
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();

        fragments.add(chatEmotionFragment);

        adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        //创建全局监听
        mDetector = EmotionInputDetector.with(getActivity())
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .setObjID(objID)
                .setClassify(classify)
                .bindEmotionAt(emotionAt)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToSendButton(emotionSend)
                .build();
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(getActivity());
        globalOnItemClickManager.attachToEditText(editText);

        chatAdapter = new ChatAdapter(getActivity());
        chatList.setAdapter(chatAdapter);

    }



    @Override
    protected int getLayoutResource() {
        return R.layout.fra_video_chat;
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * A null list is ignored. Otherwise the batch is appended to messageInfos, but the adapter is
     * given only this batch. The group click listener returns true, which consumes group taps so
     * ExpandableListView does not expand or collapse the groups itself.
     */
    @Override
    public void returnChatListData(List<ChatMessageListBean.ListBean> list) {
        if (list == null) {
            return;
        }
            messageInfos.addAll(list);
            LogUtils.loge("msg=" + messageInfos.size() + ",list=" + list.size());
            chatAdapter.setData(chatList, list);
            chatList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    return true;
                }
            });

    }


    @Override
    public void onDestroy() {
        // Closes the socket subscription opened in onCreate before the base class tears down.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Parses the frame with Gson into ChatMessageListBean and sets every item's sendState to 5. It
     * then inserts the items at the front of messageInfos and hands the whole list to the adapter.
     * Example: with 20 messages held and 2 arriving, the list grows to 22 and the new ones sit at
     * positions 0 and 1.
     */
    private void getMessage(String msg) {
        Gson gson = new Gson();
        ChatMessageListBean bean = gson.fromJson(msg, ChatMessageListBean.class);
        for (int i = 0; i < bean.getList().size(); i++) {
            bean.getList().get(i).setSendState(5);
        }

        messageInfos.addAll(0, bean.getList());
        LogUtils.loge("msg=" + messageInfos.size());
        chatAdapter.setData(chatList, messageInfos);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
