/*
 * Lays out one table as list rows: a title row at position 0, an optional header row at position
 * 1, then one row per F10ListModel. The column type picks the layout: types 3 and 4 use a two-cell
 * padded row, and other types use a three-cell row with a centre cell. Types 4 and 6 also reshape
 * cells with the weighted LayoutParams built in the constructor. getCount stores the number of
 * leading rows in headerCount, which getView subtracts from the position to index the data list,
 * so getCount must run before data rows are bound. View types keep title, header and data rows
 * from being recycled into one another.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.F10ListModel;
import com.zenvono.cailaia.util.DensityUtil;
import com.zenvono.cailaia.util.Logger;

import java.util.List;

public class F10TableAdapter extends BaseAdapter {
    private List<F10ListModel> rows;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Header texts; set only when a non-null instruction was passed, and read only when binding
     * the header row.
     */
    private F10ListModel header;
    /**
     * Three dp converted to pixels, used as the left margin before the centre or right cell.
     */
    private int margin;
    private LinearLayout.LayoutParams leftParams = null;
    private LinearLayout.LayoutParams centerParams = null;
    private LinearLayout.LayoutParams rightParams = null;

    private boolean hasHeader = false;
    /**
     * Doubles as the view type of every data row.
     */
    private int columnType = 3;
    private String title = "";
    /**
     * Rows before the first data row: 2 with a header, 1 without; it stays 0 until getCount first
     * runs.
     */
    private int headerCount = 0;

    public F10TableAdapter(Context context, String title, F10ListModel instruction,
                           List<F10ListModel> rows, int columnType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rows = rows;
        this.title = title;
        if (instruction != null) {
            this.hasHeader = true;
            this.header = instruction;
        }
        // Widths are 0 so the LinearLayout weights decide the column sizes. Type 4 gives the right
        // column weight 6. Type 6 gives the left column weight 14 and the centre weight 4; its right
        // column (the share) takes the width of its text.
        this.margin = DensityUtil.dpToPx(context, 3.0F);
        this.leftParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.centerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (columnType == 4) {
            this.centerParams.setMargins(this.margin, 0, 0, 0);
            this.centerParams.weight = 6.0F;
        }
        if (columnType == 6) {
            this.centerParams.setMargins(this.margin, 0, 0, 0);
            this.centerParams.weight = 4.0F;
            this.leftParams.weight = 14.0F;
            this.rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        this.columnType = columnType;
    }

    /**
     * Example: with a header and 3 rows the count is 5; with a header and no rows it is 2; with
     * neither it is 1, the title alone.
     */
    public int getCount() {
        this.headerCount = 2;

        if (!this.hasHeader) {
            this.headerCount -= 1;
        }
        if ((this.rows == null) || (this.rows.size() == 0)) {
            return this.headerCount;
        }
        return this.headerCount + this.rows.size();
    }

    /**
     * No model object is exposed; row data is read by position inside getView.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Position 0 is the title; position 1 is the header when there is one and otherwise already
     * the first data row; every later position is a data row of the column type.
     */
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                if (this.hasHeader)
                    return 1;

                return this.columnType;
        }

        return this.columnType;
    }

    /**
     * Inflates and tags a row only when no view is offered for recycling; a list view passes back
     * only views of the same type, so the tag cast in the else branch matches the holder kind made
     * here.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        NameViewHolder nameHolder = null;
        F10RowViewHolder rowHolder = null;
        StockItemHolder itemHolder = null;
        Logger.log("F10ChildActivity  position: " + position, 0);
        int viewType = getItemViewType(position);
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    nameHolder = new NameViewHolder(this);

                    convertView = View.inflate(this.context, R.layout.f10_list_table_name, null);
                    nameHolder.nameView = ((TextView)convertView.findViewById(R.id.tv_table_name));
                    convertView.setTag(nameHolder);
                    break;
                case 1:
                    rowHolder = new F10RowViewHolder(this);
                    // Types 5, 6 and any other type besides 3 and 4 get the three-cell layout.
                    if ((this.columnType != 3) && (this.columnType != 4)) {
                        convertView = View.inflate(this.context, R.layout.f10_list_table_row_normal, null);
                        rowHolder.container = ((LinearLayout)convertView.findViewById(R.id.ll_table_row_container));
                        rowHolder.leftView = ((TextView)convertView.findViewById(R.id.tv_table_row_left));
                        rowHolder.centerView = ((TextView)convertView.findViewById(R.id.tv_table_row_center));
                        rowHolder.rightView = ((TextView)convertView.findViewById(R.id.tv_table_row_right));
                        if (this.columnType == 6) {
                            // In type 6 the header's left cell wraps after 10 ems over at most 2
                            // lines, and the centre text is centred (gravity 17 is
                            // Gravity.CENTER).
                            rowHolder.leftView.setMaxEms(10);
                            rowHolder.leftView.setMaxLines(2);
                            rowHolder.leftView.setLayoutParams(this.leftParams);
                            rowHolder.centerView.setGravity(17);
                            rowHolder.centerView.setLayoutParams(this.centerParams);
                            rowHolder.rightView.setLayoutParams(this.rightParams);
                        }
                    } else {
                        convertView = View.inflate(this.context, R.layout.f10_list_table_row_padded, null);
                        rowHolder.container = ((LinearLayout)convertView.findViewById(R.id.ll_table_row_container));
                        rowHolder.leftView = ((TextView)convertView.findViewById(R.id.tv_table_row_left));
                        rowHolder.rightView = ((TextView)convertView.findViewById(R.id.tv_table_row_right));
                        // Type 4 has no centre cell, so its right cell takes the centre params:
                        // weight 6 with the left margin.
                        if (this.columnType == 4)
                            rowHolder.rightView.setLayoutParams(this.centerParams);
                    }
                    convertView.setTag(rowHolder);
                    break;
                default:
                    itemHolder = new StockItemHolder(this);

                    if ((this.columnType != 3) && (this.columnType != 4)) {
                        convertView = View.inflate(this.context, R.layout.f10_list_table_row_normal, null);
                        itemHolder.titleView = ((TextView)convertView.findViewById(R.id.tv_table_row_left));
                        itemHolder.valueView = ((TextView)convertView.findViewById(R.id.tv_table_row_center));
                        itemHolder.yieldView = ((TextView)convertView.findViewById(R.id.tv_table_row_right));
                        // Data rows of type 6 get the same shared weights as the header so the
                        // columns line up.
                        if (this.columnType == 6) {
                            itemHolder.valueView.setLayoutParams(this.centerParams);
                            itemHolder.titleView.setLayoutParams(this.leftParams);
                            itemHolder.yieldView.setLayoutParams(this.rightParams);
                        }
                    } else {
                        convertView = View.inflate(this.context, R.layout.f10_list_table_row_padded, null);
                        itemHolder.titleView = ((TextView)convertView.findViewById(R.id.tv_table_row_left));
                        itemHolder.yieldView = ((TextView)convertView.findViewById(R.id.tv_table_row_right));
                        if (this.columnType == 4)
                            itemHolder.yieldView.setLayoutParams(this.centerParams);
                    }
                    convertView.setTag(itemHolder);
                    break;
            }
        } else {
            switch (viewType) {
                case 0:
                    nameHolder = (NameViewHolder)convertView.getTag();
                    break;
                case 1:
                    rowHolder = (F10RowViewHolder)convertView.getTag();
                    break;
                default:
                    itemHolder = (StockItemHolder)convertView.getTag();
                    break;
            }
        }
        switch (viewType) {
            case 0:
                nameHolder.nameView.setText(this.title);
                break;
            case 1:
                // Header row: primary-colour background with white text.
                rowHolder.container.setBackgroundResource(R.color.colorPrimary);

                rowHolder.leftView.setText(this.header.left);
                rowHolder.leftView.setTextColor(this.context.getResources().getColor(R.color.text_white));

                rowHolder.rightView.setText(this.header.right);
                rowHolder.rightView.setTextColor(this.context.getResources().getColor(R.color.text_white));

                // Only types 5 and 6 fill a centre cell; other layouts either lack one or leave it
                // untouched.
                if ((this.columnType == 6) || (this.columnType == 5)) {
                    rowHolder.centerView.setText(this.header.center);
                    rowHolder.centerView.setTextColor(this.context.getResources().getColor(R.color.text_white));
                }
                break;
            default:
                Logger.log("F10ChildActivity  itemTyle: " + this.columnType + " index: " + this.headerCount, 0);
                // The data index is position minus headerCount; with a header, position 2 reads
                // rows.get(0). A negative index is skipped and the row keeps whatever text it had.
                if (position - this.headerCount < 0) {
                    break;
                }
                itemHolder.titleView.setText(this.rows.get(position - this.headerCount).left);
                itemHolder.yieldView.setText(this.rows.get(position - this.headerCount).right);
                if ((this.columnType == 6) || (this.columnType == 5))
                    itemHolder.valueView.setText(this.rows.get(position - this.headerCount).center);
                break;
        }

        return convertView;
    }

    /** Row types are 0, 1 and the column type, which runs up to 6. */
    public int getViewTypeCount() {
        return 7;
    }
}
