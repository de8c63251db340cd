// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), written for this
// project: a dialog that lists the items (their getPickerViewText(), or toString()); tapping one
// closes it and calls onOptionsSelect(index, 0, 0, the tapped row), and 取消 closes it with no call.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = 0xffd5d5d5;
        private int cancelColor = 0xff057dff;
        private int textColorCenter = 0xff2a2a2a;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        /**
         * Accepted for the callers; a tap on a row picks it, so this picker has no submit button.
         */
        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        /**
         * @param size the items' text size in sp
         */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder options;
    private final List<Object> items = new ArrayList<>();

    private OptionsPickerView(Builder options) {
        this.options = options;
    }

    public void setPicker(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void show() {
        final Context context = options.context;
        ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(options.dividerColor));
        list.setDividerHeight(1);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                Object item = items.get(position);
                row.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
                // Every row takes the centre colour because this list has no wheel. In the library
                // this colour marks only the item at the wheel's centre.
                row.setTextColor(options.textColorCenter);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
                row.setGravity(Gravity.CENTER);
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                return row;
            }
        });
        // A centred AlertDialog list stands in for the library's wheels, which it shows in a panel
        // at the bottom of the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(list)
                .setNegativeButton("取消", null);
        if (options.title != null && !options.title.isEmpty()) {
            builder.setTitle(options.title);
        }
        final AlertDialog dialog = builder.create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                options.listener.onOptionsSelect(position, 0, 0, view);
            }
        });
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }
}
