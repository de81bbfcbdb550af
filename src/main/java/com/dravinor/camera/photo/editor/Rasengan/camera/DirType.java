/*
 * Declares three constants, TEXT, CAMERA and GALLERY, with no fields or behaviour.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

public enum DirType {
    TEXT,
    CAMERA,
    GALLERY
}
