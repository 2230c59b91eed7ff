package com.mivavan.app.help.book

/** What a folder sync does with book folders that have no record (records without a folder are always dropped). */
enum class BookLoadMode {
    /** Leaves them alone. */
    CONSERVATIVE,

    /** Imports them as books. */
    FILESYSTEM_FIRST,

    /** Deletes them. */
    DATABASE_FIRST,
}
