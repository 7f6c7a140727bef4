/*
 * Application subclass that stores itself as a static singleton when created and creates the
 * record, music and video directories. It keeps the logged-in user's LoginInfo in a static field,
 * backed by a SnappyDB store named loginInfo under the key loginInfo. Reads fill the field from
 * the store when it is null. Each update method loads the object if needed, changes one part and
 * writes the whole object back. logout deletes the stored entry and clears the field, and several
 * methods also set the isLogOut flag.
 */
package com.renvovel.teacher;

import android.os.Build;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.zdj.utils.MyLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class AppContext extends BaseApplication {

    public boolean isFirst = false;
    private static AppContext instance;//app实例
    /**
     * Shared in-memory copy of the stored login. It is volatile so writes are visible across
     * threads, and null means it has not been loaded yet or the user has logged out.
     */
    private static volatile LoginInfo loginInfo;//登陆用户信息

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initDirs so getInstance works once onCreate has run; before that, getInstance
        // returns null.
        instance = this;
        initDirs();
    }


    /**
     * 当应用终止的时候
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        MyLogUtil.e("AppContext", "onTerminate: \nAppContext销毁");
    }

    /**
     * 文件存储根目录
     */
    private void initDirs() {
        // mkdirs also creates any missing parent directories, and its boolean result is not
        // checked here.
        File f = new File(G.APP_RECORD);
        if (!f.exists()) {
            f.mkdirs();
        }

        File fileMusic = new File(G.APP_MUSIC);
        if (!fileMusic.exists()) {
            fileMusic.mkdirs();
        }

        File fileVideo = new File(G.APP_VIDEO);
        if (!fileVideo.exists()) {
            fileVideo.mkdirs();
        }
    }

    /**
     * 获取实例
     */
    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only requests a collection; the runtime is free to ignore it.
        System.gc();
    }

    /**
     * 判断当前版本是否兼容目标版本的方法
     */
    public static boolean isMethodsCompat(int VersionCode) {
        // For example, on API 23 a VersionCode of 21 returns true and a VersionCode of 24 returns
        // false.
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

    /**
     * 获取登陆信息，先从内存中找，没有再去数据库内查找
     */
    public LoginInfo getLoginInfoFromDb() {
        // Only a call with nothing cached, such as the first call or one after logout, reaches the
        // store; if the read throws, the exception is printed and null is returned.
        if (loginInfo == null) {
            try {
                DB snappydb = DBFactory.open(this, "loginInfo");
                try {
                    loginInfo = snappydb.getObject("loginInfo", LoginInfo.class);
                } finally {
                    snappydb.close();
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        return loginInfo;
    }

    /**
     * 登陆成功，保存登陆数据到数据库
     */
    public void loginSuccess(LoginResponse user) {
        isLogOut = false;
        try {
            DB snappydb = DBFactory.open(this, "loginInfo");
            // Builds a fresh object from the response instead of changing the old one, copying
            // each field; getAvatar is copied into head_img.
            loginInfo = new LoginInfo();
            loginInfo.setId(user.getData().getAdmin_uid());
            loginInfo.setAccount(user.getData().getAccount());
            loginInfo.setTeacher_name(user.getData().getTeacher_name());
            loginInfo.setPhone(user.getData().getPhone());
            loginInfo.setRoom_num(user.getData().getRoom_num());
            loginInfo.setRooms(user.getData().getRooms());
            loginInfo.setIs_admin(user.getData().getIs_admin());
            loginInfo.setUid(user.getData().getUid());
            loginInfo.setType(user.getData().getType());
            loginInfo.setHead_img(user.getData().getAvatar());
            loginInfo.setIs_bind_phone(user.getData().getIs_bind_phone());
            loginInfo.setIs_first(user.getData().getIs_first());
            loginInfo.setFirst_jifen(user.getData().getFirst_jifen());
            loginInfo.setJifen_max(user.getData().getJifen_max());
            loginInfo.setBasic_rate(user.getData().getBasic_rate());
            loginInfo.setPhone_vaficy_jifen(user.getData().getPhone_vaficy_jifen());
            loginInfo.setTask(user.getData().getTask());
            loginInfo.setSchool_id(user.getData().getSchool_id());
            loginInfo.setPopup_url(user.getData().getPopup_url());
            loginInfo.setPopup_content(user.getData().getPopup_content());
            // Writes the whole object under the same key, replacing any earlier login.
            snappydb.put("loginInfo", loginInfo);
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户头像
     */
    public void updateLoginInfo(String avatar) {
        try {
            DB snappydb = DBFactory.open(this, "loginInfo");
            // Loads from the store only when no cached copy exists; the change then goes to both
            // the cached object and the stored one.
            if (loginInfo == null) {
                loginInfo = snappydb.getObject("loginInfo", LoginInfo.class);
            }
            loginInfo.setHead_img(avatar);
            snappydb.put("loginInfo", loginInfo);
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变第一次登录的状态
     */
    public void updateLoginIsFirst() {
        try {
            DB snappydb = DBFactory.open(this, "loginInfo");
            if (loginInfo == null) {
                loginInfo = snappydb.getObject("loginInfo", LoginInfo.class);
            }
            loginInfo.setIs_first(2);
            snappydb.put("loginInfo", loginInfo);
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户绑定信息
     */
    public void updateLoginBindState(String phone) {
        try {
            DB snappydb = DBFactory.open(this, "loginInfo");
            if (loginInfo == null) {
                loginInfo = snappydb.getObject("loginInfo", LoginInfo.class);
            }
            loginInfo.setPhone(phone);
            // The phone number and is_bind_phone = 1 are saved together in a single write.
            loginInfo.setIs_bind_phone(1);
            snappydb.put("loginInfo", loginInfo);
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取最新年级班级信息，更新rooms
     */
    public void getLastGradeSuccess(Map<String, ArrayList<RoomBean>> rooms) {
        // Clears isLogOut as loginSuccess does, then replaces only the rooms map and keeps the
        // other fields.
        isLogOut = false;
        try {
            DB snappydb = DBFactory.open(this, "loginInfo");
            if (loginInfo == null) {
                loginInfo = snappydb.getObject("loginInfo", LoginInfo.class);
            }
            loginInfo.setRooms(rooms);
            snappydb.put("loginInfo", loginInfo);
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出
     */
    public void logout() {
        // The flag is set before the store is touched, so it is true even if the delete throws.
        isLogOut = true;
        // The store is opened only when a copy is cached, while the field is cleared on every
        // call.
        if (loginInfo != null) {
            try {
                DB snappydb = DBFactory.open(this, "loginInfo");
                try {
                    snappydb.del("loginInfo");
                } finally {
                    snappydb.close();
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        loginInfo = null;
    }

    /**
     * 获取userId
     */
    public static int getLoginUserId() {
        if (loginInfo == null) {
            // The result is not used here because getLoginInfoFromDb fills the same static field
            // that the next line reads.
            AppContext.getInstance().getLoginInfoFromDb();
        }
        return loginInfo.getUid();
    }

    /**
     * 检查老师班级,是否都删除完
     */
    public boolean isTeacherHaveRoom() {
        boolean hasRoom = false;
        if (loginInfo == null) {
            try {
                DB snappydb = DBFactory.open(this, "loginInfo");
                try {
                    loginInfo = snappydb.getObject("loginInfo", LoginInfo.class);
                } finally {
                    snappydb.close();
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        // This second check covers a failed or empty load; for example, a stored login with an
        // empty rooms map gives false, and one with any key gives true.
        if (loginInfo == null) {
            hasRoom = false;
        } else {
            Map<String, ArrayList<RoomBean>> mRooms = loginInfo.getRooms();
            if (mRooms == null || mRooms.size() <= 0) {
                hasRoom = false;
            } else {
                hasRoom = true;
            }
        }
        return hasRoom;
    }
}
