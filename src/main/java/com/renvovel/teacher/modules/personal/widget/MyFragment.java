/*
 * Shows the signed-in teacher's profile page and sends its rows to other screens. initData loads
 * the login record from AppContext. initView fills the name, account, avatar, class count and
 * bound phone from that record. initEvent attaches click handlers that open the settings,
 * feedback, about, phone binding, class and points screens or the subject picker. Subscriber
 * methods refresh the phone, class count and avatar when their events arrive, and onResume reloads
 * two counters from shared preferences. Tapping the avatar area runs a chain: a permission check,
 * then a choice dialog, then either the image selector or the camera.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.common.views.ChangeUserHeadPhotoDialog;
import com.renvovel.teacher.common.views.CircleImageView1;
import com.renvovel.teacher.common.views.SelectWindow;
import com.renvovel.teacher.event.BindPhoneEvent;
import com.renvovel.teacher.event.UpdateGradeEvent;
import com.renvovel.teacher.event.UpdateHeadEvent;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.ImageLoaderUtils;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.UIHelper;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class MyFragment extends BaseFragment {

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_setting)
    RelativeLayout rl_setting;
    @Bind(R.id.rl_feedback)
    RelativeLayout rl_feedback;
    @Bind(R.id.rl_teach_subject)
    RelativeLayout rl_teach_subject;
    @Bind(R.id.rl_my_class)
    RelativeLayout rl_my_class;
    @Bind(R.id.rl_about)
    RelativeLayout rl_about;
    @Bind(R.id.rl_bind_phone)
    RelativeLayout rl_bind_phone;
    @Bind(R.id.photo)
    CircleImageView1 photo;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.tv_my_class)
    TextView tv_my_class;
    @Bind(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    @Bind(R.id.tv_class_num)
    TextView tv_class_num;
    @Bind(R.id.tv_student_num)
    TextView tv_student_num;
    /**
     * Filled by initData, then read by initView and updated by the head-image subscriber.
     * setClaseNum does not use it and reads the stored record again each time.
     */
    private LoginInfo mLoginInfo;
    /**
     * Entries shown in the subject wheel, with index 0 preselected by showSelectSubject.
     */
    private String[] SUBJECT = {"音乐", "美术"};
    /**
     * Replaced by a new popup on every subject tap. The OK, cancel and dismiss callbacks read this
     * field when they fire, so they act on the latest window.
     */
    private SelectWindow mWindow;
    @Bind(R.id.rl_store)
    RelativeLayout rl_store;
    @Bind(R.id.ll_photo)
    LinearLayout ll_photo;




    // ImageSelect
    /**
     * 当前action type
     */
    public final int ACTION_TYPE_ALBUM = 0;
    /**
     * Used as a switch label in goToSelectPicture. handleSelectPicture maps dialog button 1 to
     * this value and button 2 to the album value.
     */
    public final int ACTION_TYPE_PHOTO = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initEvent() {
        // Each row opens its screen through toActivity. The settings, phone binding, class and
        // points rows first record a usage count under their type constant.
        rl_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_set);
                toActivity(SettingActivity.class);
            }
        });
        rl_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(FeedBackActivity.class);
            }
        });
        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(AboutActivity.class);
            }
        });
        rl_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_bind);
                toActivity(BindPhoneActivity.class);
            }
        });
        rl_teach_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectSubject();
            }
        });
        rl_my_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_class);
                toActivity(MyClassActivity.class);
            }
        });
        rl_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_point);
                toActivity(PointsMallActivity.class);
            }
        });
        ll_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens at once only when read-storage and camera are both granted. If
                // either is missing, readLocationImage asks for both, and the dialog opens only
                // after approval.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    readLocationImage();
                } else {
                    handleSelectPicture();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Must run before initView, which calls methods on mLoginInfo with no null check.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }

    @Override
    public void initView() {
        tv_name.setText(mLoginInfo.getTeacher_name());
        tv_account.setText("账号：" + mLoginInfo.getAccount());
        ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(),mLoginInfo.getSex(), photo);
        setClaseNum();
        // An empty phone shows the not-bound label instead of a blank field.
        if(StringUtils.isEmpty(mLoginInfo.getPhone())){
            tv_bind_phone.setText("未绑定");
        }else{
            tv_bind_phone.setText(mLoginInfo.getPhone());
        }
    }

    /**
     * Counts every RoomBean across all lists in the rooms map, whatever their keys. For example,
     * one key holding 2 rooms and another holding 3 gives the label 5个班级.
     */
    private void setClaseNum() {
        int classNum = 0;
        Map<String, ArrayList<RoomBean>> roomMaps = AppContext.getInstance().getLoginInfoFromDb().getRooms();
        // A null or empty map leaves the count at 0, so the label still gets a number.
        if (roomMaps != null && roomMaps.size() > 0) {
            for (String s : roomMaps.keySet()) {
                for (RoomBean bean : roomMaps.get(s)) {
                    classNum++;
                }
            }
        }
        tv_my_class.setText(classNum + "个班级");
    }

    private void showSelectSubject() {
        // A fresh window is built on every call, so no wheel state survives from the previous tap.
        mWindow = new SelectWindow(getBaseActivity());
        // Adds one wheel keyed by the empty string, starting on the first subject. The OK handler
        // reads the chosen index back under that same key.
        mWindow.addWheelView("", SUBJECT, 0);
        mWindow.setType("选择学科");
        mWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        mWindow.setOnClickOk(new SelectWindow.OnClickOk() {
            @Override
            public void dismiss() {
                mWindow.dismiss();
                mWindow.getValues().get("").intValue();
            }
        });
        mWindow.setOnClickCancel(new SelectWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                mWindow.dismiss();
            }
        });
        // However the popup closes, by OK, by cancel or otherwise, this resets the host window to
        // full opacity.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only this fragment. The changed
        // attributes must be written back with setAttributes to take effect.
        WindowManager.LayoutParams lp = getBaseActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getBaseActivity().getWindow().setAttributes(lp);
    }

    /**
     * Called through the event bus when a phone is bound. It shows the number carried by the event
     * in place of the current label.
     */
    @Subscribe
    public void subscribeBindPhoneEvent(BindPhoneEvent event) {
        tv_bind_phone.setText(event.phone);
    }

    @Subscribe
    public void subscribeUpdateGradeEvent(UpdateGradeEvent event) {
        // Recounts the classes by reading the login record from AppContext again.
        setClaseNum();
    }

    @Subscribe
    public void subscribeUpdateHeadEvent(UpdateHeadEvent event) {
        // An empty head image in the event is ignored. Otherwise the in-memory record, the
        // displayed avatar and the stored record are all updated with the new image.
        if(!StringUtils.isEmpty(event.head_img)){
            mLoginInfo.setHead_img(event.head_img);
            ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(),mLoginInfo.getSex(), photo);
            AppContext.getInstance().updateLoginInfo(event.head_img);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both counters default to "0" when nothing is stored. The casts expect the values to have
        // been saved as strings.
        String class_num=(String) SharedPreferencesUtils.getParam(getContext(),"class_num","0");
        String student_num=(String) SharedPreferencesUtils.getParam(getContext(),"student_num","0");
        tv_class_num.setText(class_num);
        tv_student_num.setText(student_num);
    }

    private void readLocationImage() {

        // Asks for both permissions together, even if only one is missing. The library only
        // prompts for those not yet held.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionsResultAction() {

                    @Override
                    public void onGranted() {
                        // Skips the dialog while the activity's isPaused flag is set, for example
                        // when the grant arrives with the screen in the background.
                        if (!mActivity.isPaused) {
                            handleSelectPicture();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        // The toast is also held back while the activity is paused, so a denial in
                        // that state passes with no message.
                        if (!mActivity.isPaused) {
                            showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
                        }
                    }
                });
    }

    private void handleSelectPicture() {
        // The dialog passes the tapped choice as which. Button 1 means camera and button 2 means
        // album.
        ChangeUserHeadPhotoDialog.Builder builder = new ChangeUserHeadPhotoDialog.Builder(getActivity(),"media");
        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any other which value only closes the dialog, since no case matches.
                switch (which) {
                    case 1:
                        goToSelectPicture(ACTION_TYPE_PHOTO);
                        break;
                    case 2:
                        goToSelectPicture(ACTION_TYPE_ALBUM);
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 去选择图片
     */
    private void goToSelectPicture(int position) {
        switch (position) {
            case ACTION_TYPE_ALBUM: // 选择本地照片
                // Opens the library's image selector from the activity, so the chosen image is
                // delivered to the activity rather than to this fragment.
                ImageSelectorActivity.start(getActivity(), 1, 1, false, true, true);
                break;
            case ACTION_TYPE_PHOTO: // 拍照
                String savePath = "";
                String storageState = Environment.getExternalStorageState();
                // The folder is only created when external storage is mounted. In any other state
                // savePath stays empty.
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xzmusicroom/Head/";
                    File savedir = new File(savePath);
                    if (!savedir.exists()) {
                        savedir.mkdirs();
                    }
                }
                // An empty path means storage was not mounted, so the camera is not launched.
                if (StringUtils.isEmpty(savePath)) {
                    UIHelper.showToast(getActivity(), "无法保存照片，请检查SD卡是否挂载");
                    return;
                }
                // The 14-digit stamp has one-second resolution, so two photos taken in the same
                // second get the same file name.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String fileName = "teacher_" + timeStamp + ".jpg";// 照片命名
                File out = new File(savePath, fileName);
                //根据版本号不同使用不同的Uri注入方式
                Uri uri;
                // Below Android N a plain file Uri is passed to the camera. From N on, a
                // FileProvider content Uri is used instead, and its authority string must match
                // the provider declared for the app.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(out);
                } else {
                    uri = FileProvider.getUriForFile(getActivity(), "com.renvovel.teacher.fileprovider", out);
                }
                //保存拍照图片的本地路径
                ((MainActivity) getActivity()).setTheLarge(savePath + fileName);
                // The path is handed to MainActivity before launching, because the camera writes
                // the picture to the EXTRA_OUTPUT Uri rather than returning it. The cast requires
                // the host activity to be MainActivity.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Started from the activity with request code 1, so the result reaches the
                // activity's onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(intent, 1);
                break;
        }
    }
}
