/*
 * One click handler for two dialogs, with kind choosing the action and how first, second and third
 * are cast. Kind 0 clears the saved title, closes the dialog and opens the link stored in the
 * given preferences. Any other kind closes a bottom sheet, stores the theme mode chosen by the
 * clicked view's id, and then runs an optional callback.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import bek.tj.talimalmutaalim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import wellalin.bek.tj.talimalmutaalim.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class OptionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    // selects which click action runs and how the three values are read
    public final int kind;

    public OptionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) first;
                Dialog dialog = (Dialog) second;
                SharedPreferences linkPrefs = (SharedPreferences) third;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The title is cleared in the activity's own app preferences, while the link is
                // read from the separate preferences passed in as third.
                SharedPreferences prefs = activity.getSharedPreferences("app", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("title", "");
                editor.apply();
                dialog.dismiss();
                String url = linkPrefs.getString("app_url", "");
                String type = linkPrefs.getString("type", "");
                // This view intent on the raw URL is kept only when type is url; package and every
                // other type replace it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                if (Intrinsics.areEqual(type, "package")) {
                    // For type package, app_url holds a package id that is appended to a market
                    // details link.
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + url));
                    // Without a store app to open it, the package's web page is opened instead.
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + url));
                    }
                } else if (!Intrinsics.areEqual(type, "url")) {
                    // Any type other than package or url, including an empty or missing one,
                    // reopens MainActivity instead of opening a link.
                    intent = new Intent(activity, MainActivity.class);
                }
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // A link that no app opens is dropped; the dialog is already closed.
                }
                break;
            }
            default: {
                AppCompatDialog bottomDialog = (BottomSheetDialog) first;
                Context context = (Context) second;
                Function0 callback = (Function0) third;

                Intrinsics.checkNotNullParameter(bottomDialog, "$bottomDialog");
                Intrinsics.checkNotNullParameter(context, "$this_showDarkModeDialog");
                bottomDialog.dismiss();
                // The dark and day rows map to Dark and Light; any other clicked view stores
                // System.
                String uiMode = view.getId() == R.id.llDarkMode ? "Dark" :
                        (view.getId() == R.id.llDayMode ? "Light" : "System");

                Intrinsics.checkNotNull(uiMode);
                SharedPreferences themePrefs = context.
                        getSharedPreferences("theme_prefs_key",
                                Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = themePrefs.edit();
                editor.putString("ui_mode", uiMode);
                editor.apply();
                // The callback is optional and runs only after the new mode is saved, so it can
                // read the updated ui_mode.
                if (callback != null) {
                    callback.invoke();
                }

                break;
            }
        }
    }
}
