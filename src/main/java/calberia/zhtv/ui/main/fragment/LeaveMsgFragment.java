/*
 * Lets the user leave a message on a video, either as a photo or as a voice recording, and sends
 * it to the server's leaveMsg/FileUpload endpoint. The radio group picks the mode, and click
 * routes the record, cancel and confirm buttons by that mode. In voice mode, the tag on the record
 * button holds the state that decides whether a press starts recording, stops it or plays it back.
 * The recording is a fixed file in external storage that startRecord, playOrPauseVoice, cancel and
 * uploadFile all use, while a chosen photo path arrives through the "imagepath" event. uploadFile
 * posts the file as a multipart form and, on a success reply, resets the view on the main thread.
 */
package calberia.zhtv.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.api.Api;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.utils.TimeUtil;

public class LeaveMsgFragment extends BaseFragment {

    @BindView(R.id.btn_record)
     ImageButton btn_record;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tab_rb)
    RadioGroup tab_rb;
    @BindView(R.id.tab_btn)
    LinearLayout tab_btn;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    /**
     * Path of the picked photo; only the "imagepath" event handler sets it, and confirm sends it
     * in photo mode.
     */
    private String imagepath;
    /**
     * Sent as the "id" form field of every upload; read from the VIDEO_ID argument in initView.
     */
    private  String video_id;
    private TimeUtil timeUtil;
    /**
     * The recording made by startRecord; in voice mode cancel deletes it and confirm uploads it.
     */
    private File file;
    // 照片获取
    public static final int INTENT_ACTION_PICTURE = 1;
    // 拍照
    public static final int INTENT_ACTION_CAREMA = 2;
    /**
     * Actions understood by playOrPauseVoice.
     */
    private static final int PLAY = 1;
    private static final int PAUSE = 2;
    private MediaPlayer mp; //播放器
    private MediaRecorder mRecorder; //录制器
    /**
     * False while the recorder may still be running; playOrPauseVoice sets it true once playback
     * starts, so later stop presses skip the recorder, which by then is released.
     */
    private boolean stopRecord = false;


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_leave_msg;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle; a missing VIDEO_ID only leaves video_id null.
        video_id= getArguments().getString("VIDEO_ID");
        //添加多选按钮监听器
        tab_rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radiogroup, int checkId) {
                // 获取变更后的选中项的ID
                switch (checkId) {
                    // 如果选中的是“录音”单选按钮
                    case R.id.rb_voice:
                        // 设置文本框的内容
                        tv_hint.setText("点击留言");
                        // The drawable id is also kept as the tag so click can tell which voice
                        // state is showing; every switch into voice mode passes here, so the tag
                        // is set before click casts it.
                        btn_record.setBackgroundResource(R.drawable.audio_default);
                        btn_record.setTag(R.drawable.audio_default);
                        break;

                    // 如果选中的是“拍照”单选按钮
                    default:
                        tv_hint.setText("点击上传图片");
                        // The photo branch sets no tag, because photo mode never reads it.
                        btn_record.setBackgroundResource(R.drawable.leave_click_photo);
                }
            }
        });

        // The listener is registered first, so a change of selection here runs its photo branch
        // and photo mode becomes the starting mode.
        tab_rb.check(R.id.rb_photo);
        // The picked photo is loaded into iv_photo, and the record button, hint and mode tabs are
        // swapped for the cancel/confirm row.
        mRxManager.on("imagepath", new Action1<String>() {
            @Override
            public void call(String result) {
                LogUtils.loge("图片地址=" + result);
                imagepath=result;
                Glide.with(getActivity()).load(imagepath).into(iv_photo);
                iv_photo.setVisibility(View.VISIBLE);
                tv_hint.setVisibility(View.GONE);
                btn_record.setVisibility(View.GONE);
                tab_rb.setVisibility(View.GONE);
                tab_btn.setVisibility(View.VISIBLE);
            }
        });
        checkPermission();
    }



    @OnClick({R.id.btn_record, R.id.btn_cancel, R.id.btn_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_record:
                // The same button picks a photo or steps the voice state, depending on the
                // selected tab.
                int btn_checked = tab_rb.getCheckedRadioButtonId();
                switch(btn_checked){
                    // 如果选中的是“录音”单选按钮
                    case R.id.rb_voice:
                        // 判断是暂停还是播放
                          int tag = (int) btn_record.getTag();
                          // Voice cycle by tag: audio_default starts recording (tag becomes
                          // audio_stop); audio_stop stops a running recorder, shows audio_play and
                          // pauses playback; audio_play shows audio_stop and plays. For example,
                          // record, stop, play, stop: the second stop only pauses, because
                          // playback set stopRecord to true.
                          if(tag==R.drawable.audio_default){
                              startRecord();
                              // Any video playing through the shared VideoViewManager is stopped
                              // once recording has begun.
                              VideoViewManager.instance().stopPlayback();
                          }else if(tag==R.drawable.audio_stop){
                              if(!stopRecord){
                                  mRecorder.stop();
                                  timeUtil.stop();
                                  // Nulled after release so onDestroy doesn't release it a second
                                  // time.
                                  mRecorder.release();
                                  mRecorder = null;
                              }
                              btn_record.setBackgroundResource(R.drawable.audio_play);
                              btn_record.setTag(R.drawable.audio_play);
                              playOrPauseVoice(PAUSE);
                              tab_rb.setVisibility(View.GONE);
                              tab_btn.setVisibility(View.VISIBLE);
                          }else if(tag==R.drawable.audio_play){
                              btn_record.setBackgroundResource(R.drawable.audio_stop);
                              btn_record.setTag(R.drawable.audio_stop);
                              // Each play builds a new player, so playback restarts from the
                              // beginning rather than resuming.
                              playOrPauseVoice(PLAY);
                              tab_rb.setVisibility(View.GONE);
                              tab_btn.setVisibility(View.VISIBLE);
                          }
                        break;

                    // 如果选中的是“拍照”单选按钮
                    case R.id.rb_photo:
                        getPicture();
                }
                break;
            case R.id.btn_cancel://取消
                int cb_check = tab_rb.getCheckedRadioButtonId();
                 switch(cb_check){
                     // 如果选中的是“录音”单选按钮
                     case R.id.rb_voice:
                      tv_hint.setText("点击留言");
                      btn_record.setBackgroundResource(R.drawable.audio_default);
                      btn_record.setTag(R.drawable.audio_default);
                      // In voice mode the cancel/confirm row appears only after a stop press,
                      // which follows startRecord, so file is set here.
                      file.delete();
                      // The playback stops and the mode tabs come back, as after an upload.
                      playOrPauseVoice(PAUSE);
                      tab_rb.setVisibility(View.VISIBLE);
                      tab_btn.setVisibility(View.GONE);
                      break;
                     case R.id.rb_photo:
                         // Photo mode drops the preview and restores the picking view; imagepath
                         // keeps its old value until the next pick.
                         tab_rb.setVisibility(View.VISIBLE);
                         tab_btn.setVisibility(View.GONE);
                         tv_hint.setVisibility(View.VISIBLE);
                         btn_record.setVisibility(View.VISIBLE);
                         iv_photo.setVisibility(View.GONE);
                 }
                break;
            case R.id.btn_confirm://确定
                int ch_check = tab_rb.getCheckedRadioButtonId();
                switch(ch_check){
                    // 如果选中的是“录音”单选按钮
                    case R.id.rb_voice:
                        // The number only selects which view reset runs after a successful upload;
                        // the form always sends type "1".
                        uploadFile(2,file.getAbsolutePath());
                        break;
                    case R.id.rb_photo:
                        uploadFile(1,imagepath);
                }
                break;

        }
    }

    /**
     * 权限判断
     */
    private void checkPermission() {
        // One request asks for both when storage is missing (a second request while the first
        // dialog is pending would be dropped); else audio alone, when it isn't already granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request codes 1001 and 1002 tell the two requests apart in the activity's permission
            // result.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1001);
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1002);
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // A new TimeUtil for each recording, given the hint view; it is stopped wherever the
        // recording ends (stop press, failed start, onDestroy).
        timeUtil=new TimeUtil();
        timeUtil.getDate(getActivity(),tv_hint);
        btn_record.setBackgroundResource(R.drawable.audio_stop);
        btn_record.setTag(R.drawable.audio_stop);
        // No switch to the photo mode while recording: the mode tabs come back on cancel or upload.
        tab_rb.setVisibility(View.GONE);
        // 新的录音尚未停止
        stopRecord = false;

        // MediaRecorder needs this order: source, format, encoder, output file, prepare, start,
        // and a call out of order throws IllegalStateException. A fixed file name in the storage
        // root means each recording overwrites the last, and playback rebuilds the same path.
        try {
            //创建录音文件
            file = new File(Environment.getExternalStorageDirectory(), "audio.mp3");
            //初始化录音
            mRecorder = new MediaRecorder();
            //默认音频源
            mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            //设置音频输出格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            //音频编码类型
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //输出文件的路径
            mRecorder.setOutputFile(file.getAbsolutePath());
            //开始录音
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Not recording (no storage or microphone): the recorder goes and the button is idle again.
            timeUtil.stop();
            mRecorder.release();
            mRecorder = null;
            tv_hint.setText("点击留言");
            btn_record.setBackgroundResource(R.drawable.audio_default);
            btn_record.setTag(R.drawable.audio_default);
            tab_rb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放或暂停
     *
     * @param action
     */
    private void playOrPauseVoice(int action) {
        if (action == PLAY) {
            // The player of an earlier playback is released before a new one is made.
            if (mp != null) {
                mp.release();
            }
            //新建播放器
            mp = new MediaPlayer();
            try {
                //设置播放文件路径
                mp.setDataSource(Environment.getExternalStorageDirectory()+"/audio.mp3");
                mp.prepare();
                mp.start();
                // Set only after playback has started, since playing is reachable only after a
                // stop press has released the recorder.
                stopRecord=true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (action == PAUSE) {
            if (mp != null) {
                // Pausing keeps the player; the next PLAY releases it and starts over.
                mp.pause();
            }
        }
    }

    /**
     * 文件上传
     */
    private void uploadFile(final int type,String filePath) {
        // When not logged in, the login screen opens and nothing is sent; confirm has to be
        // pressed again afterwards.
        boolean isLogin=SPUtils.getSharedBooleanData(getActivity(),"IS_LOGIN");
        if(!isLogin){
            LoginByPhoneActivity.startAction(getActivity());
            return;
        }
        // This local file shadows the field, so the success handler deletes exactly the file that
        // was sent.
        final File file = new File(filePath);
        LogUtils.loge("文件名"+file.getName());
        // The file is read as the request body when the call runs, so it must still exist then.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), fileBody);//传图片
        //手动添加需要传递的参数
        Map<String, String>  argsMap =NetUtils.getparams();
        //遍历map中所有参数到builder
        for (String key : argsMap.keySet()) {
            // Common parameters from NetUtils go in as plain form fields before the message's own
            // fields.
            builder.addFormDataPart(key, argsMap.get(key));
        }
        builder.addFormDataPart("id", video_id);
        LogUtils.loge("video_id=" + video_id);
        // The extension is the text after the first dot: "audio.mp3" splits into ["audio", "mp3"],
        // giving "mp3", while "a.b.jpg" would give "b".
        builder.addFormDataPart("fileType", file.getName().split("\\.")[1]);
        builder.addFormDataPart("userId",SPUtils.getSharedStringData(getActivity(), "USER_ID"));
        builder.addFormDataPart("type","1");
        RequestBody requestBody = builder.build();
        //创建Request
        Request.Builder objReq = new Request.Builder();
        objReq.url(Api.API_BASE_URL + "leaveMsg/FileUpload");
        objReq.post(requestBody);
        Request request = objReq.build();
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        //设置请求超时时间
        httpBuilder.connectTimeout(200, TimeUnit.SECONDS);
        // No read timeout is set, so OkHttp's default applies while waiting for the reply.
        httpBuilder.writeTimeout(300, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = httpBuilder.build();
        final Call call = okHttpClient.newCall(request);
        // Runs asynchronously; the callbacks arrive off the main thread, which is why UI changes
        // are posted to the main looper (the screen may have been left by then).
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call,IOException e) {
                //上传失败
                Log.e("onFailure", "上传失败 e=" + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Success is recognized only by the reply text containing "上传成功", not by the
                    // HTTP status; any other reply is logged and the view is left as it is.
                    final String text = response.body().string();
                    LogUtils.loge(text);
                    if(text.contains("上传成功")){
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUitl.showShort("上传成功");
                                // A photo upload returns to the picking view; a voice upload
                                // returns the button to idle, deletes the recording and restores
                                // every view.
                                if(type==1){
                                    tab_rb.setVisibility(View.VISIBLE);
                                    tab_btn.setVisibility(View.GONE);
                                    tv_hint.setVisibility(View.VISIBLE);
                                    btn_record.setVisibility(View.VISIBLE);
                                    iv_photo.setVisibility(View.GONE);
                                }else{
                                    tv_hint.setText("点击留言");
                                    btn_record.setBackgroundResource(R.drawable.audio_default);
                                    btn_record.setTag(R.drawable.audio_default);
                                    file.delete();
                                    tab_rb.setVisibility(View.VISIBLE);
                                    tab_btn.setVisibility(View.GONE);
                                    tv_hint.setVisibility(View.VISIBLE);
                                    btn_record.setVisibility(View.VISIBLE);
                                    iv_photo.setVisibility(View.GONE);
                                }
                            }
                        });

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 获取图片
     */
    private void getPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from the activity, so the result goes to the activity under request code 1, not
        // to this fragment; the path comes back through the "imagepath" event.
        getActivity().startActivityForResult(intent, INTENT_ACTION_PICTURE);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 2 tells this result apart from the picker's in the host activity.
        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        getActivity().startActivityForResult(i, INTENT_ACTION_CAREMA);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released, and a recording still running is released, which
        // frees the microphone.
        if (mp != null) {
            mp.stop();
            mp.release();
        }
        // timeUtil is set whenever mRecorder is, since startRecord creates it first.
        if (mRecorder != null) {
            timeUtil.stop();
            mRecorder.release();
        }
    }
}
