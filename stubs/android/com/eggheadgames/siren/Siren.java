// Stand-in for Siren (com.eggheadgames.siren, a customised build): the library is not served. It
// reads the version document ({"<package>":{"minVersionName":"x.y.z"}} or {"<package>":{"minVersionCode":N}})
// on a background thread, compares it with the installed version and tells the listener on the main
// thread. Every check type checks at once; the update dialog is left to the listener.
package com.eggheadgames.siren;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Siren {
    private static Siren instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ISirenListener listener;
    // Indexed as major, minor, patch, revision, then version code.
    private final SirenAlertType[] alertTypes = new SirenAlertType[5];
    // Kept for the update dialog, which this stand-in leaves to the listener.
    private String mDesc;
    private Bitmap mImagen;

    private Siren(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Siren getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Siren(context);
        }
        return instance;
    }

    public void setSirenListener(ISirenListener listener) {
        this.listener = listener;
    }

    public void setMajorUpdateAlertType(SirenAlertType type) {
        alertTypes[0] = type;
    }

    public void setMinorUpdateAlertType(SirenAlertType type) {
        alertTypes[1] = type;
    }

    public void setPatchUpdateAlertType(SirenAlertType type) {
        alertTypes[2] = type;
    }

    public void setRevisionUpdateAlertType(SirenAlertType type) {
        alertTypes[3] = type;
    }

    public void setVersionCodeUpdateAlertType(SirenAlertType type) {
        alertTypes[4] = type;
    }

    public void setmDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public void setmImagen(Bitmap mImagen) {
        this.mImagen = mImagen;
    }

    public void checkVersion(Activity activity, SirenVersionCheckType checkType, String jsonUrl) {
        final ISirenListener l = listener;
        new Thread(() -> {
            try {
                JSONObject entry = new JSONObject(fetch(jsonUrl)).getJSONObject(context.getPackageName());
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                int level = -1;
                String latest;
                if (entry.has("minVersionName")) {
                    latest = entry.getString("minVersionName");
                    level = newerComponent(latest, info.versionName);
                } else {
                    latest = String.valueOf(entry.getInt("minVersionCode"));
                    if (entry.getInt("minVersionCode") > info.versionCode) level = 4;
                }
                if (level >= 0 && l != null) {
                    final SirenAlertType type = alertTypes[level];
                    final String message = "A new version (" + latest + ") is available";
                    mainHandler.post(() -> {
                        if (type == null || type == SirenAlertType.NONE) {
                            l.onDetectNewVersionWithoutAlert(message);
                        } else {
                            l.onShowUpdateDialog();
                        }
                    });
                }
            } catch (Exception e) {
                if (l != null) mainHandler.post(() -> l.onError(e));
            }
        }).start();
    }

    // The index of the first component where minimum is above installed, or -1 when it is not newer.
    private static int newerComponent(String minimum, String installed) {
        String[] a = minimum.split("\\.");
        String[] b = installed == null ? new String[0] : installed.split("\\.");
        for (int i = 0; i < Math.min(a.length, 4); i++) {
            int x = number(a[i]);
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) return x > y ? i : -1;
        }
        return -1;
    }

    // The leading digits of a version component ("3-beta" gives 3).
    private static int number(String component) {
        String digits = component.trim().replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
