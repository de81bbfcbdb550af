/*
 * A sticker picker. It lists image names from one asset folder, sorts them and shows them in a
 * three-column grid, starting with the neon folder. Tapping one of seven category tiles refills
 * the same list from another folder. Tapping a grid item returns its path with EXTRA_IMAGE_PATH
 * and EXTRA_COLOR=true as the activity result, after an interstitial when one is loaded.
 * rowListItem is shared with the adapter, so displayList must create rcAdapter before refreshList
 * or onClick can work.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dravinor.camera.photo.editor.Rasengan.camera.adapter.IconAdapter;
import com.dravinor.camera.photo.editor.Rasengan.camera.adapter.SpacesItemDecoration;
import com.dravinor.camera.photo.editor.Rasengan.camera.utils.FileUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IconActivity extends InterstitialAdActivity implements View.OnClickListener{

    /**
     * EXTRA_IMAGE_PATH and EXTRA_COLOR are written into the result; EXTRA_ORIENTATION and
     * EXTRA_MODE are read from the launching intent.
     */
    public static final String EXTRA_IMAGE_PATH="image_path";
    public static final String EXTRA_COLOR="is_color";
    public static final String EXTRA_IMAGE_ID="image_id";
    public static final String EXTRA_ORIENTATION="orientation";
    public static final String EXTRA_MODE="mode";
    /**
     * Read from EXTRA_MODE, falling back to MODE_MALE when the caller sends nothing.
     */
    private int mode;
    public static final int MODE_MALE=0;
    public static final int MODE_FEMALE=1;

    /**
     * The same list instance is handed to IconAdapter, and refreshList refills it in place, so the
     * adapter sees each new category without being recreated.
     */
    List<String> rowListItem = new ArrayList<String>();
    /**
     * Taken from EXTRA_ORIENTATION (default false) and passed to the adapter through setLandScape.
     */
    boolean landscape = false;
    IconAdapter rcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        landscape = getIntent().getBooleanExtra(EXTRA_ORIENTATION,false);
        setContentView(R.layout.activity_icon);

        mode=getIntent().getIntExtra(EXTRA_MODE,MODE_MALE);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();
        adView.loadAd(adRequest);

        // The banner is switched to VISIBLE only after an ad has loaded.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        // All seven category tiles share stickersClick, which picks the folder by view id.
        findViewById(R.id.rl_neon).setOnClickListener(stickersClick);
        findViewById(R.id.rl_cat).setOnClickListener(stickersClick);
        findViewById(R.id.rl_dog).setOnClickListener(stickersClick);
        findViewById(R.id.rl_flowers).setOnClickListener(stickersClick);
        findViewById(R.id.rl_glasses).setOnClickListener(stickersClick);
        findViewById(R.id.rl_hair).setOnClickListener(stickersClick);
        findViewById(R.id.rl_hat).setOnClickListener(stickersClick);


        // make a 'row list item' list
        rowListItem = createIconList("stickers_neon");
            // Builds the grid and adapter over the neon list just loaded.
            displayList();

    }

    /**
     * Maps each tile id to its StickerType folder name and reloads the grid from that folder.
     */
    View.OnClickListener stickersClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_hair:
                    refreshList(StickerType.STICKER_HAIR);
                    break;
                case R.id.rl_cat:
                    refreshList(StickerType.STICKER_CAT);
                    break;
                case R.id.rl_dog:
                    refreshList(StickerType.STICKER_DOG);
                    break;
                case R.id.rl_flowers:
                    refreshList(StickerType.STICKER_FLOWER);
                    break;
                case R.id.rl_glasses:
                    refreshList(StickerType.STICKER_GLASSES);
                    break;
                case R.id.rl_hat:
                    refreshList(StickerType.STICKER_HAT);
                    break;
                case R.id.rl_neon:
                    refreshList(StickerType.STICKER_NEON);
                    break;
            }
        }
    };

    /**
     * Clears and refills the existing list rather than replacing it, because the adapter holds
     * this exact object. rcAdapter must already exist, which onCreate ensures by calling
     * displayList first.
     */
    private void refreshList(String stickerType){
        rowListItem.clear();
        rowListItem.addAll(createIconList(stickerType));
        rcAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    displayList();
                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * The asset folder most recently listed by createIconList.
     */
    private String mStickerType;

    public void displayList(){

        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);


        RecyclerView rv=findViewById(R.id.rvIconCollection);
        rv.setLayoutManager(manager);

        // Item spacing comes from a dimension resource already converted to pixels.
        int spacingInPixels = this.getResources().getDimensionPixelSize(R.dimen.item_ofset_bg);
        rv.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // setLandScape returns the adapter, so creation and orientation chain together; item taps
        // are routed to this activity's onClick.
        rcAdapter =  new IconAdapter(this, rowListItem).setLandScape(landscape);
        rcAdapter.setOnClickListener(this);
        rv.setAdapter(rcAdapter);
    }

    private List<String> createIconList(String stickerType){


        // Lists the entries of the named asset folder, then sorts them as strings. The order is
        // lexicographic, so "10.png" comes before "2.png".
        List<String> imageList = FileUtils.getAssetItems(this,stickerType);
        Collections.sort(imageList);
        mStickerType = stickerType;
        return imageList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag is cast to int and used as the index into rowListItem; a tag that
        // is not an Integer would throw here.
        int position = (int) v.getTag();
        String iconPath = rowListItem.get(position);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IMAGE_PATH,iconPath);
        intent.putExtra(EXTRA_COLOR,true);

        // The result is set and the activity finished either after the interstitial closes or
        // straight away when none was shown.
        if(!showInterstitialAd(new AdListener(){
            @Override
            public void onAdClosed() {
                setResult(RESULT_OK,intent);
                finish();
            }
        })){
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
