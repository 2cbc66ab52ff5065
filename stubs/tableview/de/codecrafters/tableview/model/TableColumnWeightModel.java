// Stand-in for the TableView library's TableColumnWeightModel (de.codecrafters.tableview.model):
// the relative width of each column, 1 unless set.
package de.codecrafters.tableview.model;

import java.util.Arrays;

public class TableColumnWeightModel {
    private final int[] weights;

    public TableColumnWeightModel(int columnCount) {
        weights = new int[columnCount];
        Arrays.fill(weights, 1);
    }

    public void setColumnWeight(int column, int weight) {
        weights[column] = weight;
    }

    public int getColumnWeight(int column) {
        return column < weights.length ? weights[column] : 1;
    }
}
