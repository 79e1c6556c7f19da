/*
 * Opens web links in a Custom Tab styled with the app's toolbar colour, a share item and
 * bottom-slide animations. Before launching, getPackageNameToUse picks a browser package that
 * offers the Custom Tabs service. It keeps that choice in a static field and reuses it while the
 * package stays installed and enabled. When no such package is found, the intent is left without a
 * package. If nothing at all can open the link, a toast is shown instead.
 */
package com.lorrizo.app.presentation.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;

import com.lorrizo.app.R;
import com.lorrizo.app.toolchain.WLog;

import java.util.ArrayList;
import java.util.List;

public class UrlLauncher {

    private static final String TAG = UrlLauncher.class.getSimpleName();
    private static final String STABLE_PACKAGE = "com.android.chrome";
    private static final String BETA_PACKAGE = "com.chrome.beta";
    private static final String DEV_PACKAGE = "com.chrome.dev";
    private static final String LOCAL_PACKAGE = "com.google.android.apps.chrome";
    /**
     * Process-wide choice of browser package. Null means none has been chosen yet or none supports
     * Custom Tabs, and in that case the search runs again on the next launch.
     */
    private static String sPackageNameToUse;

    public static void launchUrl(Activity activity, String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        int color = ResourcesCompat.getColor(activity.getResources(), R.color.url_launcher_title, null);
        builder.setToolbarColor(color);
        builder.setSecondaryToolbarColor(color);
        builder.addDefaultShareMenuItem();
        builder.setStartAnimations(activity, R.anim.enter_from_bottom, R.anim.hold);
        builder.setExitAnimations(activity, R.anim.hold, R.anim.exit_to_bottom);
        CustomTabsIntent customTabsIntent = builder.build();
        // A null package leaves the intent unrestricted, so any app that handles the URL may open
        // it.
        customTabsIntent.intent.setPackage(getPackageNameToUse(activity));
        try {
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_installed_browser_toast_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Resolves a generic web URL to find every activity that can view links, then keeps those
     * whose package also answers the Custom Tabs service action. A single candidate wins outright.
     * Otherwise the default handler is used if it is a candidate and the links are not claimed by
     * site-specific apps. Failing that, the first present of the stable, beta, dev and local
     * package constants is used. Example: candidates stable and beta with beta as the default
     * gives beta; the same candidates with no matching default gives stable.
     */
    private static String getPackageNameToUse(Context context) {
        if (sPackageNameToUse != null && isPackageExistAndEnabled(context, sPackageNameToUse))
            return sPackageNameToUse;
        // Any ordinary web address serves here; it only asks which apps handle web links.
        final String CHECK_CUSTOM_PACKAGE = "http://www.example.com";
        PackageManager pm = context.getPackageManager();
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CHECK_CUSTOM_PACKAGE));
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(customTabsIntent, 0);
        String defaultViewHandlerPackageName = null;
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
        }
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(customTabsIntent, 0);
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            // A package that resolves this service action can host a Custom Tab.
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }
        if (packagesSupportingCustomTabs.isEmpty()) {
            sPackageNameToUse = null;
        } else {
            if (packagesSupportingCustomTabs.size() == 1) {
                sPackageNameToUse = packagesSupportingCustomTabs.get(0);
            } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                    && !hasSpecializedHandlerIntents(context, customTabsIntent)
                    && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                sPackageNameToUse = defaultViewHandlerPackageName;
            } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
                sPackageNameToUse = STABLE_PACKAGE;
            } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
                sPackageNameToUse = BETA_PACKAGE;
            } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
                sPackageNameToUse = DEV_PACKAGE;
            } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                sPackageNameToUse = LOCAL_PACKAGE;
            } else {
                sPackageNameToUse = null;
            }
        }
        return sPackageNameToUse;
    }

    /**
     * Reports whether any handler of the intent declares a filter with at least one data authority
     * and one data path, which marks an app bound to specific sites rather than a general browser.
     * When this is true, the default handler is passed over. A RuntimeException from the package
     * manager is logged and gives false.
     */
    private static boolean hasSpecializedHandlerIntents(Context pContext, Intent pIntent) {
        try {
            PackageManager pm = pContext.getPackageManager();
            List<ResolveInfo> handlers = pm.queryIntentActivities(pIntent, PackageManager.GET_RESOLVED_FILTER);
            if (handlers == null || handlers.size() == 0) {
                return false;
            }
            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter filter = resolveInfo.filter;
                if (filter == null) continue;
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue;
                if (resolveInfo.activityInfo == null) continue;
                return true;
            }
        } catch (RuntimeException e) {
            WLog.e(TAG, "Runtime exception while getting specialized handlers");
        }
        return false;
    }

    /**
     * Returns false when the package is not installed or is disabled, which makes
     * getPackageNameToUse search again instead of returning the remembered name.
     */
    private static boolean isPackageExistAndEnabled(Context pContext, String pPackageName) {
        try {
            ApplicationInfo ai = pContext.getPackageManager().getApplicationInfo(pPackageName, 0);
            return ai.enabled ? true : false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
