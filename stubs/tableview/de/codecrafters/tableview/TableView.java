// Stand-in for the TableView library's view (de.codecrafters.tableview.TableView): a vertical
// list of rows, the header first, each cell a TextView sized by the column weights; the empty
// indicator shows while there are no data rows.
package de.codecrafters.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.codecrafters.tableview.model.TableColumnWeightModel;
import de.codecrafters.tableview.toolkit.SimpleTableDataAdapter;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;

public class TableView<T> extends LinearLayout {
    private SimpleTableHeaderAdapter headerAdapter;
    private SimpleTableDataAdapter dataAdapter;
    private TableColumnWeightModel columnModel;
    private View emptyView;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderAdapter(SimpleTableHeaderAdapter adapter) {
        headerAdapter = adapter;
        render();
    }

    public void setDataAdapter(SimpleTableDataAdapter adapter) {
        dataAdapter = adapter;
        render();
    }

    public void setColumnModel(TableColumnWeightModel model) {
        columnModel = model;
        render();
    }

    public void setEmptyDataIndicatorView(View view) {
        emptyView = view;
        render();
    }

    private void render() {
        removeAllViews();
        if (headerAdapter != null) {
            addRow(headerAdapter.getHeaders(), headerAdapter.getTextColor(), new int[4]);
        }
        boolean empty = dataAdapter == null || dataAdapter.getData().isEmpty();
        if (!empty) {
            // Each row is added as a plain child view at once, with no scrolling or view
            // recycling, unlike the library, whose data rows sit in a scrolling ListView.
            for (String[] row : dataAdapter.getData()) {
                addRow(row, 0xFF212121, dataAdapter.getPaddings());
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }

    private void addRow(String[] cells, int color, int[] paddings) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(getContext());
            cell.setText(cells[i]);
            cell.setTextColor(color);
            cell.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT,
                    columnModel == null ? 1 : columnModel.getColumnWeight(i)));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
