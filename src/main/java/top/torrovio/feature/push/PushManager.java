/*
 * Turns the JSON extras of an opened push notification into a screen to show, and registers, logs
 * in and logs out the current user with JMessage. jump parses the extras into a string map and
 * branches first on sysMsgType and then, for type 2, on businessType. Each branch launches a fixed
 * activity in the top.torrovio.smarthome.manager package with a fragment name and record id; empty
 * data, unknown types and any exception in that path fall back to the main page. register builds
 * an alias from the user store and, once its callback runs, calls login. PreferenceCache keeps the
 * names and passwords each step records.
 */
package top.torrovio.feature.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.concurrent.PreferenceCache;
import app.util.Logger;
import app.session.DataProviders;
import app.common.util.AppUtils;

public class PushManager {

    public static PushManager manager;

    /**
     * Returns the single instance held by Holder, which is created once, when Holder is first
     * loaded.
     */
    public static PushManager getInstance() {
        return Holder.manager;
    }

    public static class Holder {
        public static final PushManager manager = new PushManager();
    }

    /**
     * Opens the screen for a notification's extras, expected as a flat JSON object of string
     * values. For example, {"sysMsgType":"2","businessType":"15","businessId":"7"} opens the
     * repair detail with id 7. Every launch sets NEW_TASK because context need not be an Activity
     * (the receiver passes its own). CLEAR_TOP means that if the target is already in the task,
     * the activities above it are finished.
     */
    public void jump(Context context, String data) {
        if (TextUtils.isEmpty(data)) {
            // 跳转主页
            AppUtils.openMainActivity();
        } else {

            try {
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();

                // Gson returns null for the JSON text null, and map.get then throws; that and
                // malformed JSON both reach the catch below, which opens the main page.
                Map<String, String> map = new Gson().fromJson(data, type);
                String sysMsgType = map.get("sysMsgType");

                if (!TextUtils.isEmpty(sysMsgType)) {
                    // A non-numeric value such as "abc" throws NumberFormatException, which is
                    // caught below, so the main page opens.
                    int sysMsgTypeInt = Integer.parseInt(sysMsgType);
                    if (sysMsgTypeInt == 1) {
                        String.valueOf(AppUtils.isMainProcess(context));
                        Logger.logEnd();

                        // Type 1 opens the message MainActivity and passes the type itself as
                        // page, so the bundle carries page=1.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("page", sysMsgTypeInt);
                        intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.message.MainActivity"));
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else if (sysMsgTypeInt == 2) {

                        String businessType = map.get("businessType");
                        String businessId = map.get("businessId");

                        // With type 2 but no businessType, no branch matches and nothing is
                        // launched; control goes straight to the logging loop.
                        if (!TextUtils.isEmpty(businessType)) {
                            int businessTypeInt = Integer.parseInt(businessType);

                            // Only businessType 15 uses this default, so a missing businessId
                            // gives id -1 instead of failing.
                            int businessIdInt = TextUtils.isEmpty(businessId) ? -1 : Integer.parseInt(businessId);

                            if (businessTypeInt == 15) {
                                // 跳转到报修
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("fragment", "ServiceDetailPage");
                                bundle.putInt("id", businessIdInt);
                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.repairservice.RepairServiceActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (businessTypeInt == 16) {
                                // 跳转到投诉
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();

                                bundle.putString("fragment", "ComplaintDetailPage");
                                // Unlike type 15, this parses businessId directly, so a missing or
                                // empty id throws NumberFormatException and the catch opens the
                                // main page. Types 17, 18, 20, 21, 22, 34 and 39 behave the same
                                // way.
                                bundle.putInt("id", Integer.parseInt(businessId));

                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.complaintservice.ComplaintServiceActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (businessTypeInt == 17) {
                                // 跳转到物业点检
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();

                                // Types 17, 18 and 34 all open InspectionFragment; only the target
                                // activity differs.
                                bundle.putString("fragment", "InspectionFragment");
                                bundle.putInt("id", Integer.parseInt(businessId));

                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.brirorex.BriroRexActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (businessTypeInt == 18) {
                                // 跳转到集团点检
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();

                                bundle.putString("fragment", "InspectionFragment");
                                bundle.putInt("id", Integer.parseInt(businessId));

                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.groupinspection.GroupInspectionActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (businessTypeInt == 20) {
                                // 设备管理 维修详情

                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("fragment", "DeviceRepairDetailsFragment");
                                bundle.putInt("id", Integer.parseInt(businessId));
                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.equipment.EquipmentActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);

                            } else if (businessTypeInt == 21) {

                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();

                                bundle.putString("fragment", "KeepingDetailPage");
                                bundle.putInt("id", Integer.parseInt(businessId));

                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.housekeeping.HouseKeepingActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (businessTypeInt == 22) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();

                                bundle.putString("fragment", "TroubleShootDetailsFragment");
                                bundle.putInt("id", Integer.parseInt(businessId));

                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.feature.community.CommunityMainActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (businessTypeInt == 34) {
                                // 抽检点检
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();

                                bundle.putString("fragment", "InspectionFragment");
                                bundle.putInt("id", Integer.parseInt(businessId));

                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.dalrodor.GroupInspectionActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (businessTypeInt == 37 || businessTypeInt == 38) {
                                // 打开网页
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // Both 37 and 38 pass the url entry unchanged and never parse
                                // businessId; a missing url key puts null in the bundle.
                                bundle.putString("url", map.get("url"));
                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.feature.webcontainer.WebContainerActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (39 == businessTypeInt) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", Integer.parseInt(businessId));
                                bundle.putString("fragment", "ProblemDetailFragment");
                                intent.setComponent(new ComponentName("top.torrovio.smarthome.manager", "top.torrovio.dravelor.DraveLorActivity"));
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else {
                                // 主页
                                AppUtils.openMainActivity();
                            }
                        }
                    } else {
                        // 跳转主页
                        AppUtils.openMainActivity();
                    }
                } else {
                    // 跳转主页
                    AppUtils.openMainActivity();
                }


                // Runs after any launch or main-page fallback inside the try, flushing the log
                // once per map entry.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    Logger.logFlush();
                }
            } catch (Exception e) {
                // Any failure in parsing or launching lands here, including an activity that
                // cannot be resolved, and falls back to the main page.
                e.getMessage();
                Logger.logFlush();
                // 跳转主页
                AppUtils.openMainActivity();
            }
        }

    }


    /**
     * Does nothing when JMessage reports no current user. Otherwise the user name is first saved
     * under jmessage_name, and then the JMessage session is ended.
     */
    public void logout() {

        UserInfo info = JMessageClient.getMyInfo();

        if (info != null) {

            // 将极光推送进行退出
            PreferenceCache.putValue("jmessage_name", info.getUserName());
            JMessageClient.logout();
        }

    }

    public void register() {
        // getUserLevel supplies the number for the alias; a negative value skips registration and
        // login entirely.
        int userId = DataProviders.Holder.INSTANCE.getUserStore().getUserLevel();
        if (userId >= 0) {

            // For a value of 42 the alias is manager_alias_42; the same string is saved on success
            // and used for login.
            final String userStr = "manager_alias_" + userId;

            JMessageClient.register(userStr, AppUtils.md5("<JMESSAGE_PASSWORD>"), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    // Result code 0 means registration succeeded, and only then are register_name
                    // and register_pwd saved.
                    if (i == 0) {
                        // 注册成功保存登录记录
                        PreferenceCache.putValue("register_name", "manager_alias_" + userId);
                        PreferenceCache.putValue("register_pwd", "<JMESSAGE_PASSWORD>");

                        Logger.logStart();
                    }

                    // Login is attempted whatever the registration result, so a failed
                    // registration still leads to a login with the same alias.
                    login(userStr);
                }
            });
        }
    }

    /**
     * Logs in with the alias and the same md5-hashed password as register. jmessage_pwd is saved
     * only for result code 0, while the log call runs in both branches.
     */
    private void login(String str) {
        JMessageClient.login(str, AppUtils.md5("<JMESSAGE_PASSWORD>"), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

                if (i == 0) {
                    PreferenceCache.putValue("jmessage_pwd", "<JMESSAGE_PASSWORD>");
                    Logger.logStart();
                } else {
                    Logger.logStart();
                }
            }
        });
    }
}
