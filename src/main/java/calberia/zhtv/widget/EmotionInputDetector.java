package calberia.zhtv.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dhh.websocket.RxWebSocket;
import com.google.gson.Gson;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;

import java.util.LinkedHashMap;
import java.util.Map;

import calberia.zhtv.R;
import calberia.zhtv.api.Api;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;

/**
 * The chat input bar of a live/VOD chat: ties the message list, the edit text, the emotion panel
 * (a pager of emotion pages) and its button, the "@" button and the send button.
 * <ul>
 * <li>The emotion button swaps between the soft keyboard and the emotion panel; while they swap,
 * the message list keeps its height, so the screen does not jump.</li>
 * <li>Touching the edit text while the panel is open brings the keyboard back in its place.</li>
 * <li>The "@" button puts an "@" at the cursor.</li>
 * <li>Send needs a signed-in user (else the sign-in screen opens) and some text; the message
 * ({"objId","userId","txt","classify"}) goes out through the chat socket the fragment opened
 * (Api.WEBSOCKET_HOST), which must be open (SP "CHAT_OPEN"); then the input is cleared. The
 * server sends the message back to the room, and the list shows it from there.</li>
 * </ul>
 */
public class EmotionInputDetector {

    /** A drop of the visible window's bottom by more than this means the soft keyboard is up. */
    private static final int KEYBOARD_MIN_HEIGHT = 200;
    private static final long UNLOCK_DELAY = 200;

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mEmotionLayout;
    private NoScrollViewPager mViewPager;
    private String mObjID;
    private String mClassify;
    private ImageView mAtButton;
    private View mContentView;
    private EditText mEditText;
    private ImageView mEmotionButton;
    private TextView mSendButton;

    private EmotionInputDetector(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(NoScrollViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    public EmotionInputDetector setObjID(String objID) {
        mObjID = objID;
        return this;
    }

    public EmotionInputDetector setClassify(String classify) {
        mClassify = classify;
        return this;
    }

    public EmotionInputDetector bindEmotionAt(ImageView atButton) {
        mAtButton = atButton;
        mAtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditText == null) {
                    return;
                }
                int start = Math.max(mEditText.getSelectionStart(), 0);
                int end = Math.max(mEditText.getSelectionEnd(), 0);
                mEditText.getText().replace(Math.min(start, end), Math.max(start, end), "@");
                if (!isEmotionShown()) {
                    mEditText.requestFocus();
                    showSoftInput();
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(ImageView emotionButton) {
        mEmotionButton = emotionButton;
        mEmotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else if (isSoftInputShown()) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                } else {
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindToSendButton(TextView sendButton) {
        mSendButton = sendButton;
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        return this;
    }

    public EmotionInputDetector build() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        return this;
    }

    private void send() {
        if (!SPUtils.getSharedBooleanData(mActivity, "IS_LOGIN")) {
            LoginByPhoneActivity.startAction(mActivity);
            return;
        }
        String content = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUitl.showShort(mActivity.getString(R.string.widget_chat_empty));
            return;
        }
        if (!SPUtils.getSharedBooleanData(mActivity, "CHAT_OPEN")) {
            ToastUitl.showShort(mActivity.getString(R.string.widget_chat_closed));
            return;
        }
        Map<String, String> message = new LinkedHashMap<>();
        message.put("objId", mObjID);
        message.put("userId", SPUtils.getSharedStringData(mActivity, "USER_ID"));
        message.put("txt", content);
        message.put("classify", mClassify);
        RxWebSocket.send(Api.WEBSOCKET_HOST, new Gson().toJson(message));
        mEditText.setText("");
    }

    private boolean isEmotionShown() {
        return mEmotionLayout != null && mEmotionLayout.isShown();
    }

    private void showEmotionLayout() {
        int keyboardHeight = getSoftInputHeight();
        if (keyboardHeight > 0) {
            // The panel takes the keyboard's place at the keyboard's height.
            ViewGroup.LayoutParams params = mEmotionLayout.getLayoutParams();
            params.height = keyboardHeight;
            mEmotionLayout.setLayoutParams(params);
        }
        hideSoftInput();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(0);
        }
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private int savedContentHeight;
    private float savedContentWeight;
    private boolean contentLocked;

    /** Fixes the message list at its current height while the keyboard and the panel swap. */
    private void lockContentHeight() {
        if (mContentView == null || contentLocked) {
            return;
        }
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        savedContentHeight = params.height;
        params.height = mContentView.getHeight();
        if (params instanceof LinearLayout.LayoutParams) {
            savedContentWeight = ((LinearLayout.LayoutParams) params).weight;
            ((LinearLayout.LayoutParams) params).weight = 0f;
        }
        mContentView.setLayoutParams(params);
        contentLocked = true;
    }

    /** Gives the message list its own height back once the swap has settled. */
    private void unlockContentHeightDelayed() {
        if (mContentView == null) {
            return;
        }
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!contentLocked) {
                    return;
                }
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                params.height = savedContentHeight;
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).weight = savedContentWeight;
                }
                mContentView.setLayoutParams(params);
                contentLocked = false;
            }
        }, UNLOCK_DELAY);
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private boolean isSoftInputShown() {
        return getSoftInputHeight() > 0;
    }

    /** The height of the soft keyboard, or 0 if it is down. */
    private int getSoftInputHeight() {
        Rect r = new Rect();
        View decor = mActivity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(r);
        int height = decor.getRootView().getHeight() - r.bottom;
        return height > KEYBOARD_MIN_HEIGHT ? height : 0;
    }
}
