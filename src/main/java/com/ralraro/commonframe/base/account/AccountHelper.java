/*
 * Keeps one process-wide holder of the signed-in User, backed by SharedPreferencesHelper and
 * created by init with the Application. getUser loads the user lazily and caches it in the holder;
 * updateUserCache and login replace it and persist it. Login state is read from the cached user's
 * id. logout clears the cache, then polls the stored copy every 200 ms until it is gone before
 * running the caller's callback.
 */
package com.ralraro.commonframe.base.account;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.SystemClock;
import android.view.View;

import com.ralraro.commonframe.base.utils.SharedPreferencesHelper;

/**
 * 处理用户信息的保存和缓存，并提供获取功能
 */
public final class AccountHelper {
    private static final String TAG = "AccountHelper";
    // 实例
    @SuppressLint("StaticFieldLeak")
    private static AccountHelper instances;
    private User user;

    // 保存的时候必须使用applicationContext
    private Application application;

    private AccountHelper(Application application) {
        this.application = application;
    }

    /**
     * 初始化方法，必须在application中初始化
     * @param application Application
     */
    public static void init(Application application) {
        // The first call only creates the holder; any later call keeps the first Application and
        // reloads the user from storage.
        if (instances == null) {
            instances = new AccountHelper(application);
        } else {
            instances.user = SharedPreferencesHelper.loadFormSource(instances.application, User.class);
        }
    }

    /**
     * 是否登录的判断
     * @return true已登录
     */
    public static boolean isLogin(){
        // An id of zero or below counts as logged out.
        return getUserId() > 0;
    }

    /**
     * 获取用户Id
     * @return 用户Id
     */
    public static long getUserId() {

        return getUser().getId();
    }

    /**
     * 获取User信息
     * @return User data
     */
    public static synchronized User getUser() {
        // Before init a throwaway User is returned and nothing is cached.
        if (instances == null)
            return new User();
        if (instances.user == null) {
            instances.user = SharedPreferencesHelper.loadFormSource(instances.application, User.class);
        }
        // Falling back to an empty User means this method returns a non-null User from here on.
        if (instances.user == null)
            instances.user = new User();
        return instances.user;
    }

    /**
     * 更新用户信息到缓存文件中
     */
    public static boolean updateUserCache(User user) {
        if (user == null)
            return false;
        // The memory copy is replaced before saving, so it holds the new user even if the save
        // reports failure.
        instances.user = user;
        return SharedPreferencesHelper.save(instances.application, user);

    }

    /**
     * 清除用户数据
     */
    public static void clearUserCache() {
    	// Clearing the memory copy first makes the next getUser reload from storage.
    	instances.user = null;
        SharedPreferencesHelper.remove(instances.application, User.class);
    }

    /**
     * 登录状态的改变
     * @param user 用户信息的model
     * @return 是否保存成功
     */
    public static boolean login(User user) {
        // 存储用户信息，失败时间隔100ms重试
        boolean isSuccess;
        // The counter is checked after each failed save, from 10 down to 0. That allows up to 11
        // saves with 100 ms sleeps between them, about one second of blocking on the calling
        // thread. The last result is returned.
        int rty = 10;
        while (true) {
            isSuccess = updateUserCache(user);
            if (isSuccess)
                return true;
            if (rty-- <= 0)
                break;
            SystemClock.sleep(100);
        }
        return isSuccess;
    }

    // 退出操作
    public static void logout(final View view , final Runnable runnable) {
        // 清空缓存
        clearUserCache();

        // 检查是否退出完成
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes any still-queued copy of this runnable, so only the repost below can
                // schedule it again.
                view.removeCallbacks(this);
                // 如果这个时候，数据已经清空了，则发送Runnable
                User user = SharedPreferencesHelper.load(instances.application, User.class);
                // A missing stored user or an id of zero or below means the data is cleared;
                // otherwise the check repeats in 200 ms.
                if (user == null || user.getId() <= 0) {
                    clearAndPostBroadcast();
                    // 发送Runnable
                    runnable.run();
                } else {
                    view.postDelayed(this, 200);

                }
            }
        }, 200);
    }

    private static void clearAndPostBroadcast() {
    }
}
