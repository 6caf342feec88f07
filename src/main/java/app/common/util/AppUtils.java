/*
 * Static Android helpers for UI sizing, null-safe reads of Bundles and collections, dialogs,
 * process and network queries, version checks and file uploads. Several helpers read the static
 * application context in BaseContentProvider, so they need no Context from the caller. The update
 * path runs from checkVersionUpdate through getVersionName and compareVersions to a DownloadDialog
 * built from a feature layout. Every upload entry point funnels into uploadFilesWithType, which
 * builds a multipart body with buildUploadBody, sends it through ApiService, and deletes local
 * files under the ".SmartPlus" folder after a 200 reply. Navigation helpers pass ARouter route
 * strings.
 */
package app.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.download.DownloadDialog;
import app.download.OpenOrDownloadClickListener;
import app.download.StartDownloadClickListener;
import app.network.api.ApiService;
import app.network.callback.CompletionListener;
import app.network.callback.CountdownMapper;
import app.network.callback.CountdownObserver;
import app.network.factory.ApiProxyFactory;
import app.session.DataProviders;
import app.util.BundleHolder;
import app.util.Logger;
import app.util.RoundOutlineProvider;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.ui.status.EvaluationView;

import top.zibin.luban.Luban;

import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.R;
import top.torrovio.foundation.constants.Constants.FilePathType;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.widget.ProgressBarView;

/**
 * Util（工具）.
 */

public class AppUtils {

    


    /**
     * Builds the reply-all label in code instead of inflating a layout: 16 dp left and 20 dp top
     * padding, 14 sp text, with the color and text taken from foundation resources.
     */
    public static TextView createReplyAllView(Context context) {
        TextView textView = new TextView(context);
        textView.setPadding(dpToPx(16), dpToPx(20), 0, 0);
        textView.setTextSize(14.0f);
        textView.setTextColor(context.getResources().getColor(R.color.foundation_color_080808));
        textView.setText(R.string.foundation_reply_all);
        return textView;

    }


    /**
     * Does nothing if the file is missing, and starts the installer with a new-task flag so that a
     * non-Activity context can launch it.
     */
    public static void installApk(File filePath, Context context) {
        if (!filePath.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N on, a raw file Uri can't be shared with another app, so the file goes
        // through the FileProvider authority "<package>.fileProvider" with read permission
        // granted. Older versions take a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", filePath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(filePath),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Resolves the color through the shared application context, so it works from code that holds
     * no Context.
     */
    public static int getColorCompat(@ColorRes int resId) {
        return ContextCompat.getColor(BaseContentProvider.appContext, resId);
    }

    public static Drawable getDrawableCompat(@DrawableRes int resId) {
        return ContextCompat.getDrawable(BaseContentProvider.appContext, resId);
    }



    /**
     * All four converters use the system display metrics from Resources.getSystem(), not the app's
     * own resources. Each adds 0.5 before rounding, so at density 2.0, 10 px gives round(5.5) = 6
     * dp.
     */
    public static int pxToDp(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round((float) px / density + 0.5f);
    }

    /**
     * Example at density 2.0: 10 dp gives 20 + 0.5 = 20.5, which Math.round turns into 21 px.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round((float) dp * density + 0.5f);
    }

    /**
     * Uses scaledDensity, so the result follows the user's font-size setting as well as the screen
     * density.
     */
    public static int spToPx(int sp) {
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return Math.round((float) sp * scaledDensity + 0.5f);
    }

    /**
     * Returns the unrounded float with the same 0.5 added, so at density 2.0, 10 dp gives 20.5f.
     */
    public static float dpToPxFloat(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (float) dp * density + 0.5f;
    }



    /**
     * Looks the string up through the application context, so the result follows the app-wide
     * locale configuration.
     */
    public static String getStringById(@StringRes int resourceId) {
        return BaseContentProvider.appContext.getResources().getString(resourceId);
    }

    /**
     * The Bundle readers accept a null Bundle and then return false, 0 (or the given default),
     * null or "" instead of throwing.
     */
    public static boolean getBooleanArg(Bundle data, String key) {
        return data != null && data.getBoolean(key);
    }

    public static int getIntArg(Bundle data, String key) {
        return getIntArgOrDefault(data, key, 0);
    }

    /**
     * Bundle.getInt already falls back to defVal when the key is absent; the null check adds the
     * same fallback for a missing Bundle.
     */
    public static int getIntArgOrDefault(Bundle data, String key, int defVal) {
        return data != null ? data.getInt(key, defVal) : defVal;
    }

    public static Serializable getSerializableArg(Bundle data, String key) {
        return data == null ? null : data.getSerializable(key);
    }

    /**
     * The "" default is returned for a null Bundle, a missing key or a null value, so callers
     * never get null from this method.
     */
    public static String getStringArg(Bundle data, String key) {
        return data != null ? data.getString(key, "") : "";
    }

    /**
     * Treats null the same as a collection of size 0.
     */
    public static boolean isCollectionEmpty(Collection list) {
        return list == null || list.size() == 0;
    }

    /**
     * 响应及其数据是否都不为空
     */
    public static <T extends ResponseBean> boolean hasData(T bean) {
        // The data check is what separates an empty response from a failed request (a null bean).
        return bean != null && bean.getData() != null;
    }

    /**
     * 用分隔符拼接字符串，去掉末尾的一个字符
     */
    public static String joinStrings(Collection<String> items, String separator) {
        // A null collection gives "", and an empty collection gives "" because nothing is
        // appended.
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            builder.append(item);
            builder.append(separator);
        }
        // A separator follows every item, so one trailing character is cut off: ["a","b"] with ","
        // builds "a,b," and returns "a,b".
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Hands null button texts and isShowSingle=false to showSingleButtonDialog, so the dialog
     * keeps whatever default texts MessageDialog sets.
     */
    public static void showConfirmDialog(final Context context, String message, final MessageDialog.Callback listener) {
        showSingleButtonDialog(context, message, null, null, false, listener);
    }

    public static void showDeleteCommentDialog(final Context context, final MessageDialog.Callback listener) {
        AppUtils.showConfirmDialog(context, "是否删除评论", listener);
    }

    /**
     * Sets the message and right text, applies the single-button flag and attaches the callback
     * before show, so the listener is in place before the user can press a button.
     */
    public static void showSingleButtonDialog(final Context context, String message
            , String positiveBtn, String negativeBtn, boolean isShowSingle, final MessageDialog.Callback listener) {
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.contentView.setText(message);
        messageDialog.setLeftText(null);  //只有一个按钮，弱化左边按钮
        messageDialog.setRightText(negativeBtn);

        messageDialog.setSingleButton(isShowSingle);  //只显示右边按钮
        messageDialog.listener = listener;
        messageDialog.show();
    }

    /**
     * Both button texts are set before show; the callback is the only route back to the caller,
     * because nothing is returned.
     */
    public static void showTwoButtonDialog(final Context context, String message
            , String positiveBtn, String negativeBtn, final MessageDialog.Callback listener) {
        final MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.contentView.setText(message);
        messageDialog.setLeftText(positiveBtn);
        messageDialog.setRightText(negativeBtn);
        messageDialog.listener = listener;
        messageDialog.show();
    }

    /**
     * Adds up file lengths recursively. If the argument is not a readable directory, listFiles
     * returns null, the resulting exception is caught and printed, and the size counted so far (0
     * at the top level) is returned.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();

            for (int i = 0; i < fileList.length; i++) {
                // 如果是目录则递归计算
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Deletes depth first, since File.delete only removes an empty directory. It stops and returns
     * false at the first child that can't be removed, leaving the rest in place.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir != null && dir.delete();
    }

    /**
     * This returns true if the calling process is the running process of this app that is named
     * after the package.
     */
    public static boolean isMainProcess(@NonNull Context context) {
        // The main process is the one whose name equals the package name; secondary processes
        // carry a ":suffix". A missing ActivityManager or process list counts as not main.
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        if (processInfo == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            // Both the pid and the name must match, so a process with the package name but another
            // pid is not taken as the caller.
            if (info.pid == Process.myPid() && context.getPackageName().equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the current process name is non-empty and ends with ":pushcore"; a null name
     * from getCurrentProcessName gives false.
     */
    public static boolean isPushProcess(@NonNull Context context) {
        String cpn = getCurrentProcessName(context);
        return !TextUtils.isEmpty(cpn) && cpn.endsWith(":pushcore");
    }

    /**
     * Finds this process's name by matching Process.myPid() against the running app processes, and
     * returns null when the ActivityManager is unavailable or no entry matches.
     */
    public static String getCurrentProcessName(@NonNull Context context) {
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Hiding the keyboard needs the window token of the focused view, so nothing happens when no
     * view has focus.
     */
    public static void hideKeyboard(Activity context) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = context.getCurrentFocus();
        if (v != null && imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Returns "Wifi", "4G", "3G" or "2G" from the active connection. "OK" covers any other mobile
     * subtype, and "unknown" covers no ConnectivityManager, no connected network, a non-Wi-Fi
     * non-mobile type, or no TelephonyManager.
     */
    public static String getNetworkType(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return "unknown";
        NetworkInfo net = cm.getActiveNetworkInfo();
        if (net != null && net.isConnected()) {
            int nType = net.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                return "Wifi";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager tm = (TelephonyManager) ctx
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    // The mobile generation comes from the telephony subtype; the LTE case alone
                    // maps to "4G".
                    switch (tm.getNetworkType()) {
                        case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
                            return "4G";
                        case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_HSPA:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP:
                            return "3G";
                        case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
                            return "2G";
                        // Mobile subtypes not listed above, such as newer generations, fall
                        // through to "OK" instead of a generation label.
                        default:
                            return "OK";
                    }
                }
            }
        }
        return "unknown";
    }

    /**
     * Falls back to "0" when the package lookup fails or the version name is empty. The "0" is
     * below any real version in compareVersions, so a remote update is then always offered.
     */
    public static String getVersionName(Context context) {
        String versionName = "0";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = TextUtils.isEmpty(packInfo.versionName) ? versionName : packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns a negative, zero or positive number like compareTo. Missing parts count as "0", so
     * "1.2" equals "1.2.0".
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            // Numeric parts are compared by value: after leading zeros are removed, the longer
            // digit string is larger, and equal lengths are compared by characters. For example,
            // "10" vs "9" gives 2 - 1 = 1. Any part with a non-digit is compared as plain text.
            if (x.matches("\\d+") && y.matches("\\d+")) {
                // The lookahead keeps the last digit, so "007" becomes "7" and "000" becomes "0"
                // instead of an empty string.
                x = x.replaceFirst("^0+(?=\\d)", "");
                y = y.replaceFirst("^0+(?=\\d)", "");
                c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 检查版本更新，有新版本时弹出下载对话框
     */
    public static void checkVersionUpdate(VersionEntity entity, Activity activity) {
        if (entity == null) {
            return;
        }
        String currentVersion = getVersionName(activity);
        // The versions are compared part by part, numerically where both parts are digits. For
        // example, "1.10" is newer than "1.9", and any remote version is newer than the "0"
        // fallback from getVersionName.
        if (compareVersions(entity.getVersion(), currentVersion) > 0) {
            // The dialog's fields are filled from views of the inflated feature layout before any
            // listener or text is set, because the click listeners and later calls reach these
            // views through the dialog.
            DownloadDialog dialog = new DownloadDialog(activity);
            boolean force = entity.isForce();
            String title = "发现新版v" + entity.getVersion();
            String content = entity.getContent();
            String url = entity.getUrl();
            View view = LayoutInflater.from(dialog.getContext()).inflate(top.torrovio.feature.R.layout.feature_fragment_version, null);
            dialog.bLayout = (LinearLayout) view.findViewById(top.torrovio.feature.R.id.action_layout);
            dialog.input = (EditText) view.findViewById(top.torrovio.feature.R.id.feature_version_content);
            dialog.title = (TextView) view.findViewById(top.torrovio.feature.R.id.feature_version_title);
            dialog.message = (TextView) view.findViewById(top.torrovio.feature.R.id.positive);
            dialog.right = (TextView) view.findViewById(top.torrovio.feature.R.id.negative);
            dialog.progressBar = (ProgressBarView) view.findViewById(top.torrovio.feature.R.id.progress);
            dialog.input.setText(content);
            dialog.title.setText(title);
            dialog.progressBar.setReachColor(-3628699);
            dialog.progressBar.setUnReachColor(-2565928);
            View offsetView = view.findViewById(top.torrovio.feature.R.id.view_offset_helper);
            if (force) {
                // 强制更新时隐藏取消按钮
                dialog.right.setVisibility(View.GONE);
                offsetView.setVisibility(View.GONE);
            }
            // The progress bar and the message view both get the same URL and target file name.
            // One listener opens or downloads the file, the other starts the download.
            dialog.progressBar.setOnClickListener(new OpenOrDownloadClickListener(dialog, url, "community_manager.apk"));
            dialog.message.setOnClickListener(new StartDownloadClickListener(dialog, url, "community_manager.apk"));
            dialog.right.setOnClickListener(dialog::onRightClick);
            // The transparent background lets the layout's own shape show; the title bar is
            // removed and the dialog's window animation style is applied before setContentView.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setWindowAnimations(top.torrovio.feature.R.style.foundation_dialog_style);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The content fills the window minus 48 dp on each side, while the window itself is
            // stretched full screen and centered.
            int margin = dpToPx(48);
            params.setMargins(margin, 0, margin, 0);
            dialog.setContentView(view, params);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(attributes);
            // Not cancelable, so back or outside taps can't dismiss it. With force set, the hidden
            // cancel button leaves only the download path.
            dialog.setCancelable(false);
            dialog.setOnDismissListener(dialog::onDismissed);
            dialog.show();
        }
    }


    /**
     * Clips the view to a rounded outline whose radius is converted from dp to px first.
     */
    public static void setRoundCorners(View view, int radiusDP) {
        int radius = dpToPx(radiusDP);
        view.setOutlineProvider(new RoundOutlineProvider(radius));
        view.setClipToOutline(true);
    }

    /**
     * is string array empty;
     */
    public static boolean isArrayEmpty(String... array) {

        // A null array and a zero-length array both count as empty.
        return array == null || array.length <= 0;
    }

    /**
     * is list empty;
     */
    public static boolean isListEmpty(List datas) {

        return datas == null || datas.size() <= 0;
    }

    /**
     * 计算字符串的 MD5，返回小写十六进制
     */
    public static String md5(String text) {
        // Returns "" if the MD5 algorithm can't be obtained.
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // If UTF-8 encoding were unavailable, the empty array would be hashed instead of the text.
        byte[] bytes = new byte[0];
        try {
            bytes = text.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] hash = digest.digest(bytes);
        StringBuffer buffer = new StringBuffer();
        for (byte b : hash) {
            // Masking turns the signed byte into 0..255, and values under 16 get a leading zero,
            // so every byte gives two hex digits (0x0a gives "0a") and the result is 32 lowercase
            // characters.
            int value = b & 0xff;
            if (value < 16) {
                buffer.append("0");
            }
            buffer.append(Integer.toHexString(value));
        }
        return buffer.toString();
    }


    /**
     * 仅仅上传一张图片
     */
    public static Observable<ResponseBean<FileUrlEntity>> uploadImage(File multipartFile) {
        // Sends a null context, so buildUploadBody skips image compression for this path and
        // infers the type from the file name.
        List<File> files = new LinkedList<>();
        files.add(multipartFile);
        return uploadFiles(files, null);
    }

    /**
     * 仅仅上传一个文件
     */
    public static Observable<ResponseBean<FileUrlEntity>> uploadFileWithType(File multipartFile, FilePathType filePathType, Context context) {
        List<File> files = new LinkedList<>();
        files.add(multipartFile);
        return uploadFilesWithType(files, filePathType, context);
    }

    /**
     * 上传多个文件
     */
    public static Observable<ResponseBean<FileUrlEntity>> uploadFiles(List<File> files, Context context) {
        // A null type makes buildUploadBody infer the type from the first file's extension.
        return uploadFilesWithType(files, null, context);
    }

    public static Observable<ResponseBean<FileUrlEntity>> uploadFilesWithType(List<File> files, FilePathType filePathType, Context context) {
        // The upload goes without an extra param, so buildUploadBody never writes placeholder
        // images on this path.
        ApiService request = ApiProxyFactory.getInstance().createApi(ApiService.class);
        return request.uploadFile(buildUploadBody(filePathType, files, context, null)).flatMap(responseBean -> {//上传成功后删除 .SmartPlus 目录下的文件;
            // Files are removed only after a 200 reply, and only those whose absolute path
            // contains the ".SmartPlus" folder under external storage. Other files stay on disk.
            if(responseBean.getCode() == 200){
                boolean isdelet=true;
                if (isdelet){
                    String filename= new File(android.os.Environment.getExternalStorageDirectory(), ".SmartPlus").getAbsolutePath();
                    for (File file:files){
                        if(file.getAbsolutePath().contains(filename)){
                            if(file.exists()){
                                file.delete();
                            }
                        }
                    }

                }
            }
            // The response is passed on unchanged; deleting files does not alter what subscribers
            // receive.
            return Observable.just(responseBean);
        });

    }



    /**
     * An explicit type wins. Otherwise only the first file's extension decides the type for the
     * whole batch, and an empty or null list falls back to FILE.
     */
    public static MultipartBody buildUploadBody(FilePathType filePathType, List<File> files, Context context, String param) {
        if (filePathType == null && !isListEmpty(files)) {
            String path = files.get(0).getName();
            int lastIndex = path.lastIndexOf(".");
            if (lastIndex != -1) {
                // The extension is lowercased for matching only, so "Photo.JPG" gives ".jpg" and
                // is treated as IMAGE.
                path = path.substring(lastIndex, path.length()).toLowerCase();
                if (path.equals(".png") || path.equals(".jpeg") || path.equals(".gif") || path.equals(".psd") || path.equals(".jpg")) {
                    filePathType = FilePathType.IMAGE;
                } else if (path.equals(".act") || path.equals(".mp3") || path.equals(".wav") || path.equals(".rec") || path.equals(".m4a")) {
                    filePathType = FilePathType.VOICE;
                } else if (path.equals(".mp4")) {
                    filePathType = FilePathType.VIDEO;
                } else {
                    filePathType = FilePathType.FILE;
                }
                //以下是取文件后缀
                Logger.logMessage("suffix:" + path);
            } else {
                filePathType = FilePathType.FILE;
            }
        } else if (filePathType == null) {
            // Reached only when the list is null or empty, so the type is never null when
            // getFilePathType is called below.
            filePathType = FilePathType.FILE;
        }
        Logger.logMessage("filePath:" + filePathType.getFilePathType());
        // Compression runs only for IMAGE batches with a context. Paths that are empty or end in
        // ".gif" fail the filter passed to Luban. If Luban throws IOException, files keeps the
        // original list.
        if (context != null && filePathType == FilePathType.IMAGE) {
            try {
                Luban.Builder builder = Luban.with(context);
                files = builder.load(files).filter(argument -> !TextUtils.isEmpty(argument) && !argument.toLowerCase().endsWith(".gif")).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (File file : files) {
            // With a param set, a missing file is first written as a PNG of the foundation
            // placeholder drawable, so the part still has content. Any write failure is ignored.
            if (!TextUtils.isEmpty(param) && !file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeResource(BaseContentProvider.appContext.getResources(),
                        R.drawable.foundation_file_not_foundation);
                if (bitmap != null) {
                    try {
                        BufferedOutputStream filebitmap = new BufferedOutputStream(new FileOutputStream(file.getAbsolutePath()));
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, filebitmap);
                        filebitmap.flush();
                        filebitmap.close();
                    } catch (Exception e) {
                    }
                }
            }
            // Each file's content is streamed under the same generic multipart media type,
            // whatever its real format.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            String fileNameSuffix = file.getName();
            int lastIndex = fileNameSuffix.lastIndexOf(".");
            if (lastIndex != -1) {
                fileNameSuffix = fileNameSuffix.substring(lastIndex, fileNameSuffix.length());
            }
            // Every part uses the field name "files" and a file name made of the current time in
            // millis plus the original suffix with its case kept, for example "<millis>.jpg".
            builder.addPart(MultipartBody.Part.createFormData("files", System.currentTimeMillis() +
                    fileNameSuffix, requestBody));
        }
        // The type string is sent as a plain "filePath" form field after all file parts, and
        // "param" follows only when it is non-empty.
        builder.addFormDataPart("filePath", filePathType.getFilePathType());
        if (!TextUtils.isEmpty(param)) {
            builder.addFormDataPart("param", param);
        }
        // FORM sets multipart/form-data as the body's content type.
        builder.setType(MultipartBody.FORM);

        return builder.build();
    }









    /**
     * An empty number shows a toast and returns without starting anything.
     */
    public static void dialPhone(Context context, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast( "电话暂时不可用");
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Uri uri = Uri.parse("tel:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        // Starts only when some app can handle the intent; the new-task flag lets a non-Activity
        // context launch it.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    /**
     * 指定时间倒计时
     */
    public static void startCountdown(long millis, CompletionListener listener) {
        // Emits once after millis and delivers on the main thread to CountdownObserver, which
        // wraps the listener. Nothing is returned, so the timer can't be cancelled from here.
        Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownObserver(listener));
    }

    /**
     * 每秒发射一次，共 count + 1 次，经 CountdownMapper 转换
     */
    public static Observable<Long> intervalSeconds(int count) {
        // The first tick comes at once (initial delay 0), so count 3 gives raw values 0, 1, 2 and
        // 3 over about three seconds before CountdownMapper converts them.
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new CountdownMapper(count));
    }

    /**
     * 让 View 绕自身中心匀速旋转
     */
    public static void rotateView(View targetView, float fromDegrees, float toDegrees, int duration) {
        // 按编码创建Animation实例
        Animation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,     //开始旋转角度和结束旋转角度
                Animation.RELATIVE_TO_SELF, 0.5f,   //旋转中心
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);  //动画执行的时间
        // A new animation's fill-after is false, so this sets it to true and the view stays at
        // toDegrees when the animation ends.
        rotateAnimation.setFillAfter(!rotateAnimation.getFillAfter());      //是否保持动画结束时的状态
        rotateAnimation.setInterpolator(new LinearInterpolator());          //插入器
        targetView.startAnimation(rotateAnimation);
    }

    /**
     * 跳转到主界面
     */
    public static void openMainActivity() {
        // Opens the main screen purely by route string; the target is resolved by ARouter at
        // runtime.
        ARouter.getInstance().build("/mainmodule/MainActivity").navigation();
    }

    /**
     * 路由跳转(基本跳转)
     */
    public static void navigateToRoute(String router) {
        // Routes on this list are Activities and are opened directly. Fragment routes are sent to
        // their host Activity with the fragment name in the "fragment" extra, and any unlisted
        // route only shows a toast.
        if ("/repairservice/RepairServiceActivity".equals(router) ||//报事报修
                "/rentalandsalescenter/DorbeVikCenterMainActivity".equals(router) ||//租售管理
                "/brirorex/BriroRexActivity".equals(router) ||//物业巡检
                "/housekeeping/HouseKeepingMainActivity".equals(router) ||//居家管理
                "/equipment/EquipmentActivity".equals(router) ||
                "/complaintservice/ComplaintServiceActivity".equals(router)||//客服管理
                "/groupinspection/GroupInspectionActivity".equals(router)||
                "/dalrodor/DalroDorActivity".equals(router)||
                "/dravelor/DraveLorActivity".equals(router)  ||
                "/message/MessageMainActivity".equals(router)
        )
            ARouter.getInstance(

            ).build(router).navigation();
        else if ("/troubleshoot/TroubleshootFragment".equals(router)) {
            // 不是 Activity，通过所在的 Activity 打开
            ARouter.getInstance(

            ).build("/community/CommunityMainActivity").withString("fragment", "TroubleshootFragment").navigation();
        } else if ("/data/DataActivity".equals(router)) {
            // This route opens a web page in the shared web container instead of a native screen.
            openWebPage("https://h5.portal.example/data/analysis",null);
        }
        else if ("/message/NoticeFragment".equals(router)) {//消息中心
            // 不是 Activity，通过所在的 Activity 打开
            ARouter.getInstance(

            ).build("/message/MessageMainActivity").withString("fragment", "NoticeFragment").navigation();
        }
        else ToastUtils.showToast(  "请配置跳转路径");

    }
    /**
     * 跳转到登录界面
     */
    public static void openLoginActivity() {
        // A user type above 0 opens the login screen on LoginFragment through the "fragment"
        // extra; otherwise the login Activity opens with its default content.
        if (DataProviders.Holder.INSTANCE.getUserStore().getUserType() > 0) {
            ARouter.getInstance(

            ).build("/login/LoginActivity").withString("fragment", "LoginFragment").navigation();
        } else {
            ARouter.getInstance(

            ).build("/login/LoginActivity").navigation();
        }
    }
    /**
     * 跳转到官方网站(带参)
     */
    public static void openWebPageWithArgs(Bundle bundle) {
        // Passes the caller's Bundle as it is, so the caller must supply the keys the web
        // container reads.
        ARouter.getInstance(

        ).build("/feature/WebContainerActivity").with(bundle).navigation();
    }

    /**
     * 跳转到官方网站(无参)
     */
    public static void openWebPage(String url,String title) {
        // The web container reads the address from "url" and the title from "str"; a null title is
        // passed through.
        ARouter.getInstance(

        ).build("/feature/WebContainerActivity")
                .withString("url", url)
                .withString("str",title)
                .navigation();
    }


    /**
     * Dialog show 列表
     */
    public static void showListDialog(Context context, String content, String[] items, DialogInterface.OnClickListener onClickListener) {

        // Each tap reports the chosen item's index to onClickListener, which then dismisses the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(content)
                .setItems(items, onClickListener)
                .create().show();
    }





    /**
     * Returns a new, empty BundleHolder on each call; no state is shared between calls.
     */
    public static BundleHolder getRouter(){
        BundleHolder holder = new BundleHolder();
        return holder;
    }

    /**
     * Sets up the empty state shown when the list has no items: an 86 by 86 image, hidden button
     * and fixed text, before the caller adds its own settings.
     */
    public static EvaluationView.ListConfigBuilder createEvaluationView(View view){
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(view);
        builder.setEmptyImage(R.drawable.foundation_evaluation, 86, 86, 20);
        builder.emptyButtonVisible = false;
        builder.emptyText = "这里什么都没有~";
        return builder;
    }

    /**
     * 填满父布局
     */
    public static LinearLayout.LayoutParams createWeightParams(){
        // Zero height with weight 1 makes the view take all space left in a vertical LinearLayout
        // after its siblings are measured.
        return new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                0,1);
    }




    /**
     * GradientDrawable reads the corner array as x and y radius pairs for top-left, top-right,
     * bottom-right and bottom-left, so it must hold 8 values.
     */
    public static GradientDrawable createCornerDrawable(int backgroundColor, int shape,float[] corner){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadii(corner);
        drawable.setShape(shape);
        return drawable;
    }

    /**
     * Same as createCornerDrawable with a border added; strokeWidth is in pixels.
     */
    public static GradientDrawable createStrokeDrawable(int backgroundColor, int strokeColor, int strokeWidth, int shape,float[] corner){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setStroke(strokeWidth,strokeColor);;
        drawable.setCornerRadii(corner);
        drawable.setShape(shape);
        return drawable;
    }

    /**
     * A single radius applies to all four corners, unlike the per-corner array used above.
     */
    public static GradientDrawable createRoundDrawable(int backgroundColor, int shape,float roundCorners){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(roundCorners);
        drawable.setShape(shape);
        return drawable;
    }





}
