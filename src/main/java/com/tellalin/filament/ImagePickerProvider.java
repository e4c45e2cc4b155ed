/*
 * Extends FileProvider without adding or overriding anything, so it behaves exactly like its
 * parent.
 */
package com.tellalin.filament;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
