/*
 * Collects a question for a department and submits it in three stages. First the photos are
 * compressed one at a time through Luban callbacks. Then the photos and the video go out in one
 * multipart OkHttp upload. Last, the presenter saves the text fields. BaseActivity builds the
 * presenter and model from the type arguments before initView binds views and wires the photo
 * grid. selImageList is shared with ImagePickerAdapter and trimmed through the RxManager delete
 * event. Upload callbacks arrive off the main thread and come back through runOnUiThread, while
 * ProgressRequestBody reports written bytes as ProgressHandler messages.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import rx.functions.Action1;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import calberia.zhtv.R;
import calberia.zhtv.api.Api;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.listener.UIProgressListener;
import calberia.zhtv.ui.main.adapter.ImagePickerAdapter;
import calberia.zhtv.ui.main.adapter.PopupAdapter;
import calberia.zhtv.ui.main.contract.PoliAskContract;
import calberia.zhtv.ui.main.model.PoliAskModel;
import calberia.zhtv.ui.main.model.PoliOrgListBean;
import calberia.zhtv.ui.main.presenter.PoliAskPresenter;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.utils.ProgressHandler;
import calberia.zhtv.utils.ProgressModel;
import calberia.zhtv.widget.RoundProgress;

/**
 * 我要问政: the department (from politics/org), title, content with its counter, phone, area,
 * photos and one video. Submitting compresses the photos, uploads the media to Api.UPLOAD_MULT
 * under this question's id with the progress on progress_bar, then saves the question
 * (politics/save) under the same id.
 */
public class PoliAskActivity extends BaseActivity<PoliAskPresenter, PoliAskModel> implements PoliAskContract.View, UIProgressListener {

    /**
     * Bound by ButterKnife.bind in initView, so every bound view is null before that call.
     */
    @BindView(R.id.tv_org)
    TextView tv_org;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.clear_title)
    ImageView clear_title;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.clear_phone)
    ImageView clear_phone;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.player)
    IjkVideoView player;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    RoundProgress progress_bar;

    /**
     * Request codes that tell onActivityResult whether a photo or a video came back.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;
    /**
     * Used only as the counter's denominator: 12 typed characters show "12/500".
     */
    private static final int MAX_CONTENT = 500;

    /**
     * The limit choicePhoto checks and the adapter is given; with 9 photos selected, the next pick
     * is refused with a toast.
     */
    private int maxImgCount = 9;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ImagePickerAdapter adapter;
    private List<PoliOrgListBean.ListBean> orgList = new ArrayList<>();
    /**
     * orgCode and orgName stay null until a department is picked in the popup, and save sends them
     * as they are.
     */
    private String orgCode;
    private String orgName;
    /**
     * Path of the single picked video. A new pick replaces it, and compress appends it after the
     * photos.
     */
    private String videoPath;
    /** The question's id: the uploaded media are filed under it, and politics/save takes it. */
    private String poliId = UUID.randomUUID().toString();
    /**
     * Built in initView with this activity as its listener; the upload's START, UPDATE and FINISH
     * messages are sent to it.
     */
    private ProgressHandler progressHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poli_ask;
    }

    @Override
    public void initPresenter() {
        // mPresenter is already set when this runs, because BaseActivity creates it from the first
        // type argument before calling initPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Must come first: the views used below are null until this call.
        ButterKnife.bind(this);
        // The picker library draws its thumbnails through this loader, here with Glide.
        ImagePicker.getInstance().setImageLoader((activity, path, imageView, width, height) ->
                Glide.with(activity).load(path).into(imageView));
        // The adapter is handed selImageList, and each change made here is followed by setImages
        // so the grid redraws from the current list.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, mRxManager);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // -1 is the add cell.
                if (position == -1) {
                    choicePhoto();
                }
            }
        });
        // Four photos per row. Nested scrolling is off, so the grid does not take part in nested
        // scrolling with an enclosing scrolling parent.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The adapter deletes from its own copy; the photo leaves the list that is sent here.
        mRxManager.on("POLI_DEL_PHOTO", new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                if (position >= 0 && position < selImageList.size()) {
                    // Out-of-range positions were dropped above. The int cast picks remove(int)
                    // over remove(Object), which would search for an Integer element.
                    selImageList.remove((int) position);
                    adapter.setImages(selImageList);
                }
            }
        });
        setInputListener();
        // These callbacks drive progress_bar: start resets it to 0 of 100 and shows it, finish
        // fills it, and the upload's reply hides it again.
        progressHandler = new ProgressHandler(this) {
            @Override
            public void start(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
                progress_bar.setMax(100);
                progress_bar.setProgress(0);
                progress_bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void progress(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
                // Percent in long arithmetic before the cast: 2,500 of 10,000 bytes gives 25. A
                // length of zero or less, such as an unknown size of -1, shows 0 instead of
                // dividing.
                progress_bar.setProgress(contentLength > 0 ? (int) (100 * currentBytes / contentLength) : 0);
            }

            @Override
            public void finish(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
                progress_bar.setProgress(100);
            }
        };
        // Loads the departments for the picker; they arrive in returnOrgListData.
        mPresenter.getOrgListRequest(NetUtils.getparams());
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, PoliAskActivity.class);
        context.startActivity(intent);
    }

    private void setInputListener() {
        // Each watcher toggles its own field's clear icon. Clearing with setText("") fires the
        // watcher, which hides the icon again.
        et_title.addTextChangedListener(new ClearWatcher(clear_title));
        et_phone.addTextChangedListener(new ClearWatcher(clear_phone));
        clear_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_title.setText("");
            }
        });
        clear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("");
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounted after every change, including pastes and deletions.
                tv_length.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
    }

    /** Shows the clear icon of a field while the field has text. */
    private static class ClearWatcher implements TextWatcher {
        private final View clear;

        ClearWatcher(View clear) {
            this.clear = clear;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // GONE rather than INVISIBLE, so the icon takes no space while the field is empty.
            clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** The department picker: the departments of politics/org under the row. */
    @OnClick(R.id.select_org)
    public void select(View view) {
        // A new list and popup are built on every click, so they show the current orgList, which
        // is empty if the department request has not returned.
        RecyclerView orgView = new RecyclerView(this);
        orgView.setLayoutManager(new LinearLayoutManager(this));
        // Focusable, so the popup receives touches and the back key.
        final PopupWindow popupWindow = new PopupWindow(orgView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        PopupAdapter popupAdapter = new PopupAdapter(this, orgList);
        popupAdapter.setItemClickListener(new PopupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes orgList directly, the same list the adapter was given.
                orgCode = orgList.get(position).getOrgCode();
                orgName = orgList.get(position).getName();
                tv_org.setText(orgName);
                popupWindow.dismiss();
            }
        });
        orgView.setAdapter(popupAdapter);
        // A background drawable is set together with outside touches, so a tap outside dismisses
        // the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Anchored below the tapped row.
        popupWindow.showAsDropDown(view);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_phone)
    public void choicePhoto() {
        // Checked before the gallery opens, because each result adds at most one photo.
        if (selImageList.size() >= maxImgCount) {
            ToastUitl.showShort("最多选择" + maxImgCount + "张图片");
            return;
        }
        // Opens the media store's image picker; the pick returns to onActivityResult under
        // REQUEST_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @OnClick(R.id.btn_video)
    public void choiceVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a Uri, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            ImageItem item = new ImageItem();
            item.path = getPath(data.getData(), MediaStore.Images.Media.DATA);
            // A photo whose path cannot be resolved is skipped rather than added as an empty item.
            if (item.path != null) {
                selImageList.add(item);
                adapter.setImages(selImageList);
            }
        } else if (requestCode == REQUEST_VIDEO) {
            // Replaces any earlier video, so at most one video is uploaded.
            videoPath = getPath(data.getData(), MediaStore.Video.Media.DATA);
            if (videoPath != null) {
                initVideo(videoPath);
            }
        }
    }

    /** The file path of a picked item: a file Uri's own path, or the media store's data column. */
    private String getPath(Uri uri, String column) {
        // A file Uri already carries the path; any other Uri is looked up through the content
        // resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{column}, null, null, null);
        if (cursor == null) {
            return null;
        }
        // No row gives null; the cursor is closed in both cases.
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(column)) : null;
        cursor.close();
        return path;
    }

    private void initVideo(String path) {
        // A new controller is made for each video, and its thumbnail view is filled from the file.
        StandardVideoController controller = new StandardVideoController(this);
        NetUtils.createVideoThumbnail(path, controller.getThumb());
        // Stops any earlier video before the player is pointed at the new path.
        player.stopPlayback();
        player.setPlayerConfig(new PlayerConfig.Builder().addToPlayerManager().build());
        player.setUrl(path);
        player.setVideoController(controller);
        player.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_send)
    public void cinfirm() {
        // Without the login flag, the login screen opens and nothing is sent; the form keeps its
        // contents for a later tap.
        if (!SPUtils.getSharedBooleanData(this, "IS_LOGIN")) {
            LoginByPhoneActivity.startAction(this);
            return;
        }
        // Title and content are required after trimming, so whitespace alone is refused. Phone,
        // area and department are not checked here.
        if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
            ToastUitl.showShort("请填写标题");
            return;
        }
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUitl.showShort("请填写内容");
            return;
        }
        // Starts the chain at the first photo, with an empty list that each step appends to.
        compress(0, new ArrayList<File>());
    }

    /** Compresses the photos one after another from index, then uploads them with the video. */
    private void compress(final int index, final List<File> files) {
        // Past the last photo. With two photos and a video, compress(2) appends the video and
        // uploads three files. With neither, save runs at once and nothing is uploaded.
        if (index >= selImageList.size()) {
            if (!TextUtils.isEmpty(videoPath)) {
                files.add(new File(videoPath));
            }
            if (files.isEmpty()) {
                save();
            } else {
                upload(files);
            }
            return;
        }
        final File photo = new File(selImageList.get(index).path);
        // Each photo is compressed only after the previous one's callback, so files keeps the
        // grid's order.
        Luban.get(this).load(photo).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                files.add(file);
                compress(index + 1, files);
            }

            @Override
            public void onError(Throwable e) {
                // The photo goes as it is.
                files.add(photo);
                compress(index + 1, files);
            }
        }).launch();
    }

    private void upload(List<File> files) {
        // Every file goes under the same form name "file". The common request parameters, the
        // question id and type "1" follow as plain fields.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        Map<String, String> params = NetUtils.getparams();
        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
        }
        builder.addFormDataPart("id", poliId);
        builder.addFormDataPart("type", "1");
        // Wrapped so that writing the body reports progress to progressHandler.
        RequestBody requestBody = new ProgressRequestBody(builder.build(), progressHandler);
        Request request = new Request.Builder().url(Api.UPLOAD_MULT).post(requestBody).build();
        // A client is built for each upload, so these timeouts apply to this request alone.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .build();
        // START goes out before the request is queued, with -1 for a length not yet known.
        progressHandler.obtainMessage(ProgressHandler.START, new ProgressModel(0, -1, false)).sendToTarget();
        // Both callbacks run on an OkHttp worker thread, which is why every view change below goes
        // through runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.loge("上传失败 e=" + e);
                uploadFailed("上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as text, which also closes it.
                String result = response.body().string();
                LogUtils.loge(result);
                UserResultBean bean;
                try {
                    // A body that Gson cannot parse into UserResultBean is treated like a failed
                    // reply.
                    bean = new Gson().fromJson(result, UserResultBean.class);
                } catch (RuntimeException e) {
                    bean = null;
                }
                // Only a status string of "200" counts as success. The ring then hides and the
                // question is saved under the same poliId.
                if (bean != null && "200".equals(bean.getStatus())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress_bar.setVisibility(View.GONE);
                            save();
                        }
                    });
                } else {
                    // Shows the server's message when there is one, otherwise a generic failure
                    // text.
                    uploadFailed(bean != null && bean.getMsg() != null ? bean.getMsg() : "上传失败");
                }
            }
        });
    }

    /**
     * Called from the worker thread; it hides the ring and shows the message on the main thread.
     */
    private void uploadFailed(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress_bar.setVisibility(View.GONE);
                ToastUitl.showShort(msg);
            }
        });
    }

    /**
     * Runs on the main thread: compress calls it directly when there is no media, and the upload's
     * success path calls it through runOnUiThread.
     */
    private void save() {
        // politics/save: id, orgCode, title, content, phone, area, orgName, userId.
        mPresenter.savePoliInfoDRequest(NetUtils.getparams(),
                poliId,
                orgCode,
                et_title.getText().toString().trim(),
                et_content.getText().toString().trim(),
                et_phone.getText().toString().trim(),
                tv_location.getText().toString().trim(),
                orgName,
                SPUtils.getSharedStringData(this, "USER_ID"));
    }

    /** A request body that reports the bytes written through the progress handler. */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressHandler handler;

        ProgressRequestBody(RequestBody body, ProgressHandler handler) {
            this.body = body;
            this.handler = handler;
        }

        /**
         * Delegated, so the multipart content type with its boundary and the real length reach
         * OkHttp unchanged.
         */
        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once per write, so every UPDATE carries the same total. If it is -1 because a
            // part's size is unknown, done never becomes true and no FINISH is sent.
            final long total = contentLength();
            // A fresh forwarding sink each time, so the written count starts at zero whenever the
            // body is written.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // One UPDATE for each chunk the buffer pushes through, not one per byte.
                    handler.obtainMessage(ProgressHandler.UPDATE, new ProgressModel(written, total, written == total)).sendToTarget();
                    // When the count reaches the total, FINISH follows the last UPDATE.
                    if (written == total) {
                        handler.obtainMessage(ProgressHandler.FINISH, new ProgressModel(written, total, true)).sendToTarget();
                    }
                }
            });
            body.writeTo(counting);
            // Without this flush, bytes still in the buffer would never reach the sink and the
            // final progress would not be reported.
            counting.flush();
        }
    }

    @Override
    public void returnOrgListData(List<PoliOrgListBean.ListBean> list) {
        // A null list keeps the departments already loaded; otherwise the same list object is
        // refilled.
        if (list != null) {
            orgList.clear();
            orgList.addAll(list);
        }
    }

    @Override
    public void returnSaveInfoData(UserResultBean userResultBean) {
        if (userResultBean == null) {
            return;
        }
        // The server's message shows either way. Only status "200" closes the screen; otherwise
        // the form stays open for another try under the same poliId.
        ToastUitl.showShort(userResultBean.getMsg());
        if ("200".equals(userResultBean.getStatus())) {
            finish();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onPause() {
        // Pauses playback when the screen leaves the foreground.
        player.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before BaseActivity clears the RxManager and destroys the presenter.
        player.release();
        super.onDestroy();
    }
}
