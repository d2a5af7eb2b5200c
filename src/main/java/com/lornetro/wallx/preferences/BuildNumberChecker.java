package com.lornetro.wallx.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Build Number Checker
 */
public final class BuildNumberChecker extends Activity {

    /**
     * Local Storage for the application's context
     */
    private static Context appContext;

    /**
     * Checks whether the installed build number is newer than the stored one and stores it if so
     * @param context The application's context
     * @return Integer value 0 if the build number was updated or 1 if it was not
     */
    public static int updateBuildNumber(Context context, SharedPreferences prefs){
        appContext = context;
        //Gets build number
        int build_number = prefs.getInt("Build Number", 1);

        // If the package lookup fails this stays 0. That never exceeds a non-negative stored
        // value, so nothing is written and the method returns 1.
        int buildNumber = 0;
        PackageInfo packageInfo;

        PackageManager packageManager = appContext.getPackageManager();
        if(packageManager != null) {
            try {
                packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                buildNumber = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        //A newer installed build replaces the stored build number
        if(buildNumber > build_number) {
            // Reached only when the installed versionCode is strictly greater than the stored one.
            // With nothing stored the default is 1, so versionCode 1 is never written.
            SharedPreferences.Editor versionEdit = prefs.edit();
            versionEdit.putInt("Build Number", buildNumber);
            // apply() writes in the background, so the return does not wait for the disk write.
            versionEdit.apply();

            //Indication that the build number was updated
            return 0;
        }else{
            //Indication that no updates were made
            return 1;
        }
    }
}
