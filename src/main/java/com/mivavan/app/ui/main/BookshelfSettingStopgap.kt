package com.mivavan.app.ui.main

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory

/**
 * Stopgap until ui.bookshelf.BookshelfSettingFragment is in the build: the shelf settings sheet is
 * reached by class name (as ChapterNotesPagerAdapter does); the callers create it directly again
 * once it lands.
 */
internal fun bookshelfSettingFragment(): DialogFragment = FragmentFactory().instantiate(
    MainActivity::class.java.classLoader!!, "com.mivavan.app.ui.bookshelf.BookshelfSettingFragment"
) as DialogFragment
