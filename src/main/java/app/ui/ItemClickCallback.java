package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives what was clicked or delivered: a ListItem for a row tap, a loaded ad otherwise.
 */
public interface ItemClickCallback extends Function1<Object, Unit> {
}
