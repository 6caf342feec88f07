/*
 * Android broadcast utilities. A broadcast goes to a receiver class guarded by a permission built
 * from the package name. If that send throws SecurityException, the intent is sent again
 * explicitly to each receiver the package manager resolves for it. Other helpers report whether
 * the active network is Wi-Fi or a fast enough mobile link, and whether receiver or provider
 * classes are declared in the app's manifest. Failures are logged through Logger and mostly turned
 * into empty or false results rather than thrown.
 */
package cn.zensaro.image.storage;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import shared.outline.text.support.Outlines;
import cn.zensaro.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BroadcastHelper {
    public static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

    // XORs each char with a five-value key cycled by position.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            chars[index] = (char) (chars[index] ^ keyAt(index % 5));
            index++;
        }
        return Outlines.charsToString(chars);
    }

    private static int keyAt(int position) {
        switch (position) {
            case 0:
                return 36;
            case 1:
                return 55;
            case 2:
                return 18;
            case 3:
                return 99;
            default:
                return 85;
        }
    }

    /**
     * Returns the receiver class names that resolve for the intent, skipping entries without
     * activityInfo or with an empty name. The list may be empty, and an exception during the query
     * ends the scan with the names gathered so far.
     */
    public static List<String> findReceiverNames(Context context, Intent intent) {
        ArrayList<String> names = new ArrayList<>();
        try {
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            PackageManager packageManager = context.getPackageManager();
            for (ResolveInfo info : resolveInfos) {
                if (info.activityInfo != null) {
                    String name = info.activityInfo.name;
                    if (!TextUtils.isEmpty(name)) {
                        boolean permitted = true;
                        if (!TextUtils.isEmpty(null)
                                && packageManager.checkPermission(null, info.activityInfo.packageName) != 0) {
                            permitted = false;
                        }
                        if (permitted) {
                            names.add(name);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failed lookup returns the names collected so far.
        }
        return names;
    }

    /**
     * str is the key of an extra whose value is used only in log messages. Each receiver gets its
     * own clone of the intent, so changing the action and component alters neither the caller's
     * intent nor the other copies.
     */
    public static void sendToReceivers(Context context, Intent intent, String str) {
        String stringExtra = intent.getStringExtra(str);
        List<String> findReceiverNames = findReceiverNames(context, intent);
        if (findReceiverNames.isEmpty()) {
            Logger.critical(strings[8], new StringBuilder(strings[14]).append(stringExtra).toString());
            return;
        }
        Iterator<String> it = findReceiverNames.iterator();
        while (it.hasNext()) {
            String receiverName = it.next();
            try {
                Intent receiverIntent = (Intent) intent.clone();
                // Clearing the action and setting a component makes the copy explicit, addressed
                // to receiverName in this app's package.
                receiverIntent.setAction(null);
                receiverIntent.setComponent(new ComponentName(context.getPackageName(), receiverName));
                Logger.warn(strings[8], new StringBuilder(strings[12]).append(receiverName).append(strings[13]).append(intent).toString());
                if (TextUtils.isEmpty(null)) {
                    context.sendBroadcast(receiverIntent);
                } else {
                    context.sendBroadcast(receiverIntent, null);
                }
            } catch (Exception e) {
                Logger.critical(strings[8], new StringBuilder(strings[15]).append(e.getMessage()).append(strings[11]).append(stringExtra).toString());
            }
        }
    }

    /**
     * Puts key=value and extraValue (under a fixed key) into the caller's bundle, which is changed
     * in place, then sends it to receiverClass. A null bundle is logged and nothing is sent.
     */
    public static void sendInternalBroadcast(Context context, Class<?> receiverClass, String key, String value, Bundle bundle, String extraValue) {
        if (bundle == null) {
            Logger.fatal(strings[8], strings[18]);
            return;
        }
        Logger.warn(strings[8], new StringBuilder(strings[24]).append(Process.myPid()).append(strings[21])
                .append(Process.myUid()).append(strings[20]).append(Process.myTid()).append(strings[17])
                .append(Thread.currentThread().toString()).append(strings[22]).append(bundle).toString());
        Intent intent = new Intent(context, receiverClass);
        bundle.putString(key, value);
        bundle.putString(strings[23], extraValue);
        intent.putExtras(bundle);
        String packageName = context.getPackageName();
        // The package name is added as a category and is also filled into the permission string
        // below.
        intent.addCategory(packageName);
        try {
            // String.format puts the package name into a permission template; under Android's
            // rules, receivers that lack that permission do not get the broadcast.
            context.sendBroadcast(intent, String.format(strings[19], packageName));
        } catch (SecurityException e) {
            Logger.fatal(strings[8], strings[25]);
            // Fallback path: the same intent, extras included, is sent explicitly to each resolved
            // receiver. Passing key makes those logs show value.
            sendToReceivers(context, intent, key);
        }
    }

    /**
     * Returns false when there is no active network or it is not connected. Type and subtype
     * follow the ConnectivityManager and TelephonyManager constants.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(strings[3])).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        int type = activeNetworkInfo.getType();
        int subtype = activeNetworkInfo.getSubtype();
        String subtypeName = activeNetworkInfo.getSubtypeName();
        Logger.info(strings[8], new StringBuilder(strings[2]).append(type).append(strings[7]).append(subtype)
                .append(strings[0]).append(subtypeName).toString());
        // Wi-Fi counts; on mobile only 3G-or-faster subtypes do.
        if (type == 1) {
            return true;
        }
        // Every type other than Wi-Fi (1) and mobile (0) returns false here.
        if (type != 0) {
            return false;
        }
        // For example, subtype 13 (LTE) returns true and subtype 2 (EDGE) returns false.
        switch (subtype) {
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
                return true;
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return false;
            // Subtypes not listed fall back to a case-insensitive match of the subtype name
            // against three configured names.
            default:
                Logger.info(strings[8], strings[4]);
                return subtypeName.equalsIgnoreCase(strings[1]) || subtypeName.equalsIgnoreCase(strings[6])
                        || subtypeName.equalsIgnoreCase(strings[5]);
        }
    }

    /**
     * Picks a PackageManager flag from the class: 2 (GET_RECEIVERS) for BroadcastReceiver
     * subclasses and 8 (GET_PROVIDERS) for ContentProvider subclasses. Any other class returns
     * false without a lookup.
     */
    public static boolean isDeclaredInManifest(Context context, Class<?> componentClass) {
        try {
            int flags;
            if (BroadcastReceiver.class.isAssignableFrom(componentClass)) {
                flags = 2;
            } else if (ContentProvider.class.isAssignableFrom(componentClass)) {
                flags = 8;
            } else {
                flags = 0;
            }
            if (flags == 0) {
                return false;
            }
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
            // The flag chooses which array to read, and that array is checked for null before it
            // is used.
            ComponentInfo[] components = flags != 8 ? packageInfo.receivers : packageInfo.providers;
            if (components == null) {
                return false;
            }
            for (int i = 0; i < components.length; i++) {
                // Compares against the fully qualified class name, so the declared name must match
                // it exactly.
                if (components[i].name.equals(componentClass.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            Logger.alert(strings[8], new StringBuilder(strings[16]).append(th).toString());
            return false;
        }
    }

    /**
     * Returns false for a null context, or at the first class that is not declared after logging
     * it; later classes are not checked. An empty list returns true.
     */
    public static boolean areAllDeclaredInManifest(Context context, List<Class> list) {
        Logger.warn(strings[8], strings[9]);
        if (context == null) {
            return false;
        }
        for (Class cls : list) {
            if (!isDeclaredInManifest(context, cls)) {
                Logger.fatal(strings[8], new StringBuilder(strings[10]).append(cls.getCanonicalName()).toString());
                return false;
            }
        }
        return true;
    }
}
