/*
 * Holds one sticker's content: either a bitmap or text with a typeface, a tint flag, and a
 * blending value.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class StickerTag {

    private boolean isText;
    private Bitmap bitmap;
    private String text;
    private Typeface typeface;
    /**
     * Starts at 1; it is the only field that can change after construction.
     */
    private int blending=1;
    private boolean color;

    /**
     * useTint is stored as color and read back through isColor.
     */
    public StickerTag(Bitmap bitmap, boolean isText, String text, Typeface typeface,boolean useTint) {
        this.bitmap = bitmap;
        this.isText=isText;
        this.text = text;
        this.typeface=typeface;
        this.color=useTint;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isText() {
        return isText;
    }

    public String getText() {
        return text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setBlending(int blending){
        this.blending=blending;
    }

    public int getBlending(){
        return blending;
    }

    public boolean isColor(){
        return this.color;
    }
}
