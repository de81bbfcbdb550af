/*
 * Opens store pages, the privacy policy link and a share chooser from an activity; the link
 * methods all go through view(), which starts an ACTION_VIEW intent for the Uri.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dravinor.camera.photo.editor.Rasengan.camera.R;

public class SocialUtils {

    public static void openApp(Activity activity, String packageName) {
        // The market scheme opens the store's details page for the given package.
        view(activity, "market://details?id=" + packageName);
    }

    public static void privacyPolicy(Activity activity) {
        view(activity, activity.getString(R.string.privacy_policy_url));
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                        + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A null title leaves the chooser's heading to the system.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void moreAppsPlayStore(Activity activity) {
        // Searches the store by the publisher name kept in the developer_name string.
        view(activity, "market://search?q=pub:" + activity.getString(R.string.developer_name));
    }

    private static void view(Activity activity, String uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
