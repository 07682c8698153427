/*
 * ListView adapter over a fixed array of UserPhotoItem, copied into a list at construction. Rows
 * use the user_photo_item layout, and a row is inflated only when no convertView is offered.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import restaurant.guru.R;
import restaurant.guru.protocol.UserPhotoItem;

public class UserPhotosListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<UserPhotoItem> data = new ArrayList<>();

    public UserPhotosListAdapter(Context context, UserPhotoItem[] items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null array leaves the list empty, so getCount is 0, and only the array's element
        // references are copied into the adapter's own list.
        if (items != null) {
            Collections.addAll(data, items);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if items were reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the row, which the list attaches itself.
        View result = (convertView == null)
                ? inflater.inflate(R.layout.user_photo_item, parent, false)
                : convertView;

        return result;
    }
}
