/*
 * Creates one of FileManageActivity's inner adapters: index 0 gives a new PathAdapter and any
 * other index gives a new FileAdapter. Each call builds a fresh instance bound to that activity.
 */
package com.mivavan.app.ui.file;

import functions.NoArgAction;

public final class FileAdapterFactory implements NoArgAction {
    public final int index;
    public final FileManageActivity activity;

    public FileAdapterFactory(FileManageActivity fileManageActivity, int i) {
        this.index = i;
        this.activity = fileManageActivity;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        int i = this.index;
        FileManageActivity fileManageActivity = this.activity;
        switch (i) {
            case 0:
                return fileManageActivity.new PathAdapter();
            default:
                return fileManageActivity.new FileAdapter();
        }
    }
}
