/*
 * Turns a list of Result items into grid tiles, each showing a photo, NIP and name. getView
 * inflates a tile only when no recycled view is given. It caches the tile's child views in a
 * ViewHolder stored as the view's tag, so recycled tiles skip the lookups. Picasso fetches each
 * photo from the item's URL and draws it with the shared rounded-border transformation.
 */
package com.library.dmsyudha.mymvc.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.dmsyudha.mymvc.R;
import com.library.dmsyudha.mymvc.models.Result;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class GridAdapter extends ArrayAdapter<Result> {
    private LayoutInflater mInflater;
    Context context;
    List<Result> HasilList;

    /**
     * One transformation shared by every tile: a 10 dp border, a 30 dp corner radius, and a
     * rectangular rather than oval shape.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.parseColor("#339966"))
            .borderWidthDp(10)
            .cornerRadiusDp(30)
            .oval(false)
            .build();

    public GridAdapter(Context context, List<Result> objects) {
        // Resource id 0 is passed because getView inflates its own layout instead of using
        // ArrayAdapter's.
        super(context, 0, objects);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // The list is kept by reference, so getItem reads the caller's list.
        HasilList = objects;

    }

    @Override
    public Result getItem(int position) {
        return HasilList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null) {
            View view = mInflater.inflate(R.layout.gridview, parent, false);
            vh = ViewHolder.create((RelativeLayout) view);
            view.setTag(vh);
        } else {
            // A recycled view already carries its holder, set as the tag when it was first
            // inflated.
            vh = (ViewHolder) convertView.getTag();
        }
        Result item = getItem(position);
        vh.NIP.setText(item.getNip());
        vh.NAMA.setText(item.getNama());
        // Picasso loads the photo in the background. A new into call on a recycled tile's image
        // view replaces any request still pending for it.
        Picasso.with(context).load(item.getUrl_pic()).transform(transformation).into(vh.imageView);

        return vh.rootView;
    }

    private static class ViewHolder {
        public final RelativeLayout rootView;
        public final ImageView imageView;
        public final TextView NIP;
        public final TextView NAMA;

        private ViewHolder(RelativeLayout rootView, ImageView imageView, TextView NIP, TextView NAMA) {
            this.rootView = rootView;
            this.imageView = imageView;
            this.NIP = NIP;
            this.NAMA = NAMA;
        }
        public static ViewHolder create(RelativeLayout rootView) {
            ImageView imageView = rootView.findViewById(R.id.profile_image);
            TextView textNIP = rootView.findViewById(R.id.NIP);
            TextView textNAMA = rootView.findViewById(R.id.NAMA);
            return new ViewHolder(rootView, imageView, textNIP, textNAMA);
        }
    }

}
