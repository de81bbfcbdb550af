/*
 * String constants for sticker categories, shape categories and other item groups. IconActivity
 * passes the sticker constants to FileUtils.getAssetItems as asset folder names.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

public class StickerType {

    /**
     * This value is plural, unlike the other sticker folders, and IconActivity.onCreate repeats
     * the literal, so renaming the folder means changing both places.
     */
    public static final String STICKER_NEON ="stickers_neon";
    public static final String STICKER_FLOWER ="sticker_flower";
    public static final String STICKER_CAT ="sticker_cat";
    public static final String STICKER_DOG="sticker_dog";
    public static final String STICKER_GLASSES ="sticker_glasses";
    public static final String STICKER_HAIR ="sticker_hair";
    public static final String STICKER_HAT ="sticker_hat";
    public static final String GOM ="gom";
    public static final String SHAPE_CIRCLE ="shape_circle";
    public static final String SHAPE_POLYGON ="shape_polygon";
    public static final String SHAPE_RECTANGLE ="shape_rectangle";
    public static final String SHAPE_DIAGONAL ="shape_diagonal";
    public static final String SHAPE_TRIANGLE ="shape_triangle";
    public static final String SHAPE_SPLASH ="shape_splash";
    public static final String SHAPE_SPLASH_OVERLAY ="shape_splash_overlay";
    public static final String BANNERS ="banners";
    public static final String IDEAS_TATTO ="ideas_tatto";
}
