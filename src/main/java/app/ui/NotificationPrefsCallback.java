/*
 * Records notification outcomes in shared preferences. A permission result updates a denial
 * counter and a denial time, and a completed task marks the app as subscribed.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public class NotificationPrefsCallback implements ActivityResultCallback<Boolean>, OnCompleteListener<Void> {
    public final SharedPreferences prefs;

    public NotificationPrefsCallback(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Only an explicit false counts as a denial; true or null clears the stored denial
        // history.
        boolean denied = Intrinsics.areEqual(granted, Boolean.FALSE);
        SharedPreferences.Editor editor;
        if (denied) {
            // Each denial adds one to the count, starting from 0, and overwrites the time with the
            // current time in milliseconds.
            editor = prefs.edit()
                    .putInt("notify_not_allowed_count",
                            prefs.getInt("notify_not_allowed_count", 0) + 1)
                    .putLong("notify_not_allowed_time", System.currentTimeMillis());
        } else {
            editor = prefs.edit()
                    .remove("notify_not_allowed_time")
                    .remove("notify_not_allowed_count");
        }
        editor.apply();

    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task leaves preferences unchanged, so an earlier subscribed value stays.
        if (task.isSuccessful()) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("subscribed", true);
            editor.apply();
        }
    }
}
