/*
 * Creates one of FilePickerDialog's inner adapters: index 0 gives a new PathAdapter and any other
 * index gives a new FileAdapter. Each call builds a fresh instance bound to that dialog.
 */
package com.mivavan.app.ui.file;

import functions.NoArgAction;

public final class FilePickerAdapterFactory implements NoArgAction {
    public final int index;
    public final FilePickerDialog dialog;

    public FilePickerAdapterFactory(FilePickerDialog filePickerDialog, int i) {
        this.index = i;
        this.dialog = filePickerDialog;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        int i = this.index;
        FilePickerDialog filePickerDialog = this.dialog;
        switch (i) {
            case 0:
                return filePickerDialog.new PathAdapter();
            default:
                return filePickerDialog.new FileAdapter();
        }
    }
}
