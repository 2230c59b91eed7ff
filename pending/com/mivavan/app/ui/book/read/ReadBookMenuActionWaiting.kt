package com.mivavan.app.ui.book.read

// The branches of ReadBookMenuAction.invoke whose members are in no file (split off
// ReadBookMenuAction.kt; join them back into its `when (type)` once they compile):
// 1, 9 and 10 call ReadBookActivity.setReadMode, which no file has and whose read modes 0-2 can't
// be told from the code; 15 builds `com.mivavan.app.utils.SafeLazy` around a
// `ReadBookBridge(activity, 6)` of this package, neither of which is in any file (the build's
// app.ui.item.ReadBookBridge is an adapter item base).
/*
                1 -> {
                    activity.setReadMode(0)
                }

                9 -> {
                    activity.setReadMode(1)
                }

                10 -> {
                    activity.setReadMode(2)
                }

                15 -> {
                    SafeLazy(ReadBookBridge(activity, 6))
                }

*/
