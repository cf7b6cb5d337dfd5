/*
 * Holds a list entry's title, shown in list rows, and its detail text.
 */
package app.ui;

public final class ListItem {
	public final String title;
	public final String detail;

	public ListItem(String title, String detail) {
		this.title = title;
		this.detail = detail;
	}
}
