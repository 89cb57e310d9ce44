/*
 * Keeps the session string and the user profile in memory and persists both through
 * PreferenceUtils, the profile as Gson JSON. The getters fill an empty field lazily from
 * preferences, and the setters write through. Profile changes post a UserProfileUpdateEvent on the
 * default EventBus. isLogin reads only the fields, so init must run first, or a stored login still
 * reports false.
 */
package com.garroren.sdk.profile;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garroren.sdk.event.UserProfileUpdateEvent;
import com.garroren.sdk.utils.JsonUtil;
import com.garroren.sdk.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class UserProfileMgr {

    private static UserProfileMgr mInstance;
    private String mSession;
    private UserProfileModel mProfileModel;

    private UserProfileMgr() {

    }

    public static UserProfileMgr getInstance() {
        if (mInstance == null) {
            mInstance = new UserProfileMgr();
        }
        return mInstance;
    }

    public void init() {
        getSession();
        getUserProfileModel();
    }

    public boolean isLogin() {
        if (TextUtils.isEmpty(mSession)) {
            return false;
        }
        if (mProfileModel == null) {
            return false;
        }
        return true;
    }

    /**
     * While the field is empty, every call reads the preference again, until one call returns a
     * non-empty string.
     */
    public String getSession() {
        if (TextUtils.isEmpty(mSession)) {
            mSession = PreferenceUtils.getString("session");
        }
        return mSession;
    }

    public void setSession(String mSession) {
        this.mSession = mSession;
        PreferenceUtils.setString("session", mSession);
    }

    public UserProfileModel getUserProfileModel() {
        if (mProfileModel == null) {
            mProfileModel = JsonUtil.fromJson(PreferenceUtils.getString("user_profil"),
                    new TypeToken<UserProfileModel>() {
                    }.getType());
        }
        return mProfileModel;
    }

    public void setUserProfileModel(UserProfileModel mProfileModel) {
        this.mProfileModel = mProfileModel;
        PreferenceUtils.setString("user_profil", JsonUtil.toJson(mProfileModel));
        notifyProfileUpdate();
    }

    /**
     * Resets only the in-memory fields; the stored preference entries stay, so a later getSession
     * or getUserProfileModel call reads them back.
     */
    public void clear() {
        mSession = null;
        mProfileModel = null;
        notifyProfileUpdate();
    }

    private void notifyProfileUpdate() {
        EventBus.getDefault().post(new UserProfileUpdateEvent());
    }
}
