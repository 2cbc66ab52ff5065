// Stand-in for the TableView library's SimpleTableDataAdapter (de.codecrafters.tableview.toolkit):
// the caller's rows of cell texts and the cell paddings.
package de.codecrafters.tableview.toolkit;

import android.content.Context;

import java.util.List;

public class SimpleTableDataAdapter {
    private final List<String[]> data;
    private int[] paddings = new int[4];

    public SimpleTableDataAdapter(Context context, List<String[]> data) {
        this.data = data;
    }

    public void setPaddings(int left, int top, int right, int bottom) {
        paddings = new int[]{left, top, right, bottom};
    }

    public List<String[]> getData() {
        return data;
    }

    public int[] getPaddings() {
        return paddings;
    }
}
