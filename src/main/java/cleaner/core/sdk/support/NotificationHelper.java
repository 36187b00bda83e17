package cleaner.core.sdk.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cleaner.core.sdk.res.app.main.gen.R;

import app.ui.ModeProvider;
import app.ui.StringDecoder;

public final class NotificationHelper {

    public static final String channelId = StringDecoder.decode("");
    public static final int NOTIFICATION_ID = 10086;
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startForegroundService(Service service, int notifyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                appContext = service.getBaseContext();
                createChannel((NotificationManager) appContext.getSystemService(StringDecoder.decode("")), channelId);
                Notification notification = buildNotification(appContext, channelId);
                if (notification != null)
                    service.startForeground(notifyId, notification);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Notification buildNotification(Context context, String channelId) {
        Notification.Builder builder = new Notification.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.ic_notification);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        builder.setContent(contentView);
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        return builder.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startForegroundWithChannel(Service service, String channelId, int notifyId) {
        if (ModeProvider.getMode() == 4 || ModeProvider.getMode() == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    appContext = service.getBaseContext();
                    createChannel((NotificationManager) appContext.getSystemService(StringDecoder.decode("")), channelId);
                    Notification notification = buildNotification(appContext, channelId);
                    if (notification != null)
                        service.startForeground(notifyId, notification);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    public static void cancelNotification() {
        try {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
            if (manager != null)
                manager.cancel(NOTIFICATION_ID);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    public static Handler cancelHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == NOTIFICATION_ID) {
                if (getAppContext() == null)
                    return;
                try {
                    NotificationManager manager = (NotificationManager) getAppContext().getSystemService(StringDecoder.decode(""));
                    if (manager != null)
                        manager.cancel(NOTIFICATION_ID);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    };

    @Keep
    public static void createChannel(NotificationManager notificationManager, String channelId) {
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, StringDecoder.decode(""), importance);
                notificationChannel.setDescription(StringDecoder.decode(""));
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setShowBadge(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setBypassDnd(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
public void runWarmup() {
    spinWaitLong();
    for (int i = 0; i < 53; i++) {}
    spinWaitShort();
}
public String getDoubledSimpleName() {
    getDoubledSimpleName();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getDoubledSimpleNameCopy() {
    getDoubledSimpleName();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public void spinWaitMedium() {
    for (int i = 0; i < 50; i++) {}
}
public void spinWaitShort() {
    for (int i = 0; i < 12; i++) {}
}
public void spinWaitLong() {
    for (int i = 0; i < 82; i++) {}
}
}
