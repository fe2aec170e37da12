/*
 * Shows the user's profile tab, switching between a logged-in panel (rl_my_info with avatar and
 * name) and the login-options panel (ll_login_mode). It decides which panel to show from the
 * IS_LOGIN flag and the USER_INFO JSON cached in shared preferences. A third-party authorization
 * result is cached and sent to the presenter's thirdLoginRequest. A status-200 reply stores
 * USER_ID and IS_LOGIN and posts LOGIN_SUCCESS on the Rx bus. This fragment listens for that
 * event, plus LOG_OUT and USER_INFO, and then either fetches fresh profile data or swaps panels;
 * returnMyInfoResult redraws the panel and rewrites the cache.
 */
package calberia.zhtv.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.commonutils.ImageLoaderUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.ui.user.activity.InviteCodeActivity;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.activity.ModifyInfoActivity;
import calberia.zhtv.ui.user.activity.MyCommentActivity;
import calberia.zhtv.ui.user.activity.MyEnrollActivity;
import calberia.zhtv.ui.user.activity.MyMsgActivity;
import calberia.zhtv.ui.user.activity.MyPoliActivity;
import calberia.zhtv.ui.user.activity.MyStoreActivity;
import calberia.zhtv.ui.user.activity.MySubsActivity;
import calberia.zhtv.ui.user.activity.SettingActivity;
import calberia.zhtv.ui.user.contract.ThirdLoginContract;
import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.ThirdLoginModel;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.ThirdLoginPresenter;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.CircleImageView;

public class MineMainFragment extends BaseFragment<ThirdLoginPresenter, ThirdLoginModel> implements ThirdLoginContract.View {

    @BindView(R.id.rl_my_info)
    RelativeLayout rl_my_info;
    @BindView(R.id.ll_login_mode)
    LinearLayout ll_login_mode;
    @BindView(R.id.user_logo)
    CircleImageView user_logo;
    @BindView(R.id.tv_username)
    TextView tv_username;

    /**
     * Filled by authListener.onComplete from the third-party profile map and used within that same
     * callback to build the cached MyInfoBean and the login request.
     */
    private String username;
    private String iconurl;

    @Override
    public void initPresenter() {
        // Hands this fragment and mModel to the presenter so that results can come back through
        // the ThirdLoginContract.View methods implemented below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_mine_main;
    }

    @Override
    protected void initView() {
        // Must run before any bound view field is used; until then user_logo, tv_username and both
        // panels are null.
        ButterKnife.bind(this, rootView);

        // Restores the logged-in panel from cache without a network call. If the flag is not true,
        // or the stored JSON is missing or empty and Gson yields null, the layout keeps its
        // default panel.
        if (SPUtils.getSharedBooleanData(getActivity(), "IS_LOGIN")) {
            String userinfo = SPUtils.getSharedStringData(getActivity(), "USER_INFO");
            MyInfoBean myInfoBean = new Gson().fromJson(userinfo, MyInfoBean.class);
            if (myInfoBean != null) {
                ImageLoaderUtils.displayRound(getContext(), user_logo, myInfoBean.getHeadimg());
                tv_username.setText(myInfoBean.getUsername());

                rl_my_info.setVisibility(View.VISIBLE);
                ll_login_mode.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The event keys must match the posted strings exactly: returnLoginResult posts
        // "LOGIN_SUCCESS" with the server user id, which is turned here into a profile fetch.
        mRxManager.on("LOGIN_SUCCESS", new Action1<String>() {
            @Override
            public void call(String uid) {
                //获取个人信息
                mPresenter.getMyInfoRequest(NetUtils.getparams(), uid);
            }
        });

        // Only a true payload swaps back to the login options; the cached USER_INFO and USER_ID
        // are not cleared here.
        mRxManager.on("LOG_OUT", new Action1<Boolean>() {
            @Override
            public void call(Boolean isLog) {
                if (isLog) {
                    rl_my_info.setVisibility(View.GONE);
                    ll_login_mode.setVisibility(View.VISIBLE);
                }
            }
        });

        // A true payload refetches the profile using the USER_ID stored by returnLoginResult;
        // false is ignored.
        mRxManager.on("USER_INFO", new Action1<Boolean>() {
            @Override
            public void call(Boolean isUpdate) {
                if (isUpdate) {
                    mPresenter.getMyInfoRequest(NetUtils.getparams(), SPUtils.getSharedStringData(getActivity(), "USER_ID"));
                }
            }
        });
    }

    @OnClick(R.id.iv_login_phone)
    public void loginByPhone() {
        LoginByPhoneActivity.startAction(getActivity());
    }

    @OnClick(R.id.system_settings)
    public void sysSetting() {
        SettingActivity.startAction(getActivity());
    }

    /**
     * Opens without checking IS_LOGIN, as do subsUI and sysSetting, unlike the comment, enroll,
     * message, poli and invite-code entries.
     */
    @OnClick(R.id.ll_collect)
    public void storeUI() {
        MyStoreActivity.startAction(getActivity());
    }

    @OnClick(R.id.ll_comment)
    public void commentUI() {
        // When IS_LOGIN is not true, the user is sent to phone login instead; enrollUI, msgUI,
        // poliUI and inviteCodeUI repeat this same gate.
        if (SPUtils.getSharedBooleanData(getActivity(), "IS_LOGIN")) {
            MyCommentActivity.startAction(getActivity());
        } else {
            LoginByPhoneActivity.startAction(getActivity());
        }
    }

    @OnClick(R.id.my_enroll)
    public void enrollUI() {
        if (SPUtils.getSharedBooleanData(getActivity(), "IS_LOGIN")) {
            MyEnrollActivity.startAction(getActivity());
        } else {
            LoginByPhoneActivity.startAction(getActivity());
        }
    }

    @OnClick(R.id.my_msg)
    public void msgUI() {
        if (SPUtils.getSharedBooleanData(getActivity(), "IS_LOGIN")) {
            MyMsgActivity.startAction(getActivity());
        } else {
            LoginByPhoneActivity.startAction(getActivity());
        }
    }

    @OnClick(R.id.ll_subscribe)
    public void subsUI() {
        MySubsActivity.startAction(getActivity());
    }

    @OnClick(R.id.my_poli)
    public void poliUI() {
        if (SPUtils.getSharedBooleanData(getActivity(), "IS_LOGIN")) {
            MyPoliActivity.startAction(getActivity());
        } else {
            LoginByPhoneActivity.startAction(getActivity());
        }
    }

    @OnClick(R.id.my_code)
    public void inviteCodeUI() {
        if (SPUtils.getSharedBooleanData(getActivity(), "IS_LOGIN")) {
            InviteCodeActivity.startAction(getActivity());
        } else {
            LoginByPhoneActivity.startAction(getActivity());
        }
    }

    /**
     * 授权。如果授权成功，则获取用户信息,此处没有判断是否安装客户端
     */
    @OnClick({R.id.iv_login_wechat, R.id.iv_login_qq, R.id.iv_login_weibo})
    public void thirdLogin(View view) {
        // The config is applied before each request so that getPlatformInfo also performs
        // authorization; all three platforms share it.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        // The clicked view's id picks the SHARE_MEDIA; the profile for that platform comes back to
        // authListener.
        switch (view.getId()) {
            case R.id.iv_login_wechat://微信
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.iv_login_qq://qq
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_login_weibo://微博
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, authListener);
                break;
        }
    }

    /**
     * Shared by all three platforms; the platform argument tells onComplete which one answered.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Keys absent from the map come back as null, and a null uid is passed on to the
            // request unchanged.
            String uid = data.get("uid");
            username = data.get("name");
            String gender = data.get("gender");
            iconurl = data.get("iconurl");

            // The platform tag travels in the accessToken argument: WEIXIN gives "wx", QQ gives
            // "qq", SINA gives "wb", and any other platform gives "".
            String accessToken = "";
            if (platform == SHARE_MEDIA.WEIXIN) {
                accessToken = "wx";
            } else if (platform == SHARE_MEDIA.QQ) {
                accessToken = "qq";
            } else if (platform == SHARE_MEDIA.SINA) {
                accessToken = "wb";
            }
            // Maps the gender text to a number: "男" gives 1, "女" gives 2, and null or anything
            // else stays 0.
            int sex = 0;
            if ("男".equals(gender)) {
                sex = 1;
            } else if ("女".equals(gender)) {
                sex = 2;
            }
            MyInfoBean myinfo = new MyInfoBean();
            myinfo.setHeadimg(iconurl);
            myinfo.setSex(sex);
            myinfo.setUsername(username);
            // USER_INFO is cached before the server replies, but IS_LOGIN is only set in
            // returnLoginResult, so onResume will not show this cache until login succeeds.
            SPUtils.setSharedStringData(getContext(), "USER_INFO", new Gson().toJson(myinfo));
            ImageLoaderUtils.displayRound(getContext(), user_logo, iconurl);
            // The reply arrives in returnLoginResult, or in showErrorTip on failure.
            mPresenter.thirdLoginRequest(NetUtils.getparams(), uid, accessToken, username, sex, iconurl, NetUtils.getAppId());
        }

        // Authorization errors leave both panels and the cache unchanged.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Shows a short toast when the user backs out of authorization.
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

    };

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void returnLoginResult(UserResultBean result) {
        // Only a non-null result whose status string is exactly "200" counts as a login. USER_ID
        // is stored before the event is posted, so the LOGIN_SUCCESS subscriber and later
        // USER_INFO refreshes can read it.
        if (result != null && "200".equals(result.getStatus())) {
            SPUtils.setSharedStringData(getActivity(), "USER_ID", result.getUserId());
            SPUtils.setSharedBooleanData(getActivity(), "IS_LOGIN", true);
            mRxManager.post("LOGIN_SUCCESS", result.getUserId());
        }
    }

    @Override
    public void returnMyInfoResult(MyInfoBean myInfobean) {
        // A null bean leaves the panels and the cache untouched. Otherwise the bean is written
        // back so that initView and onResume can draw it without a network call.
        if (myInfobean != null) {
            ImageLoaderUtils.displayRound(getContext(), user_logo, myInfobean.getHeadimg());
            tv_username.setText(myInfobean.getUsername());
            rl_my_info.setVisibility(View.VISIBLE);
            ll_login_mode.setVisibility(View.GONE);

            SPUtils.setSharedStringData(getActivity(), "USER_INFO", new Gson().toJson(myInfobean));
        }
    }

    /**
     * Both the avatar and the modify-info text open the same editor.
     */
    @OnClick({R.id.user_logo, R.id.tv_modify_info})
    public void modifyInfoUI() {
        ModifyInfoActivity.startAction(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs the same cache restore as initView on every resume. When IS_LOGIN is true but the
        // cache yields no bean, it falls back to fetching the profile by the stored USER_ID.
        if (SPUtils.getSharedBooleanData(getActivity(), "IS_LOGIN")) {
            String userinfo = SPUtils.getSharedStringData(getActivity(), "USER_INFO");
            MyInfoBean myInfoBean = new Gson().fromJson(userinfo, MyInfoBean.class);
            if (myInfoBean != null) {
                ImageLoaderUtils.displayRound(getContext(), user_logo, myInfoBean.getHeadimg());
                tv_username.setText(myInfoBean.getUsername());

                rl_my_info.setVisibility(View.VISIBLE);
                ll_login_mode.setVisibility(View.GONE);
            } else {
                mPresenter.getMyInfoRequest(NetUtils.getparams(), SPUtils.getSharedStringData(getActivity(), "USER_ID"));
            }
        }
    }
}
