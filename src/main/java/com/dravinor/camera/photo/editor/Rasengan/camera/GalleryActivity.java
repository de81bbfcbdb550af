/*
 * Fills a three-column grid with every file found in the album folder, sorted by path, reusing
 * IconAdapter with no click listener, so tapping a cell does nothing.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravinor.camera.photo.editor.Rasengan.camera.adapter.IconAdapter;
import com.dravinor.camera.photo.editor.Rasengan.camera.adapter.SpacesItemDecoration;
import com.dravinor.camera.photo.editor.Rasengan.camera.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** My album: the photos that the editor saved, in name order. */
public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rv = new RecyclerView(this);
        setContentView(rv);
        List<String> paths = new ArrayList<>();
        for (File file : FileUtils.getAlbumDir(this).listFiles()) paths.add(file.getPath());
        // listFiles gives no set order; sorting full paths from one folder orders them by file
        // name.
        Collections.sort(paths);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_ofset_bg)));
        // Album paths are absolute, so loadBitmap reads them as files, not assets.
        rv.setAdapter(new IconAdapter(this, paths));
    }
}
