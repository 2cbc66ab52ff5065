// Stand-in for the TableView library's SimpleTableHeaderAdapter (de.codecrafters.tableview.toolkit):
// the header titles and their text colour.
package de.codecrafters.tableview.toolkit;

import android.content.Context;

public class SimpleTableHeaderAdapter {
    private final String[] headers;
    private int textColor = 0xFF000000;

    public SimpleTableHeaderAdapter(Context context, String... headers) {
        this.headers = headers;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public String[] getHeaders() {
        return headers;
    }

    public int getTextColor() {
        return textColor;
    }
}
