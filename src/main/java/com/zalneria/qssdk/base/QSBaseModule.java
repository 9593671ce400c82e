/*
 * Gives SDK modules a common base for the platform, activity-lifecycle and application-lifecycle
 * callbacks. Each default only logs the callback name prefixed by getModuleName(), so a subclass
 * overrides just what it needs. The one callback with real work is doReportRoleInfo: it turns a
 * role report into an advert event passed to QsAdEventUtils, then posts the same role data to the
 * server through QsHttpManager. Subclasses must supply a name, a version and callFun, which
 * receives a numeric function code with a parameter map.
 */
package com.zalneria.qssdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.zalneria.android.framework.common.util.LogUtils;
import com.zalneria.qssdk.constants.QSFunType;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqRoleConductLog;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.platform.bean.QsReportUserGameData;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;
import com.zalneria.qssdk.platform.bean.QsSdkRoleDataType;
import com.zalneria.qssdk.platform.imp.PlatformTmp;
import com.zalneria.qssdk.utils.QsAdEventUtils;
import com.zalneria.qssdk.wrapper.IActivityLifeCycle;
import com.zalneria.qssdk.wrapper.IApplicationLifeCycle;

import java.util.HashMap;
import java.util.Map;

public abstract class QSBaseModule implements PlatformTmp, IActivityLifeCycle, IApplicationLifeCycle {

    /**
     * Used as the prefix of every log line here; it is joined with no separator, so a module named
     * X logs "Xinit".
     */
    public abstract String getModuleName();
    public abstract String getVersion();
    /**
     * Dispatch point for module-specific functions; the meaning of funcType and the keys of params
     * are left to each subclass.
     */
    public abstract void callFun(int funcType, Map<String, Object> params);

    @Override
    public void attachBaseContext(Application base) {
        LogUtils.d(getModuleName()+"attachBaseContext");
    }

    @Override
    public void appOnCreate(Context context) {
        LogUtils.d(getModuleName()+"appOnCreate");
    }

    @Override
    public void onTerminate() {
        LogUtils.d(getModuleName()+"onTerminate");
    }

    @Override
    public void appOnConfigurationChanged(Configuration newConfig) {
        LogUtils.d(getModuleName()+"appOnConfigurationChanged");

    }

    @Override
    public void init(Activity activity) {
        LogUtils.d(getModuleName()+"init");
    }

    @Override
    public void login() {
        LogUtils.d(getModuleName()+"login");
    }

    @Override
    public void logout(int stat) {
        LogUtils.d(getModuleName()+"logout:"+stat);
    }

    @Override
    public void pay(QsSdkOrderInfo orderInfo) {
        LogUtils.d(getModuleName()+"pay");
    }

    @Override
    public void doReportRoleInfo(QsReportUserGameData gameRoleInfo) {
        LogUtils.d(getModuleName()+"doReportRoleInfo");

        // gameRoleInfo must be non-null, since its getters run at once. The advert event always
        // carries userId, roleId and level, but event_id is added only for the three role types
        // below, so any other type reaches adEvent without one.
        Map<String,Object> eventMap = new HashMap<>();
        eventMap.put("userId",gameRoleInfo.getUser_id());
        eventMap.put("roleId",gameRoleInfo.getRole_id());
        eventMap.put("level",gameRoleInfo.getRole_level());
        // type is read as a field here but through getType() below; a report whose type equals
        // RoleLevelUp's code, for example, gets event_id ad_levelup.
        if(gameRoleInfo.type==QsSdkRoleDataType.RoleLogin.getType()){
            //登陆
            eventMap.put("event_id", QSFunType.Advert.EVENT_LOGIN);
        }else if(gameRoleInfo.type==QsSdkRoleDataType.RoleCreate.getType()){
            //创角
            eventMap.put("event_id", QSFunType.Advert.EVENT_CREATE_ROLE);
        }else if(gameRoleInfo.type==QsSdkRoleDataType.RoleLevelUp.getType()){
            //升级
            eventMap.put("event_id", QSFunType.Advert.EVENT_LEVEL_UP);
        }
        QsAdEventUtils.adEvent(eventMap);

        // The same role data also goes to the server as a request object, copied field by field
        // from the report, including the raw type code.
        ReqRoleConductLog reqRoleConductLog=new ReqRoleConductLog();
        reqRoleConductLog.role_id=gameRoleInfo.getRole_id();
        reqRoleConductLog.role_level=gameRoleInfo.getRole_level();
        reqRoleConductLog.role_name=gameRoleInfo.getRole_name();
        reqRoleConductLog.type=gameRoleInfo.getType();
        reqRoleConductLog.server_id=gameRoleInfo.getServer_id();
        reqRoleConductLog.server_name=gameRoleInfo.getServer_name();
        reqRoleConductLog.user_id=gameRoleInfo.getUser_id();

        // The callbacks are empty, so the post's outcome is ignored here; on failure the
        // listener's base class still logs and shows its network-error toast.
        QsHttpManager.getInstance().sendPost(reqRoleConductLog, new HttpBackListener<RespDTO>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(RespDTO error) {

            }

            @Override
            public void onResult(RespDTO result) {

            }
        });
    }

    @Override
    public void openUserCenter() {
        LogUtils.d(getModuleName()+"openUserCenter");
    }

    @Override
    public void onExitGame() {
        LogUtils.d(getModuleName()+"onExitGame");
    }

    @Override
    public void onStart() {
        LogUtils.d(getModuleName()+"onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.d(getModuleName()+"onCreate");
    }

    @Override
    public void onResume() {
        LogUtils.d(getModuleName()+"onResume");
    }

    @Override
    public void onPause() {
        LogUtils.d(getModuleName()+"onPause");
    }

    @Override
    public void onStop() {
        LogUtils.d(getModuleName()+"onStop");
    }

    @Override
    public void onRestart() {
        LogUtils.d(getModuleName()+"onRestart");
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.d(getModuleName()+"onNewIntent");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(getModuleName()+"onActivityResult");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        LogUtils.d(getModuleName()+"onRequestPermissionsResult");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        LogUtils.d(getModuleName()+"onSaveInstanceState");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtils.d(getModuleName()+"onConfigurationChanged");

    }

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        LogUtils.d(getModuleName()+"dispatchTouchEvent");

    }

    @Override
    public void onDestroy() {
        LogUtils.d(getModuleName()+"onDestroy");
    }
    /**
     * Default returns 0 and shows nothing; a module with an agreement or age notice overrides it.
     */
    @Override
    public int showAgreementAndAgeTip() {
        return 0;
    }

}
