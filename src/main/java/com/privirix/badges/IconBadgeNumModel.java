/*
 * Contract for setting an app icon's badge count, either through a returned notification carrying
 * the count or directly for the application.
 */
package com.privirix.badges;

import android.app.Application;
import android.app.Notification;
import android.support.annotation.NonNull;

/**
 * work to set badge num
 */
public interface IconBadgeNumModel {
    Notification setIconBadgeNum(@NonNull Application app, Notification notification, int num) throws Exception;
    void setIconBadgeNum(@NonNull Application app, int num) throws Exception;
}
