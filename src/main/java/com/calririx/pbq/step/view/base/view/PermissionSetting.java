/*
 * Builds a dialog that cannot be cancelled by tapping outside it. It lists the denied permissions
 * one per line, and its positive button opens this app's page in the system settings.
 */
package com.calririx.pbq.step.view.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

/**
 * Tells the user that permissions were denied for good and offers the app's settings page.
 */
public class PermissionSetting {
    private final Context context;

    public PermissionSetting(Context context) {
        this.context = context;
    }

    public void showSetting(List<String> permissions) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("以下权限已被永久拒绝，请在设置中开启：\n" + TextUtils.join("\n", permissions))
                .setPositiveButton("去设置", (dialog, which) -> {
                    // The URI is "package:" followed by the package name, which the settings
                    // action uses to find this app's details page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
