/*
 * One click handler shared by dialogs and list rows; kind, fixed at construction, chooses the
 * action and how owner and dialog are cast. Kind 0 hands the activity and the dialog to
 * MainActivity's exit routine. Kind 1 passes a list item to the adapter's click callback. Any
 * other kind, including the 2 set by the second constructor, dismisses the dialog and then runs
 * the owner as a callback.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import dispatch.DialogOwner;

import wellalin.bek.tj.talimalmutaalim.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object dialog;
    // selects which click action runs and how owner and dialog are read
    public final int kind;

    public DialogClickListener(Object owner, int kind, final Object dialog) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    public DialogClickListener(Dialog dialog, DialogOwner onClosed) {
        this.kind = 2;
        this.dialog = dialog;
        this.owner = onClosed;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Casts happen only at click time, so a value of the wrong type for its kind fails
                // here with ClassCastException, not in the constructor.
                final MainActivity activity = (MainActivity) owner;
                final Dialog dialog = (Dialog) this.dialog;

                MainActivity.Companion.clearTitleAndExit(activity, dialog);
                break;
            }
            case 1: {
                final ItemListAdapter adapter = (ItemListAdapter) owner;
                final ListItem item = (ListItem) dialog;


                Intrinsics.checkNotNullParameter(adapter, "this$0");
	            Intrinsics.checkNotNullParameter(item, "$itemList");
				adapter.clickListener.invoke(item);
                break;
            }
            default: {
                final Dialog dialog = (Dialog) this.dialog;
                final Function0 onDialogClosed = (Function0) owner;

                Intrinsics.checkNotNullParameter(dialog, "$dd");
                Intrinsics.checkNotNullParameter(onDialogClosed, "$onDialogClosed");
                dialog.dismiss();
                onDialogClosed.invoke();
                break;
            }
        }
    }
}
