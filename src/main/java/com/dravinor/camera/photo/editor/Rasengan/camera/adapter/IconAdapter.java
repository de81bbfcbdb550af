/*
 * Builds plain ImageView cells whose bitmaps are decoded from each path when the cell is bound,
 * and gives every cell one shared click listener, which finds its item through the cell's tag.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravinor.camera.photo.editor.Rasengan.camera.utils.FileUtils;

import java.util.List;

/** Images at asset or file paths; a cell's tag is its Integer position. */
public class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> items;
    private boolean landScape;
    private View.OnClickListener listener;

    public IconAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns this so the call can be chained after the constructor; it only affects cells created
     * afterwards.
     */
    public IconAdapter setLandScape(boolean landScape) {
        this.landScape = landScape;
        return this;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Cell height is a third of the screen width, halved in landscape mode: a 1080-pixel-wide
        // screen gives 360, or 180.
        int width = context.getResources().getDisplayMetrics().widthPixels / 3;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                landScape ? width / 2 : width));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        // The bitmap is decoded again on every bind, on the calling thread.
        view.setImageBitmap(FileUtils.loadBitmap(context, items.get(position)));
        view.setTag(position);
        view.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
