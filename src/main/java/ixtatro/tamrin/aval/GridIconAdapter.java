/*
 * Feeds a grid from two parallel arrays, one label and one icon resource per cell, filling one
 * inflated cell layout per position.
 */
package ixtatro.tamrin.aval;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

// Adapter of the main screen's grid: one cell a label with its icon
public class GridIconAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    // Labels and icons of the cells, in the same order
    private final String[] labels;
    /**
     * Must be at least as long as labels, since getCount uses labels alone and getView indexes
     * both arrays.
     */
    private final int[] icons;

    public GridIconAdapter(Context context, String[] labels, int[] icons) {
        this.inflater = LayoutInflater.from(context);
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow positions and change if the arrays are
        // reordered.
        return position;
    }

    // Recycled cells are reused, so text and icon are set for every cell
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root drops the layout params of the cell's root element, which
            // the lint suppression above acknowledges.
            convertView = inflater.inflate(R.layout.grid_item, null);
        }
        TextView label = convertView.findViewById(R.id.txtGrid);
        ImageView icon = convertView.findViewById(R.id.imgGrid);
        label.setText(labels[position]);
        icon.setImageResource(icons[position]);
        return convertView;
    }
}
