package app.ui;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import wellalin.bek.tj.talimalmutaalim.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records the outcome of the notification permission request and marks a completed topic
 * subscription in the shared preferences.
 */
public class NotificationPrefsCallback implements ActivityResultCallback<Boolean>, OnCompleteListener<Void> {
    public final SharedPreferences prefs;

    public NotificationPrefsCallback(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onActivityResult(Boolean res) {
        // Only an explicit false counts as denied; any other result clears the denial record.
        boolean denied = Intrinsics.areEqual(res, Boolean.FALSE);
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor e;
        if (denied) {
            // Increments the denial count and stores the time of this denial.
            e = prefs.edit()
                    .putInt("notify_not_allowed_count",
                            prefs.getInt("notify_not_allowed_count", 0) + 1)
                    .putLong("notify_not_allowed_time", System.currentTimeMillis());
        } else {
            e = prefs.edit()
                    .remove("notify_not_allowed_time")
                    .remove("notify_not_allowed_count");
        }
        e.apply();

    }

    @Override
    public void onComplete(Task t) {
        ArrayList log = MainActivity.items;

        Intrinsics.checkNotNullParameter(t, "task");
        // The subscribed flag is set only on success and is never cleared here.
        if (t.isSuccessful()) {
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean("subscribed", true);
            e.apply();
        }
    }
}
